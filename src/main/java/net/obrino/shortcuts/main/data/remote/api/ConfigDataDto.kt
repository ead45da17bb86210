/*
 * One user property from the remote API: its key and the value object holding the shortcuts
 * payload.
 */
package net.obrino.shortcuts.main.data.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigDataDto(
    val key: String,
    val value: ConfigValueDataDto,
)
