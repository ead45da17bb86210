/*
 * Models one attribute of an asset type for the UI, carrying its schema fields plus two mutable
 * flags for validation and display state, and maps raw integer type codes to an enum.
 */
package com.fenbenia.assets.ui.entity

import net.obrino.jiraconnectandroid.core.repository.assets.entity.AssetType

data class AssetTypeAttribute(
    val name: String?,
    val type: Type?,
    val defaultType: DefaultType?,
    val id: String,
    val workspaceId: String?,
    val globalId: String?,
    val objectType: AssetType?,
    val label: Boolean,
    val description: String?,
    val typeValue: String?,
    val typeValueMulti: List<String>?,
    val additionalValue: String?,
    val referenceType: ReferenceType?,
    val referenceObjectTypeId: String?,
    val referenceObjectType: AssetType?,
    val editable: Boolean?,
    val system: Boolean?,
    val indexed: Boolean,
    val sortable: Boolean?,
    val summable: Boolean?,
    val minimumCardinality: Int?,
    val maximumCardinality: Int?,
    val suffix: String?,
    val removable: Boolean?,
    val objectAttributeExists: Boolean?,
    val hidden: Boolean?,
    val includeChildObjectTypes: Boolean?,
    val uniqueAttribute: Boolean?,
    val regexValidation: String?,
    val qlQuery: String?,
    val options: String?,
    val position: Int
) {
    /**
     * Declared in the class body, so this flag and isValid are left out of equals, hashCode and
     * copy, and a copy starts again at true.
     */
    var shouldShowRequiredInfo: Boolean = true
    var isValid: Boolean = true

    /**
     * Computed once at construction, so a null minimumCardinality also counts as required, because
     * null != 0 is true.
     */
    val isRequired: Boolean = minimumCardinality != 0

    fun toStingShort(): String {
        return "name=${this.name}, type=${this.type}, defaultType=${this.defaultType}, position=${this.position}"
    }

    enum class Type(val raw: Int) {
        Default(0),
        ObjectReference(
            1
        ),
        User(2),
        Group(4),
        Project(6),
        Status(7),
        BitbucketRepo(8),
        Unknown(-1);

        companion object {
            /**
             * Overloads the generated valueOf(String), and a code with no match, such as 3, gives
             * Unknown rather than throwing.
             */
            fun valueOf(value: Int): Type {
                return values().find { it.raw == value } ?: Unknown
            }
        }
    }
}
