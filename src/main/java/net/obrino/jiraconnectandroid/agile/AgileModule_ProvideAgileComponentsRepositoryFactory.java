/*
 * Exposes the AgileComponentsRepository that AgileModule.provideAgileComponentsRepository builds
 * from an AgileRepository. get() resolves the repository provider and calls the module method
 * through proxyProvideAgileComponentsRepository, which rejects a null result.
 */
package net.obrino.jiraconnectandroid.agile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.agile.repository.AgileRepository;
import net.obrino.jiraconnectandroid.core.xmlUi.components.AgileComponentsRepository;

public final class AgileModule_ProvideAgileComponentsRepositoryFactory implements Factory<AgileComponentsRepository> {
  /**
   * The same module object serves every get() call, and its provide method runs anew each time.
   */
  private final AgileModule module;

  private final Provider<AgileRepository> repositoryProvider;

  public AgileModule_ProvideAgileComponentsRepositoryFactory(AgileModule module,
      Provider<AgileRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AgileComponentsRepository get() {
    return provideInstance(module, repositoryProvider);
  }

  public static AgileComponentsRepository provideInstance(AgileModule module,
      Provider<AgileRepository> repositoryProvider) {
    return proxyProvideAgileComponentsRepository(module, repositoryProvider.get());
  }

  public static AgileModule_ProvideAgileComponentsRepositoryFactory create(AgileModule module,
      Provider<AgileRepository> repositoryProvider) {
    return new AgileModule_ProvideAgileComponentsRepositoryFactory(module, repositoryProvider);
  }

  public static AgileComponentsRepository proxyProvideAgileComponentsRepository(AgileModule instance,
      AgileRepository repository) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // method returns null, so callers never receive null from this factory.
    return Preconditions.checkNotNull(instance.provideAgileComponentsRepository(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
