/*
 * Plugs into Retrofit so that any body parameter whose class implements JsonBody is sent as the
 * string from its toJson, tagged as UTF-8 JSON. The factory decides per parameter type whether to
 * offer a converter, and the converter does the encoding.
 */
package net.obrino.jiraconnectandroid.core.network.retrofit

import java.lang.reflect.Type
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import retrofit2.Converter
import retrofit2.Retrofit

class JsonBodyRequestConverter<F : JsonBody> : Converter<F, RequestBody> {
    override fun convert(value: F): RequestBody {
        return RequestBody.create(MEDIA_TYPE, value.toJson())
    }

    class Factory : Converter.Factory() {

        override fun requestBodyConverter(
            type: Type,
            parameterAnnotations: Array<Annotation>,
            methodAnnotations: Array<Annotation>,
            retrofit: Retrofit
        ): Converter<*, RequestBody>? {
            // Only a plain Class is matched, so a parameterized type returns null and Retrofit
            // moves on to its other converter factories.
            return if (type is Class<*> && JsonBody::class.java.isAssignableFrom(type)) {
                JsonBodyRequestConverter<JsonBody>()
            } else {
                null
            }
        }
    }

    companion object {
        /**
         * Nullable because toMediaTypeOrNull returns null for text it cannot parse, in which case
         * bodies carry no content type.
         */
        val MEDIA_TYPE: MediaType? =
            "application/json; charset=UTF-8".toMediaTypeOrNull()

        @JvmStatic
        fun factory(): Factory {
            return Factory()
        }
    }
}
