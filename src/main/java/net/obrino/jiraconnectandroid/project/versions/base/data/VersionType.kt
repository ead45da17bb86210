/*
 * Defines the three version states. Each state pairs a title string resource with a text color and
 * a background color, both read from the current MaterialTheme color scheme. The colors are
 * composable functions, so they can only be read during composition. They follow whichever color
 * scheme is active at that point.
 */
package net.obrino.jiraconnectandroid.project.versions.base.data

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import net.obrino.jiraconnectandroid.core.compose.theme.onReleasedContainer
import net.obrino.jiraconnectandroid.core.compose.theme.onUnreleasedContainer
import net.obrino.jiraconnectandroid.core.compose.theme.releasedContainer
import net.obrino.jiraconnectandroid.core.compose.theme.statusDefault
import net.obrino.jiraconnectandroid.core.compose.theme.statusDefaultText
import net.obrino.jiraconnectandroid.core.compose.theme.unreleasedContainer
import net.obrino.jiraconnectandroid.project.R

/**
 * Each constant overrides every member itself, with no shared default. Adding a constant therefore
 * means giving it its own title and both colors.
 */
enum class VersionType: IVersionType {
    Unreleased {
        override val titleRes: Int = R.string.common_filters_versionstatus_unreleased

        @Composable
        override fun textColor() = MaterialTheme.colorScheme.onUnreleasedContainer

        @Composable
        override fun backgroundColor() = MaterialTheme.colorScheme.unreleasedContainer
    },
    Released {
        override val titleRes: Int = R.string.common_filters_versionstatus_released

        @Composable
        override fun textColor() = MaterialTheme.colorScheme.onReleasedContainer

        @Composable
        override fun backgroundColor() = MaterialTheme.colorScheme.releasedContainer
    },
    /**
     * Archived reuses the generic statusDefault and statusDefaultText pair instead of a container
     * pair of its own.
     */
    Archived{
        override val titleRes: Int = R.string.admin_common_words_archived

        @Composable
        override fun textColor() = MaterialTheme.colorScheme.statusDefaultText

        @Composable
        override fun backgroundColor() = MaterialTheme.colorScheme.statusDefault
    }
}
