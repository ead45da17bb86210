/*
 * Shows and edits asset attributes whose default type is Date, Time or DateTime. Stored values are
 * text in a fixed input pattern. They are parsed into a Date and reformatted for display, and a
 * picked epoch value is formatted back into input text and wrapped in an AssetValue. The two
 * extension functions choose the patterns by default type, Formatter.init pairs them, and
 * Attribute hands MutableAttribute a dialog builder and a display row. Inside the dialog, the
 * picker config gets its sheet data, initial value, type and header before its Content is drawn.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler.date

import com.fenbenia.assets.ui.entity.AssetTypeAttribute
import com.fenbenia.assets.ui.entity.DefaultType

import java.text.DateFormat

import net.obrino.jiraconnectandroid.core.utils.DateFormatter
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenbenia.assets.ui.entity.attribute.AssetValue
import com.fenbenia.assets.ui.screens.assetDetails.handler.AssetTypeAttributeWithValues
import com.fenbenia.assets.ui.screens.assetDetails.handler.AttributeUIHandler
import java.util.Date
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.launch
import net.obrino.jiraconnectandroid.core.compose.ui.picker.PickerConfig
import net.obrino.jiraconnectandroid.core.utils.LogUtilities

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
    // Chooses the text pattern for stored values, one per supported type. Any other type,
    // including a null default type, falls to the else branch and throws, so only attributes
    // accepted by canHandle should reach this.
    return when(this.defaultType) {
        DefaultType.Date -> DateFormatter.Constants.inputDateFormat
        DefaultType.Time -> DateFormatter.Constants.inputTimeFormat
        DefaultType.DateTime -> DateFormatter.Constants.inputDateTimeFormat
        else -> throw IllegalArgumentException("$defaultType type is not supported by DateAttributeUIHandler")
    }
}

/**
 * Display formats come from the locale-dependent DateFormat factories, so shown text follows the
 * device locale and default time zone. Date uses the default date style, Time uses a short time,
 * and DateTime uses a medium date with a short time. Unsupported types throw as in
 * inputDateFormat.
 */
internal fun AssetTypeAttribute.displayDateFormat(): DateFormat {
    return when(this.defaultType) {
        DefaultType.Date -> DateFormat.getDateInstance()
        DefaultType.Time -> DateFormat.getTimeInstance(DateFormat.SHORT)
        DefaultType.DateTime -> DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
        else -> throw IllegalArgumentException("$defaultType type is not supported by DateAttributeUIHandler")
    }
}

class DateAttributeUIHandler @Inject constructor(
    private val pickerConfig: AssetsDatePickerConfig
) : AttributeUIHandler() {

    /**
     * Accepts exactly the three types that inputDateFormat and displayDateFormat handle, which
     * keeps Formatter.init from throwing inside Attribute.
     */
    override fun canHandle(attribute: AssetTypeAttribute) =
        when (attribute.defaultType) {
            DefaultType.Date,
            DefaultType.DateTime,
            DefaultType.Time -> true
            else -> false
        }

    @Composable
    override fun Attribute(
        attribute: AssetTypeAttribute,
        values: ImmutableList<AssetValue>,
        dialogParams: PickerConfig.DialogParams,
        actionsListener: (PickerConfig.DefaultAction) -> Unit
    ) {
        // Both format lookups throw for any other default type, so this line depends on canHandle
        // having accepted the attribute.
        val formatter = Formatter.init(attribute)

        MutableAttribute(
            attribute = attribute,
            values = values,
            onOpenDialog = {
                actionsListener(PickerConfig.DefaultAction.OnOpenDialog(it.apply {
                    // Only the dialog opened from the display row gets this minimum height. The
                    // params object is changed in place and then forwarded.
                    minHeight = 250.dp
                }))
            },
            dialogContent = { scope, newValues, onEnableChanged, onValuesChanged ->
                val date = newValues.firstOrNull()?.value?.let { formatter.parseDate(it, formatter.inputFormat)?.time }
                val selectedState = remember { mutableStateOf(date) }

                LaunchedEffect(key1 = Unit) {
                    // Because this is a safe call, a null vmScope means neither the sheet data nor
                    // the initial date reaches the picker config. The selection listener below is
                    // still registered.
                    vmScope?.launch {
                        pickerConfig.setData(
                            coroutineScope = scope,
                            sheetState = dialogParams.sheetState,
                            onOpenDialog = {
                                actionsListener(PickerConfig.DefaultAction.OnOpenDialog(it))
                            },
                        )
                        // The initial value is epoch milliseconds parsed from the first value's
                        // input text. It is null when there is no value or the text fails to
                        // parse.
                        pickerConfig.setInitialDateValue(date)
                    }
                    // The effect key never changes, so this listener is registered once each time
                    // the dialog content enters composition. It turns the picked epoch
                    // milliseconds back into input-format text.
                    pickerConfig.onDateSelected { selectedDate ->
                        selectedState.value = selectedDate
                        val currentDate = Date()
                        currentDate.time = selectedDate
                        LogUtilities.log("new Date selected $selectedDate")
                        // If formatting fails, Formatter.format logs the error and returns null,
                        // so the new value carries an empty string. This single value replaces the
                        // attribute's list and goes to applyUiChanges together with the original
                        // values.
                        val newValue = pickerConfig.toAssetValue(formatter.format(currentDate, formatter.inputFormat).orEmpty())
                        val newTypeAttribute = AssetTypeAttributeWithValues(attribute, listOf(newValue))
                        applyUiChanges(onValuesChanged, newTypeAttribute, onEnableChanged, scope, values)
                    }
                }
                pickerConfig.setDefaultType(attribute.defaultType)
                pickerConfig.setHeaderValue(attribute.name)

                pickerConfig.Content(date)
            },
            content = { backgroundModifier, newValues ->
                val value = newValues.joinToString(", ") { formatDate(it, formatter) }
                Row(
                    modifier = backgroundModifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        modifier = Modifier
                            .padding(top = 1.dp, end = 6.dp)
                            .size(20.dp),
                        imageVector = Icons.Filled.DateRange,
                        contentDescription = attribute.defaultType?.name,
                        tint = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.8f)
                    )

                    Text(
                        text = value,
                        modifier = Modifier,
                        color = MaterialTheme.colorScheme.onPrimaryContainer,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
            },
        )
    }

    /**
     * Turns stored input text into display text. For example, a DateTime value is parsed as UTC
     * and shown as a medium date with a short time in the device zone. Any parse or format failure
     * is logged, and the raw displayValue is shown instead.
     */
    private fun formatDate(value: AssetValue, formatter: Formatter): String = try {
        val date = formatter.inputFormat.parse(value.value)
        formatter.displayFormat.format(date)
    } catch (e: Exception) {
        LogUtilities.logException("Error parsing date ${value.value} in DateAttributeUIHandler", e)
        value.displayValue
    }
}
