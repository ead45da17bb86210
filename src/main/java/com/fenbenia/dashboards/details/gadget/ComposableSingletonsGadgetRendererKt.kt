/*
 * Holds two stored composable lambdas; each renders an EmptyBox with the Failed error type, false,
 * and a no-op callback, so both draw the same content.
 */
package com.fenbenia.dashboards.details.gadget

import androidx.compose.runtime.Composable

object ComposableSingletonsGadgetRendererKt {
    internal val `lambda-1`: @Composable () -> Unit = {
        EmptyBox(GadgetRenderer.GadgetErrorType.Failed, false, {})
    }

    internal val `lambda-2`: @Composable () -> Unit = {
        EmptyBox(GadgetRenderer.GadgetErrorType.Failed, false, {})
    }
}
