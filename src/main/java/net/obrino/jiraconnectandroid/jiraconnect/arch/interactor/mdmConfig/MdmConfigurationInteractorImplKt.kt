/*
 * Keys read from the configuration bundle and its account bundles, several of which double as
 * SharedPreferences keys, with CONFIG_VERSION stored only in preferences.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.mdmConfig

const val VERSION = "VERSION"
const val ACCOUNTS = "ACCOUNTS"
const val SUPPORT_EMAIL = "SUPPORT_EMAIL"
const val ADD_ACCOUNT = "ADD_ACCOUNT"
const val CAN_REMEMBER_CREDENTIALS = "CAN_REMEMBER_CREDENTIALS"
const val CONFIG_VERSION = "CONFIG_VERSION"
const val GUID = "GUID"
const val URL = "URL"
const val USERNAME = "USERNAME"
const val AUTH_TYPE = "AUTH_TYPE"
const val REMEMBER_CREDENTIALS = "REMEMBER_CREDENTIALS"
const val CAN_DELETE = "CAN_DELETE"
