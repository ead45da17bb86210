/*
 * Identity converter: a string is stored as is and read back unchanged.
 */
package net.obrino.jiraconnectandroid.core.cache.converters

import net.obrino.jiraconnectandroid.core.cache.Converter

class FlatStringConverter : Converter<String>() {
    override fun serialize(item: String): String {
        return item
    }

    override fun deserialize(item: String): String {
        return item
    }
}
