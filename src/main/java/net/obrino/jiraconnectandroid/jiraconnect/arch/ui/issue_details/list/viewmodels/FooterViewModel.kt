/*
 * Footer row model whose tap runs the assignable onClick lambda, but only while no progress is
 * shown. The icon is visible only when iconRes is nonzero.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels

import android.content.Context

data class FooterViewModel(
    @JvmField var headerText: String = "",
    @JvmField var iconRes: Int = 0,
    var isProgressVisible: Boolean = false,
    val type: Type = Type.Unknown
) : IViewModel(),
    Clickable {

    var onClick: (() -> Unit?)? = null

    val isIconVisible: Boolean
        get() {
            // Zero is the default, so a footer built without iconRes has no icon.
            return iconRes != 0
        }

    override fun onClick(context: Context) {
        // Taps are ignored while isProgressVisible is true.
        if (!isProgressVisible) {
            onClick?.invoke()
        }
    }

    enum class Type {
        Form,
        Unknown
    }

    override fun isPickEnabled(): Boolean = false
}
