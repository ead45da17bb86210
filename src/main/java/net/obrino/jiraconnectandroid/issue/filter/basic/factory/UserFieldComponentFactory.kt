/*
 * Builds a pickable filter component for a user field. While picking, the user repository supplies
 * search results. Stored expression values are turned back into users by looking each one up as an
 * account id. Each user becomes a picker item keyed by its id, and the item shows the id when the
 * user has no display name.
 */
package net.obrino.jiraconnectandroid.issue.filter.basic.factory

import io.reactivex.Observable
import io.reactivex.Single
import java.net.UnknownHostException
import net.obrino.jiraconnectandroid.core.asObservable
import net.obrino.jiraconnectandroid.core.entity.JiraAccountId
import net.obrino.jiraconnectandroid.core.xmlUi.picker.PickerItem
import net.obrino.jiraconnectandroid.issue.fields.User
import net.obrino.jiraconnectandroid.issue.filter.basic.FilterComponent
import net.obrino.jiraconnectandroid.issue.filter.basic.FilterComponentUpdateException
import net.obrino.jiraconnectandroid.issue.filter.basic.components.PickableFieldFilterComponent
import net.obrino.jiraconnectandroid.issue.jql.data.FieldReferenceData
import net.obrino.jiraconnectandroid.issue.system.UserRepository

internal class UserFieldComponentFactory(
    userFieldKey: String,
    private val userFieldTitle: String,
    private val userRepository: UserRepository
) : BaseFieldComponentFactory(userFieldKey) {

    override fun createFieldComponent(fieldReferenceData: FieldReferenceData): FilterComponent {
        return PickableFieldFilterComponent(
            fieldReferenceData = fieldReferenceData,
            pickableTitle = userFieldTitle,
            fieldOptionsSearcher = userRepository::searchUsers,
            expressionValuesLoader = object :
                PickableFieldFilterComponent.ExpressionValuesLoader<User> {
                // flatMapSingle runs the lookups concurrently and emits users as they arrive, so
                // the emitted order can differ from the order of expressionValues.
                override fun loadItems(expressionValues: List<String>): Observable<User> = expressionValues
                    .asObservable()
                    .flatMapSingle { expressionValue ->
                        userRepository
                            .getUserById(JiraAccountId(expressionValue))
                            .onErrorResumeNext { exception: Throwable ->
                                when (exception is UnknownHostException) {
                                    // An unknown host error is passed through unchanged, so
                                    // callers can still tell an unreachable server apart from
                                    // other failures.
                                    true -> Single.error(exception)
                                    // Any other lookup failure is replaced by a
                                    // FilterComponentUpdateException, and the original cause is
                                    // dropped.
                                    false -> Single.error(FilterComponentUpdateException())
                                }
                            }
                    }
            },
            itemsMapper = { user: User ->
                PickerItem(
                    text = user.displayName ?: user.id.toString(),
                    imageURL = user.bestMatchUrl(),
                    key = user.id.requireComparableValue()
                )
            }
        )
    }
}
