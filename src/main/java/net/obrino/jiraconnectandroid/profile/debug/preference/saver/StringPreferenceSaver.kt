/*
 * Stores and reads a String setting in SharedPreferences under the given id; ThemePreferenceSaver
 * builds on it.
 */
package net.obrino.jiraconnectandroid.profile.debug.preference.saver

import android.content.SharedPreferences

import javax.inject.Inject

import net.obrino.jiraconnectandroid.profile.debug.SettingSaver

class StringPreferenceSaver @Inject constructor(
  private val sharedPreferences: SharedPreferences
) : SettingSaver<String> {

  override fun save(id: String, item: String) {
    sharedPreferences.edit().putString(id, item).apply()
  }

  override fun getInitialValue(id: String): String {
    // A missing id or a null result both come back as an empty string, so callers never get null.
    return sharedPreferences.getString(id, "") ?: ""
  }
}
