/*
 * Bottom sheet state: loading flag, loaded data and error, all defaulting to an empty, idle sheet.
 */
package com.fenbenia.dashboards.details.gadget.twoDimensionalStat

import com.fenbenia.dashboards.details.gadget.GadgetRenderer

internal data class BottomSheetScreenState(
    val loading: Boolean = false,
    val data: TwoDimensionalStatData? = null,
    val error: GadgetRenderer.GadgetErrorType? = null,
)
