/*
 * Joins a string list into one string with a fixed separator, and splits it back on that separator
 * when read.
 */
package net.obrino.jiraconnectandroid.core.cache.converters

import net.obrino.jiraconnectandroid.core.cache.Converter

class FlatStringListConverter : Converter<List<String>>() {
    override fun serialize(item: List<String>): String {
        return item.joinToString(separator = "[,.,]")
    }

    override fun deserialize(item: String): List<String> {
        // An empty stored string gives a one-element list holding an empty string.
        return item.split("[,.,]")
    }
}
