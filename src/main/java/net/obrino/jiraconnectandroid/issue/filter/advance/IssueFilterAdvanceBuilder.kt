/*
 * Dagger module that registers `IssueFilterAdvanceFragment` for Android injection and, in a nested
 * module, provides its presenter through `ExactViewModelFactory.createInScopeOf`. The presenter is
 * obtained with the fragment and a `Provider`, so an implementation instance is made only when
 * `get()` is called.
 */
package net.obrino.jiraconnectandroid.issue.filter.advance

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import javax.inject.Provider
import net.obrino.jiraconnectandroid.core.utils.ExactViewModelFactory
import net.obrino.jiraconnectandroid.core.utils.injection.FragmentContributor

@Module
abstract class IssueFilterAdvanceBuilder : FragmentContributor<IssueFilterAdvanceFragment>() {

    @ContributesAndroidInjector(modules = [IssueFilterAdvancedInjectionHelper::class])
    abstract override fun onFragment(): IssueFilterAdvanceFragment

    @Module
    class IssueFilterAdvancedInjectionHelper {
        @Provides
        fun presenter(fragment: IssueFilterAdvanceFragment, implementation: Provider<IssueFilterAdvancePresenter>)
                : IssueFilterAdvanceContract.Presenter {
            return ExactViewModelFactory.createInScopeOf(
                    fragment,
                    implementation
            )
        }
    }
}
