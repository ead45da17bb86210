/*
 * Dagger module that wires the agile feature. AgileRepositoryImpl is built from an
 * AgileAccountLocalSource provided elsewhere in the graph. That repository is then passed to the
 * interactor and the components helper, and is also exposed directly as AgileComponentsRepository.
 * Only the fragments factory is marked @Singleton, so the graph shares that one instance. The
 * other providers have no scope annotation and build a new object for each request.
 */
package net.obrino.jiraconnectandroid.agile

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import net.obrino.jiraconnectandroid.agile.interactor.AgileIssueInteractor
import net.obrino.jiraconnectandroid.agile.interactor.AgileIssueInteractorImpl
import net.obrino.jiraconnectandroid.agile.repository.AgileRepository
import net.obrino.jiraconnectandroid.agile.repository.AgileRepositoryImpl
import net.obrino.jiraconnectandroid.core.xmlUi.components.AgileComponentsFactory
import net.obrino.jiraconnectandroid.core.xmlUi.components.AgileComponentsHelper
import net.obrino.jiraconnectandroid.core.xmlUi.components.AgileComponentsRepository

@Module
class AgileModule {

    @Provides
    fun provideAgileItems(repository: AgileRepository, factory: AgileComponentsFactory): AgileComponentsHelper {
        return AgileComponentsHelper(repository, factory)
    }

    @Provides
    @Singleton
    fun providesAgileFragmentsFactory(): AgileComponentsFactory {
        return AgileFragmentsFactoryImpl()
    }

    @Provides
    fun provideAgileComponentsRepository(repository: AgileRepository) : AgileComponentsRepository {
        // No new object is created here: the injected AgileRepository is returned as-is, which
        // compiles only because it is also an AgileComponentsRepository.
        return repository
    }

    @Provides
    fun provideAgileRepository(agileAccountLocalSource: AgileAccountLocalSource) : AgileRepository {
        return AgileRepositoryImpl(agileAccountLocalSource)
    }

    @Provides
    fun providesAgileInteractor(repository: AgileRepository) : AgileIssueInteractor {
        return AgileIssueInteractorImpl(repository)
    }
}
