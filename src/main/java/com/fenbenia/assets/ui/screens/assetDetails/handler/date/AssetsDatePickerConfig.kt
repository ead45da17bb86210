package com.fenbenia.assets.ui.screens.assetDetails.handler.date

import com.fenbenia.assets.ui.entity.DefaultType
import com.fenbenia.assets.ui.entity.attribute.AssetValue

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.compose.ui.picker.DatePickerConfig

/** AssetsDatePickerConfig extends the DatePickerConfig and creates AssetValues from the picked result.
 *
 */
class AssetsDatePickerConfig @Inject constructor() : DatePickerConfig() {

    /** creates an empty AssetValue that carries the result as its display value and value.
     */
    fun toAssetValue(result: String): AssetValue {
        // The display value and the stored value are the same string, so the picked text is stored
        // exactly as the picker returned it.
        return AssetValue.empty(displayValue = result, value = result)
    }

    // maps the asset DefaultType to the picker's DateType, falling back to Date
    fun setDefaultType(type: DefaultType?) {
        // A null type, or any type other than Time or DateTime, opens a plain date picker.
        val dateType: DateType = type?.toDateType() ?: DateType.Date
        super.setDefaultType(dateType)
    }
}
