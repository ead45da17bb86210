/*
 * Renders ordered-list nodes in Compose and draws the numbering marks for their items. The
 * renderer only stacks each child in a Column through the supplied childRenderingAction;
 * OrderedListMark is the separate entry that draws one item's mark from its indent level and
 * index. Mark styles are decimal numbers, lowercase letters or lowercase roman numerals, each
 * offset by 24 dp per indent level.
 */
package com.fenbenia.adfkit.adfUI.renderer.node.topLevel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenbenia.adfkit.adf.node.topLevel.OrderedListNode
import com.fenbenia.adfkit.adfUI.renderer.node.NodeParameters
import com.fenbenia.adfkit.adfUI.renderer.node.NodeRenderer

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfAction
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import net.obrino.jiraconnectandroid.core.utils.LogUtilities

class OrderedListNodeRenderer @Inject constructor() : NodeRenderer {

    override val type = NodeType.OrderedList

    @Composable
    override fun RenderNode(nodeParameters: NodeParameters, childRenderingAction: @Composable (AdfNode) -> Unit, actionListener: (AdfAction) -> Unit) {
        val abstractNode = nodeParameters.abstractNode
        // The cast throws if abstractNode is not an OrderedListNode, so this renderer must only
        // receive nodes whose type matches type above.
        val listNode = abstractNode as OrderedListNode

        // Only top-level lists (indentLevel 0) get bottom padding, so nested lists end flush with
        // the content of their parent item.
        val modifier = Modifier.padding(
            top = 8.dp,
            bottom = if (listNode.indentLevel == 0) 8.dp else 0.dp
        )

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            for (node in listNode.content) {
                childRenderingAction(node)
            }
        }
    }
}

@Composable
fun OrderedListMark(indentLevel: Int, index: Int) {
    GetIndex(indentLevel, index)
}

// The mark style cycles with the indent level: numbers, letters, roman numerals.
@Composable
private fun GetIndex(indentLevel: Int, index: Int) {
    // Styles repeat every three levels: level 3 gives 3 % 3 = 0 and shows numbers again. A
    // negative indentLevel gives a negative remainder that matches no branch, so no mark is drawn.
    when (indentLevel % 3) {
        0 -> {
            Container(indentLevel) {
                Text(
                    text = "$index.",
                    modifier = Modifier.padding(start = 4.dp),
                    color = MaterialTheme.colorScheme.onSecondaryContainer
                )
            }
        }

        1 -> {
            Container(indentLevel) {
                Text(
                    text = "${intToAbc(index).lowercase()}.",
                    modifier = Modifier.padding(start = 4.dp),
                    color = MaterialTheme.colorScheme.onSecondaryContainer
                )
            }
        }

        2 -> {
            // Unlike the other levels, roman marks are right-aligned in a fixed width of 16 + 24 ×
            // indentLevel dp (level 2 gives 64 dp), so marks of different lengths such as "ii."
            // and "viii." end at the same edge.
            Row(
                modifier = Modifier.width((16 + indentLevel * 24).dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = "${intToRoman(index).lowercase()}.",
                    modifier = Modifier,
                    color = MaterialTheme.colorScheme.onSecondaryContainer
                )
            }
        }
    }
}

@Composable
private fun Container(
    indentLevel: Int,
    content: @Composable (() -> Unit),
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The 1 dp high spacer only adds horizontal offset: level 1 gives 24 dp, level 0 gives
        // none.
        Spacer(Modifier.height(1.dp).width((indentLevel * 24).dp))
        content()
    }
}

private fun intToAbc(number: Int): String {
    val firstLetterCode = 'A'.code
    val lastLetterCode = 'Z'.code

    // Only 1..26 map to a letter: 3 + 65 - 1 = 68 - 1 = 67, which is 'C'. Any other number is
    // logged and yields an empty string, leaving the mark as just ".".
    return when (number) {
        in 1..(lastLetterCode - firstLetterCode + 1) -> {
            (number + firstLetterCode - 1).toChar().toString()
        }

        else -> {
            LogUtilities.logException(
                "Error convertion int $number to ABC",
                IllegalArgumentException()
            )
            ""
        }
    }
}


private fun intToRoman(num: Int): String {
    val values = listOf(
        1000 to "M", 900 to "CM",
        500 to "D", 400 to "CD",
        100 to "C", 90 to "XC",
        50 to "L", 40 to "XL",
        10 to "X", 9 to "IX",
        5 to "V", 4 to "IV",
        1 to "I"
    )

    var result = ""
    var number = num
    // Greedy conversion over values in descending order, subtractive pairs included: 14 takes X,
    // leaves 4, then takes IV, giving "XIV". Zero or negative input yields an empty string.
    for ((value, symbol) in values) {
        while (number >= value) {
            result += symbol
            number -= value
        }
    }
    return result
}
