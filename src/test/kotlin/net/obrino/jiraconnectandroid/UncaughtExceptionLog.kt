package net.obrino.jiraconnectandroid

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Test-run listener (surefire's `listener` property): gives the JVM the default uncaught-exception handler that
 * Android always has. Crash reporting wraps the default handler it finds and ends the process when there is none,
 * which on a plain JVM stops the whole test run; this one prints the exception with the thread's name instead.
 */
class UncaughtExceptionLog : RunListener() {
    override fun testRunStarted(description: Description?) {
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            System.err.println("Uncaught exception in thread ${thread.name}:")
            error.printStackTrace()
        }
    }
}
