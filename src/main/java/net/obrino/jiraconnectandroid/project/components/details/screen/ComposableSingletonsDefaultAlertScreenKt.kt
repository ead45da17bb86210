/*
 * Holds two stored composable lambdas that each draw ChangeTextValueAlertDialog with the same
 * fixed text arguments, and exposes them through getters so callers reuse one instance instead of
 * building a new lambda on each composition.
 */
package net.obrino.jiraconnectandroid.project.components.details.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

internal object `ComposableSingletons$DefaultAlertScreenKt` {
  @JvmField
  internal var lambda_1: @Composable () -> Unit = composableLambdaInstance(-889459845, false,
      @Composable {
        // The three trailing lambdas do nothing, so any interaction with the dialog leaves all
        // state unchanged.
        ChangeTextValueAlertDialog(
            "Change Component name", "None", "component.name",
          {
            
          }, {
            
          }, {
            
          })
      }) as @Composable () -> Unit

  @JvmField
  internal var lambda_2: @Composable () -> Unit = composableLambdaInstance(248982371, false,
      @Composable {
        ChangeTextValueAlertDialog(
            "Change Component name", "None", "component.name",
          {
            
          }, {
            
          }, {
            
          })
      }) as @Composable () -> Unit

  internal fun getLambda_1(): @Composable () -> Unit = lambda_1

  internal fun getLambda_2(): @Composable () -> Unit = lambda_2
}
