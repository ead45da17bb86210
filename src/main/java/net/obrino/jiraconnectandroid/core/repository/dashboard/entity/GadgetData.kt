package net.obrino.jiraconnectandroid.core.repository.dashboard.entity

data class GadgetData(
    val id: String,
    val title: String,
    val column: Int?,
    val inlineHtml: String?,
    val userPrefs: List<UserPrefsFieldData>?,
    val height: Int?,
    val gadgetUrl: String?,
    val isMaximizable: Boolean?,
    val amdModule: String?,
    val gadgetSpecUrl: String?
) {
    var gadgetComputedUrl: String? = null
    var filterValue: String? = null

    // inlineHtml wrapped in html and body tags, or null when blank
    val htmlData: String? = if (inlineHtml.isNullOrBlank()) null else
        "<html><body> $inlineHtml </body></html>"

    /**
     * A missing column is treated as column 0.
     */
    fun getColumnSafe(): Int {
        return column ?: 0;
    }

    fun getUserPreferenceValue(key: String): String? {
        // The key match ignores case, and the first matching entry wins.
        return userPrefs?.find { it.name.equals(key, true) }?.value
    }

    /**
     * userPrefs is left unchanged. The returned copy drops the entries with the same key, in any
     * case, and has the new entry appended, so the new value wins lookups.
     */
    fun setUserPreferenceValue(key: String, value: String): MutableList<UserPrefsFieldData> {
        val prefs = userPrefs?.toMutableList() ?: mutableListOf()
        prefs.removeAll { it.name.equals(key, true) }
        prefs.add(UserPrefsFieldData(key, value))
        return prefs
    }
}
