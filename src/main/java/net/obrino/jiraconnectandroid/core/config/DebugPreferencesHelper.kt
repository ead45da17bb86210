/*
 * Reads debug toggles from the injected shared preferences, one boolean per enum constant.
 */
package net.obrino.jiraconnectandroid.core.config

import android.content.SharedPreferences

import javax.inject.Inject

class DebugPreferencesHelper @Inject constructor(
    private val sharedPreferences: SharedPreferences
) {

    fun isPreferenceEnabled(type: DebugPreferenceType): Boolean {
        // The key is the constant's name, so renaming a constant orphans its stored value; a
        // missing key reads as false.
        return sharedPreferences.getBoolean(type.name, false)
    }
}
