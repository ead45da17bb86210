/*
 * Extension properties on ColorScheme that pick app colors by calling CoreApp.isInDarkMode() on
 * every read and returning a dark or light constant. Most of them ignore the receiver, so the
 * result depends on the app-wide mode rather than on which scheme is passed in. Only
 * contextMenuBackground and highlight read the receiver's own slots. Each is a getter with no
 * backing field, so a mode change shows up on the next read, but nothing here prompts
 * recomposition when the mode changes.
 */
package net.obrino.jiraconnectandroid.core.compose.theme

import androidx.compose.material3.ColorScheme

import net.obrino.jiraconnectandroid.core.CoreApp

val ColorScheme.onPrimaryContainerHeader get() = if (CoreApp.isInDarkMode()) md_theme_dark_primary else md_theme_light_onPrimaryContainer
/**
 * In dark mode this is the receiver's secondaryContainer at half alpha (copy's first argument is
 * alpha). In light mode it is the receiver's primaryContainer unchanged.
 */
val ColorScheme.contextMenuBackground get() = if (CoreApp.isInDarkMode()) secondaryContainer.copy(
    0.5f
) else primaryContainer
val ColorScheme.releasedContainer get() = if (CoreApp.isInDarkMode()) released_container_dark else released_container_light
val ColorScheme.onReleasedContainer get() = if (CoreApp.isInDarkMode()) onReleased_container_dark else onReleased_container_light
val ColorScheme.unreleasedContainer get() = if (CoreApp.isInDarkMode()) unreleased_container_dark else unreleased_container_light
val ColorScheme.onUnreleasedContainer get() = if (CoreApp.isInDarkMode()) onUnreleased_container_dark else onUnreleased_container_light
/**
 * Default status colors reuse the archived container and text constants.
 */
val ColorScheme.statusDefault get() = if (CoreApp.isInDarkMode()) archived_container_dark else archived_container_light
val ColorScheme.statusDefaultText get() = if (CoreApp.isInDarkMode()) onArchived_container_dark else onArchived_container_light
val ColorScheme.statusUndefinedContainer get() = if (CoreApp.isInDarkMode()) status_undefined_container_dark else status_undefined_container_light
/**
 * These container colors use their own constants, separate from the background and text pairs
 * further down.
 */
val ColorScheme.statusTodoContainer get() = if (CoreApp.isInDarkMode()) status_todo_container_dark else status_todo_container_light
val ColorScheme.statusInProgressContainer get() = if (CoreApp.isInDarkMode()) status_inProgress_container_dark else status_inProgress_container_light
val ColorScheme.statusDoneContainer get() = if (CoreApp.isInDarkMode()) status_done_container_dark else status_done_container_light
val ColorScheme.lightGreyVariant get() = if (CoreApp.isInDarkMode()) light_grey_variant_dark else light_grey_variant_light
val ColorScheme.success get() = if (CoreApp.isInDarkMode()) md_theme_dark_success else md_theme_light_success
val ColorScheme.statusText get() = if (CoreApp.isInDarkMode()) status_text_dark else status_text_light_variant
/**
 * This is the same constant in both modes, with no dark-mode check.
 */
val ColorScheme.yellowLight get() = status_yellow_light
/**
 * Each status has a background getter paired with a matching text getter.
 */
val ColorScheme.statusInProgress get() = if (CoreApp.isInDarkMode()) status_inProgress_dark_background else status_inProgress_light_background
val ColorScheme.statusInProgressText get() = if (CoreApp.isInDarkMode()) status_inProgress_dark else status_inProgress_light
val ColorScheme.statusDone get() = if (CoreApp.isInDarkMode()) status_done_dark_background else status_done_light_background
val ColorScheme.statusDoneText get() = if (CoreApp.isInDarkMode()) status_done_dark else status_done_light
val ColorScheme.statusLocked get() = if (CoreApp.isInDarkMode()) status_locked_dark_background else status_locked_light_background
val ColorScheme.statusLockedText get() = if (CoreApp.isInDarkMode()) status_locked_dark else status_locked_light
val ColorScheme.statusTodo get() = if (CoreApp.isInDarkMode()) status_todo_dark_background else status_todo_light_background
val ColorScheme.statusTodoText get() = if (CoreApp.isInDarkMode()) status_todo_dark else status_todo_light
val ColorScheme.statusUndefined get() = if (CoreApp.isInDarkMode()) status_undefined_dark_background else status_undefined_light_background
val ColorScheme.statusUndefinedText get() = if (CoreApp.isInDarkMode()) status_undefined_dark else status_undefined_light
val ColorScheme.flagged get() = if (CoreApp.isInDarkMode()) flagged_dark else flagged_light
/**
 * Dark mode uses a fixed shadow constant at 0.6 alpha. Light mode uses the receiver's onBackground
 * at 0.4 alpha, so only the light result follows the scheme passed in.
 */
val ColorScheme.highlight
    get() = if (CoreApp.isInDarkMode()) md_theme_dark_shadow.copy(0.6f) else onBackground.copy(
        0.4f
    )
val ColorScheme.foregroundLight get() = if (CoreApp.isInDarkMode()) md_theme_light_primaryContainer else md_theme_light_primaryContainer
