/*
 * Dagger module providing app-wide singletons for networking: the logging level feeds the HTTP
 * logging interceptor, which goes with a file logging tree and the auth error interceptor into an
 * OkHttpContainer. The module also provides a Coil image loader builder.
 */
package net.obrino.jiraconnectandroid.core.network.retrofit

import android.content.Context
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.util.DebugLogger
import dagger.Module
import dagger.Provides
import net.obrino.jiraconnectandroid.core.network.retrofit.interceptors.AuthErrorInterceptor
import net.obrino.jiraconnectandroid.core.utils.FileLoggingTree
import okhttp3.logging.HttpLoggingInterceptor
import javax.inject.Singleton

@Module
class OkhttpModule {

    @Provides
    @Singleton
    fun getOkHttpClientContainer(
            logCatLoggingInterceptor: HttpLoggingInterceptor,
            fileLogger: FileLoggingTree,
            authErrorInterceptor: AuthErrorInterceptor
    ): OkHttpContainer =
            OkHttpContainer(logCatLoggingInterceptor, fileLogger, authErrorInterceptor)


    @Provides
    @Singleton
    fun getLoggingInterceptorLevel(): HttpLoggingInterceptor.Level = HttpLoggingInterceptor.Level.NONE

    @Provides
    @Singleton
    fun getLoggingInterceptor(
            logLevel: HttpLoggingInterceptor.Level
    ): HttpLoggingInterceptor = HttpLoggingInterceptor().apply {
        level = logLevel
    }

    @Provides
    @Singleton
    fun getCoilBVuilder(context: Context) = ImageLoader.Builder(context)
            .memoryCache {
                MemoryCache.Builder(context)
                        .maxSizePercent(0.2)
                        .build()
            }
            .diskCache {
                DiskCache.Builder()
                        .directory(context.cacheDir.resolve("image_cache"))
                        .maxSizeBytes(5 * 1024 * 1024) // 5 MB
                        .build()
            }
            .logger(DebugLogger())
            .components(ComponentRegistry.Builder()
                    .add(SvgDecoder.Factory())
                    .build())

}
