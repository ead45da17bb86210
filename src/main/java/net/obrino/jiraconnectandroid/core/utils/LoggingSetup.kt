/*
 * Does nothing unless CoreApp.manualLoggingEnabled is set. When it is, it sends Logger output to
 * Logcat in a pretty format under the "MOBILITY" tag, showing thread info and five stack frames
 * after skipping five. It also replaces all Timber trees with a file-logging tree and a debug tree
 * that prints nothing.
 */
package net.obrino.jiraconnectandroid.core.utils

import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import net.obrino.jiraconnectandroid.core.CoreApp
import timber.log.Timber

object LoggingSetup {

    @JvmStatic
    fun setupLogging() {
        if (CoreApp.manualLoggingEnabled) {
            val formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(true)
                .methodCount(5)
                .methodOffset(5)
                .tag("MOBILITY")
                .build()

            // Clearing first means a repeated call replaces the adapter instead of stacking
            // duplicates that would print each line twice.
            Logger.clearLogAdapters()
            Logger.addLogAdapter(object : AndroidLogAdapter(formatStrategy) {
                // Returning true passes every priority and tag, whatever the build type.
                override fun isLoggable(priority: Int, tag: String?): Boolean {
                    return true
                }
            })

            // Uprooting first drops any earlier trees, so repeated setup does not duplicate file
            // output.
            Timber.uprootAll()
            Timber.plant(FileLoggingTree(CoreApp.context))

            Timber.plant(object : Timber.DebugTree() {
                override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                    // no-op: debug tree output is suppressed
                }
            })
        }
    }
}
