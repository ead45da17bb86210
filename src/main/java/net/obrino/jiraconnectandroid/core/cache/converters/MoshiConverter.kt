/*
 * Converts a value to and from JSON with a Moshi adapter that is built once, when the converter is
 * created, for the given class.
 */
package net.obrino.jiraconnectandroid.core.cache.converters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import net.obrino.jiraconnectandroid.core.cache.Converter

class MoshiConverter<T>(private val moshi: Moshi, private val type: Class<T>) : Converter<T>() {
    private val adapter: JsonAdapter<T> = moshi.adapter(type)

    override fun serialize(item: T): String {
        return adapter.toJson(item)
    }

    override fun deserialize(item: String): T {
        // If the JSON decodes to null, this throws instead of returning null.
        return adapter.fromJson(item)!!
    }
}
