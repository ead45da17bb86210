package com.fenbenia.assets.ui.screens.assetDetails.handler.date

import com.fenbenia.assets.ui.entity.AssetTypeAttribute
import com.fenbenia.assets.ui.entity.DefaultType

import java.text.DateFormat

import net.obrino.jiraconnectandroid.core.utils.DateFormatter

/** a date handler uses the DatePicker provided in the core module for picking dates and times. But there is a
 * difference handling. The program code displays the date differently than it manipulates it as text.
 *
 * The parser is different, therefore the formatter is different.
 *
 * Supported formatters are date only, time only or date & time in combination.
 *
 * filestructure:
 *  - handler: DateAttributeUIHandler
 *  - formatter: Formatter.kt
 *  - pickerConfiguration: AssetsDatePickerConfig.kt
 *
 */


internal fun AssetTypeAttribute.inputDateFormat(): String {
    // Only Date, Time and DateTime are accepted. Any other defaultType throws
    // IllegalArgumentException, so callers must check the type first.
    return when(this.defaultType) {
        DefaultType.Date -> DateFormatter.Constants.inputDateFormat
        DefaultType.Time -> DateFormatter.Constants.inputTimeFormat
        DefaultType.DateTime -> DateFormatter.Constants.inputDateTimeFormat
        else -> throw IllegalArgumentException("$defaultType type is not supported by DateAttributeUIHandler")
    }
}

/**
 * Display formats follow the device default locale, unlike the fixed input patterns. Time uses
 * SHORT, and date-time pairs a MEDIUM date with a SHORT time.
 */
internal fun AssetTypeAttribute.displayDateFormat(): DateFormat {
    return when(this.defaultType) {
        DefaultType.Date -> DateFormat.getDateInstance()
        DefaultType.Time -> DateFormat.getTimeInstance(DateFormat.SHORT)
        DefaultType.DateTime -> DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
        else -> throw IllegalArgumentException("$defaultType type is not supported by DateAttributeUIHandler")
    }
}
