package net.obrino.jiraconnectandroid.project.picker

import net.obrino.jiraconnectandroid.core.entity.Identifier

// A favorite is either a project or a board
sealed class FavoriteProjectModel {
    data class FavoriteProject(val id: Identifier) : FavoriteProjectModel()
    /**
     * Boards are identified by a string key rather than an Identifier.
     */
    data class FavoriteBoard(val key: String) : FavoriteProjectModel()
}
