package com.fenbenia.dashboards.details.gadget.stat

import com.fenbenia.dashboards.details.gadget.GadgetRenderer

/**
 * Private to this file; the defaults describe an idle state with no data and no error.
 */
private data class BottomSheetScreenState(
    val loading: Boolean = false,
    val data: StatsData? = null,
    val error: GadgetRenderer.GadgetErrorType? = null
)
