/*
 * Holds fixed composable lambdas: two text labels that read localized strings, and two pairs in
 * which an inner lambda renders CreateVersionContent with sample data and a title, and an outer
 * lambda wraps it in a full-size Surface.
 */
package net.obrino.jiraconnectandroid.project.versions.create

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import net.obrino.jiraconnectandroid.project.R
import net.obrino.jiraconnectandroid.project.versions.base.data.getFakeVersionsData

object `ComposableSingletons$CreateVersionScreenKt` {
  /**
   * The RowScope receiver lets this be passed wherever a row-based content slot is expected.
   */
  internal val `lambda-1`: @Composable RowScope.() -> Unit = {
      Text(text = stringResource(id = R.string.done))
  }

  internal val `lambda-2`: @Composable RowScope.() -> Unit = {
      Text(text = stringResource(id = R.string.action_cancel))
  }

  /**
   * first() throws if getFakeVersionsData returns an empty list; the three empty lambdas make
   * every callback do nothing.
   */
  internal val `lambda-3`: @Composable () -> Unit = {
      CreateVersionContent(
        getFakeVersionsData().first().toCreateValue(),
        "Edit version details",
        { },
        { },
        { }
      )
  }

  /**
   * Passing lambda-3 as content draws it over the theme's background color across the whole
   * available area.
   */
  internal val `lambda-4`: @Composable () -> Unit = {
      Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background, content = `lambda-3`)
  }

  /**
   * Same content as lambda-3, used as the inner part of lambda-6.
   */
  internal val `lambda-5`: @Composable () -> Unit = {
      CreateVersionContent(
        getFakeVersionsData().first().toCreateValue(),
        "Edit version details",
        { },
        { },
        { }
      )
  }

  internal val `lambda-6`: @Composable () -> Unit = {
      Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background, content = `lambda-5`)
  }
}
