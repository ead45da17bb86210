/*
 * Builds JQL filter suggestions for the text before the cursor. A JqlAutocompleter is built from
 * the repository's JQL references and kept after the first successful fetch. Its suggestion at the
 * cursor is paired with a FilterSuggestion.Context. The result becomes at most two lists: one from
 * the static items, and one from the items followed by remote field completions for the
 * suggestion's meta. Each list is emitted as its own onNext, and no suggestion means the
 * observable completes without emitting.
 */
package net.obrino.jiraconnectandroid.issue.filter.advance

import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.asObservable
import net.obrino.jiraconnectandroid.issue.core.FieldAutocompletionQuery
import net.obrino.jiraconnectandroid.issue.core.FieldAutocompletionRepository
import net.obrino.jiraconnectandroid.issue.core.JqlReferencesRepository
import net.obrino.jiraconnectandroid.issue.jql.autocomplete.AutocompleteSuggestion
import net.obrino.jiraconnectandroid.issue.jql.autocomplete.JqlAutocompleter

class IssueFilterAdvanceInteractor @Inject constructor(
    private val jqlReferencesRepository: JqlReferencesRepository,
    private val fieldAutocompletionRepository: FieldAutocompletionRepository
) {
    /**
     * Tags which branch of the flatMapSingle below turns a suggestion into a list; both wrap the
     * same AutocompleteSuggestion.
     */
    private sealed class SuggestionType {
        class StaticSuggestions(val autocomplete: AutocompleteSuggestion) : SuggestionType()
        class MetaSuggestions(val autocomplete: AutocompleteSuggestion) : SuggestionType()
    }

    /**
     * The references are fetched once per interactor and reused by every later call; a failed
     * fetch is not kept, so the next call fetches again.
     */
    @Volatile
    private var cachedAutocompleter: JqlAutocompleter? = null

    /**
     * lazy keeps one Single instance, and defer re-reads the cache on each subscription, so calls
     * after a success get Single.just. Subscriptions that start before any fetch has succeeded
     * each run their own fetch.
     */
    private val autocompleterCache: Single<JqlAutocompleter> by lazy {
        Single.defer {
            cachedAutocompleter?.let { Single.just(it) }
                ?: jqlReferencesRepository.getJqlReferences()
                    .map { JqlAutocompleter(it) }
                    .doOnSuccess { cachedAutocompleter = it }
        }
    }

    /**
     * cursorPosition must lie in 0..jql.length or substring throws. For example, "project = AB"
     * with cursor 9 is completed against "project =".
     */
    fun getSuggestions(jql: String, cursorPosition: Int): Observable<List<FilterSuggestion>> {
        return autocompleterCache.flattenAsObservable { jqlAutocompleter ->
            val jqlBeforeCursor = jql.substring(0, cursorPosition)

            // A null suggestion falls through to the empty list at the end.
            val autocompleteSuggestion = jqlAutocompleter.autocompleteSuggestion(jqlBeforeCursor)
            if (autocompleteSuggestion != null) {
                // If no context can be built, the let is skipped and the empty list is returned as
                // well.
                FilterSuggestion.Context
                    .createFrom(jqlInput = jql, processedPart = jqlBeforeCursor, replacementOffset = autocompleteSuggestion.replacementOffset)
                    ?.let { filterSuggestionContext ->

                        return@flattenAsObservable sequenceOf(
                            if (autocompleteSuggestion.items.size > 0) {
                                // An empty item list produces no static entry, so the view is not
                                // sent an empty list for it.
                                SuggestionType.StaticSuggestions(autocompleteSuggestion) to filterSuggestionContext
                            } else {
                                null
                            },
                            if (autocompleteSuggestion.meta != null) {
                                // A non-null meta adds a second entry that triggers a remote
                                // lookup. flatMapSingle emits each list when it completes, so the
                                // two lists can arrive in either order.
                                SuggestionType.MetaSuggestions(autocompleteSuggestion) to filterSuggestionContext
                            } else {
                                null
                            }
                        ).filterNotNull().toList()
                    }
            }

            // An empty list makes flattenAsObservable complete without any onNext; the presenter
            // counts this as zero results.
            return@flattenAsObservable emptyList<Pair<SuggestionType, FilterSuggestion.Context>>()
        }.flatMapSingle { (suggestionType, filterSuggestionContext) ->
            when (suggestionType) {
                is SuggestionType.StaticSuggestions -> {
                    (suggestionType.autocomplete.items ?: emptyList()).asObservable()
                        .map {
                            // The static branch maps every item and collects them into a single
                            // list.
                            FilterSuggestion(
                                value = it.value,
                                displayValue = it.displayValue,
                                context = filterSuggestionContext
                            )
                        }
                        .toList()
                }
                is SuggestionType.MetaSuggestions -> {
                    (suggestionType.autocomplete.items ?: emptyList()).asObservable()
                        .map {
                            // The meta branch emits the local items first, then concatWith appends
                            // the repository results. An error from the repository fails the whole
                            // observable.
                            FilterSuggestion(
                                value = it.value,
                                displayValue = it.displayValue,
                                context = filterSuggestionContext
                            )
                        }
                        .concatWith(
                            fieldAutocompletionRepository
                                .getAutocompleteSuggestions(FieldAutocompletionQuery(suggestionType.autocomplete.meta))
                                .map {
                                    // Repository results take displayName as their display value,
                                    // while local items use displayValue.
                                    FilterSuggestion(
                                        value = it.value,
                                        displayValue = it.displayName,
                                        context = filterSuggestionContext
                                    )
                                }
                        )
                        .toList()
                }
            }
        }
    }
}
