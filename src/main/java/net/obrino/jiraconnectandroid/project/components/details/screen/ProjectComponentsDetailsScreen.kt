/*
 * Renders a screen for viewing, creating, editing and deleting one project component, driven by
 * ProjectComponentDetailsViewModel. ProjectComponentsDetailsScreen collects the view model's state
 * and passes the selected component to ComponentDetails, which draws one TitleValueRow per field.
 * Every edit comes back as a copy of ProjectComponentData and goes to viewModel.changeComponent.
 * Whether the component already exists decides the mode: a new component gets a confirm icon in
 * the toolbar, and an existing one gets issue and delete options instead. Two full-screen pickers,
 * one for assignee type and one for lead, are shown by local flags and draw over the rest of the
 * screen.
 */
@file:Suppress("DEPRECATION_ERROR")

package net.obrino.jiraconnectandroid.project.components.details.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import net.obrino.jiraconnectandroid.project.R
import net.obrino.jiraconnectandroid.core.compose.theme.FenbeNiaTheme
import net.obrino.jiraconnectandroid.core.compose.ui.DefaultDivider
import net.obrino.jiraconnectandroid.core.compose.ui.UrlImage
import net.obrino.jiraconnectandroid.core.compose.ui.toolbar.TopActionBarWithNavigationIcon
import net.obrino.jiraconnectandroid.core.repository.project.components.entity.AssigneeType
import net.obrino.jiraconnectandroid.core.repository.project.components.entity.ProjectComponentData
import net.obrino.jiraconnectandroid.project.components.details.ProjectComponentDetailsViewModel
import net.obrino.jiraconnectandroid.project.components.details.getStringRes
import net.obrino.jiraconnectandroid.project.components.details.toProjectComponentUserData
import net.obrino.jiraconnectandroid.project.components.details.screen.picker.FullScreenListPickerScreen

@Composable
fun ProjectComponentsDetailsScreen(viewModel: ProjectComponentDetailsViewModel, onBack: (() -> Unit)? = null) {
    // Can be null; while it is null, no detail rows are drawn, and choices made in either picker
    // are dropped.
    val selectedComponent by viewModel.selectedComponent.collectAsState()
    // The picker flags live only in this composable's remembered state, not in the view model, so
    // they are lost if the screen leaves composition.
    var showAssigneePicker by remember { mutableStateOf(false)}
    var showProjectLeadPicker by remember { mutableStateOf(false)}
    // The pickers are declared after the Column inside this Box, so they are drawn on top of the
    // details instead of below them.
    Box(contentAlignment = Alignment.TopStart) {
        Column {
            // True means edit mode (issue and delete options); false means create mode (confirm
            // icon in the toolbar).
            val isComponentExists by viewModel.componentExists.collectAsState()
            // The initial value of an empty string is shown as the title until toolbarText emits
            // its first value.
            val text by viewModel.toolbarText.collectAsState("")
            TopActionBarWithNavigationIcon(text = text, onNavIconClicked = onBack, actions = {
                if (!isComponentExists) {
                    // Remembered so the same interaction source is kept across recompositions and
                    // ripple state is not reset.
                    val interactionSource = remember { MutableInteractionSource() }
                    // An unbounded 20.dp ripple around the icon; a tap asks the view model to
                    // create the component from the values entered so far.
                    Image(
                        painter = painterResource(id = R.drawable.ic_check),
                        contentDescription = "Create",
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .clickable(
                                interactionSource = interactionSource,
                                indication = rememberRipple(
                                    bounded = false,
                                    radius = 20.dp,
                                    color = MaterialTheme.colorScheme.onSecondary
                                ),
                                onClick = viewModel::confirmComponentCreation
                            ),
                        colorFilter = ColorFilter.tint(color = MaterialTheme.colorScheme.onSecondary)
                    )
                }
            })

            // ComponentDetails never changes the component itself: name and description edits
            // arrive as copies here, and the lead and assignee rows only raise the picker flags.
            selectedComponent?.let {
                ComponentDetails(component = it, onComponentChanged = {component -> viewModel.changeComponent(component) },
                    onDefaultAssigneeClicked = { showAssigneePicker = true }, onProjectLeadClicked = {
                        showProjectLeadPicker = true })
            }
            // Both option boxes and the delete dialog are composed only for an existing component.
            if (isComponentExists) {
                val issuesInteractionSource = remember { MutableInteractionSource() }
                val deleteInteractionSource = remember { MutableInteractionSource() }
                // The 40.dp top padding is applied before the background, so it shows as a gap
                // above the tinted, clickable strip.
                Box(modifier = Modifier.fillMaxWidth().padding(top = 40.dp)
                    .background(color = MaterialTheme.colorScheme.primaryContainer)
                    .clickable(
                        interactionSource = issuesInteractionSource,
                        indication = rememberRipple(bounded = true, color = MaterialTheme.colorScheme.onSurface),
                        onClick = viewModel::onIssuesOptionSelected
                    ),
                    contentAlignment = Alignment.TopStart) {
                    Text(
                        text = stringResource(id = R.string.admin_delete_component_issues_in_comp),
                        modifier = Modifier
                            .padding(start = 24.dp)
                            .padding(vertical = 16.dp),
                        color = MaterialTheme.colorScheme.tertiary,
                        style = MaterialTheme.typography.titleMedium
                    )
                }
                // Declared inside the isComponentExists branch, so if the component stops existing
                // this flag leaves composition and starts again as false.
                var showDeleteConfirmationDialog by remember { mutableStateOf(false)}
                Box(modifier = Modifier.fillMaxWidth().padding(top = 40.dp).background(color = MaterialTheme.colorScheme.primaryContainer)
                    .clickable(
                        interactionSource = deleteInteractionSource,
                        indication = rememberRipple(bounded = true, color = MaterialTheme.colorScheme.onSurface),
                        onClick = { showDeleteConfirmationDialog = true }
                    ),
                    contentAlignment = Alignment.TopStart) {
                    Text(
                        text = stringResource(id = R.string.admin_delete_component_title),
                        modifier = Modifier
                            .padding(start = 24.dp)
                            .padding(vertical = 16.dp),
                        color = MaterialTheme.colorScheme.onError,
                        style = MaterialTheme.typography.titleMedium
                    )
                }

                // On confirm, the dialog is closed first and then deleteComponent is called;
                // dismissing or choosing the negative action only closes it.
                if (showDeleteConfirmationDialog) {
                    ConfirmationAlertDialog(
                        title = "${stringResource(id = R.string.admin_delete_component_title)} ${selectedComponent?.name}",
                        message = stringResource(id = R.string.applinks_orphaned_trust_delete_confirm_title),
                        positiveAction = {
                            showDeleteConfirmationDialog = false
                            viewModel.deleteComponent()
                        },
                        onDismissRequest = { showDeleteConfirmationDialog = false },
                        negativeAction = { showDeleteConfirmationDialog = false })
                }
            }
        }

        // In isSelected, the elvis branch runs when there is no component or its assigneeType is
        // null. In that case only AssigneeType.UNASSIGNED is reported as selected. Picking any
        // entry copies the component with that assignee type and closes the picker.
        if (showAssigneePicker) {
             FullScreenListPickerScreen(
                header = stringResource(id = R.string.admin_projects_default_assignee),
                flow = viewModel.getAssigneeTypesList(),
                isSelected = {selectedComponent?.assigneeType?.equals(it) ?: (it == AssigneeType.UNASSIGNED) },
                itemName = { AssigneeTypeLabel(it) },
                onCancel = { showAssigneePicker = false },
                onSelected = { assigneeType -> selectedComponent?.let {viewModel.changeComponent(it.copy(assigneeType = assigneeType)) }
                    showAssigneePicker = false })
        }

        // In isSelected, a user counts as the current lead when their accountId equals either the
        // lead's accountId or the lead's name. For example, a user with accountId "x" matches a
        // lead whose accountId is null and whose name is "x".
        if (showProjectLeadPicker) {
            FullScreenListPickerScreen(
                header = stringResource(id = R.string.admin_assignee_type_project_lead),
                flow = viewModel.usersData,
                isSelected = { it.accountId == selectedComponent?.lead?.accountId || it.accountId == selectedComponent?.lead?.name },
                itemName = { UserDisplayName(it) },
                onCancel = { showProjectLeadPicker = false },
                onSelected = { user ->
                    selectedComponent?.let {
                        // The picked user is converted to the component's user type before being
                        // stored as the lead. The picker closes afterwards even if no component is
                        // selected. In onQueryChanged, a null query is sent to getUsers as an
                        // empty string.
                        viewModel.changeComponent(it.copy(lead = user.toProjectComponentUserData()))
                    }
                    showProjectLeadPicker = false
                },
                onQueryChanged = { viewModel.getUsers(it.orEmpty()) }
            )
        }
    }
}

/**
 * Stateless apart from its two dialog flags: it reads the given component and reports changes only
 * through the optional callbacks. When onComponentChanged is null, the dialogs still open, but
 * saving only closes them.
 */
@Composable
fun ComponentDetails(component: ProjectComponentData, onComponentChanged: ((ProjectComponentData) -> Unit)? = null,
                             onDefaultAssigneeClicked: (() -> Unit)? = null,
                             onProjectLeadClicked: (() -> Unit)? = null) {

    // The inner column has its own background, and the outer one makes the whole group scroll
    // vertically.
    Column(Modifier.verticalScroll(rememberScrollState())) {
        Column(modifier = Modifier.fillMaxWidth().background(color = MaterialTheme.colorScheme.primaryContainer)) {
            // Each text field has its own dialog flag, so the name and description dialogs open
            // independently.
            var showNameDialog by remember { mutableStateOf(false)}
            // isRequired only adds a star marker; an empty name returned by the dialog is still
            // passed on unchanged.
            TitleValueRow(title = stringResource(id = R.string.common_words_name), value = component.name, isRequired = true) { showNameDialog = true }
            if (showNameDialog) {
                ChangeTextValueAlertDialog(title = stringResource(id = R.string.common_words_name), hint = stringResource(
                    id = R.string.common_words_none
                ), predefinedValue = component.name, onDismissRequest = {showNameDialog = false}, positiveAction = {
                    onComponentChanged?.invoke(component.copy(name = it))
                    showNameDialog = false
                }, negativeAction = { showNameDialog = false })
            }
            var showDescriptionDialog by remember { mutableStateOf(false)}
            // A null description is shown and pre-filled as empty text. Saving writes the dialog's
            // text back, so a null description becomes a string after the first save.
            TitleValueRow(title = stringResource(id = R.string.common_words_description), value = component.description.orEmpty()) { showDescriptionDialog = true }
            if (showDescriptionDialog) {
                ChangeTextValueAlertDialog(title = stringResource(id = R.string.common_words_description), hint = stringResource(
                    id = R.string.common_words_none
                ), predefinedValue = component.description.orEmpty(), onDismissRequest = {showDescriptionDialog = false}, positiveAction = {
                    onComponentChanged?.invoke(component.copy(description = it))
                    showDescriptionDialog = false
                }, negativeAction = { showDescriptionDialog = false })
            }
            // The avatar appears only when the lead has avatar URLs with a non-null iconUrl; with
            // no lead, the row shows empty text and no image.
            TitleValueRow(title = stringResource(id = R.string.admin_assignee_type_project_lead),
                value = component.lead?.displayName.orEmpty(),
                iconUri = component.lead?.avatarUrls?.iconUrl) { onProjectLeadClicked?.invoke() }
            // The displayed label comes from the string resource that getStringRes maps the
            // assignee type to.
            TitleValueRow(title = stringResource(id = R.string.admin_projects_default_assignee),
                        value = stringResource(id = component.assigneeType.getStringRes())) { onDefaultAssigneeClicked?.invoke() }
        }
    }
}

/**
 * A labelled field row with an optional avatar and a divider. It becomes clickable with a bounded
 * ripple only when onClick is given.
 */
@Composable
fun TitleValueRow(title: String, value: String?, modifier: Modifier = Modifier, isRequired: Boolean = false,
                  iconUri: String? = null, onClick: (() -> Unit)? = null) {
    // Called unconditionally so that the order of remember calls stays the same whether or not
    // onClick is present.
    val interactionSource = remember { MutableInteractionSource() }
    // The caller's modifier is kept first, and the clickable is appended after it.
    var mod = modifier
    if (onClick != null) {
        mod = mod.clickable(
            interactionSource = interactionSource,
            indication = rememberRipple(bounded = true, color = MaterialTheme.colorScheme.onSurface),
            onClick = onClick
        )
    }
    Column(modifier = mod) {
        Column(
            modifier = Modifier
                .padding(start = 24.dp, end = 24.dp, top = 8.dp)) {
            Row {
                Text(
                    text = title,
                    color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.bodyMedium
                )
                // Adds a 6.dp star, tinted with the error color and nudged down 2.dp, next to the
                // title.
                if (isRequired) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_star_required),
                        contentDescription = "required field",
                        Modifier
                            .padding(top = 2.dp)
                            .size(6.dp),
                        colorFilter = ColorFilter.tint(
                            color = MaterialTheme.colorScheme.error
                        )
                    )
                }
            }
            // Centers the optional avatar and the value text vertically on one line.
            Row(modifier = Modifier.padding(bottom = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                // A 24.dp circular avatar, cropped to fill, followed by a 4.dp gap, only when
                // iconUri is non-null.
                iconUri?.let {
                    UrlImage(
                        url = it, modifier = Modifier
                            .size(24.dp)
                            .clip(CircleShape), contentScale = ContentScale.Crop
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                }


                // A null value is shown as empty text, so the row keeps its layout.
                Text(
                    text = value.orEmpty(),
                    color = MaterialTheme.colorScheme.onSecondaryContainer,
                    style = MaterialTheme.typography.titleMedium
                )
            }
        }
        // Inset by 24.dp to line up with the row's text rather than the screen edge.
        DefaultDivider(Modifier.padding(start = 24.dp))
    }
}

/**
 * Light-theme preview entry point; its content block is empty.
 */
@Preview
@Composable
private fun ComponentsListPreviewLight() {
    FenbeNiaTheme(darkTheme = false) {

    }
}

/**
 * Dark-theme counterpart of the light preview.
 */
@Preview
@Composable
private fun ComponentsListPreviewDark() {
    FenbeNiaTheme(darkTheme = true) {

    }
}
