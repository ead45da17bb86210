/*
 * Draws a value as a rounded, tinted chip: a Row with a colored background holds an optional 20dp
 * image loaded from a URL, then the text. An 8dp spacer sits at each edge, and another goes
 * between image and text.
 */
package com.fenbenia.assets.ui.views

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.obrino.jiraconnectandroid.core.compose.ui.UrlImage

/**
 * Defaults come from MaterialTheme, so the colors follow the active theme unless the caller passes
 * its own.
 */
@Composable
 fun IconValueSolid(
    value: String,
    avatar: String? = null,
    backgroundColor: Color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.15f),
    textColor: Color = MaterialTheme.colorScheme.onPrimaryContainer,
    textSize: TextUnit = 16.sp,
    textStyle: androidx.compose.ui.text.TextStyle? = null,
    rowShape: Shape = RoundedCornerShape(6.dp),
    onClick: (() -> Unit)? = null,
    imageModifier: (Modifier) -> Modifier = { it.clip(RoundedCornerShape(4.dp)) }
) {
    val interactionSource = remember { MutableInteractionSource() }
    // Padding is applied before background, so the top and end 4dp stay outside the colored shape
    // and act as a margin between chips.
    Row(
        modifier = Modifier
            .padding(top = 4.dp, end = 4.dp)
            .background(color = backgroundColor, shape = rowShape ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Spacer(modifier = Modifier.size(8.dp))
        // A null, empty or whitespace-only avatar skips both the image and its trailing spacer.
        if (avatar.isNullOrBlank() == false) {

            // imageModifier wraps the padded 20dp modifier. By default it clips to 4dp rounded
            // corners. A value of "Bug" gives the description "Bug avatar".
            UrlImage(
                avatar, contentDescription = "$value avatar",

                modifier = imageModifier(
                    Modifier
                        .padding(horizontal = 0.dp, vertical = 4.dp)
                        .size(20.dp)
                ),
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.size(8.dp))
        }
        // A non-null textStyle replaces the whole style, so textColor and textSize are then
        // ignored.
        Text(
            text = value,
            modifier = Modifier.padding(start = 0.dp, top = 4.dp, end = 0.dp, bottom = 4.dp),
            style = textStyle ?: MaterialTheme.typography.bodyLarge.copy(
                color = textColor,
                fontSize = textSize
            )
        )
        Spacer(modifier = Modifier.size(8.dp))
    }
}
