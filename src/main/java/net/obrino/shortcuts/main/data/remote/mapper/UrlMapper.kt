/*
 * Copies colour, name and URL field by field between the Url entity and UrlDto, in both
 * directions, with no conversion.
 */
package net.obrino.shortcuts.main.data.remote.mapper

import javax.inject.Inject

import net.obrino.shortcuts.main.data.remote.shortcuts.UrlDto
import net.obrino.shortcuts.main.entity.shortcuts.Url

class UrlMapper @Inject constructor() {

    fun mapToData(from: UrlDto) = Url(
        colorHex = from.colorHex,
        name = from.name,
        url = from.url
    )

    fun mapToDto(from: Url) = UrlDto(
        colorHex = from.colorHex,
        name = from.name,
        url = from.url
    )

}
