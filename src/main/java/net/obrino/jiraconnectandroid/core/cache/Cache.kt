/*
 * Keyed cache that stores each value as a text file in one folder and keeps loaded entries in an
 * in-memory map. A Converter turns values into strings and back. read checks memory before disk
 * and drops expired entries. write updates both the file and the map. The public read, write and
 * clear methods share one lock.
 */
package net.obrino.jiraconnectandroid.core.cache

import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStreamReader
import net.obrino.jiraconnectandroid.core.utils.LogUtilities

/**
 * Basic cache implementation.
 *
 * Should be initialized with [Cache.Builder] in order to create a cache.
 */
class Cache<T>(
  parent: File,
  name: String,
  private val converter: Converter<T>,
  private val lifeTimeMillis: Long = hours(1),
  private val time: Time = Time()
) {

  /**
   * Durations in milliseconds: minutes(2) = 120000, hours(1) = 3600000, and days(7) = 7*24*3600000
   * = 604800000.
   */
  companion object {
    fun hours(hours: Int) = hours * minutes(60)
    fun days(days: Int) = days * hours(24)
    fun minutes(minutes: Int) = minutes * 60 * 1000L
  }

  class Builder<T>(
    private val parent: File,
    private val name: String,
  ) {
    private var converter: Converter<T>? = null
    private var lifeTimeMillis: Long = hours(1)
    private var time: Time = Time()

    fun withConverter(converter: Converter<T>) = apply { this.converter = converter }
    fun withLifetime(millis: Long) = apply { this.lifeTimeMillis = millis }
    fun withTime(time: Time) = apply { this.time = time }

    /**
     * requireNotNull makes build throw when withConverter was never called.
     */
    fun build(): Cache<T> {
      return Cache(
        parent = parent,
        name = name,
        converter = requireNotNull(converter),
        lifeTimeMillis = lifeTimeMillis,
        time = time
      )
    }
  }

  private val memoryMap: MutableMap<String, Entry<T>> = mutableMapOf()
  private val lock = Any()
  /**
   * The folder is created on first access, and a plain file sitting at that path is deleted first
   * so that mkdirs can make the directory.
   */
  private val root: File by lazy {
    val folder = File(parent, name)
    if (folder.isDirectory.not()) folder.delete()
    folder.mkdirs()
    folder
  }

  /**
   * Returns null when the file is missing, unreadable or fails to deserialize. The entry takes the
   * file's last-modified time as its timestamp.
   */
  private fun readInternal(key: String): Entry<T>? {
    val file = File(root, key)
    var entry: Entry<T>? = null

    if (file.exists()) {
      try {
        BufferedReader(InputStreamReader(FileInputStream(file))).use {
          entry =
            Entry(
              lastModified = file.lastModified(),
              key = key,
              value = converter.deserialize(it.readText())
            )
        }
      } catch (throwable: Exception) {
        if (throwable !is FileNotFoundException) {
          LogUtilities.logException("Error fetching cache.", throwable)
        }
      }
    }

    return entry
  }

  private fun deleteInternal(key: String) {
    memoryMap.remove(key)
    val file = File(root, key)
    file.delete()
  }

  /**
   * Reads cache for given key.
   */
  fun read(
    key: String = "default_key",
    clearAllIfExpired: Boolean = false,
    removeExpired: Boolean = true
  ): T? {
    synchronized(lock) {
      // Only non-null disk reads are stored in the map, so a miss is tried on disk again next
      // time.
      val cachedItem: Entry<T>? = if (memoryMap.containsKey(key)) {
        memoryMap[key]
      } else {
        val item = readInternal(key)
        if (item != null) {
          memoryMap[key] = item
        }
        item
      }
      cachedItem?.let {
        val expired: Boolean = it.isExpired(lifetime = lifeTimeMillis, time = time)
        if (expired) {
          // When clearAllIfExpired is set, a single expired key wipes every entry. Otherwise the
          // entry is removed only if removeExpired is set. Either way, null is returned.
          if (clearAllIfExpired) {
            clearInternal()
          } else {
            if (removeExpired) {
              deleteInternal(key)
            }
          }
        } else {
          return it.value
        }
      }
    }
    return null
  }

  /**
   * Writes given cache for key parameter.
   */
  fun write(key: String = "default_key", value: T) {
    synchronized(lock) {
      runCatching {
        val file = File(root, key)
        // The file is written before the map entry, so a failed write leaves the map unchanged.
        file.writeText(converter.serialize(value))
        memoryMap[key] = Entry(lastModified = file.lastModified(), key = key, value = value)
      }.onFailure { throwable ->
        LogUtilities.logException("Error writing cache", throwable)
        FirebaseCrashlytics.getInstance().recordException(throwable)
      }
    }
  }

  /**
   * Clears the cache.
   */
  private fun clearInternal() {
    memoryMap.clear()
    // The folder is recreated after deletion so that later writes still have a directory to write
    // into.
    root.deleteRecursively()
    root.mkdir()
  }

  fun clear() {
    synchronized(lock) { clearInternal() }
  }
}
