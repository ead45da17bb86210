/*
 * Lazily builds one Picasso instance and serves load requests through it. Its OkHttp client adds
 * auth headers, turns SVG responses into PNG and caches on disk. load creates the instance on
 * first use and returns null for a null or empty url. Urls that ResourceReference accepts load as
 * drawable resources rather than over the network. clear drops the instance, so the next load
 * builds a new one.
 */
package net.obrino.jiraconnectandroid.core.utils

import android.net.Uri

import com.jakewharton.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator

import java.lang.ref.WeakReference

import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.network.retrofit.buildFinal as networkBuildFinal

import okhttp3.Cache
import okhttp3.OkHttpClient

@Deprecated("avoid to use this class, use Coil instead")
class ImageHelper private constructor() {
    companion object {
        private fun onPicassoError(
            picasso: Picasso,
            uri: Uri,
            e: Exception
        ) {
            LogUtilities.d("Picasso error: %s", e.message)
        }

        private fun initAuthPicasso(): Picasso {
            val builder = OkHttpClient.Builder()

            // The auth interceptor runs first, so the request SvgInterceptor forwards already
            // carries the headers.
            builder.addInterceptor(AuthHeaderInterceptor())
            builder.addInterceptor(SvgInterceptor())

            val cacheDir = CoreApp.context.cacheDir
            // 100 * 1024 * 1024L is 104,857,600 bytes of disk cache in the app's cache directory.
            builder.cache(Cache(cacheDir, 100 * 1024 * 1024L))
            val client = builder.build()

            return Picasso.Builder(CoreApp.context)
                .downloader(OkHttp3Downloader(client))
                .build()
        }

        /**
         * Weak view of the Picasso instance; the instance itself is held by picassoInstance, built
         * once and dropped only by clear().
         */
        private var picassoReference: WeakReference<Picasso>? = null

        private var picassoInstance: Picasso? = null

        /**
         * Throws NullPointerException whenever load returns null, such as for a null or empty url.
         */
        fun requireLoad(url: String?): RequestCreator = load(url)!!

        fun buildFinal(okHttpClientBuilder: OkHttpClient.Builder): OkHttpClient = okHttpClientBuilder.networkBuildFinal()

        fun clear() {
            // Clearing empties the weak reference; load then sees get() return null and wraps the
            // new instance.
            picassoReference?.clear()
            picassoInstance = null
        }

        fun load(url: String?): RequestCreator? {
            // picassoInstance holds the instance strongly, so the weak reference stays filled
            // until clear runs.
            val picasso = picassoInstance ?: initAuthPicasso().also { picassoInstance = it }

            if (picassoReference?.get() == null) {
                picassoReference = WeakReference(picasso)
            }

            if (picassoReference?.get() == null || url.isNullOrEmpty()) {
                return null
            }

            return picassoReference?.get()?.let {
                // Resource references are resolved to a drawable identifier; anything else is
                // passed to Picasso as a url.
                if (ResourceReference.canBeDecodedFrom(url, CoreApp.context)) {
                    it.load(ResourceReference(url).requireType(ResourceReference.Type.Drawable).toIdentifier(CoreApp.context))
                } else {
                    it.load(url)
                }
            }
        }
    }
}
