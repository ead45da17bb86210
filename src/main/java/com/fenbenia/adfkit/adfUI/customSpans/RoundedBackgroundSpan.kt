/*
 * Replacement span that paints a colored shape behind a run of text and redraws the text over it
 * in its own color. getSize reserves the text width plus padding on each side. draw fills a
 * rounded rectangle when a radius is given, or a circle otherwise, and then draws the text inset
 * by the left padding. chooseHeight leaves line metrics alone.
 */
package com.fenbenia.adfkit.adfUI.customSpans

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.LineHeightSpan
import android.text.style.ReplacementSpan

/**
 * Draws a TextView background with rounded corners.
 */
class RoundedBackgroundSpan(
    private val backgroundColor: Int,
    private val textColor: Int,
    private val padding: Int = 16,
    private val radius: Float? = null,
    private val adjustVerticalAlignment: Boolean = false,
    private val adjustTextAlignment: Boolean = false
) : ReplacementSpan(), LineHeightSpan {
    override fun chooseHeight(
        text: CharSequence?,
        start: Int,
        end: Int,
        spanstartv: Int,
        lineHeight: Int,
        fm: Paint.FontMetricsInt?
    ) {
        // Line height is left unchanged.
    }


    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // With the default padding of 16 and a 40-pixel run, this reserves 72 pixels; fractional
        // widths are truncated.
        return (padding + paint.measureText(text, start, end) + padding).toInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // The caller's paint is changed in place, first to the background color and later to the
        // text color.
        paint.color = backgroundColor
        val textWidth = paint.measureText(text, start, end)
        // Comes from the font's ascent and descent, not the line bounds, and only sizes the
        // circle.
        val heightWithoutPadding: Float =
            (paint.getFontMetrics().descent - paint.getFontMetrics().ascent)
        val heightWithPadding: Float = heightWithoutPadding + padding * 2

        // Without a radius, a circle is drawn around the run's centre; its size follows the font
        // height, not the text width.
        radius
            ?.let {
                // Lifts the rectangle's bottom edge by half the padding, which is 8 pixels with
                // the default of 16.
                val adjustPadding = if (adjustVerticalAlignment) padding / 2 else 0
                val rect =
                    RectF(x, top.toFloat(), textWidth + x + padding * 2, (bottom - adjustPadding).toFloat())
                canvas.drawRoundRect(rect, it, it, paint)
            }
            ?:
            canvas.drawCircle(
                x + (textWidth + padding * 2) / 2, (top + (bottom - top) / 2).toFloat(),
                heightWithPadding / 2,
                paint
            )

        paint.color = textColor
        text?.let {
            // Raises the baseline by a quarter of the padding, which is 4 pixels with the default.
            val adjustPadding = if (adjustTextAlignment) padding/4 else 0
            canvas.drawText(it, start, end, x + padding, (y - adjustPadding).toFloat(), paint)
        }
    }

}
