/*
 * Request body that wraps one FormTemplateDataBody under the formTemplate key for Moshi.
 */
package com.fenbenia.adfkit.details.data.remote.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateFormApiTokenBody(val formTemplate: FormTemplateDataBody)
