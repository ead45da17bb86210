/*
 * Groups the item, date, user and asset-object picker objects into one injectable holder, so a
 * consumer takes a single dependency instead of four separate ones.
 */
package com.fenbenia.adfkit.proforma

import com.fenbenia.adfkit.proforma.picker.AssetObjectPicker
import com.fenbenia.adfkit.proforma.picker.ProformaItemPicker
import com.fenbenia.adfkit.proforma.picker.UserPickerConfig
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.compose.ui.picker.DatePickerConfig

class ProformaPickersContainer @Inject constructor(
    val pickerConfig: ProformaItemPicker,
    val datePickerConfig: DatePickerConfig,
    val userPickerConfig: UserPickerConfig,
    val assetObjectPicker: AssetObjectPicker
)
