/*
 * Converts field DTOs from the remote API into FieldInfo values.
 */
package net.obrino.jiraconnectandroid.issue.core.data

import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.FieldInfo
import net.obrino.jiraconnectandroid.core.repository.issue.search.remote.api.FieldDto
import javax.inject.Inject

class IssueFieldsMapper @Inject constructor() {

    /**
     * Copies id, key and name unchanged. A null clauseNames becomes an empty list, so FieldInfo
     * never carries null there.
     */
    fun mapToData(dto: FieldDto): FieldInfo =
        FieldInfo(
            id = dto.id,
            key = dto.key,
            name = dto.name,
            clauseNames = dto.clauseNames ?: emptyList()
        )
}
