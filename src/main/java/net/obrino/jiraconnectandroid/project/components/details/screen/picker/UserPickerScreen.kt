/*
 * Declares UserPickerScreen as an empty class with no members.
 */
package net.obrino.jiraconnectandroid.project.components.details.screen.picker

class UserPickerScreen
