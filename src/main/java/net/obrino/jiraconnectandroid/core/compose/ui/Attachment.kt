/*
 * Shows an attachment as a preview tile at most 150 dp wide: a thumbnail box above a caption of up
 * to two lines. Attachment works out the caption and MIME type from its parameters and the
 * attachment subtype. It then uses CloudThumbnail for cloud items or a local drawable for server
 * items. Any other item shows only the caption. A loading flag owned by Attachment is passed to
 * CloudThumbnail, which reads it to draw a progress overlay and clears it through
 * onLoadingChanged.
 */
@file:Suppress("DEPRECATION_ERROR")

package net.obrino.jiraconnectandroid.core.compose.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import kotlinx.coroutines.delay
import net.obrino.jiraconnectandroid.core.compose.theme.foregroundLight
import net.obrino.jiraconnectandroid.core.repository.media.entity.AttachmentData
import net.obrino.jiraconnectandroid.core.repository.media.entity.UriAttachment

/**
 * Renders a small preview tile for an `AttachmentData` instance (Cloud, Server, or Uri).
 * - Loads cloud thumbnails with Coil (memory & disk caching) and shows resource drawables for server attachments.
 * - Adds a semi‑transparent overlay for temporary attachments.
 *
 * @param attachmentClickAction Invoked on click while not loading; the click then sets a local loading state for cloud attachments.
 * @param attachment The attachment data (Cloud | Server | UriAttachment subtype).
 * @param name Optional explicit name override.
 * @param type Optional explicit MIME type override.
 */
@Composable
fun Attachment(
    attachmentClickAction: (AttachmentData, String, String) -> Unit,
    attachment: AttachmentData,
    name: String? = null,
    type: String? = null
) {
    // Remembered so the ripple's interaction source and the loading flag survive recomposition;
    // the loading flag is the state CloudThumbnail reads and resets.
    val interactionSource = remember { MutableInteractionSource() }
    val context = LocalContext.current
    val loading = remember { mutableStateOf(false) }
    // Fallback labels used when nothing more specific is known; e.g. with name = null and a Server
    // attachment named "a.pdf", the caption still reads "a.pdf" because the branch below
    // overwrites these.
    var fileName = name ?: "File"
    var fileType = type ?: "application/unknown"
    var temp = false

    // Server data always replaces the name and type overrides.
    if (attachment is AttachmentData.Server) {
        fileName = attachment.name
        fileType = attachment.mime
    }

    // Uri metadata replaces the current values only when non-null, so a null filename keeps the
    // name parameter or "File". isTemp disables clicks, turns on the tint overlay and sets the
    // loading flag to the same value on each composition.
    if (attachment is UriAttachment) {
        fileName = attachment.filename ?: fileName
        fileType = attachment.mime ?: fileType
        temp = attachment.isTemp
        loading.value = temp
    }

    // Half-alpha tint drawn over the thumbnail of temporary items.
    val tintColor = MaterialTheme.colorScheme.foregroundLight.copy(alpha = 0.5F)

    // The click runs the action only if not already loading; for cloud attachments it then sets
    // loading to true. Repeated taps therefore fire the action once until loading is cleared. Clicks
    // are disabled entirely for temporary items.
    Column(
        modifier = Modifier
            .widthIn(max = 150.dp)
            .padding(end = 8.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = rememberRipple(bounded = true, color = MaterialTheme.colorScheme.onSurface),
                enabled = !temp,
                onClick = { if (!loading.value) attachmentClickAction(attachment, fileName, fileType) ; if (attachment is AttachmentData.Cloud) loading.value = true })
        ,verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // An attachment that is neither Cloud nor Server gets no thumbnail box, only the caption
        // below.
        if (attachment is AttachmentData.Cloud) {
            CloudThumbnail(
                attachment = attachment,
                isTemp = temp,
                tintColor = tintColor,
                fileName = fileName,
                loading = loading.value,
                onLoadingChanged = { loading.value = it }
            )
        } else if (attachment is AttachmentData.Server) {
            // Uses the same 150 x 120 dp frame, clip and border as CloudThumbnail, so server and
            // cloud tiles line up.
            Box(
                modifier = Modifier
                    .width(150.dp)
                    .height(120.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .border(0.7.dp, MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.4f), RoundedCornerShape(4.dp))
                    .drawWithContent {
                        // Content is drawn first so the tint rectangle lands on top of it; the 4
                        // dp corner radius matches the clip shape.
                        drawContent()
                        if (temp) {
                            val cornerRadius = CornerRadius(4.dp.toPx(), 4.dp.toPx())
                            drawRoundRect(color = tintColor, cornerRadius = cornerRadius)
                        }
                    },
                contentAlignment = Alignment.TopStart
            ) {
                // A 90 dp drawable centred in the 150 x 120 frame leaves (150 - 90) / 2 = 30 dp at
                // the sides and (120 - 90) / 2 = 15 dp above and below.
                Image(
                    painter = painterResource(attachment.thumbnailRes),
                    contentDescription = attachment.name,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(90.dp)
                )

            }
        }
        val textStyle = MaterialTheme.typography.bodySmall.copy(color = MaterialTheme.colorScheme.onSecondaryContainer, fontSize = 13.sp)
        // The caption wraps to two lines and then ellipsizes, within the 150 dp width cap set on
        // the Column.
        Text(
            modifier = Modifier.padding(start = 4.dp, top = 2.dp),
            text = fileName,
            style = textStyle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}



/**
 * Draws a cloud attachment's remote thumbnail in a 150 x 120 dp frame, with a tint for temporary
 * items and a dimmed progress overlay while loading is true. It never owns the flag; it reports
 * changes back through onLoadingChanged.
 */
@Composable
fun CloudThumbnail(
    attachment: AttachmentData.Cloud,
    isTemp: Boolean,
    tintColor: Color,
    fileName: String?,
    loading: Boolean,
    onLoadingChanged: (Boolean) -> Unit
) {
    Box(contentAlignment = Alignment.TopStart) {
        val context = LocalContext.current
        // The request sends the attachment's token and client id as headers. Both the memory and
        // disk cache are keyed by the thumbnail URL alone, so a later request for the same URL is
        // served from cache even if the token differs.
        val imageRequest = ImageRequest.Builder(context)
            .data(attachment.thumbnailUrl)
            .setHeader("Authorization", "Bearer ${attachment.token}")
            .setHeader("X-Client-Id", attachment.clientId)
            .crossfade(true)
            .memoryCacheKey(attachment.thumbnailUrl)
            .diskCacheKey(attachment.thumbnailUrl)
            .diskCachePolicy(CachePolicy.ENABLED)
            .build()
        // Crop fills the whole frame and trims the edges of images whose aspect ratio differs from
        // 150:120.
        AsyncImage(
            model = imageRequest,
            contentDescription = "thumbnail ${fileName ?: ""}",
            modifier = Modifier
                .width(150.dp)
                .height(120.dp)
                .clip(RoundedCornerShape(4.dp))
                .border(0.7.dp, MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.4f), RoundedCornerShape(4.dp))
                .drawWithContent {
                    drawContent()
                    if (isTemp) {
                        val cornerRadius = CornerRadius(4.dp.toPx(), 4.dp.toPx())
                        drawRoundRect(color = tintColor, cornerRadius = cornerRadius)
                    }
                },
            contentScale = ContentScale.Crop
        )

        // Children declared later in the Box draw on top, so the dim layer and spinner cover the
        // image.
        if (loading) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(120.dp)
                    .align(Alignment.Center)
                    .background(MaterialTheme.colorScheme.onSurface.copy(alpha = 0.2f), RoundedCornerShape(4.dp)),
            )
            CircularProgressIndicator(
                modifier = Modifier
                    .width(48.dp)
                    .align(Alignment.Center),
                color = MaterialTheme.colorScheme.primary,
                trackColor = MaterialTheme.colorScheme.inversePrimary
            )
            // Non-temporary attachments clear the loading overlay after a short delay
            if (!isTemp) {
                // The effect enters composition when loading turns true and starts a coroutine
                // that clears the flag after 2000 ms. That removes this block and cancels the
                // effect. The next time loading turns true, a fresh 2000 ms wait starts. Temporary
                // items skip this, so their overlay stays until the caller changes loading.
                LaunchedEffect(Unit) {
                    delay(2000)
                    onLoadingChanged(false)
                }
            }
        }
    }
}
