/*
 * Holds two identical composable lambdas, each rendering StatsContent with false, fake rows from
 * getFakeStatRows and an empty callback.
 */
package com.fenbenia.dashboards.details.gadget.stat

import androidx.compose.runtime.Composable

import com.fenbenia.dashboards.details.gadget.stat.repository.local.getFakeStatRows

object ComposableSingletonsStatsGadgetRendererKt {
    internal var lambda_1: @Composable () -> Unit = {
        StatsContent(false,
            getFakeStatRows(),
            {})
    }

    internal var lambda_2: @Composable () -> Unit = {
        StatsContent(false,
            getFakeStatRows(),
            {})
    }
}
