/*
 * Defines the app's Compose color palette as top-level read-only Color values. It has a light and
 * a dark set named after Material 3 color-scheme roles, plus extra colors for release states,
 * issue status badges, flags, grey variants and status text. Values are written either as
 * 0xAARRGGBB Long literals or as sRGB float components from 0 to 1, and the two forms describe the
 * same color space. No value switches with the system theme, because each name fixes one variant.
 */
package net.obrino.jiraconnectandroid.core.compose.theme

import androidx.compose.ui.graphics.Color

/**
 * Hex literals read as alpha, red, green, blue; the leading FF means fully opaque, and every
 * light-scheme entry here carries it.
 */
val md_theme_light_primary = Color(0xFF0049B0)
val md_theme_light_onPrimary = Color(0xFFFFFFFF)
val md_theme_light_primaryContainer = Color(0xFFFFFFFF)
val md_theme_light_onPrimaryContainer = Color(0xFF171715)
val md_theme_light_secondary = Color(0xFF0049B0)
val md_theme_light_onSecondary = Color(0xFFFFFFFF)
val md_theme_light_secondaryContainer = Color(0xFFDCE2F9)
val md_theme_light_onSecondaryContainer = Color(0xFF424242)
val md_theme_light_tertiary = Color(0xFF0468F6)
val md_theme_light_onTertiary = Color(0xFFFFFFFF)
val md_theme_light_tertiaryContainer = Color(0xFFDAE2FF)
val md_theme_light_onTertiaryContainer = Color(0xFF001847)
val md_theme_light_error = Color(0xFFBF2600)
/**
 * success sits among the error roles but has no on- or container partner in either set.
 */
val md_theme_light_success = Color(0xFF22A06B)
val md_theme_light_errorContainer = Color(0xFFFFDAD6)
/**
 * onError holds the same value as error itself.
 */
val md_theme_light_onError = Color(0xFFBF2600)
val md_theme_light_onErrorContainer = Color(0xFF410002)
val md_theme_light_background = Color(0xFFF5F5F5)
val md_theme_light_onBackground = Color(0xFF999999)
val md_theme_light_surface = Color(0xFFFFFFFF)
val md_theme_light_onSurface = Color(0xFF7A8089)
val md_theme_light_surfaceVariant = Color(0xFFE1E2EC)
val md_theme_light_onSurfaceVariant = Color(0xFF44464F)
val md_theme_light_outline = Color(0xFF757780)
val md_theme_light_inverseOnSurface = Color(0xFFF2F0F4)
val md_theme_light_inverseSurface = Color(0xFF303034)
val md_theme_light_inversePrimary = Color(0xFFB1C5FF)
val md_theme_light_shadow = Color(0xFF000000)
val md_theme_light_surfaceTint = Color(0xFFB1C5FF)
val md_theme_light_outlineVariant = Color(0xFFC5C6D0)
val md_theme_light_scrim = Color(0xFF000000)

/**
 * The dark set repeats the light names one for one and in the same order.
 */
val md_theme_dark_primary = Color(0xFFB1C5FF)
val md_theme_dark_onPrimary = Color(0xFF002C71)
val md_theme_dark_primaryContainer = Color(0xFF24262C)
val md_theme_dark_onPrimaryContainer = Color(0xFFDAE2FF)
val md_theme_dark_secondary = Color(0xFF1B1B1F)
val md_theme_dark_onSecondary = Color(0xFFDAE2FF)
val md_theme_dark_secondaryContainer = Color(0xFF404659)
val md_theme_dark_onSecondaryContainer = Color(0xFFDCE2F9)
val md_theme_dark_tertiary = Color(0xFF0468F6)
val md_theme_dark_onTertiary = Color(0xFF002C71)
val md_theme_dark_tertiaryContainer = Color(0xFF00409F)
val md_theme_dark_onTertiaryContainer = Color(0xFFDAE2FF)
val md_theme_dark_error = Color(0xFFBF2600)
/**
 * Alpha byte DA is 218 of 255, about 85% opacity, which makes this the only partly transparent
 * entry in the dark scheme.
 */
val md_theme_dark_success = Color(0xDA2ABB7F)
val md_theme_dark_errorContainer = Color(0xFF93000A)
val md_theme_dark_onError = Color(0xFFFFB4AB)
val md_theme_dark_onErrorContainer = Color(0xFFFFDAD6)
val md_theme_dark_background = Color(0xFF1B1B1F)
val md_theme_dark_onBackground = Color(0xFF999999)
val md_theme_dark_surface = Color(0xFF1B1B1F)
val md_theme_dark_onSurface = Color(0xFF999999)
val md_theme_dark_surfaceVariant = Color(0xFF44464F)
val md_theme_dark_onSurfaceVariant = Color(0xFFC5C6D0)
val md_theme_dark_outline = Color(0xFF8F9099)
val md_theme_dark_inverseOnSurface = Color(0xFF1B1B1F)
val md_theme_dark_inverseSurface = Color(0xFFE4E2E6)
val md_theme_dark_inversePrimary = Color(0xFF2259C0)
val md_theme_dark_shadow = Color(0xFF000000)
val md_theme_dark_surfaceTint = Color(0xFFB1C5FF)
val md_theme_dark_outlineVariant = Color(0xFF44464F)
val md_theme_dark_scrim = Color(0xFF000000)

/**
 * Both accent values are identical, so the accent does not change between themes.
 */
val accent_light = Color(0xFF0049B0)
val accent_dark = Color(0xFF0049B0)

/**
 * The float constructor takes red, green, blue and alpha in sRGB. For example, 0.76f red is about
 * 194 of 255, and an alpha of 1.0f is opaque.
 */
val released_container_light = Color(0.76f, 0.95f, 0.83f, 1.0f)
val onReleased_container_light = Color(0.30f, 0.67f, 0.50f, 1.0f)

val unreleased_container_light = Color(0.74f, 0.83f, 0.98f, 1.0f)
val onUnreleased_container_light = Color(0.25f, 0.43f, 0.85f, 1.0f)

val archived_container_light = Color(0.82f, 0.83f, 0.86f, 1.0f)
val onArchived_container_light = Color(0.17f, 0.24f, 0.37f, 1.0f)

val status_undefined_container_light = Color(0xFF333333)
val status_done_container_light = Color(0.30f, 0.67f, 0.50f, 1.0f)
val status_inProgress_container_light = Color(0.25f, 0.43f, 0.85f, 1.0f)
val status_todo_container_light = Color(0.17f, 0.24f, 0.37f, 1.0f)

val light_grey_variant_light = Color(0xFFECECEC)

val status_text_light = Color(0xFF132040)

val status_yellow_light = Color(0xFFFFD442)
val status_yellow_dark = Color(0xFF7F7521)

val status_blue_light = Color(0xFF496686)
val status_blue_dark = Color(0xFF24303B)

val status_gray_light = Color(0xFFC7CAD3)
val status_gray_dark = Color(0xFF4E5055)

/**
 * The three-argument form leaves alpha at its default of 1.0, so this color is opaque.
 */
val green_status_variant_light = Color(0.8627451f, 1.0f, 0.94509804f)
/**
 * An alpha of 0.4 makes this translucent, so its visible shade depends on whatever is drawn
 * beneath it.
 */
val green_status_variant_dark = Color(0.012f, 0.341f, 0.20f, 0.4f)


val status_todo_dark_background = Color(0.87f, 0.88f, 0.90f, 1.0f)
val status_todo_dark = Color(0.20f, 0.26f, 0.44f, 1.0f)

val status_todo_light_background = Color(0.82f, 0.83f, 0.86f, 1.0f)
val status_todo_light = Color(0.17f, 0.24f, 0.37f, 1.0f)


val status_inProgress_dark_background = Color(0.87f, 0.92f, 0.99f, 1.0f)
val status_inProgress_dark = Color(0.1f, 0.27f, 0.63f, 1f)

val status_inProgress_light_background = Color(0.74f, 0.83f, 0.98f, 1.0f)
val status_inProgress_light = Color(0.25f, 0.43f, 0.85f, 1f)

/**
 * These repeat released_container_light and onReleased_container_light exactly, but as independent
 * values.
 */
val status_done_light_background = Color(0.76f, 0.95f, 0.83f, 1.0f)
val status_done_light = Color(0.30f, 0.67f, 0.50f, 1.0f)

val status_done_dark_background = Color(0.91f, 0.98f, 0.94f, 1.0f)
val status_done_dark = Color(0.01f, 0.34f, 0.20f, 1.0f)

val status_locked_light_background = Color(1.0f, 0.93f, 0.92f, 1.0f)
val status_locked_light = Color(0.68f, 0.18f, 0.14f, 1.0f)

/**
 * Locked is the only status whose dark background is darker than its foreground.
 */
val status_locked_dark_background = Color(0.26f, 0.13f, 0.12f, 1.0f)
val status_locked_dark = Color(0.99f, 0.60f, 0.57f, 1.0f)

val status_undefined_light_background = Color(0xFFCCCCCC)
val status_undefined_light = Color(0xFF333333)
val status_undefined_dark_background = Color(0.87f, 0.88f, 0.90f, 1.0f)
val status_undefined_dark = Color(0.24f, 0.22f, 0.38f, 1.0f)

val flagged_light = Color(1.0f, 0.97f, 0.84f, 1.0f)
val flagged_dark = Color(0.2f, 0.18f, 0.11f, 1.0f)


/**
 * These equal the status_done_dark background and foreground values.
 */
val released_container_dark = Color(0.91f, 0.98f, 0.94f, 1.0f)
val onReleased_container_dark = Color(0.01f, 0.34f, 0.20f, 1.0f)

val unreleased_container_dark = Color(0.87f, 0.92f, 0.99f, 1.0f)
val onUnreleased_container_dark = Color(0.1f, 0.27f, 0.63f, 1f)

val archived_container_dark = Color(0.87f, 0.88f, 0.90f, 1.0f)
val onArchived_container_dark = Color(0.24f, 0.22f, 0.38f, 1.0f)

/**
 * Each of these matches the foreground of the same status's dark pair above, such as
 * status_done_dark.
 */
val status_undefined_container_dark = Color(0.24f, 0.22f, 0.38f, 1.0f)
val status_done_container_dark = Color(0.01f, 0.34f, 0.20f, 1.0f)
val status_inProgress_container_dark = Color(0.1f, 0.27f, 0.63f, 1f)
val status_todo_container_dark = Color(0.20f, 0.26f, 0.44f, 1.0f)

val light_grey_variant_dark = Color(0xFF434350)

/**
 * Top-level vals in one file initialize in declaration order, so this alias reads the already-set
 * value declared earlier.
 */
val status_text_dark = md_theme_dark_onPrimaryContainer

/**
 * With no alpha argument this is opaque.
 */
val status_text_light_variant = Color(0.2784314f,0.32941177f,0.42745098f)
