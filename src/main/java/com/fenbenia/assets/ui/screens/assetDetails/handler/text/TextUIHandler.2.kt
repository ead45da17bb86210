package com.fenbenia.assets.ui.screens.assetDetails.handler.text

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import androidx.core.content.ContextCompat
import net.obrino.jiraconnectandroid.core.compose.theme.contextMenuBackground
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.core.utils.qrCode.BarcodeScannerInteractor
import java.util.Locale

@Composable
private fun ScanQrContextMenu(isVisible: Boolean, onDismiss: () -> Unit, scanner: BarcodeScannerInteractor, onBarcodeScanned: (String) -> Unit) {
    val context = LocalContext.current

    // 50 means 50 percent corners, a pill shape, applied only to this menu's theme.
    MaterialTheme(
        shapes = MaterialTheme.shapes.copy(extraSmall = RoundedCornerShape(50))
    ) {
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
            DropdownMenuItem(
                text = { Text(text = "Scan QR code") },
                onClick = {
                    scanner.startScan({ onBarcodeScanned(it) })
                }
            )
        }
    }
}

@Composable
fun ClickableUrlText(url: String, modifier: Modifier = Modifier) {
    val annotatedString = buildAnnotatedString {
        withStyle(style = SpanStyle(textDecoration = TextDecoration.Underline)) {
            append(url)
        }
        // The annotation spans the whole text, so a tap at any character finds the URL.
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
                        try {
                            // Lowercases the whole URL with Locale.ROOT so the result does not
                            // depend on the device language.
                            val uri = Uri.parse(annotation.item.lowercase(Locale.ROOT))
                            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                                // Only activities declaring the BROWSABLE category, such as
                                // browsers, can receive this intent.
                                addCategory(Intent.CATEGORY_BROWSABLE)
                            }
                            // If no installed app can handle the intent, this throws
                            // ActivityNotFoundException, which the catch below logs.
                            ContextCompat.startActivity(context, intent, null)
                        } catch (e: Exception) {
                            LogUtilities.logException("error parsing url: ${annotation.item}", e)
                        }
                    }
                }
        }
    )
}
