package net.obrino.jiraconnectandroid.issue.search

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import javax.inject.Provider
import net.obrino.jiraconnectandroid.core.utils.ExactViewModelFactory
import net.obrino.jiraconnectandroid.issue.filter.IssueFilterBuilder

@Module(includes = [IssueFilterBuilder::class])
abstract class IssueSearchBuilder {
    /**
     * The injector generated for IssueSearchFragment gets the presenter binding from
     * IssueSearchInjectionHelper.
     */
    @ContributesAndroidInjector(modules = [(IssueSearchInjectionHelper::class)])
    abstract fun issueSearchFragment(): IssueSearchFragment

    /**
     * Provides the search presenter scoped to the search fragment.
     */
    @Module
    class IssueSearchInjectionHelper {
        /**
         * The Provider defers building an IssueSearchPresenter until the factory runs the lambda.
         */
        @Provides fun presenter(issueSearchFragment: IssueSearchFragment, presenter: Provider<IssueSearchPresenter>) : IssueSearchContract.Presenter =
                ExactViewModelFactory.createInScopeOf(issueSearchFragment) {
                    presenter.get()
                }
    }
}
