/*
 * Draws the toolbar filter icon and the dropdown it opens, both driven by one remembered expanded
 * flag. Tapping the icon sets the flag to true, and dismissing the menu sets it to false. The same
 * flag is handed to the menu content so that a row click can close the menu itself.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.fenbenia.assets.ui.screens.activityStream

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.fenbenia.assets.R

/**
 * Filter icon in the toolbar that opens the filter dropdown.
 */
@Composable
internal fun ActivityStreamFilterButton(
    state: ActivityStreamViewModel.State,
    actionListener: (ActivityStreamScreenAction) -> Unit,
) {
    // Kept across recompositions so the ripple follows presses on one stable source.
    val interactionSource = remember { MutableInteractionSource() }
    // Starts closed and is held only while this composable stays in composition.
    val expanded = remember { mutableStateOf(false) }
    // The unbounded ripple has a 20 dp radius, so its 40 dp circle reaches 5 dp past each side of
    // the 30 dp icon without clipping. The tint and the ripple both use onSecondary.
    Image(
        painter = painterResource(R.drawable.ic_filter),
        contentDescription = "Filter",
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .size(30.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = rememberRipple(
                    bounded = false,
                    radius = 20.dp,
                    color = MaterialTheme.colorScheme.onSecondary,
                ),
                onClick = remember(expanded) { { expanded.value = true } },
            ),
        colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSecondary),
    )
    // The y offset of -8 dp raises the menu 8 dp from its default anchored position.
    DropdownMenu(
        expanded = expanded.value,
        onDismissRequest = remember(expanded) { { expanded.value = false } },
        offset = DpOffset(0.dp, (-8).dp),
    ) {
        // Passing expanded down lets a selected row close this menu after reporting its filter.
        ActivityStreamFilterMenuContent(
            state = state,
            actionListener = actionListener,
            expanded = expanded,
        )
    }
}
