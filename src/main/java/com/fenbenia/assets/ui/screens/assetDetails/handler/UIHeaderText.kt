/*
 * Draws a list element's header as a top-aligned row made of an optional label icon, the text, and
 * a star tinted with the error colour for required fields. The text switches to the onError colour
 * when a required field is invalid. A preview renders it with the default flags.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenbenia.assets.R
import net.obrino.jiraconnectandroid.core.R as BaseR
import net.obrino.jiraconnectandroid.core.compose.theme.FenbeNiaTheme

/**
 * This is the text used as the header for the list element.
 */
@Composable
fun UIHandlerHeaderText(text : String, modifier: Modifier = Modifier, label : Boolean = false, shouldShowRequiredInfo: Boolean = true, required: Boolean = false, isValid: Boolean = true) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier) {

        // The icon appears only when label is true; its 3dp top padding offsets it within the
        // Top-aligned row.
        if(label)
            Icon(painterResource(id = R.drawable.ic_label_note), "label", modifier = Modifier.padding(top = 3.dp).size(13.dp), tint = MaterialTheme.colorScheme.onBackground.copy(alpha = 1f))
        // The colour is onError only when required is true and isValid is false; an invalid
        // optional field keeps onBackground.
        Text(text, color = if (!isValid && required) MaterialTheme.colorScheme.onError
            else MaterialTheme.colorScheme.onBackground, style = MaterialTheme.typography.bodyLarge.copy(fontSize = 14.sp))
        // The star needs both flags, so shouldShowRequiredInfo can hide the marker while the
        // colour rule still applies.
        if (required && shouldShowRequiredInfo) {
            Image(
                painter = painterResource(id = BaseR.drawable.ic_star_required),
                contentDescription = "required field",
                modifier = Modifier.padding(top = 2.dp).size(6.dp),
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.error)
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun UIHandlerHeaderTextPreview() {
    FenbeNiaTheme {
        // The defaults leave required false, so the preview shows neither the star nor the error
        // colour.
        UIHandlerHeaderText("I am a header text.");
    }
}
