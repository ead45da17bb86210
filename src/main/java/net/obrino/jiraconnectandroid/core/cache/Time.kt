/*
 * Supplies the current wall-clock time in milliseconds to Entry's expiry check.
 */
package net.obrino.jiraconnectandroid.core.cache

class Time {
    fun timestamp(): Long {
        return System.currentTimeMillis()
    }
}
