/*
 * Holds five reusable composable lambdas that draw fixed icons and text labels, each taking its
 * colour from the current MaterialTheme when invoked.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler.text

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fenbenia.assets.R

/**
 * The content description is a fixed English string, so accessibility services read it the same in
 * every locale.
 */
internal val lambda1: @Composable (() -> Unit) = {
    Icon(
        imageVector = Icons.Filled.MoreVert,
        contentDescription = "context menu",
        tint = MaterialTheme.colorScheme.tertiary
    )
}

/**
 * Unlike lambda4, this label is a literal rather than a string resource, so it does not follow the
 * device locale.
 */
internal val lambda2: @Composable (() -> Unit) = {
    Text(
        text = "Map",
        color = MaterialTheme.colorScheme.onPrimaryContainer
    )
}

/**
 * Fixes the icon at 24 dp, whereas lambda1 leaves Icon's default size.
 */
internal val lambda3: @Composable (() -> Unit) = {
    Icon(
        imageVector = Icons.Filled.LocationOn,
        contentDescription = "map",
        modifier = Modifier.size(24.dp),
        tint = MaterialTheme.colorScheme.tertiary
    )
}

/**
 * Resolves R.string.text_scan against the current configuration during composition.
 */
internal val lambda4: @Composable (() -> Unit) = {
    Text(
        text = stringResource(R.string.text_scan),
        color = MaterialTheme.colorScheme.onPrimaryContainer
    )
}

/**
 * Draws a drawable resource through painterResource rather than a built-in Icons vector.
 */
internal val lambda5: @Composable (() -> Unit) = {
    Icon(
        painter = painterResource(id = R.drawable.ic_barcode_scanner),
        contentDescription = "scan barcode",
        modifier = Modifier.size(24.dp),
        tint = MaterialTheme.colorScheme.tertiary
    )
}
