package net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.converters

import androidx.room.TypeConverter

/**
 * Stores a list as one comma-joined column. Items must not contain commas, since a comma inside an
 * item splits it in two on read. An empty list is stored as "" and reads back empty.
 */
class ListOfStringsConverter {
    @TypeConverter
    fun listToString(list: List<String>?): String? {
        return list?.asSequence()?.joinToString(separator = ",")
    }

    @TypeConverter
    fun stringToList(str: String?): List<String>? {
        return if (str == "") emptyList() else str?.split(",")?.toList()
    }
}
