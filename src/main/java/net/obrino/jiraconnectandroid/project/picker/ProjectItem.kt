package net.obrino.jiraconnectandroid.project.picker

/**
 * A row of the project picker: a project ([ProjectModel]) or a board ([BoardModel]). The
 * favorite flag and the service desk fields are filled in after loading, by the picker and by
 * ProjectsInteractor.
 */
abstract class ProjectItem {

    /** Title of the row */
    abstract val text: String?

    abstract val key: String?

    /** Avatar; null shows the board icon */
    open val imageURL: String? = null

    /** The key stored in the starred list of the favorite projects preference */
    abstract val favoriteKey: String

    open var isFavorite: Boolean = false

    var isServiceDesk: Boolean = false
    var serviceDeskKey: String? = null
    var serviceDeskId: Int? = null
}
