/*
 * Defines the app bar's fixed choices as enums: a navigation icon, and menu action items that pair
 * a title string with an optional drawable.
 */
package net.obrino.jiraconnectandroid.core.xmlUi.appBar

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import net.obrino.jiraconnectandroid.core.R

class AppBar() {

    enum class NavigationType(@DrawableRes val icon: Int) {
        Back(R.drawable.ic_arrow_back_white)
    }

    enum class ActionItem(@StringRes val title: Int, @DrawableRes val icon: Int?) {
        Search(R.string.search, R.drawable.ic_search_white)
    }
}
