/*
 * Converts QR-code shortcuts between QrCodeDto and QrCode in both directions, copying only
 * colorHex and name and no other fields.
 */
package net.obrino.shortcuts.main.data.remote.mapper

import javax.inject.Inject
import net.obrino.shortcuts.main.data.remote.shortcuts.QrCodeDto
import net.obrino.shortcuts.main.entity.shortcuts.QrCode

class QrCodeMapper @Inject constructor() {

    fun mapToData(from: QrCodeDto): QrCode = QrCode(colorHex = from.colorHex,
            name = from.name)

    fun mapToDto(from: QrCode): QrCodeDto = QrCodeDto(colorHex = from.colorHex,
            name = from.name)

}
