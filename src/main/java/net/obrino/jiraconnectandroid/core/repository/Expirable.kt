/*
 * Contract for objects that report whether they have expired.
 */
package net.obrino.jiraconnectandroid.core.repository

interface Expirable {
    fun isExpired(): Boolean
}
