/*
 * Compose top app bars whose title can turn into an inline search field, plus small clickable text
 * and icon items for the actions slot. TopActionBarWithNavigationIcon keeps its own open-search
 * flag, merges it with the caller's searchActive flag, and passes the result to BaseTopActionBar.
 * BaseTopActionBar holds the typed search text and shows either the title or the input field.
 * Every edit or clear goes out through onSearchTextChanged. All items are tinted onSecondary so
 * they contrast with the secondary-colored bar.
 */
@file:Suppress("DEPRECATION_ERROR")

package net.obrino.jiraconnectandroid.core.compose.ui.toolbar

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.obrino.jiraconnectandroid.core.R
import net.obrino.jiraconnectandroid.core.compose.theme.FenbeNiaTheme
import net.obrino.jiraconnectandroid.core.compose.ui.InputFieldBorderless
import net.obrino.jiraconnectandroid.core.compose.ui.inputFieldColors

@Composable
fun TopActionBarWithNavigationIcon(
    text: String,
    navIconPainter: Painter? = painterResource(id = R.drawable.ic_arrow_back_white),
    navIconDescription: String = "navigate back",
    onNavIconClicked: (() -> Unit)? = null,
    actions: (@Composable (Modifier) -> Unit)? = null,
    searchQuery: String = "",
    searchActive: Boolean = false,
    onBackPressed: (() -> Unit)? = null,
    onSearchTextChanged: ((String) -> Unit)? = null,
) {
    // Search starts open when the initial query is non-blank. The remember has no key, so later
    // changes to searchQuery do not reopen or close it.
    var isSearchActive by remember { mutableStateOf(searchQuery.isNotBlank()) }

    // When the caller passes searchActive = true, the bar stays in search mode whatever the local
    // flag holds.
    val isActive = searchActive || isSearchActive

    // This is the navigation slot content. With a null navIconPainter it draws nothing, so the bar
    // has no navigation icon.
    val onNavigationIcon: @Composable () -> Unit = {
        if (navIconPainter != null) {
            Image(
                painter = navIconPainter, contentDescription = navIconDescription,
                modifier = Modifier.padding(horizontal = 10.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = rememberRipple(
                            bounded = false,
                            radius = 20.dp,
                            color = MaterialTheme.colorScheme.onSecondary
                        ),
                        onClick = {
                            if (onBackPressed != null) {
                                // onBackPressed runs on every tap, before the search check. When
                                // search is closed, a single tap fires both onBackPressed and
                                // onNavIconClicked.
                                onBackPressed()
                            }
                            // While searching, the navigation icon closes the search instead
                            if (isActive) {
                                // Closing search here only flips the flag. The typed text is not
                                // cleared and onSearchTextChanged is not called.
                                isSearchActive = false
                            } else {
                                if (onNavIconClicked != null) onNavIconClicked()
                            }
                        }
                    ),
                colorFilter = ColorFilter.tint(
                    color = MaterialTheme.colorScheme.onSecondary
                )
            )
        }
    }

    // The search icon inside BaseTopActionBar opens search through onSearchActive, which only sets
    // the local flag.
    BaseTopActionBar(
        text = text,
        onSearchActive = {
            isSearchActive = it
        },
        isSearchActive = isActive,
        searchQuery = searchQuery,
        navigationIcon = onNavigationIcon,
        actions = {
            if (actions != null) {
                // The caller's actions receive a modifier with 8.dp horizontal padding and must
                // apply it themselves.
                actions(Modifier.padding(horizontal = 8.dp))
            }
        },
        onSearchTextChanged = onSearchTextChanged
    )
}

/**
 * Clickable text styled as titleMedium in onSecondary. It uses the default click indication,
 * unlike the icon actions below.
 */
@Composable
fun ActionBarTextAction(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    val textStyle = MaterialTheme.typography.titleMedium.copy(
        color = MaterialTheme.colorScheme.onSecondary
    )
    Text(
        text = text, modifier = modifier.clickable {
            onClick()
        }, style = textStyle
    )
}

/**
 * The icon action, built from a drawable resource. The unbounded 20.dp ripple comes first in the
 * chain, then the caller's modifier, then a fixed 24.dp size.
 */
@Composable
fun ActionBarIconAction(
    @DrawableRes iconRes: Int,
    contentDescription: String = "",
    tint: Color = MaterialTheme.colorScheme.onSecondary,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Icon(
        painter = painterResource(id = iconRes),
        contentDescription = contentDescription,
        Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = rememberRipple(
                bounded = false,
                radius = 20.dp,
                color = MaterialTheme.colorScheme.onSecondary
            ),
            onClick = onClick
        ).then(modifier).then(Modifier.size(24.dp)),
        tint = tint
    )
}

/**
 * Unlike the resource overload, this one sets no size, passes an empty content description and
 * always tints with onSecondary.
 */
@Composable
fun ActionBarIconAction(
    imageVector: ImageVector,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    val tint = MaterialTheme.colorScheme.onSecondary
    Icon(
        imageVector = imageVector,
        contentDescription = "",
        Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = rememberRipple(
                bounded = false,
                radius = 20.dp,
                color = MaterialTheme.colorScheme.onSecondary
            ),
            onClick = onClick
        ).then(modifier),
        tint = tint
    )
}

/**
 * The shared bar layout. The caller owns the isSearchActive flag and changes it through
 * onSearchActive, while the search text is kept here.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BaseTopActionBar(
    text: String,
    onSearchActive: (Boolean) -> Unit,
    isSearchActive: Boolean,
    searchQuery: String,
    navigationIcon: (@Composable () -> Unit)? = null,
    actions: (@Composable () -> Unit)? = null,
    onSearchTextChanged: ((String) -> Unit)? = null,
) {

    // Keyed on searchQuery, so a new query from the parent re-seeds the local text. For example,
    // the parent passes "abc" and the user types "d": local text becomes "abcd", and it is reset
    // only if searchQuery itself changes.
    var searchTextValue: String by remember(searchQuery) { mutableStateOf(searchQuery) }

    // The container uses the secondary color, which is why every label and icon here uses
    // onSecondary.
    val colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.secondary)

    TopAppBar(
        title = {
            val keyboardController = LocalSoftwareKeyboardController.current
            if (isSearchActive) {
                // This runs during composition, so the keyboard is asked to show on each
                // recomposition while search is active.
                keyboardController?.show()
                // Keyboard Done only hides the keyboard and leaves search open.
                InputFieldBorderless(
                    text = searchTextValue,
                    modifier = Modifier.padding(horizontal = 12.dp),
                    hint = "Search",
                    textSize = 18.sp,
                    maxLines = 1,
                    onTextChanged = { newValue ->
                        searchTextValue = newValue
                        onSearchTextChanged?.invoke(newValue)
                    },
                    colors = inputFieldColors(
                        focusedTextColor = MaterialTheme.colorScheme.onSecondary,
                        placeholderColor = MaterialTheme.colorScheme.onSecondary,
                        focusedDividerColor = MaterialTheme.colorScheme.surfaceTint,
                    ),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(
                        onDone = { keyboardController?.hide() }
                    ),
                    selection = TextRange(searchTextValue.length)
                )
            } else {
                // When search is not active, the title shows on a single line.
                Text(
                    text = text,
                    color = MaterialTheme.colorScheme.onSecondary,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Medium,
                    maxLines = 1
                )
            }
        },
        navigationIcon = {
            if (navigationIcon != null) {
                navigationIcon()
            }

        },
        actions = {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The clear icon shows only while searching with non-empty text. Tapping it
                // empties the local text and reports "" but keeps search open.
                if (isSearchActive && searchTextValue.isNotEmpty()) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_cross),
                        contentDescription = "Cancel Search",
                        modifier = Modifier.padding(horizontal = 8.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = rememberRipple(
                                    bounded = false,
                                    radius = 20.dp,
                                    color = MaterialTheme.colorScheme.onSecondary
                                ),
                                onClick = {
                                    searchTextValue = ""
                                    onSearchTextChanged?.invoke("")
                                }
                            ),
                        colorFilter = ColorFilter.tint(
                            color = MaterialTheme.colorScheme.onSecondary
                        )
                    )
                }
                // The search icon shows only when search is closed and a listener exists. Without
                // onSearchTextChanged, this icon never opens search.
                if (!isSearchActive && onSearchTextChanged != null) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_search_white),
                        contentDescription = "Create",
                        modifier = Modifier.padding(horizontal = 8.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = rememberRipple(
                                    bounded = false,
                                    radius = 20.dp,
                                    color = MaterialTheme.colorScheme.onSecondary
                                ),
                                onClick = {
                                    onSearchActive(true)
                                }
                            ),
                        colorFilter = ColorFilter.tint(
                            color = MaterialTheme.colorScheme.onSecondary
                        )
                    )

                }
                // The caller's actions come after the built-in clear and search icons in the same
                // row.
                if (actions != null) actions()
            }

        },
        colors = colors
    )
}

@Preview(showBackground = true)
@Composable
fun TopActionBarWithBackArrowLightPreview() {
    // The theme is called with false and empty content, so the preview shows only an empty themed
    // background.
    FenbeNiaTheme(false) {

    }
}
