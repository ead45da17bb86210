/*
 * Keeps process-wide state and helpers in a companion object: the application context, auth
 * headers, API token flag, build and package values and the base URL, plus shortcuts for
 * preferences, toasts and resources. Preferences, toasts, strings and colours all go through
 * context, so it must be assigned before any of them is called. Only isInDarkMode checks this, and
 * it answers false until then. The stored theme preference drives both getThemeType and
 * isInDarkMode.
 */
package net.obrino.jiraconnectandroid.core

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.preference.PreferenceManager
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import net.obrino.jiraconnectandroid.core.compose.theme.ThemeType

class CoreApp : Application() {

    companion object {

        const val LICENSE_DONT_SHOW_AGAIN = "license_dont_show_dialog_again"

        @JvmStatic
        lateinit var context: Context

        /**
         * Follows the theme chosen in the settings ("theme_selection"); System follows the
         * device's night mode. Light until the context is set.
         */
        @JvmStatic
        fun isInDarkMode(): Boolean = if (!::context.isInitialized) false else when (getThemeType()) {
            ThemeType.Dark -> true
            ThemeType.Light -> false
            // Only the night bits of uiMode are compared, so System means dark exactly when the
            // device reports UI_MODE_NIGHT_YES.
            ThemeType.System -> (context.resources.configuration.uiMode and
                    Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        }

        @JvmStatic
        var buildNumber: String? = null

        /**
         * Auth Domain/Header etc.
         */
        var authHeaders: Map<String, String>? = null

        @JvmStatic
        var isApiToken: Boolean = false

        @JvmStatic
        var packageValue: String = ""

        /**
         * Base Url is stored in its corrected form
         */
        @JvmStatic
        var baseUrl: String = ""
            set(value) {
                // Each assignment goes through correctBaseUrl, so isCloud checks the corrected
                // value rather than the raw input.
                field = value.correctBaseUrl()
            }

        @JvmStatic
        fun getSharedPreferences(): SharedPreferences {
            return PreferenceManager.getDefaultSharedPreferences(context)
        }

        @JvmStatic
        var manualLoggingEnabled: Boolean
            get() {
                return getSharedPreferences().getBoolean("is_manual_logging_enabled", false)
            }
            set(value) {
                // commit writes synchronously, and its success result is discarded.
                getSharedPreferences().edit().putBoolean("is_manual_logging_enabled", value)
                    .commit()
            }

        fun getThemeType(): ThemeType {
            // The stored string must match an enum name exactly; a missing preference or a value
            // such as "dark" falls back to Light.
            return getSharedPreferences().getString("theme_selection", null)?.let { current ->
                ThemeType.values().firstOrNull {
                    it.name == current
                }
            } ?: ThemeType.Light
        }

        @JvmStatic
        fun showToastShort(message: String) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }

        @JvmStatic
        fun showToastShort(@StringRes messageRes: Int) {
            Toast.makeText(context, getString(messageRes), Toast.LENGTH_SHORT).show()
        }

        fun isCloud(): Boolean {
            return baseUrl.isCloudUrl()
        }

        fun getString(res: Int): String {
            return context.getString(res)
        }

        fun getColor(color: Int): Int {
            return ContextCompat.getColor(context, color)
        }
    }
}
