/*
 * Declares a lookup that emits, as a stream, each field matching the given schemaCustom string.
 */
package net.obrino.jiraconnectandroid.issue.core

import io.reactivex.Observable
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.Field

interface FieldRepository {
    fun getFieldsBySchemaUri(schemaCustom: String): Observable<Field>
}
