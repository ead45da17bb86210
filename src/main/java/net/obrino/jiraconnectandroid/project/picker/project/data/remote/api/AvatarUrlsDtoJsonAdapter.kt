/*
 * Converts AvatarUrlsDto to and from JSON, mapping the keys "48x48", "32x32" and "24x24" to the
 * three properties. Reading records in a bit mask which keys appeared. If all three were seen, it
 * calls the plain constructor. Otherwise it calls the defaults constructor, which it finds by
 * reflection and caches, so unseen properties take their declared defaults. Writing emits the
 * three keys in a fixed order.
 */
package net.obrino.jiraconnectandroid.project.picker.project.data.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```
 * data class AvatarUrlsDto(
 *   @Json(48x48)
 *   val avatar48: String? = null,
 *   @Json(32x32)
 *   val avatar32: String? = null,
 *   @Json(24x24)
 *   val avatar24: String? = null
 * )
 * ```
 *
 * @see AvatarUrlsDto
 */
public class AvatarUrlsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AvatarUrlsDto>() {
  /**
   * Position in this table is the selectName result used by the when in fromJson, and also the bit
   * index in mask0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("48x48", "32x32", "24x24")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "avatar48")

  /**
   * Concurrent first calls may each look up the constructor, and the volatile write lets later
   * calls see whichever one was stored.
   */
  @Volatile
  private var constructorRef: Constructor<AvatarUrlsDto>? = null

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("AvatarUrlsDto").append(')') }

  public override fun fromJson(reader: JsonReader): AvatarUrlsDto {
    // Starts with all bits set; bit n still set means property n needs its default.
    var mask0 = -1
    var avatar48: String? = null
    var avatar32: String? = null
    var avatar24: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          avatar48 = nullableStringAdapter.fromJson(reader)
          // The bit clears even when the JSON value is null, so an explicit null is kept rather
          // than replaced by a default.
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          avatar32 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          avatar24 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with all three keys present, -1 has bits 0, 1 and 2 cleared, giving 0xfffffff8. If
    // only "48x48" came, mask0 is 0xfffffffe and the else branch runs with bits 1 and 2 still set.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set.
      return AvatarUrlsDto(
          avatar48 = avatar48,
          avatar32 = avatar32,
          avatar24 = avatar24
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AvatarUrlsDto> = this.constructorRef ?:
          AvatarUrlsDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The int argument tells the constructor which parameters to replace with their defaults,
      // and the final null fills the marker parameter.
      return localConstructor.newInstance(
          avatar48,
          avatar32,
          avatar24,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: AvatarUrlsDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("48x48")
    nullableStringAdapter.toJson(writer, value_.avatar48)
    writer.name("32x32")
    nullableStringAdapter.toJson(writer, value_.avatar32)
    writer.name("24x24")
    nullableStringAdapter.toJson(writer, value_.avatar24)
    writer.endObject()
  }
}
