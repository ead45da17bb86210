/*
 * Three theme options, which the color extensions here never read directly.
 */
package net.obrino.jiraconnectandroid.core.compose.theme

enum class ThemeType {
    Light, Dark, System
}
