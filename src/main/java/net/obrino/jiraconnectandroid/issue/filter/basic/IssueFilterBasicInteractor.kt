/*
 * Fills the basic filter UI components from a JQL string and turns them back into JQL. Each public
 * method first loads JQL reference data from the repository. When a query is applied, it is parsed
 * and split into elements, and each element goes to the first component that accepts it. The
 * updates all run before the components are emitted. Building JQL gathers each component's
 * optional query element and lets the converter assemble the query text.
 */
package net.obrino.jiraconnectandroid.issue.filter.basic

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.asObservable
import net.obrino.jiraconnectandroid.issue.core.JqlReferencesRepository
import net.obrino.jiraconnectandroid.issue.jql.Query
import net.obrino.jiraconnectandroid.issue.jql.data.JqlReferenceData
import net.obrino.jiraconnectandroid.issue.jql.parser.QueryParser

class IssueFilterBasicInteractor @Inject constructor(
    private val jqlReferencesRepository: JqlReferencesRepository,
    private val componentsSource: FilterComponentsSource
) {

    /**
     * @throws IssueFilterBasicConversionNotSupported was thrown when converting from JQL to UI does not result in only basic elements
     */
    fun createBasicFilterComponents(jql: String?): Observable<FilterComponent> {
        return jqlReferencesRepository.getJqlReferences()
            .flatMap { jqlReferenceData ->
                val context = FilterComponentsContext(jqlReferenceData)
                // Factories that return null for this context add no component. The factory order
                // decides which component wins an element, because the match at 60 takes the first
                // one that accepts it.
                val components = componentsSource.orderedFactories.mapNotNull { it.create(context) }
                Single.just(jqlReferenceData to components)
            }
            .flatMapObservable { (jqlReferenceData, components) ->
                modifyBasicComponentsByJql(jqlReferenceData, components, jql)
            }
    }

    /**
     * @throws IssueFilterBasicConversionNotSupported was thrown when converting from JQL to UI does not result in only basic elements
     */
    fun updateBasicFilterComponents(components: List<FilterComponent>, jql: String?): Observable<FilterComponent> {
        return jqlReferencesRepository.getJqlReferences()
            .flatMapObservable { jqlReferenceData ->
                components.forEach { it.clear() }
                modifyBasicComponentsByJql(jqlReferenceData, components, jql)
            }
    }

    private fun modifyBasicComponentsByJql(
        jqlReferenceData: JqlReferenceData,
        components: List<FilterComponent>,
        jql: String?
    ): Observable<FilterComponent> {
        // Deferring moves parsing and conversion to subscription time, so their exceptions reach
        // subscribers as onError instead of being thrown by the call.
        return Observable.defer {
            // A null or empty query gives no elements, so no updater runs and the components are
            // emitted as they are.
            val parsedQuery: Query? = if (!jql.isNullOrEmpty()) {
                QueryParser(jqlReferenceData).parse(jql)
            } else {
                null
            }
            val queryElements = parsedQuery?.let { FilterQueryConverter.deconstructElements(it, jqlReferenceData) }
                ?: emptyList()
            val updaterCompletables = queryElements.asObservable()
                .collect({ mutableListOf<Completable>() }, { list, element ->
                    val component = components.firstOrNull { it.canUpdateFrom(element) }
                        ?: throw IssueFilterBasicConversionNotSupported(element, jql)
                    list += component.createUpdaterFrom(element)
                })
                .flatMapCompletable { list ->
                    Completable.merge(list)
                }

            // Components are emitted only after every merged updater completes.
            return@defer updaterCompletables.andThen(Observable.fromIterable(components))
        }
    }

    fun buildJqlFromComponents(components: List<FilterComponent>): Single<String> {
        return jqlReferencesRepository.getJqlReferences()
            .flatMap { jqlReferenceData ->
                components.asObservable()
                    .flatMapMaybe { it.createQueryElement() }
                    .toList()
                    .map { filterQueryElements ->
                        FilterQueryConverter.constructQuery(filterQueryElements, jqlReferenceData)
                    }
                    .map { it.toString() }
            }
    }
}
