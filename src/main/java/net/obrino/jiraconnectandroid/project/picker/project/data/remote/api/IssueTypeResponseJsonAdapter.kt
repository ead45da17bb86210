/*
 * Reads and writes IssueTypeResponse as a JSON object with a single "values" array. Each array
 * element goes through the IssueTypeDto adapter that Moshi resolves for List<IssueTypeDto>.
 * Unknown keys are skipped, while a missing or null values array throws.
 */
package net.obrino.jiraconnectandroid.project.picker.project.data.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

public class IssueTypeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<IssueTypeResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("values")

  /**
   * The list type is built as a parameterized MutableList of IssueTypeDto so that Moshi finds a
   * collection adapter that decodes each element as IssueTypeDto.
   */
  private val listOfIssueTypeDtoAdapter: JsonAdapter<List<IssueTypeDto>> =
      moshi.adapter<List<IssueTypeDto>>(Types.newParameterizedType(MutableList::class.java,
      IssueTypeDto::class.java), emptySet(), "values")

  public override fun toString(): String = "GeneratedJsonAdapter(" + "IssueTypeResponse" + ")"

  @Throws(IOException::class)
  public override fun fromJson(reader: JsonReader): IssueTypeResponse {
    var values: List<IssueTypeDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          values = listOfIssueTypeDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("values",
              "values", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Input such as {"total":3} passes through the loop without setting values and fails here,
    // while an empty array gives an empty list.
    return IssueTypeResponse(values = values ?: throw Util.missingProperty("values", "values",
        reader))
  }

  @Throws(IOException::class)
  public override fun toJson(writer: JsonWriter, value_: IssueTypeResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("values")
    listOfIssueTypeDtoAdapter.toJson(writer, value_.values)
    writer.endObject()
  }
}
