package com.fenbenia.assets.ui.screens.assetDetails.handler.group

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.fenbenia.assets.R

@Composable
private fun Group(title: String, modifier: Modifier = Modifier) {
    // Padding comes before background, so the 4dp top and end gap falls outside the tinted pill
    // and separates neighbouring chips. Swapping the two modifiers would tint that gap too.
    Row(
        modifier = modifier
            .padding(top = 4.dp, end = 4.dp)
            .background(
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.15f),
                shape = RoundedCornerShape(18.dp)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // These 8dp spacers, with the one at the end, give the horizontal inset inside the pill,
        // because the row's padding lies outside its background.
        Spacer(Modifier.size(8.dp))
        Icon(
            painter = painterResource(id = R.drawable.ic_group_item),
            contentDescription = "group",
            modifier = Modifier.padding(end = 6.dp),
            tint = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.8f),
        )

        Text(
            text = title,
            modifier = Modifier.padding(top = 4.dp, bottom = 4.dp),
            style = MaterialTheme.typography.bodyLarge.copy(
                color = MaterialTheme.colorScheme.onPrimaryContainer
            )
        )

        Spacer(Modifier.size(8.dp))
    }
}
