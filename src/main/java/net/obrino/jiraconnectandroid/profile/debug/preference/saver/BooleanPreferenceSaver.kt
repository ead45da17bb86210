/*
 * Stores and reads a Boolean setting in SharedPreferences under the given id.
 */
package net.obrino.jiraconnectandroid.profile.debug.preference.saver

import android.content.SharedPreferences

import javax.inject.Inject

import net.obrino.jiraconnectandroid.profile.debug.SettingSaver

class BooleanPreferenceSaver @Inject constructor(
  private val sharedPreferences: SharedPreferences
) : SettingSaver<Boolean> {

  override fun save(id: String, item: Boolean) {
    // apply() updates the in-memory preferences at once and writes to disk asynchronously.
    sharedPreferences.edit().putBoolean(id, item).apply()
  }

  override fun getInitialValue(id: String): Boolean {
    // An id that was never saved reads back as false.
    return sharedPreferences.getBoolean(id, false)
  }
}
