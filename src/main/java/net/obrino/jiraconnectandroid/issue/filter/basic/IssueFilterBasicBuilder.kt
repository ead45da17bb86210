/*
 * Wires the basic issue filter screen into Dagger's Android injection. A fragment subcomponent is
 * generated with the component-factory module and a helper module. The helper supplies the
 * presenter by creating it inside the fragment's ViewModel scope.
 */
package net.obrino.jiraconnectandroid.issue.filter.basic

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import javax.inject.Provider
import net.obrino.jiraconnectandroid.core.utils.ExactViewModelFactory
import net.obrino.jiraconnectandroid.issue.filter.basic.factory.FilterBasicComponentFactoriesModule

@Module
abstract class IssueFilterBasicBuilder {

    @ContributesAndroidInjector(modules = [FilterBasicComponentFactoriesModule::class, IssueFilterBasicInjectionHelper::class])
    abstract fun issueBasicFilterFragment(): IssueFilterBasicFragment

    @Module
    class IssueFilterBasicInjectionHelper {
        // The presenter lives in the fragment's ViewModel scope
        @Provides
        fun presenter(
            fragment: IssueFilterBasicFragment,
            implementation: Provider<IssueFilterBasicPresenter>
        ): IssueFilterBasicContract.Presenter =
            ExactViewModelFactory
                .createInScopeOf(fragment) {
                    // Taking a Provider defers building the presenter until the factory invokes
                    // this lambda.
                    implementation.get()
                }
    }
}
