/*
 * Shows a status label as a rounded pill. The background and text colours come from the theme's
 * status colours, chosen by a colour name that ignores case. Explicit backgroundColor or textColor
 * arguments replace either colour of the chosen pair. The pair is resolved first, then split
 * between the Box background and the Text colour.
 */
package net.obrino.jiraconnectandroid.core.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import net.obrino.jiraconnectandroid.core.compose.theme.statusDone
import net.obrino.jiraconnectandroid.core.compose.theme.statusDoneText
import net.obrino.jiraconnectandroid.core.compose.theme.statusInProgress
import net.obrino.jiraconnectandroid.core.compose.theme.statusInProgressText
import net.obrino.jiraconnectandroid.core.compose.theme.statusTodo
import net.obrino.jiraconnectandroid.core.compose.theme.statusTodoText
import net.obrino.jiraconnectandroid.core.compose.theme.statusUndefined
import net.obrino.jiraconnectandroid.core.compose.theme.statusUndefinedText

@Composable
fun StatusView(
    statusText: String,
    modifier: Modifier = Modifier,
    statusColorValue: String? = null,
    backgroundColor: Color? = null,
    textColor: Color? = null,
    textStyle: TextStyle = MaterialTheme.typography.titleSmall.copy(
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold,
    ),
) {
    // Resolves a (background, text) pair. A nullable receiver's equals with ignoreCase = true
    // returns false for null, so a null or unmatched name such as "red" falls to the undefined
    // pair. "YELLOW" matches the in-progress pair.
    val colors = when {
        statusColorValue.equals("yellow", true) ->
            MaterialTheme.colorScheme.statusInProgress to MaterialTheme.colorScheme.statusInProgressText

        statusColorValue.equals("blue", true) ->
            MaterialTheme.colorScheme.statusTodo to MaterialTheme.colorScheme.statusTodoText

        statusColorValue.equals("green", true) ->
            MaterialTheme.colorScheme.statusDone to MaterialTheme.colorScheme.statusDoneText

        else ->
            MaterialTheme.colorScheme.statusUndefined to MaterialTheme.colorScheme.statusUndefinedText
    }

    // The overrides work independently: passing only backgroundColor still takes the text colour
    // from the pair. Background is applied before padding, so the rounded fill also covers the 8dp
    // by 2dp padding around the text.
    Box(
        modifier = modifier
            .background(
                color = backgroundColor ?: colors.first,
                shape = RoundedCornerShape(11.dp),
            )
            .padding(horizontal = 8.dp, vertical = 2.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Text(
            text = statusText,
            color = textColor ?: colors.second,
            style = textStyle,
        )
    }
}
