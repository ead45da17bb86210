/*
 * Reads and writes AssetAttachmentsContainer as JSON with Moshi and passes each of the two lists
 * to a list adapter built from the Moshi instance. fromJson records in a bitmask which of the two
 * names it saw. If both were present, it calls the primary constructor directly. Otherwise it
 * reflectively calls the constructor that takes the mask, so that Kotlin fills each absent
 * property with its default. That reflective constructor is looked up once and cached in a
 * volatile field.
 */
package com.fenbenia.assets.repository.assets.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AssetAttachmentsContainerJsonAdapter(moshi: Moshi) : JsonAdapter<AssetAttachmentsContainer>() {
    /**
     * Index 0 ("cloud") and index 1 ("server") correspond to bits 1 and 2 of mask0 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cloud", "server")

    private val nullableListOfAssetAttachmentDtoAdapter: JsonAdapter<List<AssetAttachmentDto>?> =
        moshi.adapter<List<AssetAttachmentDto>?>(Types.newParameterizedType(List::class.java, AssetAttachmentDto::class.java), emptySet(), "cloud")

    private val nullableListOfAssetAttachmentServerDtoAdapter: JsonAdapter<List<AssetAttachmentServerDto>?> =
        moshi.adapter<List<AssetAttachmentServerDto>?>(Types.newParameterizedType(List::class.java, AssetAttachmentServerDto::class.java), emptySet(), "server")

    /**
     * Volatile, so a constructor cached by one thread is visible to the others; two threads may
     * each look it up once, which only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AssetAttachmentsContainer>? = null

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("AssetAttachmentsContainer").append(')')
    }

    override fun fromJson(reader: JsonReader): AssetAttachmentsContainer {
        var cloudValue: List<AssetAttachmentDto>? = null
        var serverValue: List<AssetAttachmentServerDto>? = null

        // A set bit marks a property not present in the JSON, to be filled with its default value
        var mask0 = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    cloudValue = nullableListOfAssetAttachmentDtoAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // counts as present and is not replaced by the default.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    serverValue = nullableListOfAssetAttachmentServerDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc has every bit set except the low two, meaning both names were seen; if only
        // "cloud" appeared, the mask is 0xfffffffe and control falls through to the
        // default-filling path.
        if (mask0 == 0xfffffffc.toInt()) {
            return AssetAttachmentsContainer(
                cloud = cloudValue,
                server = serverValue
            )
        }
        // This is the Kotlin defaults constructor: the two lists, then the int mask, then the
        // marker parameter.
        val localConstructor: Constructor<AssetAttachmentsContainer> = this.constructorRef ?:
                AssetAttachmentsContainer::class.java.getDeclaredConstructor(List::class.java, List::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the marker parameter. With mask 0xfffffffe, bit 2 is still set,
        // so server takes its default of null.
        return localConstructor.newInstance(
            cloudValue,
            serverValue,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: AssetAttachmentsContainer?) {
        // As with the other adapter, null is refused here instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cloud")
        nullableListOfAssetAttachmentDtoAdapter.toJson(writer, value.cloud)
        writer.name("server")
        nullableListOfAssetAttachmentServerDtoAdapter.toJson(writer, value.server)
        writer.endObject()
    }
}
