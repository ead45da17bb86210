/*
 * Shows and edits asset attributes of Boolean default type. canHandle picks this handler by type
 * name, and Attribute passes MutableAttribute three lambdas: one that opens the dialog with a top
 * bar naming the attribute, one that builds BooleanDialogContent, and one that draws the read-only
 * ConditionRow. Dialog edits go to applyUiChanges together with the attribute's original values,
 * and the read-only view shows only the first value.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler.bool

import androidx.compose.runtime.Composable
import com.fenbenia.assets.ui.entity.AssetTypeAttribute
import com.fenbenia.assets.ui.entity.DefaultType
import com.fenbenia.assets.ui.entity.attribute.AssetValue
import com.fenbenia.assets.ui.screens.assetDetails.handler.AttributeUIHandler
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import net.obrino.jiraconnectandroid.core.compose.ui.dialog.DefaultBottomSheetTopBar
import net.obrino.jiraconnectandroid.core.compose.ui.picker.PickerConfig
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.fenbenia.assets.R
import net.obrino.jiraconnectandroid.core.compose.theme.success

class BooleanAttributeUIHandler @Inject constructor() : AttributeUIHandler() {

    /**
     * Matching compares names, so a null defaultType gives null on the left, the comparison is
     * false, and the handler declines the attribute.
     */
    override fun canHandle(attribute: AssetTypeAttribute) = attribute.defaultType?.name ==  DefaultType.Boolean.name

    /**
     * Only the first lambda adds the titled top bar; onBottomSheetSelected inside the dialog
     * content forwards its data unchanged.
     */
    @Composable
    override fun Attribute(
        attribute: AssetTypeAttribute,
        values: ImmutableList<AssetValue>,
        dialogParams: PickerConfig.DialogParams,
        actionsListener: (PickerConfig.DefaultAction) -> Unit
    ) {
        // The dialog gets a top bar titled with the attribute name; null dialog data stays null.
        MutableAttribute(
            attribute,
            values,
            { data ->  actionsListener.invoke( PickerConfig.DefaultAction.OnOpenDialog(data?.copy(dialogTopBar = {DefaultBottomSheetTopBar(attribute.name)})))},
            { scope, newValues, enabledListener, valuesListener ->
                BooleanDialogContent(
                    attribute = attribute,
                    values = newValues,
                    scope = scope,
                    sheetState = dialogParams.sheetState,
                    onBottomSheetSelected = { data -> actionsListener.invoke(PickerConfig.DefaultAction.OnOpenDialog(data)) },
                    // Changes are applied against the attribute's original values
                    attributeChangedListener = { data -> applyUiChanges(valuesListener, data, enabledListener,scope, values) },
                )
            },
            { backgroundModifier, newValues ->
                val value = newValues.first().value
                // newValues must not be empty, because first() throws NoSuchElementException on an
                // empty list; the icon's content description is the attribute's type name.
                ConditionRow(
                    condition = value.toBoolean(),
                    modifier = backgroundModifier,
                    contentDescription = attribute.defaultType?.name,
                )
            }
        )
    }
}

/**
 * The condition alone picks the icon, tint and label, and the caller's modifier is applied to the
 * Row only, not to the icon or text.
 */
@Composable
internal fun ConditionRow(condition: Boolean, modifier: Modifier = Modifier, contentDescription: String? = null) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // True gives ic_check tinted with the theme's success color; false gives ic_cancel tinted
        // with error.
        val iconId = if (condition) R.drawable.ic_check else R.drawable.ic_cancel
        val success = if (condition) {
            MaterialTheme.colorScheme.success
        } else {
            MaterialTheme.colorScheme.error
        }

        // The 20 dp icon sits 1 dp lower with a 6 dp gap before the label.
        Icon(
            painter = painterResource(id = iconId),
            contentDescription = contentDescription,
            modifier = Modifier
                .padding(start = 0.dp, top = 1.dp, end = 6.dp, bottom = 0.dp)
                .size(20.dp),
            tint = success
        )
        // The label color stays onPrimaryContainer in both states, so only the icon shows success
        // or error.
        Text(
            text = if (condition) {
                "True"
            } else {
                "False"
            },
            modifier = Modifier,
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
