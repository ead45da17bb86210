/*
 * Adds read-through caching to a Single: a cached value is emitted without subscribing upstream,
 * and otherwise each successful upstream result is written back to the cache.
 */
package net.obrino.jiraconnectandroid.core.cache.compose

import io.reactivex.Single
import net.obrino.jiraconnectandroid.core.cache.Cache
import net.obrino.jiraconnectandroid.core.cache.Entry

fun <T> Single<T>.cacheByPageWith(cache: Cache<T>, startAt: Int, range: Int, refresh: Boolean = false): Single<T> {
    return compose { upstream ->
        Single.defer {
            // This runs inside defer, so the cache is read at each subscription; for example,
            // startAt 20 and range 10 give the key "20_10".
            val key = "${startAt}_${range}"
            // A refresh clears every page, but only when it starts at page zero; a refresh on a
            // later page still reads the cache.
            val cached: T? = if (refresh && startAt == 0) {
                cache.clear()
                null
            }
            else {
                cache.read(key, (startAt == 0))
            }
            cached?.let { Single.just(it) } ?: upstream.doOnSuccess { cache.write(key, it) }
        }
    }
}

fun <T> Single<T>.cacheWith(cache: Cache<T>, key: String = Entry.NO_KEY, refresh: Boolean = false): Single<T> {
    return compose { upstream ->
        Single.defer {
            val cached: T? = if (refresh) cache.run { clear(); null } else cache.read(key)
            cached?.let { Single.just(it) } ?: upstream.doOnSuccess { cache.write(key, it) }
        }
    }
}
