package net.obrino.jiraconnectandroid.core.cache

import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import java.io.FileNotFoundException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import net.obrino.jiraconnectandroid.core.repository.CoreAccountRepository

class BaseCacheImpl<T>(
  private val urlEndpoint: String,
  private val cacheDir: File,
  private val converter: Converter<T>,
  private val io: CoroutineDispatcher,
  private val accountRepository: CoreAccountRepository,
  private val lifetime: Long = Cache.days(7),
) {

  private var cache: Cache<T>? = null

  /**
   * The cache is built on first use because the account lookup suspends. Its folder is
   * "<url>/<id>/<urlEndpoint>" for the last account. Once built it stays on that folder, even if the last
   * account changes.
   */
  private suspend fun initCache() {
    if (cache != null) return

    val account = accountRepository.getCoreLastAccount()!!.run { return@run id to url }
    val folderName = "${account.second}/${account.first}/$urlEndpoint"

    cache = Cache.Builder<T>(cacheDir, folderName)
      .withLifetime(lifetime)
      .withConverter(converter)
      .build()
  }

  suspend fun getData(key: String = "default_key") = withContext(io) {
    // An expired entry here clears every key in this cache's folder, not only the requested one.
    initCache()
    return@withContext cache!!.read(
      key = key,
      clearAllIfExpired = true
    )
  }

  suspend fun setData(data: T, key: String = "default_key") = withContext(io) {
    initCache()
    try {
      cache?.write(key, data)
    } catch (e: FileNotFoundException) {
      FirebaseCrashlytics.getInstance().recordException(e)
    }
  }
}
