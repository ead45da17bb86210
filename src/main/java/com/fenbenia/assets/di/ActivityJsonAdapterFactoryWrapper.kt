/*
 * Builds a Moshi polymorphic adapter factory that chooses the ActivityItemDto subtype from each
 * object's "activityType" JSON field, mapping the label "comment" to CommentContainerDto and
 * "history" to HistoryContainerDto.
 */
package com.fenbenia.assets.di

import com.fenbenia.assets.repository.activity.remote.api.ActivityItemDto
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

import java.util.Locale

import javax.inject.Inject

class ActivityJsonAdapterFactoryWrapper @Inject constructor() {

    /**
     * Labels are lowercased with Locale.ROOT so matching never depends on the device locale, and
     * an unrecognised label decodes to null instead of failing the whole response.
     */
    val activityJsonAdapterFactory: PolymorphicJsonAdapterFactory<ActivityItemDto> =
        PolymorphicJsonAdapterFactory.of(ActivityItemDto::class.java, "activityType")
            .withSubtype(
                ActivityItemDto.CommentContainerDto::class.java,
                "Comment".toLowerCase(Locale.ROOT)
            )
            .withSubtype(
                ActivityItemDto.HistoryContainerDto::class.java,
                "History".toLowerCase(Locale.ROOT)
            )
            .withDefaultValue(null)
}
