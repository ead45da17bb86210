package com.fenbenia.assets.ui.screens.assetDetails.handler.status

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.fenbenia.assets.R
import com.fenbenia.assets.ui.entity.attribute.AssetStatus
import com.fenbenia.assets.ui.views.IconValueSolid
import com.fenbenia.assets.ui.views.getStatusNegativeBackground
import com.fenbenia.assets.ui.views.getStatusNeutralBackground
import com.fenbenia.assets.ui.views.getStatusPositiveBackground

import net.obrino.jiraconnectandroid.core.compose.theme.getStatusText
import net.obrino.jiraconnectandroid.core.compose.ui.DefaultDivider
import net.obrino.jiraconnectandroid.core.compose.ui.SelectableIcon

@Composable
fun AssetStatus(
    status: AssetStatus,
    isMultiselect: Boolean,
    columnModifier: Modifier = Modifier,
    showDivider: Boolean = false,
    boxPadding: Dp = 0.dp,
    selected: Boolean = false,
    onClickEnabled: Boolean = true,
    selectable: Boolean = false,
    onSelectionChanged: (selected: Boolean) -> Unit = {}
) {
    val mod = if (onClickEnabled) {
        // Selection state belongs to the caller: a tap reports the opposite of `selected`, and the
        // row only changes once the caller passes the new value back in.
        columnModifier.clickable { onSelectionChanged(!selected)  }
    } else {
        columnModifier
    }
    Column(
        modifier = mod,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Weights 9 and 1 with fill=false let the label take up to nine tenths of the width
            // left after the icon's fixed padding. It shrinks to fit shorter text, leaving room
            // for the icon.
            Box(
                modifier = Modifier
                    .padding(horizontal = 0.dp, vertical = boxPadding)
                    .weight(9f, false),
                contentAlignment = Alignment.TopStart
            ) {
                IconValueSolid(
                    status.upperCaseName, null, when(status.category) {
                        AssetStatus.Category.Active -> getStatusPositiveBackground(
                            MaterialTheme.colorScheme
                        )
                        AssetStatus.Category.Inactive -> getStatusNegativeBackground(
                            MaterialTheme.colorScheme
                        )
                        AssetStatus.Category.Pending -> getStatusNeutralBackground(
                            MaterialTheme.colorScheme
                        )
                    },
                    style = MaterialTheme.typography.titleSmall.copy(
                        color = getStatusText(
                            MaterialTheme.colorScheme
                        )
                    )
                )
            }
            // `selectable` wins over `isMultiselect`, so at most one trailing icon is shown.
            if (selectable) {
                SelectableIcon(
                    isSelected = selected, modifier = Modifier
                        .padding(end = 18.dp)
                        .weight(1f, false)
                        .size(26.dp)
                        .align(Alignment.CenterVertically)
                )
            } else if (isMultiselect) {
                // When the row is also clickable, this icon has its own click handler, so a tap
                // here reports `false` (deselect) instead of toggling. It stays tappable even when
                // `onClickEnabled` is false.
                Icon(
                    painter = painterResource(R.drawable.ic_cancel),
                    "deselect", modifier = Modifier
                        .padding(end = 18.dp)
                        .size(26.dp)
                        .align(Alignment.CenterVertically)
                        .weight(1f, false)
                        .clickable { onSelectionChanged(false) },
                    tint = MaterialTheme.colorScheme.onBackground
                )
            }
        }
        // The divider is off by default so the last row in a list can omit it.
        if (showDivider) {
            DefaultDivider(modifier = Modifier)
        }
    }
}
