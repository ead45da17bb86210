/*
 * Adapts one picker project to ProjectItem: name seeds text, avatarUrl seeds imageURL, and the
 * id's stringvalue becomes favoriteKey. These are set once at construction, and equals and
 * hashCode use only constructor values.
 */
package net.obrino.jiraconnectandroid.project.picker

import net.obrino.jiraconnectandroid.core.entity.Identifier

/**
 * A project shown in the project picker
 */
data class ProjectModel(val id: Identifier,
                        val name: String,
                        val avatarUrl: String? = null,
                        val projectTypeKey: String? = null,
                        val isPrivate: Boolean = false,
                        val projectKeys: List<String>? = null,
                        override var key: String?,
                        override var isFavorite: Boolean = false
)
    : ProjectItem() {

    /** Project Name */
    override var text: String? = name

    /** Project Avatar Url */
    override var imageURL: String? = avatarUrl

    /** Project Favorite Key */
    override val favoriteKey = id.stringvalue

    /**
     * Shows only id, name, favorite state and isServiceDesk, leaving out key, avatar and the other
     * constructor fields.
     */
    override fun toString(): String {
        return "ProjectModel(id=$id, name=$name, isFavorite=${isFavorite}, isServiceDesk = $isServiceDesk"
    }
}
