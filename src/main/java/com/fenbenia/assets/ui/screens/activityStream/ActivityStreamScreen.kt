/*
 * Builds an activity stream screen with Jetpack Compose: a themed surface that wraps
 * ActivityStreamContent, a comment composer, a paged lazy list of history and comment rows, and a
 * preview. Data comes in as ActivityStreamViewModel.State, and user input goes out through
 * callbacks such as actionListener, onCreateComment and onLoadNext. The composer keeps its draft
 * text, selection, visibility and dropdown flag in remembered state, and clears most of them when
 * state.commentAdded turns true. ActivityList gives each row a key from ActivityListItemKey and
 * always adds one loading footer after the rows, passing it the paging flags. A toast shows
 * state.error each time that value changes to non-blank text.
 */
package com.fenbenia.assets.ui.screens.activityStream

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenbenia.assets.repository.assets.remote.fake.getActivityList
import com.fenbenia.assets.ui.entity.activity.ActivityItem
import com.fenbenia.assets.ui.entity.activity.CommentVisibility
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.compose.theme.FenbeNiaTheme
import net.obrino.jiraconnectandroid.core.compose.ui.DefaultDivider
import net.obrino.jiraconnectandroid.core.compose.ui.InputFieldBorderless
import net.obrino.jiraconnectandroid.core.compose.ui.InputFieldColor
import net.obrino.jiraconnectandroid.core.compose.ui.UrlImage
import net.obrino.jiraconnectandroid.core.compose.ui.inputFieldColors
import net.obrino.jiraconnectandroid.core.compose.ui.toolbar.ToolbarMenuRow
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import com.fenbenia.assets.R

/**
 * Entry composable for the screen. The isDarkTheme default is read from CoreApp.isInDarkMode() at
 * composition time unless the caller passes a value, and it picks the FenbeNiaTheme variant.
 */
@Composable
fun ActivityStreamScreen(
    state: ActivityStreamViewModel.State,
    actionListener: (ActivityStreamScreenAction) -> Unit,
    isDarkTheme: Boolean = CoreApp.isInDarkMode()
) {
    val context = LocalContext.current

    // The effect is keyed on the error text, so it runs again only when the value changes. If the
    // same message arrives twice in a row, only one toast is shown. Null or blank errors are
    // skipped.
    LaunchedEffect(state.error) {
        if (!state.error.isNullOrBlank()) {
            Toast.makeText(context, state.error, Toast.LENGTH_SHORT).show()
        }
    }

    FenbeNiaTheme(isDarkTheme) {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background
        ) {
            ActivityStreamContent(
                state = state,
                actionListener = actionListener
            )
        }
    }
}

@Composable
internal fun CreateCommentContainer(
    state: ActivityStreamViewModel.State,
    onCreateComment: (text: String, visibility: CommentVisibility) -> Unit,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager: FocusManager = LocalFocusManager.current

    // The plain text and the user's selection in it are kept here.
    val commentInputFieldState = remember { mutableStateOf("") }
    // TextRange(0) is a collapsed cursor at the start of the empty draft.
    val commentSelectionState = remember { mutableStateOf(TextRange(0)) }
    // Every new draft starts with AllUsers visibility, and the value goes back to AllUsers after a
    // successful post.
    val commentVisibilityState =
        remember { mutableStateOf<CommentVisibility>(CommentVisibility.AllUsers) }
    // Set to true by tapping the visibility label. It is cleared by picking an option, by
    // dismissing the menu or by the post-reset effect.
    val isDropdownExpanded = remember { mutableStateOf(false) }

    // Picking a visibility also closes the menu, so one tap both applies the choice and hides the
    // dropdown.
    fun selectVisibility(visibility: CommentVisibility) {
        commentVisibilityState.value = visibility
        isDropdownExpanded.value = false
    }

    // Reset the input once the comment has been posted
    LaunchedEffect(state.commentAdded) {
        // The effect fires whenever commentAdded changes, but it acts only on true. If the flag
        // stays true across two posts, it will not run again until the flag goes false and then
        // back to true. The selection state is not reset here and relies on the coercion described
        // below.
        if (state.commentAdded) {
            keyboardController?.hide()
            commentVisibilityState.value = CommentVisibility.AllUsers
            commentInputFieldState.value = ""
            isDropdownExpanded.value = false
            // Focus is cleared after the keyboard is hidden, so the input field stops being the
            // focused element once the draft is emptied.
            focusManager.clearFocus()
        }
    }

    // The menu content is composed only while isDropdownExpanded is true. onDismissRequest handles
    // taps outside the menu and back presses.
    DropdownMenu(
        expanded = isDropdownExpanded.value,
        onDismissRequest = { isDropdownExpanded.value = false },
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Rows appear in the enum's declaration order. isFirst and isLast come from comparing
            // with the first and last values. With a single value both flags are true, and with no
            // values no rows are drawn.
            val visibilities = CommentVisibility.values()
            visibilities.forEach { visibility ->
                val isSelected = (commentVisibilityState.value == visibility)
                ToolbarMenuRow(
                    onClick = { selectVisibility(visibility) },
                    isFirst = visibilities.firstOrNull() == visibility,
                    isLast = visibilities.lastOrNull() == visibility,
                    isEnabled = true,
                    isSelected = isSelected,
                    customRowContent = {
                        CommentVisibilityContent(commentVisibility = visibility, isPressed = isSelected)
                    }
                )
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.primaryContainer),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A 1dp divider in half-alpha onBackground separates the composer from the content above
        // it.
        val thickness = 1.dp
        val color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f)
        Divider(
            modifier = Modifier.fillMaxWidth(),
            thickness = thickness,
            color = color
        )
        // The cursor and selection stay where the user put them; TextFieldValue keeps them within
        // the text, so a cleared draft puts the cursor at 0.
        val value = TextFieldValue(
            text = commentInputFieldState.value,
            selection = commentSelectionState.value
        )
        val textStyle: TextStyle = MaterialTheme.typography.bodyLarge
        val colors: InputFieldColor = inputFieldColors(
            focusedTextColor = MaterialTheme.colorScheme.onPrimaryContainer
        )
        // onValueChanged writes both text and selection back into remembered state. The next
        // recomposition then rebuilds the TextFieldValue from them, so typing and cursor moves
        // survive recomposition. The input grows to at most 15 lines.
        InputFieldBorderless(
            value = value,
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    end = 16.dp
                )
                .padding(top = 16.dp),
            hint = "Aaa...",
            maxLines = 15,
            onValueChanged = { newValue ->
                commentInputFieldState.value = newValue.text
                commentSelectionState.value = newValue.selection
            },
            colors = colors,
            textStyle = textStyle
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Reading the state here makes this row recompose when the user picks another
            // visibility.
            val visibility = commentVisibilityState.value
            val tintColor = MaterialTheme.colorScheme.primary

            // Tapping the label opens the visibility dropdown defined above.
            CommentVisibilityValue(
                visibility = visibility,
                modifier = Modifier
                    .padding(0.dp)
                    .clickable { isDropdownExpanded.value = true },
                textColor = tintColor
            )
            val textStyle = MaterialTheme.typography.titleMedium
            // While a comment is being sent, Done is drawn in onBackground instead of primary to
            // show that it is disabled.
            val textColor = when (state.isCommentLoading) {
                true -> {
                    MaterialTheme.colorScheme.onBackground
                }

                else -> {
                    MaterialTheme.colorScheme.primary
                }
            }
            // clickable is disabled during isCommentLoading, which blocks a second submit while
            // one is in progress. The draft text is passed exactly as typed, with no trimming or
            // empty check here.
            Text(
                text = stringResource(id = R.string.done),
                modifier = Modifier
                    .padding(
                        horizontal = 16.dp
                    )
                    .align(Alignment.CenterVertically)
                    .clickable(
                        enabled = !state.isCommentLoading,
                        onClick = {
                            onCreateComment(
                                commentInputFieldState.value,
                                commentVisibilityState.value
                            )
                        }
                    ),
                style = textStyle.copy(color = textColor)
            )
        }
    }
}

@Composable
internal fun CommentVisibilityValue(
    visibility: CommentVisibility, modifier: Modifier = Modifier,
    textColor: Color = MaterialTheme.colorScheme.onPrimaryContainer,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The icon is chosen by comparing rawValue. AllUsers gets the open lock, and every other
        // visibility gets the locked icon.
        val icon =
            when (visibility.rawValue) {
                CommentVisibility.AllUsers.rawValue -> R.drawable.ic_lock_open
                else -> R.drawable.ic_lock_locked
            }
        // The icon tint is always the primary color. The textColor parameter affects only the
        // label.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = "visibility",
            modifier = Modifier
                .padding(end = 8.dp)
                .size(20.dp),
            tint = MaterialTheme.colorScheme.primary
        )
        Text(
            text = visibility.visibilityName,
            style = MaterialTheme.typography.bodyLarge.copy(color = textColor)
        )
    }
}

/**
 * Renders the activity rows plus a footer in one lazily composed, scrolling column on the
 * primaryContainer background. Row rendering and paging decisions are handed to
 * ActivityListItemContent and ActivityListLoadingItem, which receive endReached, isNextPageLoading
 * and onLoadNext.
 */
@Composable
fun ActivityList(
    items: ImmutableList<ActivityItem>,
    endReached: Boolean,
    isNextPageLoading: Boolean, isLoading: Boolean,
    adfRendering: @Composable (AdfNode) -> Unit,
    onLoadNext: () -> Unit
) {
    // Each row is drawn by calling the lambda that ActivityListItemContent returns, with the lazy
    // item scope and the row index. The row therefore reads its own data out of items by index.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.primaryContainer),
    ) {
        // LazyColumn needs keys that are unique within the list, so ActivityListItemKey must give
        // a distinct key for every index in items.
        items(
            items.size,
            key = ActivityListItemKey(items)
        ) { index ->
            ActivityListItemContent(
                items = items,
                endReached = endReached,
                isNextPageLoading = isNextPageLoading,
                onLoadNext = onLoadNext,
                adfRendering = adfRendering
            )(this, index)
        }
        // The footer is always added after the rows, even when items is empty. Whether it shows
        // anything depends on isNextPageLoading, isLoading and endReached.
        item {
            ActivityListLoadingItem(
                isNextPageLoading = isNextPageLoading,
                isLoading = isLoading,
                endReached = endReached
            )(this)
        }
    }
}

/**
 * Draws one attribute change: a 30dp circular avatar, then a summary sentence, the old value, an
 * arrow, the new value and a divider. Missing old or new values show the localized "none" word
 * through TextOrNone.
 */
@Composable
fun History(item: ActivityItem.History) {
    Row(
        modifier = Modifier
            .padding(top = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        UrlImage(
            url = item.actor.avatarUrl,
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 2.dp,
                    end = 8.dp
                )
                .size(30.dp)
                .clip(CircleShape)
        )
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The sentence is built from parts, and missing fields do not break it. For example, a
            // null displayName, an affectedAttribute of "Status" and a null createdFormatted
            // produce " updated the Status attribute " with the leading space kept.
            val text = buildAnnotatedString {
                append(item.actor.displayName ?: "")
                append(" ")
                withStyle(
                    SpanStyle(
                        color = MaterialTheme.colorScheme.onPrimaryContainer,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal
                    )
                ) {
                    append("updated the ")
                }
                // The attribute name has no SpanStyle of its own, so it takes the Text's
                // titleMedium style. This sets it apart from the 16sp connecting words around it.
                append(item.affectedAttribute ?: "Unknown")
                withStyle(
                    SpanStyle(
                        color = MaterialTheme.colorScheme.onPrimaryContainer,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal
                    )
                ) {
                    append(" attribute ")
                }
                withStyle(
                    SpanStyle(
                        color = MaterialTheme.colorScheme.onBackground,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal
                    )
                ) {
                    // The timestamp span is smaller (12sp) and uses the muted onBackground color.
                    // When createdFormatted is null, the span is left empty.
                    if (item.createdFormatted != null) {
                        append(item.createdFormatted)
                    }
                }
            }
            val style = MaterialTheme.typography.titleMedium
            Text(
                text = text,
                modifier = Modifier.padding(end = 16.dp),
                style = style.copy(
                    color = MaterialTheme.colorScheme.onPrimaryContainer
                )
            )
            // The old value sits above the arrow and the new value below it, so the change reads
            // from top to bottom.
            TextOrNone(
                item.oldValue,
                Modifier.padding(top = 8.dp, end = 16.dp)
            )
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_right_alt),
                contentDescription = "",
                modifier = Modifier.padding(
                    top = 4.dp,
                    bottom = 4.dp
                ),
                tint = MaterialTheme.colorScheme.onPrimaryContainer
            )
            TextOrNone(
                item.newValue,
                Modifier.padding(end = 16.dp, bottom = 8.dp)
            )

            DefaultDivider(modifier = Modifier.padding(top = 4.dp))
        }
    }
}

/**
 * Draws one comment: avatar, then the author name with a small updated timestamp, then the body as
 * rendered by the caller. A divider follows each comment.
 */
@Composable
fun Comment(
    item: ActivityItem.Comment,
    adfRendering: @Composable (AdfNode) -> Unit
) {
    Row(
        modifier = Modifier
            .padding(top = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        UrlImage(
            url = item.actor.avatarUrl,
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 2.dp,
                    end = 8.dp
                )
                .size(30.dp)
                .clip(CircleShape)
        )
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val text = buildAnnotatedString {
                append(item.actor.displayName ?: "")
                append(" ")
                withStyle(
                    SpanStyle(
                        color = MaterialTheme.colorScheme.onBackground,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal
                    )
                ) {
                    // A null updatedFormatted leaves only the name and the trailing space.
                    if (item.updatedFormatted != null) {
                        append(item.updatedFormatted)
                    }
                }
            }
            val style = MaterialTheme.typography.titleMedium
            Text(
                text = text,
                style = style.copy(
                    color = MaterialTheme.colorScheme.onPrimaryContainer
                )
            )
            // The body is an ADF node tree that this file does not render itself. The
            // caller-supplied adfRendering draws it. A null body draws nothing between the header
            // and the divider.
            if (item.body != null) {
                adfRendering.invoke(item.body)
            }

            DefaultDivider(modifier = Modifier.padding(top = 4.dp))
        }
    }
}

/**
 * Null, empty or whitespace-only text is replaced by the localized "none" string in the muted
 * onBackground color. Real values use onPrimaryContainer, so absent values look different from
 * real ones.
 */
@Composable
private fun TextOrNone(text: String?, modifier: Modifier = Modifier) {
    val value = if (text.isNullOrBlank()) {
        stringResource(R.string.common_words_none)
    } else {
        text
    }
    val textColor = if (text.isNullOrBlank()) {
        MaterialTheme.colorScheme.onBackground
    } else {
        MaterialTheme.colorScheme.onPrimaryContainer
    }
    Text(
        text = value,
        modifier = modifier,
        style = MaterialTheme.typography.bodyLarge.copy(color = textColor)
    )
}

/**
 * Fills State with the list from getActivityList and isLoading false. It uses no-op
 * adfRenderingAction and actionListener lambdas, so taps and body rendering do nothing. The theme
 * follows the isDarkTheme default read from CoreApp.
 */
@Composable
fun ActivityStreamScreenPreviewLight() {
    ActivityStreamScreen(
        state = ActivityStreamViewModel.State(
            list = getActivityList().toImmutableList(),
            isLoading = false,
            adfRenderingAction = { }
        ),
        actionListener = { }
    )
}
