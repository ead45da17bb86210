/*
 * Describes a form file by id, name and type, with its size and creation time as Long.
 */
package net.obrino.jiraconnectandroid.core.repository.forms.entity

data class FormFile(
    val id: String,
    val name: String,
    val creationDate: Long,
    val size: Long,
    val type: String
)
