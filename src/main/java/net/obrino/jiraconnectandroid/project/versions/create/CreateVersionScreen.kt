/*
 * Renders the form for creating a project version: the screen collects the view model's version
 * and title state, and each edit or picked date goes back as a whole new CreateVersionData through
 * changeVersionData, so the fields show only what the view model holds. The top bar's check icon
 * calls applyChanges. Both date rows share one date picker dialog, and local state records which
 * row opened it and which day to preselect. Dates are shifted between local time and the picker's
 * UTC days on the way in and out.
 */
@file:Suppress("DEPRECATION_ERROR")

package net.obrino.jiraconnectandroid.project.versions.create

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

import net.obrino.jiraconnectandroid.core.compose.theme.FenbeNiaTheme
import net.obrino.jiraconnectandroid.core.compose.ui.TitleEditableValueRow
import net.obrino.jiraconnectandroid.core.compose.ui.toolbar.TopActionBarWithNavigationIcon
import net.obrino.jiraconnectandroid.project.R
import net.obrino.jiraconnectandroid.project.components.details.screen.TitleValueRow
import net.obrino.jiraconnectandroid.project.versions.format
import net.obrino.jiraconnectandroid.project.versions.formatToData
import net.obrino.jiraconnectandroid.project.versions.toDate

@Composable
fun CreateVersionScreen(viewModel: CreateVersionViewModel, onBackPressed: () -> Unit) {
    // collectAsState re-runs this composable on each new emission, which is how confirmed edits
    // reach the fields below.
    val version by viewModel.version.collectAsState()
    val title by viewModel.title.collectAsState()
    FenbeNiaTheme {
        Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
            CreateVersionContent(
                version = version,
                title = title,
                onBackPressed = onBackPressed,
                onDarkModeChanged = viewModel::changeDarkMode,
                onVersionChanged = viewModel::changeVersionData,
                onChangesConfirmed = viewModel::applyChanges,
            )
        }
    }
}

@Composable
fun CreateVersionContent(
    version: CreateVersionData,
    title: String,
    onBackPressed: () -> Unit,
    onDarkModeChanged: (Boolean) -> Unit,
    onVersionChanged: (CreateVersionData) -> Unit,
    onChangesConfirmed: () -> Unit = {},
) {
    // The whole form scrolls as one column, the top bar included.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TopActionBarWithNavigationIcon(
            text = title,
            actions =
                {
                    val interactionSource = remember { MutableInteractionSource() }
                    val iconModifier = Modifier.padding(horizontal = 8.dp)
                    val indication = rememberRipple(
                        bounded = false,
                        radius = 20.dp,
                        color = MaterialTheme.colorScheme.onSecondary
                    )
                    Image(painter = painterResource(id = R.drawable.ic_check),
                        contentDescription = "Apply",
                        modifier = iconModifier.clickable(
                            interactionSource = interactionSource,
                            indication = indication,
                            onClick = onChangesConfirmed
                        ),
                        colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSecondary)
                    )
                },
            onBackPressed = onBackPressed)
        Box(modifier = Modifier.background(color = MaterialTheme.colorScheme.primaryContainer),
            contentAlignment = Alignment.TopStart) {
            CreateVersion(version, onVersionChanged)
        }
    }
}

@Composable
fun CreateVersion(version: CreateVersionData, onVersionChanged: (CreateVersionData) -> Unit) {
    // Day to preselect in the picker, starting at the current instant. When the tapped row has no
    // stored date, the value from the previous opening is reused.
    var timeMillis by remember { mutableStateOf(Calendar.getInstance().time.time) }
    // Says which field a confirmed pick is written to: true for startDate, false for releaseDate.
    var startDateSelection by remember { mutableStateOf(false) }
    var showDatePicker by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each keystroke sends a copy with only the name replaced; the description and both dates
        // pass through unchanged.
        TitleEditableValueRow(
            title = stringResource(R.string.common_words_name),
            value = version.name,
            onTextChanged = {
                onVersionChanged(version.copy(name = it))
            }
        )
        TitleEditableValueRow(
            title = stringResource(R.string.common_words_description),
            value = version.description
        ) {
            onVersionChanged(version.copy(description = it))
        }
        // Shifting by the local offset turns a local instant into the same calendar day in UTC.
        // For example, in UTC+2 an instant at 22:00 UTC becomes 00:00 UTC of the next UTC day,
        // which is the local day the user sees.
        TitleValueRow(
            title = stringResource(R.string.version_start_date),
            value = version.startDate?.format(),
            onClick =
            {
                timeMillis = version.startDate?.toDate()?.let { it.time + TimeZone.getDefault().getOffset(it.time) } ?: timeMillis
                startDateSelection = true
                showDatePicker = true
            }
        )
        TitleValueRow(
            title = stringResource(R.string.version_release_date),
            value = version.releaseDate?.format(),
            onClick =
            {
                // preselect the stored release date (the picker counts days in UTC)
                timeMillis = version.releaseDate?.toDate()?.let { it.time + TimeZone.getDefault().getOffset(it.time) } ?: timeMillis
                startDateSelection = false
                showDatePicker = true
            }
        )
    }
    // The picker state lives inside this branch, so it is dropped when the dialog closes and
    // created again on the next opening, which applies the new timeMillis each time.
    if (showDatePicker) {
        val datePickerState = rememberDatePickerState(initialSelectedDateMillis = timeMillis)
        // Tapping outside the dialog and the cancel button both just hide it and leave the version
        // as it was.
        DatePickerDialog(
            onDismissRequest = { showDatePicker = false },
            confirmButton = {
                TextButton(onClick = {
                    showDatePicker = false
                    // the picked UTC day, as local midnight of the same day
                    val selectedMillis = datePickerState.selectedDateMillis?.let { it - TimeZone.getDefault().getOffset(it) } ?: return@TextButton
                    if (startDateSelection) {
                        // Example in UTC+2: a pick of 00:00 UTC minus the two-hour offset gives
                        // 22:00 UTC of the previous day, which is local midnight of the picked day
                        // before formatToData converts it.
                        onVersionChanged(
                            version.copy(
                                startDate = Date(selectedMillis).formatToData()
                            )
                        )
                    } else {
                        onVersionChanged(
                            version.copy(
                                releaseDate = Date(selectedMillis).formatToData()
                            )
                        )
                    }
                }) {
                    // If nothing is selected, the confirm button only closes the dialog, because
                    // the early return comes after showDatePicker is cleared.
                    Text(stringResource(android.R.string.ok))
                }
            },
            dismissButton = {
                TextButton(onClick = { showDatePicker = false }) {
                    Text(stringResource(android.R.string.cancel))
                }
            }
        ) {
            DatePicker(state = datePickerState)
        }
    }
}

/**
 * Preview of the app theme in its light variant.
 */
@Composable
@Preview
private fun Light() {
    FenbeNiaTheme(darkTheme = false) {

    }
}

/**
 * Preview of the app theme in its dark variant.
 */
@Composable
@Preview
private fun Dark() {
    FenbeNiaTheme(darkTheme = true) {

    }
}
