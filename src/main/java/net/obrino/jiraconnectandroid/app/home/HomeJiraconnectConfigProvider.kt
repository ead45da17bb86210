/*
 * Supplies home-screen settings from the application's global state: the current account, the
 * network status and per-account stored preferences, each read again on every property access.
 */
package net.obrino.jiraconnectandroid.app.home

import javax.inject.Inject
import net.obrino.jiraconnectandroid.agile.entity.AgileAccount
import net.obrino.jiraconnectandroid.home.HomeConfigProvider
import net.obrino.jiraconnectandroid.jiraconnect.MyApplication
import net.obrino.jiraconnectandroid.utils.NetworkUtils
import org.json.JSONObject

class HomeJiraconnectConfigProvider @Inject constructor() : HomeConfigProvider {
	override val isJSDisOn: Boolean
		get() = true

	override val agileAccount: AgileAccount
		get() = MyApplication.getCurrentAccount().convertToAgileAccount()

	override val isNetworkConnectionActive: Boolean
		get() = NetworkUtils.isConnected

	override val defaultAgileBoardId: String?
		get() {
			val jsonObject: JSONObject
			// The entry is stored per account under the account URL plus a suffix; null is
			// returned if it is absent, isn't valid JSON or lacks a "value" key.
			val defaultBoardValue = MyApplication.getInstance().getSharedPreferences("JiraPrefs", 0)
					.getString(MyApplication.getCurrentAccount().url + "_defaultAgileBoard", "")

			return try {
				jsonObject = JSONObject(defaultBoardValue)
				jsonObject.getString("value")
			} catch (e: Exception) {
				e.printStackTrace()
				null
			}
		}
}
