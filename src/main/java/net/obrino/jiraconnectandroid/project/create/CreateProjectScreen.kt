/*
 * Renders a list of project templates, grouped by project type, and reports which template the
 * user taps. CreateProjectScreen collects the view model's template state and passes it to
 * TemplatesList. TemplatesList draws a header for each group, with a decoded SVG icon and the type
 * name, and then a rounded card with one ProjectTemplateRow per template. In dark mode each row
 * tints its icon with the matrix from getGrayscaleAndInvertedColorMatrix. getFakeTemplatesData
 * supplies sample data for the preview.
 */
@file:Suppress("DEPRECATION_ERROR")

package net.obrino.jiraconnectandroid.project.create

import android.graphics.ColorMatrix
import android.text.Html
import android.util.Base64
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import java.util.Locale
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.compose.ui.SvgImage
import net.obrino.jiraconnectandroid.core.compose.ui.UrlImage
import net.obrino.jiraconnectandroid.core.repository.project.entity.ProjectTemplateData
import net.obrino.jiraconnectandroid.core.repository.project.entity.TemplateData
import net.obrino.jiraconnectandroid.core.repository.project.entity.TemplateTypeData
import net.obrino.jiraconnectandroid.project.R

/**
 * Entry point of the screen; a tap on any template row is forwarded unchanged to onSelected.
 */
@Composable
fun CreateProjectScreen(
    viewModel: CreateProjectViewModel,
    onSelected: (TemplateData) -> Unit,
) {
    // collectAsState makes the screen recompose whenever the view model's templates state emits a
    // new list.
    val templates by viewModel.templates.collectAsState()
    // The collected value is converted to an ImmutableList because TemplatesList takes that type.
    TemplatesList(templates.toImmutableList(), onSelected = onSelected)
}

@Composable
@Preview
fun TemplatesList(
    data: ImmutableList<ProjectTemplateData>,
    onSelected: ((TemplateData) -> Unit)? = null
) {
    Column {
        LazyColumn {
            items(data) { projectTemplate: ProjectTemplateData ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(top = 16.dp)
                ) {
                    // The type icon arrives as Base64 text; Android's decoder throws
                    // IllegalArgumentException on malformed input, and that would happen during
                    // composition.
                    val svgImage = Base64.decode(projectTemplate.type.base64icon, Base64.NO_WRAP)
                    Row(
                        modifier = Modifier.padding(start = 12.dp, bottom = 4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The decoded bytes are read as UTF-8 and passed on as SVG markup text.
                        SvgImage(
                            svgImage.toString(charset = Charsets.UTF_8),
                            modifier = Modifier.size(24.dp)
                        )
                        // Uppercasing uses the device's default locale, so the header text can
                        // differ by language setting.
                        Text(
                            projectTemplate.type.name.uppercase(Locale.getDefault()),
                            modifier = Modifier.padding(horizontal = 8.dp),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            lineHeight = 20.sp,
                        )
                    }
                    // clip comes before background so the card colour is drawn inside the rounded
                    // 8dp corners; the earlier vertical padding stays outside the card.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 2.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .background(MaterialTheme.colorScheme.primaryContainer)
                    ) {
                        // Each template becomes one row, and each row remembers its own
                        // interaction source for the ripple. When a group's list is empty the
                        // lambda never runs, so the last() call below is never reached.
                        projectTemplate.projectTemplates.map { template ->
                            val interactionSource = remember { MutableInteractionSource() }

                            // The start padding is applied before clickable, so the tap and ripple
                            // area excludes the 12dp inset.
                            ProjectTemplateRow(
                                template,
                                modifier = Modifier
                                    .padding(start = 12.dp)
                                    .clickable(
                                        interactionSource = interactionSource,
                                        indication = rememberRipple(
                                            bounded = true,
                                            color = MaterialTheme.colorScheme.onSurface,
                                        )
                                    ) {
                                        // onSelected is optional, so in the preview, which passes
                                        // none, a tap shows the ripple but does nothing.
                                        onSelected?.invoke(template)
                                    },
                                template != projectTemplate.projectTemplates.last(),
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun ProjectTemplateRow(
    template: TemplateData,
    modifier: Modifier = Modifier,
    showDivider: Boolean,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top
    ) {
        // The icon gets a colour filter only when CoreApp reports dark mode; otherwise it is drawn
        // with its own colours.
        UrlImage(
            url = template.iconUrl,
            modifier = Modifier
                .padding(top = 8.dp)
                .size(50.dp),
            colorFilter = if (CoreApp.isInDarkMode()) ColorFilter.colorMatrix(getGrayscaleAndInvertedColorMatrix()) else null
        )
        Column(modifier = Modifier.padding(start = 8.dp, top = 8.dp)) {
            Text(
                text = template.name,
                modifier = Modifier.padding(end = 8.dp),
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                fontSize = 18.sp,
                fontWeight = FontWeight.Normal,
                style = MaterialTheme.typography.titleLarge,
            )
            // A null or blank description falls back to longDescriptionContent. The chosen text is
            // parsed as HTML and turned back into a plain string, so tags such as <br> become line
            // breaks and styling is dropped. Text beyond five lines is cut off.
            Text(
                text =
                Html.fromHtml(
                    if (template.description.isNullOrBlank()) template.longDescriptionContent
                    else template.description,
                    Html.FROM_HTML_MODE_COMPACT,
                ).toString(),
                modifier = Modifier.padding(end = 8.dp),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Normal,
                maxLines = 5,
                style = MaterialTheme.typography.bodyMedium,
            )
            // The last row has no divider, so a Spacer of the same 8dp gives it the same bottom
            // spacing.
            if (showDivider) {
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp)
                        .height(1.dp)
                        .alpha(0.5f)
                        .background(MaterialTheme.colorScheme.background)
                )
            } else {
                Spacer(Modifier.height(8.dp))
            }
        }
    }
}

@Preview
@Composable
fun TemplatesListPreview() {
    // Previews the list with the sample data from getFakeTemplatesData and no selection handler.
    TemplatesList(data = getFakeTemplatesData().toImmutableList())
}

// Desaturates, darkens and then inverts the template icons for dark mode.
@Composable
fun getGrayscaleAndInvertedColorMatrix(): androidx.compose.ui.graphics.ColorMatrix {
    // Inversion turns each colour channel c into 255 - c and leaves alpha alone; for example, a
    // red value of 200 becomes 55.
    val invertColors = ColorMatrix(
        floatArrayOf(
            -1f, 0f, 0f, 0f, 255f,
            0f, -1f, 0f, 0f, 255f,
            0f, 0f, -1f, 0f, 255f,
            0f, 0f, 0f, 1f, 0f,
        )
    )

    // Subtracts a fixed offset from each colour channel and scales alpha to 0.9 of its value.
    val darkenLight = ColorMatrix(
        floatArrayOf(
            1f, 0f, 0f, 0f, -36f,
            0f, 1f, 0f, 0f, -34f,
            0f, 0f, 1f, 0f, -44f,
            0f, 0f, 0f, 0.9f, 0f,
        )
    )

    // setSaturation(0f) turns this identity matrix into a grayscale matrix.
    ColorMatrix().apply {
        setSaturation(0f)
        val concatMatrix = ColorMatrix()
        // concatMatrix starts as the identity, and each postConcat applies its argument after
        // everything already in the matrix. The calls therefore run in the order they are written,
        // and reordering them changes the resulting colours.
        concatMatrix.postConcat(this)
        concatMatrix.postConcat(darkenLight)
        concatMatrix.postConcat(invertColors)
        // The Android matrix stores 20 floats in a row-major 4x5 layout; the Compose ColorMatrix
        // constructor takes the same layout.
        val itemColors = concatMatrix.array
        return androidx.compose.ui.graphics.ColorMatrix(itemColors)
    }
}

@Composable
fun getFakeTemplatesData(): List<ProjectTemplateData> {
    // Must be @Composable because the icon is read with stringResource. One project type holds
    // three templates.
    val listOfFakeData = listOf(
        ProjectTemplateData(
            TemplateTypeData(
                projectTypeKey = "1",
                name = "Software",
                base64icon = stringResource(R.string.svg_base64_test)
            ),
            projectTemplates =
                TemplateData(
                    name = "Agile",
                    iconUrl = "https://demo-site.example/s/-ia3qmx/b/4/304e1c75f7090ef87bc559436c8e571e4cfbf50c/_/download/resources/com.pyxis.greenhopper.jira:simplified-project-template/icon.png",
                    projectTypeKey = "1",
                    projectTemplateModuleCompleteKey = "key",
                    longDescriptionContent = "Name your project after the team, product, or idea it relates to.<br><br>Your project lead should be whoever will have the most involvement in managing this project in Jira.",
                    description = null,
                ).let {
                    // The three templates are copies of one base that differ only in name;
                    // description is null, so each row falls back to the long description.
                    listOf(
                        it,
                        it.copy(name = "Not really agile"),
                        it.copy(name = "super agile"),
                    )
                },
        )
    )
    return listOfFakeData
}
