@file:JvmName("ShortcutsDataMapperKt")

package net.obrino.shortcuts.main.data.remote.mapper

// default byte count used when the config value doesn't provide one
const val shortCutCompressionSize = 15 * 1024 * 1024
