/*
 * Converts a list to and from JSON with one Moshi adapter, built when the converter is created,
 * for a List of the given element class.
 */
package net.obrino.jiraconnectandroid.core.cache.converters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import net.obrino.jiraconnectandroid.core.cache.Converter

class MoshiListConverter<T>(private val moshi: Moshi, private val type: Class<T>) : Converter<List<T>>() {
    /**
     * The parameterized List type tells Moshi which class to decode each element into.
     */
    private val adapter: JsonAdapter<List<T>> = moshi.adapter<List<T>>(Types.newParameterizedType(List::class.java, type))

    override fun serialize(item: List<T>): String {
        return adapter.toJson(item)
    }

    override fun deserialize(item: String): List<T> {
        // Throws if the JSON decodes to null.
        return adapter.fromJson(item)!!
    }
}
