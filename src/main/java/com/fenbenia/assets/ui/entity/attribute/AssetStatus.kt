/*
 * Immutable status record with an upper-case copy of its name and a category that takes one of
 * three values.
 */
package com.fenbenia.assets.ui.entity.attribute

data class AssetStatus(
    val id: String,
    val name: String,
    val description: String?,
    val category: Category,
    val objectSchemaId: String?
) {

    /**
     * Computed once at construction from name; as a body property it is left out of equals and
     * toString.
     */
    val upperCaseName: String = name.uppercase()

    enum class Category(val value: Int) {
        Inactive(0),
        Active(1),
        Pending(2),
    }
}
