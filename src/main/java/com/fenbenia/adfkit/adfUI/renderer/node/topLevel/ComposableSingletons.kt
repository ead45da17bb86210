/*
 * Holds three prebuilt composable lambdas that call Bullet, BulletOutline or Rectangle with
 * identical spacing.
 */
package com.fenbenia.adfkit.adfUI.renderer.node.topLevel

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletons {
  val `lambda-1`: @Composable () -> Unit = @Composable {
    // Chained paddings add up, giving 6dp on each horizontal side and 9dp on top; all three
    // lambdas use this same spacing.
    Bullet(Modifier.padding(horizontal = 6.dp).padding(top = 9.dp))
  }
  val `lambda-2`: @Composable () -> Unit = @Composable {
    BulletOutline(Modifier.padding(horizontal = 6.dp).padding(top = 9.dp))
  }
  val `lambda-3`: @Composable () -> Unit = @Composable {
    Rectangle(Modifier.padding(horizontal = 6.dp).padding(top = 9.dp))
  }
}
