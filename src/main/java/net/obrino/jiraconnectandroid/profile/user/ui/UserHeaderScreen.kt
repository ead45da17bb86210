/*
 * Draws a profile header on the primary container colour: a round avatar, the user's name, and a
 * site URL row below them. The URL row turns into a tappable site selector only when more than one
 * site is known and the user's canSelectSites is set. The previews render the header in light and
 * dark themes, with site counts of 2 and 1.
 */
package net.obrino.jiraconnectandroid.profile.user.ui

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.obrino.jiraconnectandroid.core.compose.theme.FenbeNiaTheme
import net.obrino.jiraconnectandroid.core.compose.ui.UrlImage
import net.obrino.jiraconnectandroid.profile.user.ProfileUser

@Composable
fun UserHeaderScreen(
    userInfo: ProfileUser?,
    sitesCount: Int?,
    onSelectSites: (() -> Unit)?
) {
    // All four checks must pass. A null or single site count, or a null user, leaves the selector
    // off. For example, sitesCount 1 gives false no matter what the user allows.
    val showSiteSelector = sitesCount != null && sitesCount > 1 && userInfo != null && userInfo.canSelectSites
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.primaryContainer)
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The user is nullable, so the avatar URL can be null before any profile is present; the
        // size and clip still keep a fixed 56dp circle.
        UrlImage(
            url = userInfo?.iconUrl,
            contentDescription = "avatar",
            modifier = Modifier
                .size(56.dp)
                .clip(CircleShape),
            contentScale = ContentScale.Crop
        )
        // An empty string stands in for a missing user, so the row below keeps its place in the
        // layout.
        Text(
            text = userInfo?.name ?: "",
            modifier = Modifier.padding(top = 8.dp, bottom = 2.dp),
            style = MaterialTheme.typography.titleSmall.copy(
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                fontSize = 16.sp
            ),
        )
        // When showSiteSelector is false, the click is disabled. When it is true but onSelectSites
        // is null, as in the previews, a tap calls nothing because of the safe call.
        Row (
            modifier = Modifier.clickable(
                enabled = showSiteSelector,
                onClick = { onSelectSites?.invoke() }
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // rawUrl is preferred, then baseUrl, then an empty string. With the selector on, the
            // text is larger (16sp against 12sp) and uses the primary colour to mark it as
            // tappable.
            Text(
                text = userInfo?.rawUrl ?: userInfo?.baseUrl ?: "",
                style = MaterialTheme.typography.bodySmall.copy(
                    color = if (showSiteSelector) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onBackground,
                    fontSize = if (showSiteSelector) 16.sp else 12.sp,
                )
            )
            // The arrow shows under the same condition as the click, so the two always agree.
            if (showSiteSelector) {
                Icon(
                    imageVector = Icons.Default.ArrowDropDown,
                    contentDescription = "select site",
                    tint = MaterialTheme.colorScheme.primary,
                )
            }
        }
    }
}

@Preview(
    name = "Light",
    uiMode = Configuration.UI_MODE_NIGHT_NO
)
@Composable
private fun UserHeaderScreenPreviewLight() {
    val user = ProfileUser(
        "some name",
        "email@awesome.com",
        "https://awesomeCompany.com",
        "awesomeCompany",
        "",
        null,
        null,
        null,
        true
    )
    FenbeNiaTheme(darkTheme = false) {
        // A site count of 2 passes the count check, so the arrow appears if this user's
        // canSelectSites is true.
        UserHeaderScreen(user, 2, null)
    }
}

@Preview(
    name = "Light",
    uiMode = Configuration.UI_MODE_NIGHT_NO
)
@Composable
private fun UserHeaderScreenWithoutUrlSelectionPreviewLight() {
    val user = ProfileUser(
        "some name",
        "email@awesome.com",
        "https://awesomeCompany.com",
        "awesomeCompany",
        "",
        null,
        null,
        null,
        true
    )
    FenbeNiaTheme(darkTheme = false) {
        // A site count of 1 makes showSiteSelector false for any user, so this preview shows the
        // plain small URL with no arrow.
        UserHeaderScreen(user, 1, null)
    }
}

@Preview(
    name = "Dark",
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
@Composable
private fun UserHeaderScreenPreviewDark() {
    val user = ProfileUser(
        "some name",
        "email@awesome.com",
        "https://awesomeCompany.com",
        "awesomeCompany",
        "",
        null,
        null,
        null,
        true
    )
    FenbeNiaTheme(darkTheme = true) {
        // This is the dark-theme counterpart of the first preview, using the same user and a site
        // count of 2.
        UserHeaderScreen(user, 2, null)
    }
}
