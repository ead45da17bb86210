/*
 * Holds a cached value and its key with the time it was written, and tests it for expiry.
 */
package net.obrino.jiraconnectandroid.core.cache

class Entry<T>(private val lastModified: Long, val key: String, val value: T) {
    fun isExpired(lifetime: Long, time: Time): Boolean {
        // An entry exactly at lastModified + lifetime still counts as fresh.
        return lastModified + lifetime < time.timestamp()
    }

    companion object {
        const val NO_KEY = "default_key"
    }
}
