/*
 * Converts saved-filter shortcuts between FilterDto and the Filter entity, in both directions.
 * Each method copies colorHex and name, then rebuilds the nested filter data (id, name, favourite,
 * jql) and its optional owner. Owner avatar URLs are converted by the injected AvatarMapper, with
 * mapToData used toward the entity and mapToDto used toward the DTO.
 */
package net.obrino.shortcuts.main.data.remote.mapper

import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.repository.user.entity.AvatarMapper
import net.obrino.shortcuts.main.data.remote.shortcuts.FilterDataDto
import net.obrino.shortcuts.main.data.remote.shortcuts.FilterDto
import net.obrino.shortcuts.main.data.remote.shortcuts.OwnerDataDto
import net.obrino.shortcuts.main.entity.shortcuts.Filter
import net.obrino.shortcuts.main.entity.shortcuts.FilterData
import net.obrino.shortcuts.main.entity.shortcuts.OwnerData

class FilterMapper @Inject constructor(private val avatarMapper: AvatarMapper) {

    fun mapToData(from: FilterDto): Filter = Filter(colorHex = from.colorHex,
            name = from.name,
            filter = FilterData(
                    id = from.filter.id,
                    name = from.filter.name,
                    favourite = from.filter.favourite,
                    jql = from.filter.jql,
                    owner = from.filter.owner?.let {
                        // Runs only when owner is present; a null owner stays null on the entity
                        // side, and AvatarMapper is not called.
                        OwnerData(displayName = it.displayName,
                                accountId = it.accountId,
                                avatarUrls = avatarMapper.mapToData(it.avatarUrls))
                    }
            )
    )

    fun mapToDto(from: Filter): FilterDto = FilterDto(colorHex = from.colorHex,
            name = from.name,
            filter = FilterDataDto(
                    id = from.filter.id,
                    name = from.filter.name,
                    favourite = from.filter.favourite,
                    jql = from.filter.jql,
                    owner = from.filter.owner?.let {
                        // Same null handling as in mapToData: with no owner, no OwnerDataDto is
                        // built and no avatar mapping happens, so the owner field is null.
                        OwnerDataDto(displayName = it.displayName,
                                accountId = it.accountId,
                                avatarUrls = avatarMapper.mapToDto(it.avatarUrls))
                    }
            )
    )

}
