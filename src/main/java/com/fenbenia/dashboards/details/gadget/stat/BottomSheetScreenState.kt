package com.fenbenia.dashboards.details.gadget.stat

import com.fenbenia.dashboards.details.gadget.GadgetRenderer

/**
 * The defaults describe an idle state with no data and no error.
 */
internal data class BottomSheetScreenState(
    val loading: Boolean = false,
    val data: StatsData? = null,
    val error: GadgetRenderer.GadgetErrorType? = null
)
