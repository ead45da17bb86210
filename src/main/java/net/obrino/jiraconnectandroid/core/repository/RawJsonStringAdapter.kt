/*
 * Moshi adapter that captures the next JSON value verbatim as UTF-8 text inside a RawJsonString,
 * and serializing always throws.
 */
package net.obrino.jiraconnectandroid.core.repository

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

import java.nio.charset.Charset

class RawJsonStringAdapter : JsonAdapter<RawJsonString>() {
    /**
     * nextSource consumes the whole next value, so the reader moves past it without parsing.
     */
    @FromJson
    override fun fromJson(reader: JsonReader): RawJsonString =
        RawJsonString(reader.nextSource().readByteString().string(Charset.forName("UTF-8")))

    @ToJson
    override fun toJson(writer: JsonWriter, value: RawJsonString?) {
        throw IllegalArgumentException("this adapter is designed to parse any json, but serialization into json is not supported at this point")
    }

}
