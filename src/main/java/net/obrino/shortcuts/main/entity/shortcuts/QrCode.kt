/*
 * Shortcut for QR codes, holding only a name and a colour.
 */
package net.obrino.shortcuts.main.entity.shortcuts

import net.obrino.shortcuts.R

data class QrCode(
    override val colorHex: String = "#6C798F",
    override val name: String
) : Shortcut(
    colorHex = colorHex,
    name = name
) {
    /**
     * The getter returns the same drawable on every read instead of storing it in a field.
     */
    override val imgRes: Int?
        get() = R.drawable.ic_qr_code
}
