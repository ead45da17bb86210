/*
 * Shared Compose pieces for attribute rows on the asset details screen. DefaultAttributeHeader
 * stacks the name header, then either NoneText or the caller's content, then the required-field
 * error when it applies, and a closing divider. AssetFieldErrorText and NoneText are the small
 * texts it places.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler

import com.fenbenia.assets.ui.entity.AssetTypeAttribute
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenbenia.assets.ui.entity.attribute.AssetValue
import kotlinx.collections.immutable.ImmutableList
import net.obrino.jiraconnectandroid.core.compose.ui.DefaultDivider

/**
 * Implementations use canHandle to report whether they can render a given attribute.
 */
interface AttributeHandler {
  fun canHandle(attribute: AssetTypeAttribute): Boolean
}

/**
 * Error line placed under a required attribute that fails validation, drawn in the theme's onError
 * color.
 */
@Composable
fun AssetFieldErrorText() {
    Text(
        modifier = Modifier.padding(top = 4.dp),
        text = "This field is required",
        style = MaterialTheme.typography.bodySmall.copy(color = MaterialTheme.colorScheme.onError),
    )
}

@Composable
fun DefaultAttributeHeader(
    attribute: AssetTypeAttribute,
    values: ImmutableList<AssetValue>,
    isValid: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    //the attribute header containing the attribute name and the value
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            modifier = Modifier.padding(end = 16.dp, top = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            UIHandlerHeaderText(
                text = attribute.name ?: "",
                modifier = Modifier.padding(bottom = 4.dp),
                label = attribute.label,
                attribute.shouldShowRequiredInfo,
                attribute.isRequired,
                isValid = isValid
            )
            // The caller's content runs only when values holds at least one entry; an empty list
            // shows NoneText instead.
            if (values.isEmpty()) {
                NoneText()
            } else {
                content()
            }
        }
        // The error depends on the attribute's own isValid flag, not the isValid parameter, and is
        // shown only for required attributes.
        if (!attribute.isValid) {
            if(attribute.isRequired){
                //show the error text below the value
                AssetFieldErrorText()
            }
        }
        //show a divider below the attribute
        DefaultDivider(modifier = Modifier.padding(top = 10.dp))
    }
}

/**
 * Placeholder shown in place of the content when an attribute has no values.
 */
@Composable
fun NoneText() {
    Text(
        text = "None",
        color = MaterialTheme.colorScheme.onBackground,
        style = MaterialTheme.typography.bodyLarge

    )
}
