/*
 * Sealed base for shortcut kinds. Each kind carries a display color and a name, plus either an
 * image URL or a drawable resource id. loadImage hands that image to Coil's shared loader for an
 * ImageView, and copyShortcut returns a renamed copy of a listed subtype.
 */
package net.obrino.shortcuts.main.entity.shortcuts

import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import net.obrino.jiraconnectandroid.core.utils.LogUtilities

sealed class Shortcut(
        open val colorHex: String,
        open val name: String,
        open val imgRes: Int? = null,
        open val imgUrl: String? = null
) {

    fun loadImage(target: ImageView) = target.run {
        // An image URL takes priority over a resource id. With neither, only an error is logged
        // and the view keeps whatever it showed before. Coil loads asynchronously, so the image
        // appears later.
        when {
            imgUrl != null -> Coil.imageLoader(context).enqueue(
                    ImageRequest.Builder(context)
                            .data(imgUrl)
                            .target(this)
                            .build()
            )
            imgRes != null -> Coil.imageLoader(context).enqueue(
                    ImageRequest.Builder(context)
                            .data(imgRes)
                            .target(this)
                            .build()
            )
            else -> LogUtilities.e("image getting failure for shortcut $name")
        }
        // Makes the run block, and so loadImage, return Unit rather than the when's value.
        Unit
    }

    /**
     * Subtypes not listed here reach the else branch and throw IllegalArgumentException.
     */
    fun copyShortcut(name: String): Shortcut = when (this) {
        is Url -> copy(name = name)
        is CreateIssue -> copy(name = name)
        is QrCode -> copy(name = name)
        is Dashboard -> copy(name = name)
        is ActivityStream -> copy(name = name)
        is IssueSearch -> copy(name = name)
        is Filter -> copy(name = name)
        is Board -> copy(name = name)
        is Issue -> copy(name = name)
        is Project -> copy(name = name)
        else -> throw IllegalArgumentException("unsupported type for shortcut $this")
    }
}
