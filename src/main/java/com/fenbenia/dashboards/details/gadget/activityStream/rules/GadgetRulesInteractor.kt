/*
 * Turns URL-encoded JSON gadget preferences into GadgetRules. It decodes percent escapes as UTF-8,
 * with '+' becoming a space, lets Moshi read the DTO, then maps each provider and rule to domain
 * objects. Any failure in decoding, parsing or mapping is logged and returned as null, and so is a
 * JSON null document.
 */
package com.fenbenia.dashboards.details.gadget.activityStream.rules

import com.fenbenia.dashboards.details.gadget.activityStream.rules.dto.GadgetRulesDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.utils.LogUtilities

class GadgetRulesInteractor @Inject constructor(
    moshi: Moshi,
) {

    private val adapter: JsonAdapter<GadgetRulesDto> = moshi.adapter(GadgetRulesDto::class.java)

    fun parseRules(encodedData: String): GadgetRules? {
        return try {
            val json = URLDecoder.decode(encodedData, StandardCharsets.UTF_8.toString())
            val dto = adapter.fromJson(json)
            dto?.let { mapToData(dto) }
        } catch (throwable: Throwable) {
            LogUtilities.logException("Error parsing gadget rules", throwable)
            null
        }
    }

    private fun mapToData(dto: GadgetRulesDto): GadgetRules =
        GadgetRules(
            providers = dto.providers.map {
                Provider(
                    disabled = it.disabled,
                    provider = it.provider,
                    rules = it.rules.map {
                        Rule(
                            rule = it.rule,
                            operator = it.operator,
                            value = mapValue(it.value) ?: "",
                        )
                    }
                )
            },
        )

    /**
     * Whole doubles drop their fraction, so 5.0 gives "5" while 2.5 stays "2.5". Lists join their
     * mappable items with spaces, so ["a", 3.0, true] gives "a 3". Any other type yields null,
     * which the caller turns into an empty string.
     */
    private fun mapValue(value: Any): String? = when (value) {
        is List<*> -> value.mapNotNull { item -> item?.let { mapValue(it) } }.joinToString(" ")
        is String -> value
        is Int -> value.toString()
        is Double -> if (value % 1.0 == 0.0) value.toLong().toString() else value.toString()
        else -> null
    }
}
