/*
 * Dagger module that binds the adaptive cache repositories for projects, statuses and issue types
 * to their system repository interfaces.
 */
package net.obrino.jiraconnectandroid.app.issue.system

import dagger.Binds
import dagger.Module
import net.obrino.jiraconnectandroid.issue.system.IssueTypeRepository
import net.obrino.jiraconnectandroid.issue.system.ProjectRepository
import net.obrino.jiraconnectandroid.issue.system.StatusRepository

@Module
abstract class IssueSystemAppModule {

    @Binds
    abstract fun projectRepository(projectAdaptiveCacheRepository: ProjectAdaptiveCacheRepository): ProjectRepository

    @Binds
    abstract fun statusRepository(statusAdaptiveCacheRepository: StatusAdaptiveCacheRepository): StatusRepository

    /**
     * This binding is internal because its parameter type is internal, which a public function in
     * this public class could not expose.
     */
    @Binds
    internal abstract fun issueTypeRepository(issueTypeAdaptiveCacheRepository: IssueTypeAdaptiveCacheRepository): IssueTypeRepository

}
