/*
 * Defines the contract for the issue filter screen's MVP pair. The view supplies the screen's
 * arguments, reports JQL changes outward and shows the edit mode, save state and title. The
 * presenter receives the user's clicks and editor changes.
 */
package net.obrino.jiraconnectandroid.issue.filter

import net.obrino.jiraconnectandroid.core.trash.IssueFilter

interface IssueFilterContract {
    interface ArgumentsProvider {
        val issueFilterArgument: IssueFilter?
        val isFocusForced: Boolean?
    }

    interface Router {
        fun notifyFilterChanged(jql: String?)
    }

    interface View : net.obrino.jiraconnectandroid.core.xmlUi.mvp.View, ArgumentsProvider, Router {
        val editMode: EditMode?

        fun isEditModeActive(editMode: EditMode): Boolean

        /**
         * The defaults let a caller switch mode without passing JQL, asking for focus or handling
         * errors.
         */
        fun showEditMode(
            editMode: EditMode,
            jql: String? = null,
            initiateFocus: Boolean = false,
            handleErrors: Boolean = false,
        )

        fun showFilterCanBeSaved(canBeSaved: Boolean)

        fun showSaveFilterNameInput(initialName: String)

        fun showTitleAsFilterNameOrDefault(filterName: String?, hasUnsavedModification: Boolean)
    }

    interface Presenter : net.obrino.jiraconnectandroid.core.xmlUi.mvp.Presenter<View> {
        fun clickSaveFilter()

        fun clickSaveFilterAs()

        fun clickDiscardChanges()

        fun clickReadFilterNameForSaveFilterAs(name: String)

        fun clickChangeEditMode(mode: EditMode, jql: String?)

        fun clickPreviousEditMode(fromEditMode: EditMode)

        fun clickEditorJqlChanged(jql: String?)
    }

    /**
     * Declaration order sets the ordinals. With previous(), Basic steps to Advanced. Advanced
     * wraps to Basic when cycling and otherwise stays on Advanced.
     */
    enum class EditMode {
        Advanced, Basic
    }
}
