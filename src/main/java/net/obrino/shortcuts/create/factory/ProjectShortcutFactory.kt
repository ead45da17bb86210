/*
 * Makes a project shortcut from the selected project, titled with the project name.
 */
package net.obrino.shortcuts.create.factory

import javax.inject.Inject

import net.obrino.shortcuts.create.CreateShortcutViewModel.RequestData
import net.obrino.shortcuts.create.CreateShortcutViewModel.ShortcutData
import net.obrino.shortcuts.main.data.remote.shortcuts.ShortcutsType
import net.obrino.shortcuts.main.entity.shortcuts.Project
import net.obrino.shortcuts.main.entity.shortcuts.ProjectData
import net.obrino.shortcuts.main.entity.shortcuts.Shortcut

class ProjectShortcutFactory @Inject constructor() : ShortcutFactory {

    override fun getRequiredData() = RequestData.Project
    override val type: ShortcutsType get() = ShortcutsType.Project

    override fun createShortcut(data: ShortcutData): Shortcut {
        // Needs the Project data variant, otherwise the cast throws. The id, key, name and avatar
        // URLs are handed to ProjectData as they are, with no conversion.
        val project = (data as ShortcutData.Project).project
        return Project(
            name = project.name,
            project = ProjectData(project.id, project.key, project.name, project.avatarUrls)
        )
    }
}
