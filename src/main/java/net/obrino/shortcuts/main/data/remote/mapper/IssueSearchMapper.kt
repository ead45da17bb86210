/*
 * Converts JQL search shortcuts between IssueSearchDto and IssueSearch in both directions by
 * copying colorHex, name and the jql string unchanged. No query parsing or checking happens here.
 */
package net.obrino.shortcuts.main.data.remote.mapper

import javax.inject.Inject
import net.obrino.shortcuts.main.data.remote.shortcuts.IssueSearchDto
import net.obrino.shortcuts.main.entity.shortcuts.IssueSearch

class IssueSearchMapper @Inject constructor() {

    fun mapToData(from: IssueSearchDto): IssueSearch = IssueSearch(colorHex = from.colorHex,
            name = from.name,
            jql = from.jql)

    fun mapToDto(from: IssueSearch): IssueSearchDto = IssueSearchDto(colorHex = from.colorHex,
            name = from.name,
            jql = from.jql)

}
