/*
 * Dagger module that binds FieldAdaptiveCacheRepository as the implementation injected wherever a
 * FieldRepository is requested.
 */
package net.obrino.jiraconnectandroid.app.issue.core

import dagger.Binds
import dagger.Module
import net.obrino.jiraconnectandroid.issue.core.FieldRepository

@Module
internal abstract class IssueCoreDataAppModule {

    @Binds
    abstract fun fieldRepository(adaptiveRepository: FieldAdaptiveCacheRepository): FieldRepository
}
