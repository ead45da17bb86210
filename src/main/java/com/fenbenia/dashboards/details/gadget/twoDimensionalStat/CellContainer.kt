/*
 * Wraps a Cell for table rendering. The markup is turned once into plain text, which is both
 * measured for column width and drawn. Cells with a totals class use the bold style in both steps,
 * so measured and drawn widths agree.
 */
package com.fenbenia.dashboards.details.gadget.twoDimensionalStat

import android.text.Html
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import net.obrino.jiraconnectandroid.core.compose.ui.measureTextWidthDp
import net.obrino.jiraconnectandroid.core.compose.ui.table.TableMeasurable

data class CellContainer(
    val cell: Cell,
) : TableMeasurable {
    val textValue: String = Html.fromHtml(cell.markup).toString()

    /**
     * True when any class equals totals, ignoring case; null classes count as false.
     */
    private val isTotal = cell.classes?.any { it.equals("totals", ignoreCase = true) } ?: false

    @Composable
    private fun textStyle(): TextStyle = if (isTotal) getBoldTextStyle() else getDefaultTextStyle()

    @Composable
    override fun measureWidthDp(): Int {
        val style = textStyle()
        return textValue.measureTextWidthDp(style)
    }

    @Composable
    fun RenderContent(modifier: Modifier) {
        val style = textStyle()
        Text(textValue, modifier = modifier.padding(vertical = 4.dp), style = style)
    }

    // Returns the href of the first link in the cell markup, if any
    fun url(): String? {
        // Captures a single- or double-quoted href: for <a class='x' href='/f?jql=a'> it returns
        // /f?jql=a.
        val regex = Regex("""<a\s+[^>]*href=['"]([^'"]+)['"]""")
        return regex.find(cell.markup)?.groups?.get(1)?.value
    }
}
