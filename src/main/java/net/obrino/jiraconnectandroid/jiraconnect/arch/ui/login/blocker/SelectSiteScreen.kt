/*
 * Renders a site picker: a titled list where each entry shows a site's avatar and display name,
 * and tapping an entry passes that site to the caller's onSelected callback. SelectSiteScreen owns
 * the title bar and the list, while the internal AtlassianProduct composable draws one row and
 * only forwards its click. A light-theme preview sends three sample sites through the same path.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.blocker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import net.obrino.jiraconnectandroid.core.compose.theme.FenbeNiaTheme
import net.obrino.jiraconnectandroid.core.compose.ui.DefaultDivider
import net.obrino.jiraconnectandroid.core.compose.ui.UrlImage
import net.obrino.jiraconnectandroid.core.compose.ui.toolbar.TopActionBarWithNavigationIcon
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.entity.AtlassianProduct

@Composable
fun SelectSiteScreen(sites: List<AtlassianProduct>, onSelected: (AtlassianProduct) -> Unit) {
   Column {
      TopActionBarWithNavigationIcon("Choose a Site")
      LazyColumn {
         // Each row's lambda captures its own site, so a tap reports the entry that was drawn
         // there.
         items(sites) { site ->
            AtlassianProduct(site, onClick = { onSelected(site) })
         }
      }
   }
}

@Composable
internal fun AtlassianProduct(product: AtlassianProduct, onClick: () -> Unit) {
   // The clickable modifier sits on the outer column, so the whole row and its divider make up the
   // tap target.
   Column(Modifier.clickable(onClick = onClick)) {
      Row(
         Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
         verticalAlignment = Alignment.CenterVertically
      ) {
         UrlImage(
            url = product.avatar,
            contentDescription = "avatar",
            modifier =  Modifier
               .size(28.dp)
               .clip(CircleShape),
            contentScale = ContentScale.Crop
         )
         Text(
            text = product.displayName,
            modifier =  Modifier.padding(horizontal = 8.dp, vertical = 16.dp),
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            style = MaterialTheme.typography.bodyLarge
         )
      }
      // The divider is drawn after every row, so the last entry also ends with one.
      DefaultDivider()
   }
}

@Composable
@Preview(showBackground = true)
private fun ScreenPreviewLight() {
   // The named arguments select the entity constructor rather than the row composable of the same
   // name.
   val site1 = AtlassianProduct(
      cloudId = "",
      avatar = "https://site-admin-avatar-cdn.prod.public.atl-paas.net/avatars/240/pencilmarker.png",
      displayName = "jira 1",
      productTypes = emptyList()
   )
   // copy keeps every field it is not given, so the third entry shows the first avatar with a new
   // name.
   val sites = listOf(
      site1,
      site1.copy(
         avatar = "https://site-admin-avatar-cdn.prod.public.atl-paas.net/avatars/240/koala.png",
         displayName = "jira 2"
      ),
      site1.copy(
         displayName = "jira 3"
      )
   )
   FenbeNiaTheme(false) {
      SelectSiteScreen(sites = sites, onSelected = {})
   }
}
