/*
 * Fills in the value of NFeed custom fields by fetching their selected values through a
 * repository. Other fields pass through untouched. Callers go through the companion's decorate. It
 * checks the field type, requests the values and parses them into strings, then writes each string
 * into the field and emits the same field object. Errors are logged and replaced by the unchanged
 * field, so they do not reach the subscriber.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.model.helper

import io.reactivex.Observable
import io.reactivex.functions.Function
import kotlin.jvm.JvmStatic
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.jiraconnect.arch.model.CustomField
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.NfeedRepository
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.NfeedHelper

class CustomNFeedDecorator {

    private val repository: NfeedRepository

    init {
        repository = NfeedRepository()
    }

    /**
     * @return true, if the given [CustomField] can be handled by this decorator
     */
    fun isTypeMatch(customField: CustomField): Boolean {
        return NfeedHelper.isNfeedField(customField.type)
    }

    /**
     * Requests the selected NFeed values for the given [CustomField].
     */
    private fun requestValues(customField: CustomField): Observable<String> {
        val key = customField.key

        return repository.requestValues(key, customField.value, customField.issueKey)
                .flatMap { NfeedHelper.parseSelectedValues(it) }
    }

    companion object {
        /**
         * A single instance, and so a single repository, serves every decorate call.
         */
        private val decorator = CustomNFeedDecorator()

        @JvmStatic
        fun decorate(customField: CustomField): Observable<CustomField> {
            // Types containing the substring "user" are skipped even when they match as NFeed
            // fields; the check is case-sensitive.
            if (decorator.isTypeMatch(customField) && !customField.type.contains("user")) {
                // Mutates the given field in place. If parsing emits several strings, each one
                // overwrites the value and the last one remains.
                return decorator.requestValues(customField).map { values ->
                    customField.value = values
                    customField
                }.onErrorResumeNext(Function<Throwable, Observable<CustomField>> { t ->
                    LogUtilities.log("NFeed decorator error ${t.message}")
                    Observable.just(customField)
                })
            }

            return Observable.just(customField)
        }
    }
}
