/*
 * Parses SVG markup from a string, renders it to a Picture, and rasterizes that into a bitmap
 * shown by a Compose Image. The preview feeds it markup decoded from a base64 string resource.
 */
package net.obrino.jiraconnectandroid.core.compose.ui

import android.graphics.drawable.PictureDrawable
import android.util.Base64

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.graphics.drawable.toBitmap

import com.caverock.androidsvg.SVG

import net.obrino.jiraconnectandroid.core.R

/**
 * Displays a SVG provided as String
 */
@Composable
fun SvgImage(svgContent: String, modifier: Modifier = Modifier) {
    // SVG.getFromString throws SVGParseException when it cannot parse the markup.
    val svg = SVG.getFromString(svgContent)
    val picture = svg.renderToPicture()
    val drawable = PictureDrawable(picture)

    // Without size arguments, toBitmap uses the drawable's intrinsic size, which for a
    // PictureDrawable is the picture's width and height.
    val bitmap: ImageBitmap = drawable.toBitmap().asImageBitmap()

    Image(
        bitmap = bitmap,
        contentDescription = "",
        modifier = modifier,
    )
}

@Preview
@Composable
fun SvgImagePreview() {
    val svgBytes = Base64.decode(
        stringResource(R.string.svg_base64_test),
        Base64.NO_WRAP,
    )

    // String(bytes) decodes with the platform default charset, which is UTF-8 on Android.
    SvgImage(String(svgBytes))
}
