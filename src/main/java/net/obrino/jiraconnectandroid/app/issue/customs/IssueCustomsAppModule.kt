/*
 * Dagger module that binds SlaAdaptiveTransferingRepository as the implementation injected
 * wherever an SlaRepository is requested.
 */
package net.obrino.jiraconnectandroid.app.issue.customs

import dagger.Binds
import dagger.Module
import net.obrino.jiraconnectandroid.issue.custom.SlaRepository

@Module
internal abstract class IssueCustomsAppModule {

    @Binds
    abstract fun issueSlaRepository(adapter: SlaAdaptiveTransferingRepository): SlaRepository

}
