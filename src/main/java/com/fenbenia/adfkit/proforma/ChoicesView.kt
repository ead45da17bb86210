/*
 * Renders a list of form choices as checkbox or radio rows, while the caller keeps all selection
 * state. ChoicesView walks the choices, marks a row selected when its id is in selectedChoices,
 * and passes each row to Choice. Taps go back through onSelectionChanged with the tapped
 * FormChoice, so the caller must update selectedChoices before the view changes. Choice picks an
 * icon and tint from the configuration and selection. For a choice flagged as other, it shows the
 * shared defaultText once selected, as an editable field or as plain text.
 */
package com.fenbenia.adfkit.proforma

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenbenia.adfkit.R
import kotlinx.collections.immutable.ImmutableList
import net.obrino.jiraconnectandroid.core.compose.ui.SmoothEditInputField
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormChoice

/**
 * Every row gets the same defaultText and onDefaultTextChanged, but only rows with other set to
 * true use them. Rows appear in list order.
 */
@Composable
fun ChoicesView(choices: ImmutableList<FormChoice>, selectedChoices: ImmutableList<String>, configuration: ChoicesConfiguration, isEditEnabled: Boolean, defaultText: String? = null, onDefaultTextChanged : (String) -> Unit,  onSelectionChanged: (FormChoice, Boolean) -> Unit) {
    Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
        for(item in choices){
            // Selection is matched by id, so a duplicate id in selectedChoices changes nothing and
            // an id with no matching choice is ignored. The lambda captures item so the caller
            // learns which choice was toggled.
            Choice(choice = item, isSelected = selectedChoices.contains(item.id),  configuration =  configuration, isEditEnabled =  isEditEnabled, defaultText = defaultText, onSelectionChanged = {
                onSelectionChanged(item, it)
            },  onDefaultTextChanged =  onDefaultTextChanged)
        }
    }

}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun Choice(choice: FormChoice, isSelected: Boolean, configuration: ChoicesConfiguration, isEditEnabled: Boolean, defaultText: String? = null, onSelectionChanged: (Boolean) -> Unit, onDefaultTextChanged : (String) -> Unit) {
    // The when is used as a value, so every configuration needs a branch here. For example,
    // RadioButtons with isSelected false gives the outline radio drawable.
    val imageId = when(configuration){
        ChoicesConfiguration.Checkboxes -> { if(isSelected){
            R.drawable.ic_checkbox_filled
        }else{
            R.drawable.ic_checkbox_outline
        } }
        ChoicesConfiguration.RadioButtons -> { if(isSelected){
            R.drawable.ic_radioutton_filled
        }else{
            R.drawable.ic_radiobutton_outline
        } }
    }
    val imageTintColor : Color = if(isSelected) { MaterialTheme.colorScheme.primary } else {
        MaterialTheme.colorScheme.onBackground
    }

    Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top){
        // Only the icon is clickable, not the label. A tap always reports the negation of the
        // current state, so tapping a selected radio button reports false; clearing the other
        // radio rows is left to the caller.
        Image(
            modifier = Modifier
                .align(Alignment.Top)
                .size(25.dp)
                .padding(top = 4.dp)
                .clickable(
                    enabled = isEditEnabled,
                    onClick = {
                        onSelectionChanged(!isSelected)
                    }
                ),
            painter = painterResource(imageId),
            contentDescription = "Choice",
            colorFilter = ColorFilter.tint(imageTintColor)
        )

        Column(modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            TextItem(choice.label, textStyle = MaterialTheme.typography.bodyLarge.copy(color = MaterialTheme.colorScheme.onSecondaryContainer, fontSize = 20.sp))
            // The "other" choice carries a free-text value, shown only while it is selected
            if(choice.other == true){
                // The controller may be null, which is why the Done action below hides the
                // keyboard through a safe call.
                val keyboardController = LocalSoftwareKeyboardController.current
                Spacer(modifier = Modifier.height(2.dp))
                // This background box is drawn for every other choice, so an unselected one still
                // shows an empty strip 8dp tall from its vertical padding.
                Box(modifier = Modifier.background(color = MaterialTheme.colorScheme.background, shape = RoundedCornerShape(4.dp)).padding(vertical = 4.dp).padding(start = 8.dp), contentAlignment = Alignment.TopStart){
                    if(isSelected == true){
                        if(isEditEnabled){
                            // A null defaultText shows as empty, and each edit is passed up
                            // through onDefaultTextChanged.
                            SmoothEditInputField(text = defaultText ?: "", hint = "New option...",  textStyle = MaterialTheme.typography.bodyLarge.copy(color = MaterialTheme.colorScheme.onSecondaryContainer, fontSize = 22.sp), keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done), keyboardActions = KeyboardActions(
                                onDone = {
                                    keyboardController?.hide()
                                }
                            ), onTextChanged = {
                                onDefaultTextChanged(it)
                            })
                        }else{
                            // With editing disabled, the same text is shown read-only in the
                            // larger 22sp style.
                            Text(text = defaultText ?: "", style = MaterialTheme.typography.bodyLarge.copy(color = MaterialTheme.colorScheme.onSecondaryContainer, fontSize = 22.sp))
                        }
                    }
                }
            }
        }

    }
}
