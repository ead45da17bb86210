/*
 * Moshi adapter that reads an Identifier from a JSON string, number or null, and writes it as a
 * number when it has an integer form, otherwise as a string.
 */
package net.obrino.jiraconnectandroid.core.entity

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class IdentifierJsonAdapter : JsonAdapter<Identifier?>() {

    @FromJson
    override fun fromJson(reader: JsonReader): Identifier? {
        return when (reader.peek()) {
            JsonReader.Token.STRING -> Identifier(reader.nextString())
            // nextInt throws on a number that is not whole or is outside Int range, such as 1.5.
            JsonReader.Token.NUMBER -> Identifier(reader.nextInt())
            JsonReader.Token.NULL -> null
            else -> throw IllegalStateException("Expected an Identifier but was ${reader.peek()} at path ${reader.path}")
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: Identifier?) {
        // A string such as "007" built through the String constructor has intvalue 7, so it is
        // written as the number 7.
        value?.intvalue?.let(writer::value)
            ?: value?.let { writer.value(it.stringvalue) }
            ?: writer.nullValue()
    }
}
