/*
 * Provides four stored composable lambdas in two pairs: lambda_1 and lambda_3 each render
 * ComponentDetails for mockComponent, while lambda_2 and lambda_4 wrap them in a full-size Surface
 * painted with the theme's background color. The wrappers fetch their content through getLambda_1
 * and getLambda_3, so each Surface reuses the stored inner lambda rather than creating a new one.
 * Both pairs produce the same output.
 */
package net.obrino.jiraconnectandroid.project.components.details.screen

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import net.obrino.jiraconnectandroid.project.components.mockComponent

internal object `ComposableSingletons$ProjectComponentsDetailsScreenKt` {
  @JvmField
  internal var lambda_1: @Composable () -> Unit = composableLambdaInstance(-39751740, false, @Composable {
      ComponentDetails(mockComponent) }) as @Composable () -> Unit

  @JvmField
  internal var lambda_2: @Composable () -> Unit = composableLambdaInstance(-430939201, false, @Composable {
      // Reading MaterialTheme.colorScheme here means the background follows whichever
      // MaterialTheme encloses the caller at composition time.
      Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background,
        content = getLambda_1())
      }) as @Composable () -> Unit

  @JvmField
  internal var lambda_3: @Composable () -> Unit = composableLambdaInstance(-1786122550, false,
      @Composable {
        ComponentDetails(mockComponent)
      }) as @Composable () -> Unit

  @JvmField
  internal var lambda_4: @Composable () -> Unit = composableLambdaInstance(1803489135, false, @Composable {
      Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background,
        content = getLambda_3())
      }) as @Composable () -> Unit

  internal fun getLambda_1(): @Composable () -> Unit = lambda_1

  internal fun getLambda_2(): @Composable () -> Unit = lambda_2

  internal fun getLambda_3(): @Composable () -> Unit = lambda_3

  internal fun getLambda_4(): @Composable () -> Unit = lambda_4
}
