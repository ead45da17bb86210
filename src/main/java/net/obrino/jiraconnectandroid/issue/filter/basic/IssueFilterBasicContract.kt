package net.obrino.jiraconnectandroid.issue.filter.basic

import net.obrino.jiraconnectandroid.core.xmlUi.picker.Picker

interface IssueFilterBasicContract {

    /**
     * Views also implement Router, so the presenter navigates through the same view reference it
     * attaches to.
     */
    interface View : Router, net.obrino.jiraconnectandroid.core.xmlUi.mvp.View {
        fun showFilterComponents(components: List<FilterComponent>)
        fun showTypedComponentInFocus()
        fun showFilterComponentChanged(component: FilterComponent)
        fun showFilterComponentsProgress()
        fun showFilterComponentsJqlInvalid()
    }

    interface Router {
        fun routePreviousMode()
        fun routeAdvanceMode(jql: String)
        fun routeSearch(jql: String)
        fun routePicker(picker: Picker)
    }

    interface Presenter : net.obrino.jiraconnectandroid.core.xmlUi.mvp.Presenter<View> {
        fun clickBack()
        fun clickSearch()
        fun clickAdvanceFilter()
        fun clickFocusEditor()
        fun clickUpdateFromJql(
            /**
             * nullable when filter is directly from backend
             * not null when  search was triggered locally by jql change
             * is set to null when component value was edited
             */
            jql: String?,
            /**
             * if a conversion error happened the user is made aware of it by a popup
             * otherwise if conversion fails it tries to reapply the last valid jql
             */
            conversionErrorDisplayedToUser: Boolean
        )

        /**
         * Both bounds must hold: the argument has to be a FilterComponent that also implements
         * TypingEditing, or the call won't compile.
         */
        fun <C> clickComponentEdited(typingComponent: C, text: String?, confirmed: Boolean)
                where C : FilterComponent, C : FilterComponent.TypingEditing

        /**
         * The star projection accepts a ToggleableEditing of any type argument.
         */
        fun <C> clickComponentToggle(toggleableComponent: C)
                where C : FilterComponent, C : FilterComponent.ToggleableEditing<*>

        fun <C> clickComponentValuePicker(pickableComponent: C)
                where C : FilterComponent, C : FilterComponent.PickableEditing
    }
}
