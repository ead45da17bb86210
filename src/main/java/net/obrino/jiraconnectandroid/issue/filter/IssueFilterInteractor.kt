/*
 * Holds the filter screen's rules on top of the filter repository and the current-account
 * provider, returning Rx types for the presenter to subscribe to. Whether saving is allowed
 * depends on comparing the filter owner with the signed-in account; save-as creates a new
 * favourite filter, and save updates an existing filter while keeping its name and favourite flag.
 */
package net.obrino.jiraconnectandroid.issue.filter

import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.BiFunction

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.auth.AuthAccess
import net.obrino.jiraconnectandroid.core.auth.AuthAccessProvider
import net.obrino.jiraconnectandroid.core.entity.JiraAccountId
import net.obrino.jiraconnectandroid.core.trash.IssueFilter
import net.obrino.jiraconnectandroid.issue.core.IssueFilterPatch
import net.obrino.jiraconnectandroid.issue.core.IssueFilterRepository

class IssueFilterInteractor @Inject constructor(
  private val issueFilterRepository: IssueFilterRepository,
  private val accessProvider: AuthAccessProvider
) {

  /**
   * The jql is ignored and the basic mode is always returned.
   */
  fun getSimplestAndFastestEditModeFor(jql: String?): IssueFilterContract.EditMode =
    IssueFilterContract.EditMode.Basic

  /**
   * zip completes empty if the owner lookup is empty, which switchIfEmpty turns into false; a null
   * filter also gives false. The result is true only when both comparable ids are equal, and
   * errors from either source pass through.
   */
  fun checkCanSaveFilter(issueFilter: IssueFilter?): Single<Boolean> =
    issueFilter?.let { filter ->
      Maybe
        .zip(
          issueFilterRepository.getFilterOwnerId(filter.id),
          accessProvider.getCurrentAccount().toMaybe(),
          BiFunction { filterOwner: JiraAccountId, currentAccount: AuthAccess ->
            (filterOwner.requireComparableValue() ==
              currentAccount.jiraAccountId.requireComparableValue()
            )
          }
        )
        .switchIfEmpty(Single.just(false))
    } ?: Single.just(false)

  /**
   * A null JQL is sent as an empty string, and the new filter is always marked favourite.
   */
  fun createFilterAs(issueFilter: IssueFilter?, filterName: String, currentJql: String?): Single<IssueFilter> =
    issueFilterRepository.createFilter(
      IssueFilterPatch(
        jql = currentJql ?: "",
        name = filterName,
        favourite = true
      )
    )

  /**
   * A filter without a name throws while the patch is built, before any Single is returned.
   */
  fun saveFilter(issueFilter: IssueFilter, newJql: String): Single<IssueFilter> {
    return issueFilterRepository.updateFilter(
      filterId = issueFilter.id,
      patch = IssueFilterPatch(
        jql = newJql,
        name = issueFilter.name ?: throw RuntimeException("Can't save filter with no name"),
        favourite = issueFilter.favourite
      )
    )
  }
}
