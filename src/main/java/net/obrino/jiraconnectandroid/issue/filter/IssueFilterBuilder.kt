/*
 * A Dagger module that registers the injector for IssueFilterFragment, includes the basic and
 * advanced filter modules, and supplies the fragment's presenter.
 */
package net.obrino.jiraconnectandroid.issue.filter

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import javax.inject.Provider
import net.obrino.jiraconnectandroid.core.utils.ExactViewModelFactory
import net.obrino.jiraconnectandroid.core.utils.injection.FragmentContributor
import net.obrino.jiraconnectandroid.issue.filter.advance.IssueFilterAdvanceBuilder
import net.obrino.jiraconnectandroid.issue.filter.basic.IssueFilterBasicBuilder

@Module(includes = [
    IssueFilterBasicBuilder::class,
    IssueFilterAdvanceBuilder::class,
])
abstract class IssueFilterBuilder : FragmentContributor<IssueFilterFragment>() {
    /**
     * The helper module is installed only in this fragment's subcomponent, which is where the
     * fragment itself can be injected into presenter().
     */
    @ContributesAndroidInjector(modules = [ IssueFilterInjectionHelper::class ])
    abstract override fun onFragment(): IssueFilterFragment

    @Module
    class IssueFilterInjectionHelper {
        /**
         * Taking a Provider means an IssueFilterPresenter is built only when the factory lambda
         * runs, not each time this binding is resolved.
         */
        @Provides
        fun presenter(
            fragment: IssueFilterFragment,
            implementation: Provider<IssueFilterPresenter>,
        ): IssueFilterContract.Presenter =
            ExactViewModelFactory.createInScopeOf(fragment) {
                implementation.get()
            }
    }
}
