package net.obrino.jiraconnectandroid.core.network.utils

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import net.obrino.jiraconnectandroid.core.CoreApp
import java.security.SecureRandom

/**
 * Supplies the key that encrypts the stored credentials (user name, password, cookie). It is made
 * at random on first use and kept in this app's private preferences, so it is the same for every
 * later run of this installation.
 */
class KeyHelper private constructor(private val preferences: SharedPreferences) {

    val authCredentialsKey: String
        @Synchronized get() {
            preferences.getString(KEY_AUTH_CREDENTIALS, null)?.let { return it }
            val bytes = ByteArray(32).also { SecureRandom().nextBytes(it) }
            val key = Base64.encodeToString(bytes, Base64.NO_WRAP)
            preferences.edit().putString(KEY_AUTH_CREDENTIALS, key).commit()
            return key
        }

    companion object {
        private const val PREFERENCES_NAME = "key_helper"
        private const val KEY_AUTH_CREDENTIALS = "auth_credentials_key"

        @Volatile
        private var instance: KeyHelper? = null

        @JvmStatic
        fun getInstance(): KeyHelper = instance ?: synchronized(this) {
            instance ?: KeyHelper(
                CoreApp.context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            ).also { instance = it }
        }
    }
}
