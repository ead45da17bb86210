/*
 * Holds a user's profile details; only name and baseUrl are non-null, and canSelectSites defaults
 * to false.
 */
package net.obrino.jiraconnectandroid.profile.user

data class ProfileUser(
  val name: String,
  val email: String?,
  val baseUrl: String,
  val rawUrl: String?,
  val iconUrl: String?,
  val groups: List<String>?,
  val timezone: String?,
  val login: String?,
  val canSelectSites: Boolean = false,
)
