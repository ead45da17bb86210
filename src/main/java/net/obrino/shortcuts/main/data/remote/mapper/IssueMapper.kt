/*
 * Converts issue shortcuts between IssueDto and the Issue entity, in both directions. Each method
 * copies colorHex and name and rebuilds the nested issue reference from key, summaryText and img.
 * Neither direction adds defaults, checks or lookups.
 */
package net.obrino.shortcuts.main.data.remote.mapper

import javax.inject.Inject
import net.obrino.shortcuts.main.data.remote.shortcuts.IssueDataDto
import net.obrino.shortcuts.main.data.remote.shortcuts.IssueDto
import net.obrino.shortcuts.main.entity.shortcuts.Issue
import net.obrino.shortcuts.main.entity.shortcuts.IssueData

class IssueMapper @Inject constructor() {

    fun mapToData(from: IssueDto): Issue = Issue(colorHex = from.colorHex,
            name = from.name,
            issue = IssueData(
                    key = from.issue.key,
                    summaryText = from.issue.summaryText,
                    img = from.issue.img
            )
    )

    /**
     * Mirror of mapToData, with IssueData becoming IssueDataDto and the same three fields.
     */
    fun mapToDto(from: Issue): IssueDto = IssueDto(colorHex = from.colorHex,
            name = from.name,
            issue = IssueDataDto(
                    key = from.issue.key,
                    summaryText = from.issue.summaryText,
                    img = from.issue.img
            )
    )

}
