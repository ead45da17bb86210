/*
 * Mutable IPickable implementation holding display text, image URL, key and selection flags; the
 * shorter constructors leave the remaining fields null or false.
 */
package net.obrino.jiraconnectandroid.core.xmlUi.picker

import android.text.TextUtils

data class PickerItem(override var text: String?, override var imageURL: String?, override var key: String?, override var extras: String? = null,
                      override var internalKey: String? = null, override var isSelected: Boolean = false, override var isHeaded: Boolean = false, override var headerText: String? = null, override var isDisabled: Boolean = false) : IPickable {

    constructor(text: String, imageURL: String?, key: String) : this(text, imageURL, key, null)
    constructor() : this(null, null, null)

    /**
     * True only when internalKey is neither null nor empty.
     */
    fun hasInternalKey(): Boolean {
        return !TextUtils.isEmpty(internalKey)
    }

}
