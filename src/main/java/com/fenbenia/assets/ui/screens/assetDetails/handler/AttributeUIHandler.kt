/*
 * Base for attribute UI handlers that show an attribute's values and, when editing is allowed,
 * open a dialog to change them. MutableAttribute keeps the values on screen and an enabled flag in
 * Compose state, and gives the dialog content callbacks that update both. A subclass's dialog then
 * calls applyUiChanges, which shows the new values at once, disables input and reports the change
 * to attributeChangedListener. That listener's callback either keeps or rolls back the change, and
 * input is re-enabled in both cases.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp

import com.fenbenia.assets.ui.entity.AssetTypeAttribute
import com.fenbenia.assets.ui.entity.attribute.AssetValue

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import net.obrino.jiraconnectandroid.core.compose.ui.dialog.DialogData
import net.obrino.jiraconnectandroid.core.compose.ui.picker.PickerConfig

abstract class AttributeUIHandler : AttributeHandler {
    var vmScope: CoroutineScope? = null
    var canEdit = false
    /**
     * Gets the previous values, the new data, this handler and a result callback; if that callback
     * is never invoked, the attribute stays disabled.
     */
    var attributeChangedListener: ((
        comparisonValues: List<AssetValue>,
        data: AssetTypeAttributeWithValues,
        handler: AttributeUIHandler,
        isSuccess: (Boolean) -> Unit
    ) -> Unit)? = null
    var shouldEnableConfirmationForInlineEditing = false

    @Composable
    protected open fun MutableAttribute(
        attribute: AssetTypeAttribute,
        values: ImmutableList<AssetValue>,
        onOpenDialog: (DialogData) -> Unit,
        dialogContent: @Composable (CoroutineScope, ImmutableList<AssetValue>, (Boolean) -> Unit, (ImmutableList<AssetValue>) -> Unit) -> Unit,
        content: @Composable (Modifier, ImmutableList<AssetValue>) -> Unit
    ) {
        val scope = rememberCoroutineScope()
        val enabled = remember { mutableStateOf(true) }
        // Keyed on values, so a new list from the caller discards any locally applied edits.
        val valuesState = remember(values) { mutableStateOf(values) }

        // Elvis binds tighter than &&, so this is canEdit && (editable ?: false); a null editable
        // counts as not editable.
        val clickable = if (canEdit && attribute.editable ?: false) Modifier.clickable(enabled = enabled.value) {
            onOpenDialog(
                DialogData(
                    {
                        dialogContent(
                            scope,
                            valuesState.value,
                            {
                                enabled.value = it
                            },
                            {
                                valuesState.value = it
                            }
                        )
                    },
                    {}
                )
            )
        } else Modifier
        // While a change is pending, the box is dimmed to 70% opacity and has no click handler.
        Box(modifier = (if (enabled.value) Modifier.then(clickable) else Modifier.alpha(0.7f))) {
            DefaultAttributeHeader(
                attribute = attribute,
                values = valuesState.value,
                isValid = attribute.isValid,
                modifier = Modifier.padding(start = 16.dp),
                content = {
                    content(
                        if (enabled.value) Modifier.then(clickable) else Modifier.alpha(0.7f),
                        valuesState.value
                    )
                }
            )
        }
    }

    /**
     * Prefers the raw value and falls back to displayValue when value is null, e.g. value null
     * with displayValue "X" gives "X".
     */
    open fun payloadValues(values: List<AssetValue>) = values.map { it.value ?: it.displayValue }

    @Composable
    abstract fun Attribute(
        attribute: AssetTypeAttribute,
        values: ImmutableList<AssetValue>,
        dialogParams: PickerConfig.DialogParams,
        onAction: (backAction: PickerConfig.DefaultAction) -> Unit
    )

    protected fun applyUiChanges(
        valuesListener: (ImmutableList<AssetValue>) -> Unit,
        data: AssetTypeAttributeWithValues,
        enabledListener: (Boolean) -> Unit,
        scope: CoroutineScope,
        values: ImmutableList<AssetValue>,
        successAction: ((Boolean) -> Unit)? = null
    ) {
        // Shows the new values before the listener confirms them.
        valuesListener(data.values.toImmutableList())
        // Blocks further clicks until the listener reports a result.
        enabledListener(false)
        scope.launch {
            attributeChangedListener?.invoke(
                values,
                data,
                this@AttributeUIHandler,
                {
                    // values is the list from before the change, so a failure puts it back on
                    // screen.
                    if (!it) {
                        // Failure, reset old values
                        valuesListener(values)
                    }
                    enabledListener(true)
                    successAction?.invoke(it)
                }
            )
        }
    }
}
