/*
 * Board id, name and filter. Moshi generates its JSON adapter at build time.
 */
package net.obrino.shortcuts.main.data.remote.shortcuts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BoardsDataDto(
    val id: String,
    val name: String,
    val filter: FilterBoardDataDto,
)
