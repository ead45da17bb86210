/*
 * Turns each starred string into a board or project model, keeping the server's order and count.
 */
package net.obrino.jiraconnectandroid.project.picker.favorite.data

import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.entity.Identifier
import net.obrino.jiraconnectandroid.project.picker.FavoriteProjectModel
import net.obrino.jiraconnectandroid.project.picker.favorite.data.remote.api.FavoriteProjectsDataDto

class FavoriteProjectMapper @Inject constructor() {

    // Entries containing a dash are boards, all others are project ids
    fun toModels(dto: FavoriteProjectsDataDto): List<FavoriteProjectModel> =
        dto.starred.map { item ->
            if (item.contains("-")) {
                // For example "ABC-12" becomes a board keyed by the whole string.
                FavoriteProjectModel.FavoriteBoard(key = item)
            } else {
                // For example "10000" is wrapped as a project Identifier.
                FavoriteProjectModel.FavoriteProject(id = Identifier(item))
            }
        }
}
