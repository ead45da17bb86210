/*
 * Converts a value to and from JSON with Gson, using the given class to rebuild it on read; a new
 * Gson is used when none is passed.
 */
package net.obrino.jiraconnectandroid.core.cache.converters

import com.google.gson.Gson
import net.obrino.jiraconnectandroid.core.cache.Converter

class GsonConverter<T>(private val type: Class<T>, private val gson: Gson = Gson()) : Converter<T>() {
    override fun serialize(item: T): String {
        return gson.toJson(item)
    }

    override fun deserialize(item: String): T {
        return gson.fromJson(item, type)
    }
}
