/*
 * Supplies the AgileIssueInteractor that AgileModule.providesAgileInteractor builds from an
 * AgileRepository. get() resolves the repository provider through provideInstance, then passes the
 * result with the held module to proxyProvidesAgileInteractor.
 */
package net.obrino.jiraconnectandroid.agile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.agile.interactor.AgileIssueInteractor;
import net.obrino.jiraconnectandroid.agile.repository.AgileRepository;

public final class AgileModule_ProvidesAgileInteractorFactory implements Factory<AgileIssueInteractor> {
  private final AgileModule module;

  private final Provider<AgileRepository> repositoryProvider;

  public AgileModule_ProvidesAgileInteractorFactory(AgileModule module,
      Provider<AgileRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AgileIssueInteractor get() {
    // Each call resolves the repository afresh and invokes the module method again. Whether the
    // interactor or repository is shared is up to the module and the provider.
    return provideInstance(module, repositoryProvider);
  }

  public static AgileIssueInteractor provideInstance(AgileModule module,
      Provider<AgileRepository> repositoryProvider) {
    return proxyProvidesAgileInteractor(module, repositoryProvider.get());
  }

  public static AgileModule_ProvidesAgileInteractorFactory create(AgileModule module,
      Provider<AgileRepository> repositoryProvider) {
    return new AgileModule_ProvidesAgileInteractorFactory(module, repositoryProvider);
  }

  public static AgileIssueInteractor proxyProvidesAgileInteractor(AgileModule instance,
      AgileRepository repository) {
    // A null from the module is rejected here with a NullPointerException that carries this
    // message.
    return Preconditions.checkNotNull(instance.providesAgileInteractor(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
