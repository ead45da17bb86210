/*
 * Base for Groupie view-binding list items; getLayout returns the layout resource id given to the
 * constructor.
 */
package net.obrino.jiraconnectandroid.core.xmlUi.views.list

import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding

import com.xwray.groupie.viewbinding.BindableItem

abstract class BaseListItem<T : ViewBinding>(
    @LayoutRes
    private val layoutRes: Int
) :
    BindableItem<T>() {

    override fun getLayout(): Int {
        return layoutRes
    }
}
