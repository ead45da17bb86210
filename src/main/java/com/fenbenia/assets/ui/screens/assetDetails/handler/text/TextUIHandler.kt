/*
 * Shows and edits text-like asset attributes (plain text, text area, integer, decimal, URL,
 * e-mail, IP address) on the asset details screen. The Attribute composable seeds a local text
 * state from the joined attribute values and switches between a read-only view and an inline input
 * field. The keyboard Done action, the check icon, both barcode scan menus and the map picker
 * result all end in the same onChanged lambda. That lambda wraps the text into at most one
 * AssetValue and hands it to the inherited applyUiChanges, whose listeners write back the shown
 * text and the enabled and editing flags. Top-level helpers draw the long-press scan menu and a
 * tappable URL.
 */
package com.fenbenia.assets.ui.screens.assetDetails.handler.text

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.fenbenia.assets.ui.entity.AssetTypeAttribute
import com.fenbenia.assets.ui.entity.DefaultType
import com.fenbenia.assets.ui.entity.attribute.AssetValue
import com.fenbenia.assets.ui.screens.assetDetails.handler.AssetFieldErrorText
import com.fenbenia.assets.ui.screens.assetDetails.handler.AssetTypeAttributeWithValues
import com.fenbenia.assets.ui.screens.assetDetails.handler.AttributeUIHandler
import com.fenbenia.assets.ui.screens.assetDetails.handler.NoneText
import com.fenbenia.assets.ui.screens.assetDetails.handler.UIHandlerHeaderText
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import net.obrino.jiraconnectandroid.core.ui.maps.parseCoordinates
import net.obrino.jiraconnectandroid.core.compose.theme.success
import net.obrino.jiraconnectandroid.core.compose.ui.DefaultDivider
import net.obrino.jiraconnectandroid.core.compose.ui.SmoothEditInputField
import net.obrino.jiraconnectandroid.core.compose.ui.picker.PickerConfig
import net.obrino.jiraconnectandroid.core.ui.maps.LatLng
import net.obrino.jiraconnectandroid.core.utils.navigation.NavigationHelper
import net.obrino.jiraconnectandroid.core.utils.qrCode.BarcodeScannerInteractor
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.window.PopupProperties
import androidx.core.content.ContextCompat
import net.obrino.jiraconnectandroid.core.compose.theme.contextMenuBackground
import net.obrino.jiraconnectandroid.core.utils.LogUtilities

/**
 * Injected handler; the scanner serves both scan menus, and navigationHelper builds the intent
 * that starts the map picker.
 */
class TextUIHandler @Inject constructor(
    private val scanner: BarcodeScannerInteractor,
    internal val navigationHelper: NavigationHelper,
) : AttributeUIHandler() {

    /**
     * Claims exactly the seven listed types; any other type, including a null defaultType, reaches
     * the else branch and returns false.
     */
    override fun canHandle(
        attribute: AssetTypeAttribute
    ): Boolean = when (attribute.defaultType) {
        DefaultType.Text,
        DefaultType.IpAddress,
        DefaultType.Integer,
        DefaultType.Double,
        DefaultType.Url,
        DefaultType.Email,
        DefaultType.Textarea,
        -> true

        else -> false
    }

    @OptIn(ExperimentalFoundationApi::class, ExperimentalComposeUiApi::class)
    @Composable
    override fun Attribute(
        attribute: AssetTypeAttribute,
        values: ImmutableList<AssetValue>,
        dialogParams: PickerConfig.DialogParams,
        actionsListener: (PickerConfig.DefaultAction) -> Unit,
    ) {
        // Joined display text of the incoming values, e.g. values showing "a" and "b" give "a, b";
        // it is also the baseline that the check icon compares the edited text against.
        val currentValue = composeValues(attribute, values)

        // True while the inline input field is shown; applyChanges sets it back to false once the
        // handler reports the attribute enabled again.
        var isEditing by remember { mutableStateOf(false) }
        // Driven by the enabled listener in applyChanges.
        var isEnabled by remember { mutableStateOf(true) }
        // Controls the visibility of the long-press ScanQrContextMenu.
        var activeQrScanLabel by remember { mutableStateOf(false) }
        // Remembered without a key, so it holds the text from the first composition; after that it
        // changes through the value setter (typing, onChanged and the values listener).
        val textState = remember { mutableStateOf(currentValue) }
        // The state object itself is also kept because AttributeTextChangeHandler receives
        // textState as well as the onChanged lambda.
        var value by textState
        val keyboardController = LocalSoftwareKeyboardController.current
        val context = LocalContext.current
        val scope = rememberCoroutineScope()

        // Sets the local text first so the new text shows at once, then submits it; every input
        // path calls this lambda.
        val onChanged: (String) -> Unit = { newText ->
            value = newText
            attribute.applyChanges(
                value = value,
                scope = scope,
                values = values,
                setEditing = { isEditing = it },
                setEnabled = { isEnabled = it },
                onValueChanged = { value = it }
            )
        }

        // The picked location arrives as the result intent's data string. The scan flag is cleared
        // for any result, but a value is submitted only on RESULT_OK with non-null data.
        val mapPickerLauncher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            activeQrScanLabel = false
            val location = result.data?.dataString
            if (result.resultCode == Activity.RESULT_OK && location != null) {
                onChanged(location)
            }
        }

        // When canEdit is false the row gets no click handling at all, so it can never enter
        // editing or open the long-press scan menu.
        val clickableModifier = if (canEdit) {
            // A long press opens the scan menu only for Text attributes; for any other type it
            // sets the flag to false. A plain tap switches to editing.
            Modifier.combinedClickable(
                onLongClick = {
                    activeQrScanLabel = attribute.defaultType == DefaultType.Text
                },
                onClick = { isEditing = true },
            )
        } else {
            Modifier
        }
        // Disabled attributes are shown semi-transparent
        val mainModifier = Modifier
            .then(if (isEnabled) Modifier else Modifier.alpha(0.7f))
            .then(clickableModifier)

        // The Box holds both the row content and ScanQrContextMenu, so that popup is anchored to
        // the whole attribute row.
        Box(
            modifier = mainModifier,
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = Modifier
                    .padding(start = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // weight(1f) gives the header and value column all width left over after the
                    // trailing icon row.
                    Column(
                        modifier = Modifier
                            .padding(
                                top = 10.dp,
                                end = 16.dp,
                            )
                            .weight(1f)
                    ) {
                        // A null attribute name is shown as an empty header.
                        UIHandlerHeaderText(
                            text = attribute.name ?: "",
                            modifier = Modifier.padding(bottom = 4.dp),
                            label = attribute.label,
                            shouldShowRequiredInfo = attribute.shouldShowRequiredInfo,
                            required = attribute.isRequired,
                            isValid = attribute.isValid,
                        )
                        // The placeholder needs no stored values, an empty local text and no
                        // editing. With stored values but a cleared local text, the next branch
                        // shows an empty Text instead.
                        if (values.isEmpty() && value.isEmpty() && !isEditing) {
                            NoneText()
                        } else if (!isEditing) {
                            // Leaving edit mode hides the software keyboard on each recomposition
                            // of the read-only view.
                            keyboardController?.hide()
                            // URL attributes show their text as a tappable link; all other types
                            // show plain text.
                            if (attribute.defaultType == DefaultType.Url) {
                                ClickableUrlText(
                                    url = value,
                                    modifier = Modifier,
                                )
                            } else {
                                Text(
                                    text = value,
                                    modifier = Modifier,
                                    style = MaterialTheme.typography.bodyLarge,
                                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                                )
                            }
                        } else {
                            // The keyboard is requested on each recomposition while editing,
                            // alongside the focused input field.
                            keyboardController?.show()
                            Row(
                                Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top,
                            ) {
                                Box(modifier = Modifier.weight(9f)) {
                                    Box {
                                        // The keyboard type follows the attribute type, always
                                        // with a Done IME action; Done submits the current text.
                                        SmoothEditInputField(
                                            text = value,
                                            modifier = Modifier,
                                            keyboardOptions = attribute.defaultType
                                                .getKeyboardOptions()
                                                .copy(imeAction = ImeAction.Done),
                                            keyboardActions = KeyboardActions(
                                                onDone = { onChanged(value) }
                                            ),
                                            onTextChanged = AttributeTextChangeHandler(attribute, this@TextUIHandler, onChanged, textState),
                                            focused = true,
                                        )
                                    }
                                }
                            }
                        }
                        // The error line appears only for a required attribute that is currently
                        // invalid.
                        if (!attribute.isValid && attribute.isRequired) {
                            AssetFieldErrorText()
                        }
                    }

                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(top = 10.dp, end = 16.dp),
                    ) {
                        // Menu expansion state is local to this row and is set to true only by the
                        // menu button below.
                        var expanded by remember { mutableStateOf(false) }
                        // The check icon appears only when the local text differs from the joined
                        // values and the inherited flag allows it; tapping it submits the local
                        // text.
                        if (value != currentValue && shouldEnableConfirmationForInlineEditing) {
                            Box(Modifier.align(Alignment.CenterVertically)) {
                                Icon(
                                    imageVector = Icons.Default.Check,
                                    contentDescription = "Apply",
                                    modifier = Modifier
                                        .size(24.dp)
                                        .clickable { onChanged(value) },
                                    tint = MaterialTheme.colorScheme.success,
                                )
                            }
                        }
                        // The menu button is shown only for Text attributes whose label flag is
                        // false.
                        if (attribute.defaultType == DefaultType.Text && !attribute.label) {
                            IconButton(onClick = { expanded = true }) {
                                lambda1()
                            }
                        }

                        // Because only the button above opens it, this menu can open only for Text
                        // attributes without the label flag. It always offers scanning and, under
                        // the same condition, the map picker.
                        DropdownMenu(
                            expanded = expanded,
                            onDismissRequest = { expanded = false },
                            modifier = Modifier
                                .align(Alignment.Top)
                                .background(MaterialTheme.colorScheme.background),
                        ) {
                            // A scan result first closes the menu and then submits the scanned
                            // text.
                            ScanDropdownItem { scanned ->
                                expanded = false
                                onChanged(scanned)
                            }
                            DefaultDivider()
                            if (attribute.defaultType == DefaultType.Text && !attribute.label) {
                                // The picker starts from the coordinates in the current text. The
                                // picked location is submitted later, through onChanged in the
                                // launcher result.
                                DropdownMenuItem(
                                    text = { lambda2() },
                                    onClick = {
                                        mapPickerLauncher.launch(
                                            navigationHelper.getMapsActivityIntent(
                                                attribute.name ?: "",
                                                context,
                                                value.parseCoordinates(),
                                            )
                                        )
                                        expanded = false
                                    },
                                    trailingIcon = { lambda3() },
                                )
                            }
                        }
                    }
                }

                DefaultDivider(modifier = Modifier.padding(top = 10.dp))
            }
            // Opened by a long press on the row; a scanned value closes it and is submitted
            // through onChanged.
            ScanQrContextMenu(
                isVisible = activeQrScanLabel,
                onDismiss = { activeQrScanLabel = false },
                scanner = scanner,
                onBarcodeScanned = { scanned ->
                    activeQrScanLabel = false
                    onChanged(scanned)
                },
            )
        }
    }

    /**
     * Starts the scanner; a null scan result is dropped, and a non-null one is passed to
     * onTextChanged. The item does not close the menu itself.
     */
    @Composable
    private fun ScanDropdownItem(onTextChanged: (String) -> Unit) {
        DropdownMenuItem(
            text = { lambda4() },
            onClick = {
                scanner.startScan({ result -> result?.let(onTextChanged) })
            },
            trailingIcon = { lambda5() },
        )
    }

    /**
     * Empty text becomes an empty value list, which clears the attribute; other text becomes one
     * AssetValue.empty built with the text as both arguments. For example "42" gives
     * [AssetValue.empty("42", "42")] and "" gives [].
     */
    private fun AssetTypeAttribute.applyChanges(
        value: String,
        scope: CoroutineScope,
        values: ImmutableList<AssetValue>,
        setEditing: (Boolean) -> Unit,
        setEnabled: (Boolean) -> Unit,
        onValueChanged: (String) -> Unit,
    ) {
        val updatedValue = value.takeIf { it.isNotEmpty() }
            ?.let { listOf(AssetValue.empty(it, it)) }
            .orEmpty()

        val updatedAttrValue = AssetTypeAttributeWithValues(
            attribute = this,
            values = updatedValue
        )

        // New values from the handler are joined again by composeValues and written into the local
        // text. Only an enabled report also ends editing, and the success action does nothing
        // here.
        applyUiChanges(
            data = updatedAttrValue,
            valuesListener = { newValues ->
                onValueChanged(composeValues(this, newValues))
            },
            enabledListener = { enabled ->
                setEnabled(enabled)
                if (enabled) setEditing(false)
            },
            scope = scope,
            values = values,
            successAction = {},
        )
    }

    /**
     * Integer, Double and IpAddress share the decimal keyboard; Text, Textarea, a null type and
     * any unlisted type fall back to the default options.
     */
    private fun DefaultType?.getKeyboardOptions(): KeyboardOptions = when (this) {
        DefaultType.Text, DefaultType.Textarea ->
            KeyboardOptions.Default

        DefaultType.Integer,
        DefaultType.Double,
        DefaultType.IpAddress,
        -> KeyboardOptions(keyboardType = KeyboardType.Decimal)

        DefaultType.Url -> KeyboardOptions(keyboardType = KeyboardType.Uri)
        DefaultType.Email -> KeyboardOptions(keyboardType = KeyboardType.Email)
        else -> KeyboardOptions.Default
    }

    /**
     * Holds an optional location; hasCoordinates is computed once at construction from that
     * immutable field.
     */
    data class DataContainer(
        val location: LatLng? = null,
    ) {
        val hasCoordinates: Boolean = location != null
    }

    /**
     * Joins the display values with ", ", with a null display value counting as empty. Text area
     * values have their newlines turned into spaces so they fit on one line. For example
     * "line1\nline2" and null give "line1 line2, ".
     */
    internal fun composeValues(
        attribute: AssetTypeAttribute,
        values: ImmutableList<AssetValue>,
    ): String {
        val value = values.joinToString(", ") {
            it.displayValue.orEmpty()
        }
        return if (attribute.defaultType == DefaultType.Textarea) {
            value.replace("\n", " ")
        } else {
            value
        }
    }
}

/**
 * Pill-shaped long-press menu with one item that starts a barcode scan and passes any non-null
 * result to onBarcodeScanned.
 */
@Composable
private fun ScanQrContextMenu(isVisible: Boolean, onDismiss: () -> Unit, scanner: BarcodeScannerInteractor, onBarcodeScanned: (String) -> Unit) {
    val context = LocalContext.current

    // Replaces the theme's extraSmall shape with 50 percent rounded corners, for this menu only.
    MaterialTheme(
        shapes = MaterialTheme.shapes.copy(extraSmall = RoundedCornerShape(50))
    ) {
        // The popup is focusable and ignores the back press, so it closes through
        // onDismissRequest, such as an outside tap, or through the caller's scan callback.
        DropdownMenu(
            expanded = isVisible,
            onDismissRequest = onDismiss,
            modifier = Modifier
                .background(MaterialTheme.colorScheme.contextMenuBackground)
                .padding(horizontal = 4.dp),
            properties = PopupProperties(
                focusable = true,
                dismissOnBackPress = false
            )
        ) {
            // Tapping starts the scan but leaves the menu open; the caller closes it when a value
            // is scanned.
            DropdownMenuItem(
                text = { Text(text = "Scan QR code") },
                onClick = {
                    scanner.startScan({ it?.let(onBarcodeScanned) })
                }
            )
        }
    }
}

/**
 * Draws the URL underlined in the tertiary colour and opens it in a browsable activity when
 * tapped.
 */
@Composable
fun ClickableUrlText(url: String, modifier: Modifier = Modifier) {
    val annotatedString = buildAnnotatedString {
        withStyle(style = SpanStyle(textDecoration = TextDecoration.Underline)) {
            append(url)
        }
        // The annotation covers the whole string, so any tap offset inside the text finds it.
        addStringAnnotation(
            tag = "URL",
            annotation = url,
            start = 0,
            end = url.length
        )
    }

    val context = LocalContext.current

    ClickableText(
        text = annotatedString,
        modifier = modifier,
        style = MaterialTheme.typography.bodyLarge.copy(color = MaterialTheme.colorScheme.tertiary),
        onClick = { offset ->
            annotatedString.getStringAnnotations(
                start = offset,
                end = offset
            )
                .firstOrNull()
                ?.let { annotation ->
                    if (annotation.tag == "URL") {
                        // Any failure to parse or to start an activity is caught and logged with
                        // the URL, so a bad link does not crash the screen.
                        try {
                            // Only the scheme is lowercased, so the path and query keep their
                            // case.
                            val uri = Uri.parse(annotation.item).normalizeScheme()
                            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                                // The browsable category limits the match to activities that
                                // accept links opened from a browser.
                                addCategory(Intent.CATEGORY_BROWSABLE)
                            }
                            // Started from the composition's context with no extra options.
                            ContextCompat.startActivity(context, intent, null)
                        } catch (e: Exception) {
                            LogUtilities.logException("error parsing url: ${annotation.item}", e)
                        }
                    }
                }
        }
    )
}
