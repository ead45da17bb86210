/*
 * Renders the second step of project creation: text inputs for the project name and key, the
 * selected template, and a create button. CreateProjectStep2Screen collects three state flows from
 * CreateProjectViewModel and hands their values and forwarding callbacks to the stateless Step2.
 * Each field shows only what its flow holds, so a typed character appears only once the view model
 * updates projectName or projectKey. DefaultInputField draws each input with a widened, clipped
 * text field and an error line under it.
 */
package net.obrino.jiraconnectandroid.project.create

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import net.obrino.jiraconnectandroid.core.compose.theme.FenbeNiaTheme
import net.obrino.jiraconnectandroid.core.repository.project.entity.TemplateData
import net.obrino.jiraconnectandroid.project.R

@Composable
fun CreateProjectStep2Screen(
    viewModel: CreateProjectViewModel,
) {
    // collectAsState subscribes for as long as this composable is in composition, and recomposes
    // Step2 whenever a flow emits.
    val projectName by viewModel.projectName.collectAsState()
    val projectKey by viewModel.projectKey.collectAsState()
    val selectedTemplate by viewModel.selectedTemplate.collectAsState()

    Step2(
        projectName = projectName,
        projectKey = projectKey,
        template = selectedTemplate,
        onNameChanged = { viewModel.changeProjectName(it) },
        onKeyChanged = { viewModel.changeProjectKey(it) },
        onCreateProject = { viewModel.onCreateProject() },
    )
}

/**
 * Every callback defaults to null and is called through ?.invoke, so a caller that passes none,
 * like the preview, gets inputs and a button that do nothing.
 */
@Composable
internal fun Step2(
    projectName: CreateProjectViewModel.InputFieldData,
    projectKey: CreateProjectViewModel.InputFieldData,
    template: TemplateData?,
    onNameChanged: ((String) -> Unit)? = null,
    onKeyChanged: ((String) -> Unit)? = null,
    onCreateProject: (() -> Unit)? = null,
) {
    // The outer column scrolls, so the fields and the button stay reachable when the content is
    // taller than the viewport.
    Column(
        Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface),
    ) {
        Column(Modifier.padding(horizontal = 24.dp, vertical = 16.dp)) {
            // A non-null errorMessage puts the field into its error state and also prints the
            // message beneath it.
            DefaultInputField(
                text = projectName.value,
                onValueChange = {
                    onNameChanged?.invoke(it)
                },
                errorMessage = projectName.errorMessage,
                label = {
                    Text(text = "Project Name *")
                },
            )
            DefaultInputField(
                text = projectKey.value,
                onValueChange = { onKeyChanged?.invoke(it) },
                errorMessage = projectKey.errorMessage,
                label = {
                    Text("Key *")
                },
            )

            Text(
                text = stringResource(R.string.admin_notifications_template),
                modifier = Modifier.padding(top = 12.dp),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium,
            )
            // The template row and its divider appear only for a non-null selection; with no
            // template, the label is followed directly by the button.
            if (template != null) {
                ProjectTemplateRow(
                    template = template,
                    showDivider = false,
                )
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp, bottom = 8.dp),
                    thickness = 1.dp,
                    color = MaterialTheme.colorScheme.onSurface,
                )
            }
            // No enabled condition is set here, so a tap reaches onCreateProject even while either
            // field shows an error.
            Button(
                onClick = { onCreateProject?.invoke() },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
            ) {
                Text(text = "Create Project")
            }
        }
    }
}

@Preview()
@Composable
fun Screen2PreviewLight() {
    // first() throws NoSuchElementException if the fake data has no template group or the first
    // group has no templates.
    val template = getFakeTemplatesData().first().projectTemplates.first()
    FenbeNiaTheme(false) {
        Step2(
            projectName = CreateProjectViewModel.InputFieldData(
                value = "Test name",
                errorMessage = "error message",
            ),
            projectKey = CreateProjectViewModel.InputFieldData(
                value = "KEY1",
            ),
            template = template,
        )
    }
}

/**
 * Single-line text field that spans slightly beyond its bounds, with the error message shown below it.
 */
@Composable
fun DefaultInputField(
    text: String?,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    errorMessage: String? = null,
    label: @Composable (() -> Unit)? = null,
) {
    // The field is 16dp wider than the box's maxWidth and is shifted 8dp left, and clipToBounds
    // cuts off whatever falls outside the box; for example, a 300dp-wide box holds a 316dp field.
    BoxWithConstraints(modifier = modifier.clipToBounds()) {
        var isFocused: Boolean by remember { mutableStateOf(false) }

        // copy keeps every other titleLarge attribute and replaces only the font size.
        val style = MaterialTheme.typography.titleLarge.copy(fontSize = 18.sp)

        // A null text is shown as an empty field; edits are passed straight to onValueChange and
        // are not stored here.
        TextField(
            value = (text ?: ""),
            onValueChange = onValueChange,
            modifier = Modifier
                .requiredWidth(maxWidth + 16.dp)
                .onFocusChanged {
                    isFocused = it.isFocused
                }
                .offset(x = (-8).dp),
            textStyle = style,
            label = label,
            isError = errorMessage != null,
            singleLine = true,
            colors = TextFieldDefaults.colors(
                // text
                focusedTextColor = MaterialTheme.colorScheme.onPrimaryContainer,
                unfocusedTextColor = MaterialTheme.colorScheme.onPrimaryContainer,

                // container
                focusedContainerColor = MaterialTheme.colorScheme.surface,
                unfocusedContainerColor = MaterialTheme.colorScheme.surface,
                errorContainerColor = MaterialTheme.colorScheme.surface,

                // indicator line
                unfocusedIndicatorColor = MaterialTheme.colorScheme.onSurface,

                // label
                unfocusedLabelColor = MaterialTheme.colorScheme.onSurface,
            ),
        )
    }
    // The error line is always placed, with an empty string when there is no error, so its line
    // height stays reserved and the layout does not jump as errors come and go. It is a sibling of
    // the box rather than a child, so it sits below the field only inside a vertical parent such
    // as Column.
    Text(
        text = errorMessage ?: "",
        modifier = Modifier.padding(bottom = 8.dp),
        color = MaterialTheme.colorScheme.onError,
        style = MaterialTheme.typography.bodySmall,
    )
}
