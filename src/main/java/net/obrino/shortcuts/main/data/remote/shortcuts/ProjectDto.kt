/*
 * A project shortcut holding a color hex, a name and project data.
 */
package net.obrino.shortcuts.main.data.remote.shortcuts

data class ProjectDto(
  val colorHex: String,
  val name: String,
  val project: ProjectDataDto
) : ShortcutDto(ShortcutsType.Project)
