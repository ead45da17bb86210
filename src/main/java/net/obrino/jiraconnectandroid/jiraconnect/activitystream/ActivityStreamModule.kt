/*
 * Dagger module that binds the ActivityStreamRepository interface to ActivityStreamRepositoryImpl.
 * It also includes ActivityStreamModuleImpl so the parser can be provided.
 */
package net.obrino.jiraconnectandroid.jiraconnect.activitystream

import dagger.Binds
import dagger.Module

import net.obrino.jiraconnectandroid.core.repository.activity.ActivityStreamRepository
import net.obrino.jiraconnectandroid.jiraconnect.activitystream.source.ActivityStreamRepositoryImpl

@Module(includes = [ActivityStreamModuleImpl::class])
abstract class ActivityStreamModule {

    @Binds
    abstract fun providesActivityStreamRepository(impl: ActivityStreamRepositoryImpl): ActivityStreamRepository
}
