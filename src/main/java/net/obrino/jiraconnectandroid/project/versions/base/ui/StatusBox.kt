/*
 * Draws a short label as uppercase text on a rounded, caller-coloured background, using a small
 * bold title style unless the caller supplies one.
 */
package net.obrino.jiraconnectandroid.project.versions.base.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The caller's modifier comes first in the chain, so any padding or size it sets sits outside the
 * coloured shape.
 */
@Composable
fun StatusBox(
    text: String,
    backgroundColor: Color,
    textColor: Color,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = MaterialTheme.typography.titleSmall.copy(fontSize = 13.sp, fontWeight = FontWeight.W700),
) {
    // Background comes before padding, so the fill also covers the 8dp and 2dp inset around the
    // text.
    Box(
        modifier = modifier
            .background(backgroundColor, shape = RoundedCornerShape(11.dp))
            .padding(horizontal = 8.dp, vertical = 2.dp)
    ) {
        // The text is uppercased here, so callers may pass any case, and textColor overrides any
        // colour in textStyle.
        Text(
            text = text.uppercase(),
            color = textColor,
            style = textStyle
        )
    }
}
