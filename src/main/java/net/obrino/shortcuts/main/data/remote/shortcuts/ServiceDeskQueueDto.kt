/*
 * Shortcut of type SdQueue wrapping a name, colorHex and QueueDataDto.
 */
package net.obrino.shortcuts.main.data.remote.shortcuts

data class ServiceDeskQueueDto(
    val colorHex: String,
    val name: String,
    val queue: QueueDataDto
) : ShortcutDto(ShortcutsType.SdQueue)
