/*
 * Dagger module that binds four core interfaces to their implementation classes, so code that
 * injects an interface receives the matching implementation. The @Binds methods have no body
 * because Dagger generates the wiring. Each implementation must itself be obtainable from the
 * graph.
 */
package net.obrino.jiraconnectandroid.core.async.injection

import dagger.Binds
import dagger.Module
import net.obrino.jiraconnectandroid.core.repository.agile.AgileCoreRepository
import net.obrino.jiraconnectandroid.core.repository.agile.AgileCoreRepositoryImpl
import net.obrino.jiraconnectandroid.core.repository.issue.type.IssueTypeRepository
import net.obrino.jiraconnectandroid.core.repository.issue.type.IssueTypeRepositoryImpl
import net.obrino.jiraconnectandroid.core.repository.user.UsersRepository
import net.obrino.jiraconnectandroid.core.repository.user.UsersRepositoryImpl
import net.obrino.jiraconnectandroid.core.utils.navigation.destinationFactory.ExternalBrowserNavigation
import net.obrino.jiraconnectandroid.core.utils.navigation.destinationFactory.ExternalBrowserNavigationImpl

@Module
interface CoreBindingModule {
  @Binds
  fun provideUsersRepository(repositoryImpl: UsersRepositoryImpl): UsersRepository

  @Binds
  fun provideAgileCoreRepository(repositoryImpl: AgileCoreRepositoryImpl): AgileCoreRepository

  @Binds
  fun provideIssueTypeRepository(repositoryImpl: IssueTypeRepositoryImpl): IssueTypeRepository

  @Binds
  fun providesExternalBrowserNavigation(impl: ExternalBrowserNavigationImpl): ExternalBrowserNavigation
}
