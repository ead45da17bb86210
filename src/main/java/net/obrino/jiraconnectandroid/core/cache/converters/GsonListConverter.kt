/*
 * Converts a list to and from JSON with Gson; the TypeToken carries the full List<E> type, so on
 * read the elements are rebuilt as E.
 */
package net.obrino.jiraconnectandroid.core.cache.converters

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import net.obrino.jiraconnectandroid.core.cache.Converter

class GsonListConverter<E>(private val typeToken: TypeToken<List<E>>, private val gson: Gson = Gson()) : Converter<List<E>>() {
    override fun serialize(item: List<E>): String {
        return gson.toJson(item)
    }

    override fun deserialize(item: String): List<E> {
        return gson.fromJson(item, typeToken.type)
    }
}
