/*
 * Maps the asset DefaultType onto the core picker's DateType: Time and DateTime map to their
 * counterparts, and every other type maps to Date.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler.date

import com.fenbenia.assets.ui.entity.DefaultType

import net.obrino.jiraconnectandroid.core.compose.ui.picker.DatePickerConfig

internal fun DefaultType.toDateType(): DatePickerConfig.DateType {
    return when (this) {
        DefaultType.Time -> DatePickerConfig.DateType.Time
        DefaultType.DateTime -> DatePickerConfig.DateType.DateTime
        // everything else is a plain date
        else -> DatePickerConfig.DateType.Date
    }
}
