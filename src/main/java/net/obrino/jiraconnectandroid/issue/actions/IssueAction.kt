/*
 * Lists the actions a user can run on an issue and builds Event values that pair an issue key, the
 * action and its State. Failure is the only State that carries data.
 */
package net.obrino.jiraconnectandroid.issue.actions

enum class IssueAction {
  ChangeAssignee, Watch, LogWork, AddComment, Edit, StatusTransition, AddAttachment, CreateSubTask, Link, AddWatcher,
  Share, Delete;

  fun progressEvent(issueKey: String): Event = Event(issueKey, this, State.Progress)
  fun updateEvent(issueKey: String): Event = Event(issueKey, this, State.Updated)
  fun deleteEvent(issueKey: String): Event = Event(issueKey, this, State.Deleted)
  fun errorEvent(issueKey: String, errorMessage: String): Event = Event(issueKey, this, State.Failure(errorMessage))

  class Event(val issueKey: String, val action: IssueAction, val state: State)

  sealed class State {
    object Progress : State()
    object Updated : State()
    object Deleted : State()
    class Failure(val errorMessage: String) : State()
  }
}
