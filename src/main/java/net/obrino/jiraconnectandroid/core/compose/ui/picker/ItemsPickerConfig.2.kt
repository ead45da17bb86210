package net.obrino.jiraconnectandroid.core.compose.ui.picker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.collections.immutable.persistentListOf
import net.obrino.jiraconnectandroid.core.R
import net.obrino.jiraconnectandroid.core.compose.theme.FenbeNiaTheme
import net.obrino.jiraconnectandroid.core.compose.ui.DefaultDivider
import net.obrino.jiraconnectandroid.core.compose.ui.SelectableIcon
import net.obrino.jiraconnectandroid.core.compose.ui.UrlImage

@Composable
fun DefaultPickerRow(
    avatarUrl: String?,
    label: String,
    selected: Boolean,
    onClickEnabled: Boolean,
    selectable: Boolean,
    isMultiselect: Boolean = false,
    onSelectionChanged: (Boolean) -> Unit
) {
    // A tap on the row reports the inverse of the current selected state; when onClickEnabled is
    // false the row ignores taps.
    Row(modifier = Modifier.clickable(enabled = onClickEnabled, onClick = { onSelectionChanged(!selected) }), verticalAlignment = Alignment.CenterVertically) {
        Spacer(modifier = Modifier.width(18.dp))
        // Without an avatar URL the label starts right after the 18 dp leading spacer.
        if (avatarUrl != null) {
            Row(verticalAlignment = Alignment.Top) {
                UrlImage(avatarUrl, "repo avatar", modifier = Modifier.size(22.dp).clip(RoundedCornerShape(4.dp)))
                Spacer(modifier = Modifier.width(10.dp))
            }
        }
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // Weight 9 against the icon's weight 1 gives the label nine tenths of the row when
                // an icon is present.
                Text(
                    text = label,
                    modifier = Modifier
                        .padding(horizontal = 0.dp, vertical = 16.dp)
                        .weight(9f),
                    style = MaterialTheme.typography.bodyLarge.copy(color = MaterialTheme.colorScheme.onPrimaryContainer, fontSize = 16.sp)
                )
                // selectable takes precedence over isMultiselect; when both are false no trailing
                // icon is shown and the label takes the full width.
                if (selectable) {
                    SelectableIcon(selected, modifier = Modifier
                        .padding(start = 0.dp, top = 0.dp, end = 18.dp, bottom = 0.dp)
                        .weight(1f)
                        .size(26.dp)
                        .align(Alignment.CenterVertically))
                } else if (isMultiselect) {
                    // This icon has its own click handler, so it still deselects when
                    // onClickEnabled is false, and it always reports false rather than toggling.
                    Icon(
                        painter = painterResource(R.drawable.ic_cancel),
                        contentDescription = "deselect",
                        modifier = Modifier
                            .padding(start = 0.dp, top = 0.dp, end = 18.dp, bottom = 0.dp)
                            .size(26.dp)
                            .align(Alignment.CenterVertically)
                            .weight(1f)
                            .clickable(onClick = { onSelectionChanged(false) }),
                        tint = MaterialTheme.colorScheme.onBackground
                    )
                }
            }
            DefaultDivider(Modifier)
        }
    }
}

@Composable
@Preview
private fun previewLight() {
    val config = DummyPickerConfig()
    // Items whose last character has an even char code start selected: "item2" ('2' is 50) and
    // "item4" ('4' is 52), while "item1" and "item3" do not.
    config.setInitialSelectionAction { it.last().code % 2 == 0 }
    FenbeNiaTheme(darkTheme = false) {
        Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
            config.setHeaderMessage("some message")
            config.Content(name = "some name", persistentListOf(), listOf("item1", "item2", "item3", "item4"))
        }
    }
}

@Composable
@Preview
private fun previewDark() {
    val config = DummyPickerConfig()
    // Same initial selection as the light preview, so both themes show the same state.
    config.setInitialSelectionAction { it.last().code % 2 == 0 }
    FenbeNiaTheme(darkTheme = true) {
        Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
            config.setHeaderMessage("some message")
            config.Content("some name", persistentListOf(), listOf("item1", "item2", "item3", "item4"))
        }
    }
}
