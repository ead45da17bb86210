/*
 * Who may see a comment, with an integer code and a display label.
 */
package com.fenbenia.assets.ui.entity.activity

enum class CommentVisibility(val rawValue: Int, val visibilityName: String) {
    AllUsers(0, "All Users"),
    Managers(1, "Assets Managers"),
    Administrators(2, "Administrators"),
    Developers(3, "Assets Developers");

    /**
     * Only AllUsers, code 0, counts as unrestricted.
     */
    fun isRestricted(): Boolean {
        return !(rawValue == AllUsers.rawValue)
    }
}
