package com.fenbenia.assets.ui.screens.assetDetails.handler.bool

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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.fenbenia.assets.R

import net.obrino.jiraconnectandroid.core.compose.theme.getSuccess

/**
 * Shows a boolean attribute as an icon next to the text "True" or "False". The icon, its tint and
 * the text all follow the same condition, so they always agree.
 */
@Composable
internal fun ConditionRow(condition: Boolean, modifier: Modifier = Modifier, contentDescription: String? = null) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // True shows the check icon tinted with the theme success colour. False shows the cancel
        // icon tinted with the error colour.
        val iconId = if (condition) R.drawable.ic_check else R.drawable.ic_cancel
        val success = if (condition) {
            MaterialTheme.colorScheme.getSuccess()
        } else {
            MaterialTheme.colorScheme.error
        }

        // contentDescription defaults to null, so accessibility services skip the icon unless the
        // caller passes a description.
        Icon(
            painter = painterResource(id = iconId),
            contentDescription = contentDescription,
            modifier = Modifier
                .padding(start = 0.dp, top = 1.dp, end = 6.dp, bottom = 0.dp)
                .size(20.dp),
            tint = success
        )
        Text(
            text = if (condition) {
                "True"
            } else {
                "False"
            },
            modifier = Modifier,
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
