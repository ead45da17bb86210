/*
 * Rewrites successful image responses before Picasso decodes them. SVG bodies are rasterised into
 * a PNG on a white background. Text or HTML bodies are logged and passed on with status 200.
 * Failed responses and any other content type are returned untouched. When an SVG cannot be
 * rendered or has no usable size, its original text is returned in a rebuilt body, because reading
 * the body consumes it.
 */
package net.obrino.jiraconnectandroid.core.utils

import android.graphics.Bitmap
import android.graphics.Canvas

import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException

import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class SvgInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val req = chain.request()
        val res = chain.proceed(req)

        // Non-2xx responses pass through untouched, body unread.
        if (!res.isSuccessful) {
            return res
        }

        // Lowercased, then matched by substring, so a header such as image/svg+xml; charset=utf-8
        // still counts as SVG.
        val type = res.header("content-type")?.lowercase()

        if (type?.contains("svg") == true) {
            // string() reads and closes the body, so each path below must build a new body and
            // cannot return res itself.
            val body = res.body?.string()

            try {
                val img = SVG.getFromString(body)
                var width = img.documentWidth.toInt()
                // toInt truncates, so a width of 23.9 becomes 23.
                var height = img.documentHeight.toInt()

                // fall back to the view box when the width is unknown
                if (width <= 0) {
                    // Both sides come from the view box, so a missing width with a 0 0 24 24 view
                    // box gives a 24×24 bitmap.
                    width = img.documentViewBox.width().toInt()
                    height = img.documentViewBox.height().toInt()
                }

                // A positive width with a zero height makes createBitmap throw, and the general
                // catch below logs it.
                if (width > 0) {
                    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    // Filling with white first makes transparent areas of the SVG appear white in
                    // the PNG.
                    canvas.drawRGB(255,255,255)
                    img.renderToCanvas(canvas)

                    val outputStream = ByteArrayOutputStream()
                    // PNG is lossless, so the quality value of 100 does not change the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)

                    val data = outputStream.toByteArray()
                    // The new body carries image/png as its own media type.
                    val resBody = data.toResponseBody("image/png".toMediaType())

                    return res.newBuilder()
                        .addHeader("content-type", "image/png")
                        .body(resBody)
                        .build()
                }
            } catch (e: SVGParseException) {
                LogUtilities.d("Picasso Interceptor - SVGParse exception: %s", e.message)
                e.printStackTrace()
            } catch (e: Exception) {
                LogUtilities.d("Picasso Interceptor - General exception: %s", e.message)
                e.printStackTrace()
            }

            // The body has been consumed, so hand back a copy of the original SVG bytes.
            return res.newBuilder()
                .body((body ?: "").toResponseBody(type?.toMediaTypeOrNull()))
                .build()
        }
        else if (type?.contains("text") == true || type?.contains("html") == true) {
            val body = res.body?.string()

            // Logs the full body text, which can be long for HTML pages.
            LogUtilities.d("Picasso Interceptor - Unexpected content (%s): %s", type, body)

            // Any success code, such as 204, is reported as 200 with the rebuilt body.
            return res.newBuilder()
                .body(body?.toResponseBody(type?.toMediaTypeOrNull()) ?: "".toResponseBody(type?.toMediaTypeOrNull()))
                .code(HttpURLConnection.HTTP_OK)
                .build()
        }

        // Responses with another content type, or with no content-type header, come back as they
        // are, body unread.
        return res
    }
}
