/*
 * Shortcut to a project that uses the project's avatar as its image URL.
 */
package net.obrino.shortcuts.main.entity.shortcuts

data class Project(
    override val colorHex: String = "#0468F6",
    override val name: String,
    val project: ProjectData
) : Shortcut(
    colorHex = colorHex,
    name = name
) {
    /**
     * Prefers avatar48, then avatar32, then avatar24; stays null when avatarUrls or all three are
     * null.
     */
    override val imgUrl: String? = project.avatarUrls?.avatar48
        ?: project.avatarUrls?.avatar32
        ?: project.avatarUrls?.avatar24
}
