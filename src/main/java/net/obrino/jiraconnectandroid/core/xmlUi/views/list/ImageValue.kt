package net.obrino.jiraconnectandroid.core.xmlUi.views.list

/**
 *
 * @param imageUrl Optional image url loaded via Coil it if is shown in the item view.
 * @param defaultImageRes Optional default image used when imageUrl is null.
 * @param defaultImageTintRes Tint used for the default image.
 */
data class ImageValue(
    val imageUrl: String? = null,
    val defaultImageRes: Int? = null,
    val defaultImageTintRes: Int? = null
)
