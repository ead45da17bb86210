/*
 * Dagger module that binds IssueFilterAdaptiveAppApi as the implementation injected wherever an
 * IssueFilterAppApi is requested.
 */
package net.obrino.jiraconnectandroid.app.issue.filter

import dagger.Binds
import dagger.Module
import net.obrino.jiraconnectandroid.issue.core.data.IssueFilterAppApi

@Module
internal abstract class IssueFilterAppModule {

    @Binds
    abstract fun filterAppApi(issueFilterAdaptiveAppApi: IssueFilterAdaptiveAppApi): IssueFilterAppApi

}
