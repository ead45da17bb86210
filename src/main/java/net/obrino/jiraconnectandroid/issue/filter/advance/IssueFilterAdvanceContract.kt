/*
 * Defines the advanced JQL editor's view, presenter and router. The view displays JQL and
 * suggestions and applies a chosen suggestion. The presenter receives input, cursor and click
 * events. The router, which the view also implements, leaves for basic mode or search with the
 * current JQL.
 */
package net.obrino.jiraconnectandroid.issue.filter.advance

interface IssueFilterAdvanceContract {
    interface View : net.obrino.jiraconnectandroid.core.xmlUi.mvp.View, Router {
        fun showJql(jql: String?)

        fun showJqlChanged(filterSuggestion: FilterSuggestion)

        fun showSuggestions(suggestions: List<FilterSuggestion>)
    }

    interface Presenter : net.obrino.jiraconnectandroid.core.xmlUi.mvp.Presenter<View> {
        fun clickOutOfFocus()
        fun clickUpdateJqlExternally(jql: String?)
        fun clickReadJqlInput(jqlInput: String?, inputCursor: Int?)
        fun clickSuggestion(filterSuggestion: FilterSuggestion)
        fun clickSearch()
        fun clickBasicMode()
    }

    interface Router {
        fun routeBasicMode(jql: String?)
        fun routeSearch(jql: String?)
    }
}
