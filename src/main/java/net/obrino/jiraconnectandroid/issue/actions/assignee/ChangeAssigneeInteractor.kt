/*
 * Supplies the data behind the assignee picker. It loads the issue's current assignee and turns it
 * into the picker's selected key. It pages assignable users into picker items, adding an extra
 * unassigned entry. It maps the picked items back to a User before the repository changes the
 * assignee. One reserved key stands for the unassigned choice in every step.
 */
package net.obrino.jiraconnectandroid.issue.actions.assignee

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.entity.JiraAccountId
import net.obrino.jiraconnectandroid.core.repository.issue.search.entity.Field
import net.obrino.jiraconnectandroid.core.utils.lang.Optional
import net.obrino.jiraconnectandroid.core.utils.streams.OptionalSingle
import net.obrino.jiraconnectandroid.core.xmlUi.picker.IPickable
import net.obrino.jiraconnectandroid.core.xmlUi.picker.PickerItem
import net.obrino.jiraconnectandroid.issue.R
import net.obrino.jiraconnectandroid.issue.core.IssueRepository
import net.obrino.jiraconnectandroid.issue.fields.User
import net.obrino.jiraconnectandroid.issue.system.UserRepository

class ChangeAssigneeInteractor @Inject constructor(
  private val issueRepository: IssueRepository,
  private val userRepository: UserRepository
) {

  /**
   * Reserved picker key that means no assignee; it has to differ from every serialized account id.
   */
  private val unassignedUserIdForPickerKey: String = "-unassigned"

  fun getAssignee(issueKey: String): Single<Optional<User>> {
    return issueRepository.getIssue(issueKey, setOf(Field.Key.Assignee))
      .flatMap { issue ->
        OptionalSingle.fromCallable { issue.getFieldByKey(Field.Key.Assignee, User.PARSER) }
      }
  }

  fun getAssigneeSelectionForPicker(optionalUser: Optional<User>): MutableList<String> {
    // An absent user, or a user without an id, yields the unassigned key, so the picker preselects
    // that entry.
    val key = optionalUser.it?.id?.serialize() ?: unassignedUserIdForPickerKey
    return mutableListOf(key)
  }

  fun getAssigneeOptionsForPicker(issueKey: String, start: Int, range: Int, query: String?): Single<List<IPickable>> {
    val unassignedLabeled = Observable.defer {
      // The unassigned entry is prepended only to the first page (start 0), so later pages hold
      // users alone.
      if (start == 0) {
        Observable.just<IPickable>(PickerItem(CoreApp.context.getString(R.string.unassigned), null, unassignedUserIdForPickerKey))
      } else {
        Observable.empty<IPickable>()
      }
    }
    return unassignedLabeled
      .concatWith(userRepository.getAssignableUsers(issueKey, query, start, range).map {
        PickerItem(it.displayName, it.bestMatchUrl(), it.id.serialize())
      })
      .toList()
  }

  fun getUserFromPickedOptions(pickedItems: List<IPickable>): User? {
    return pickedItems
      .filter { it.key != unassignedUserIdForPickerKey } // remove unassigning option
      .singleOrNull() // expect only one item
      ?.let {
        val key: JiraAccountId = JiraAccountId.valueOf(it.key!!)
        User(key, it.text)
      }
  }

  fun changeAssignee(issueKey: String, assignee: User?): Completable {
    return userRepository.changeAssignee(issueKey, assignee)
  }

}
