/*
 * Renders attachments as one horizontally scrolling row with a drawn scrollbar, showing the list
 * in reverse order. Each item gets a filename only when it is one of the two asset attachment
 * types, and that name goes to the shared Attachment composable.
 */
package com.fenbenia.assets.ui.views

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.fenbenia.assets.ui.entity.AssetCloudAttachment
import com.fenbenia.assets.ui.entity.AssetServerAttachment

import kotlinx.collections.immutable.ImmutableList

import net.obrino.jiraconnectandroid.core.compose.ui.Attachment
import net.obrino.jiraconnectandroid.core.compose.ui.graphics.drawHorizontalScrollbar
import net.obrino.jiraconnectandroid.core.repository.media.entity.AttachmentData

@Composable
fun Attachments(
    attachments: ImmutableList<AttachmentData>,
    onClick: (AttachmentData) -> Unit
) {
    // One scroll state feeds both the scrollbar drawing and the scrolling, so the bar follows the
    // scroll position.
    val scrollState = rememberScrollState()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .drawHorizontalScrollbar(scrollState)
            .horizontalScroll(scrollState),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The list is reversed before drawing, so for [a, b, c] the row shows c, b, a from the
        // start edge.
        attachments.reversed().forEach { attachment ->
            val name: String? = when(attachment) {
                is AssetCloudAttachment -> attachment.filename
                is AssetServerAttachment -> attachment.filename
                else -> null
            }

            // The values Attachment passes back are ignored and the caller receives this loop's
            // item, so other types arrive with a null name.
            Attachment(attachmentClickAction = { attachmentData, name, type -> onClick(attachment) },attachment = attachment, name = name )
        }
    }
}
