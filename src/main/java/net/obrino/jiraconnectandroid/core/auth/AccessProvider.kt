/*
 * Contract for a suspending lookup of the account's AuthAccess, which implementations may return
 * as null.
 */
package net.obrino.jiraconnectandroid.core.auth

interface AccessProvider {
  suspend fun getAccountAuthAccess(): AuthAccess?
}
