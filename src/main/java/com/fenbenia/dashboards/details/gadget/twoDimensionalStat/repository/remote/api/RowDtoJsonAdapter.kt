/*
 * Reads and writes RowDto as a JSON object with a single required "cells" array, handing the list
 * itself to a Moshi adapter for List<CellDto> that is fetched once at construction. Unknown keys
 * are skipped, while an absent or null "cells" fails the read.
 */
package com.fenbenia.dashboards.details.gadget.twoDimensionalStat.repository.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RowDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RowDto>() {
  /**
   * Index 0 in selectName results stands for "cells"; any other name comes back as -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cells")

  private val listOfCellDtoAdapter: JsonAdapter<List<CellDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CellDto::class.java), emptySet(),
      "cells")

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("RowDto").append(')') }

  override fun fromJson(reader: JsonReader): RowDto {
    var cells: List<CellDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated "cells" key overwrites the earlier value, so the last one wins.
      when (reader.selectName(options)) {
        0 -> cells = listOfCellDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cells",
            "cells", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Null here means the key never appeared, so it is reported as a missing property rather than
    // an unexpected null.
    return RowDto(
        cells = cells ?: throw Util.missingProperty("cells", "cells", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RowDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cells")
    listOfCellDtoAdapter.toJson(writer, value_.cells)
    writer.endObject()
  }
}
