/*
 * Parses a board configuration JSON string into its currentViewConfig and globalConfig sections
 * and keeps the raw string next to them. getJSONObject throws JSONException when either key is
 * missing, so incomplete input fails instead of producing defaults.
 */
package net.obrino.jiraconnectandroid.agile.entity

import org.json.JSONObject

data class BoardConfig(
    var jsonString: String,
    var currentViewConfig: ViewConfig,
    var globalConfig: GlobalConfig) {

    companion object {

        @JvmStatic
        fun parseData (value: String) : BoardConfig {
            val configs = JSONObject(value)
            val viewConfig = configs.getJSONObject("currentViewConfig")
            val view = ViewConfig.parse(viewConfig)
            val global = configs.getJSONObject("globalConfig")
            val globalConfig = GlobalConfig.parse(global)
            return BoardConfig(value, view, globalConfig)
        }

    }
}
