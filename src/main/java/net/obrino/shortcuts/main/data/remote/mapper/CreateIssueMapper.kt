/*
 * Converts a create-issue shortcut between CreateIssueDto and CreateIssue in both directions,
 * copying only colorHex and name; no other fields are carried.
 */
package net.obrino.shortcuts.main.data.remote.mapper

import javax.inject.Inject
import net.obrino.shortcuts.main.data.remote.shortcuts.CreateIssueDto
import net.obrino.shortcuts.main.entity.shortcuts.CreateIssue

class CreateIssueMapper @Inject constructor() {

    fun mapToData(from: CreateIssueDto): CreateIssue = CreateIssue(colorHex = from.colorHex,
            name = from.name)

    fun mapToDto(from: CreateIssue): CreateIssueDto = CreateIssueDto(colorHex = from.colorHex,
            name = from.name)

}
