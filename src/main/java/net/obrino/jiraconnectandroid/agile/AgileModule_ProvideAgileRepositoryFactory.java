/*
 * Supplies the AgileRepository that AgileModule.provideAgileRepository builds from an
 * AgileAccountLocalSource. AgileAccountLocalSource is used without an import, so it resolves to a
 * type in this package. get() resolves the local source and passes it, with the held module, to
 * proxyProvideAgileRepository.
 */
package net.obrino.jiraconnectandroid.agile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.agile.repository.AgileRepository;

public final class AgileModule_ProvideAgileRepositoryFactory implements Factory<AgileRepository> {
  private final AgileModule module;

  private final Provider<AgileAccountLocalSource> agileAccountLocalSourceProvider;

  public AgileModule_ProvideAgileRepositoryFactory(AgileModule module,
      Provider<AgileAccountLocalSource> agileAccountLocalSourceProvider) {
    this.module = module;
    this.agileAccountLocalSourceProvider = agileAccountLocalSourceProvider;
  }

  @Override
  public AgileRepository get() {
    return provideInstance(module, agileAccountLocalSourceProvider);
  }

  public static AgileRepository provideInstance(AgileModule module,
      Provider<AgileAccountLocalSource> agileAccountLocalSourceProvider) {
    // The local source is resolved on every call before the module method runs, so a failure in
    // its provider stops the repository from being built.
    return proxyProvideAgileRepository(module, agileAccountLocalSourceProvider.get());
  }

  public static AgileModule_ProvideAgileRepositoryFactory create(AgileModule module,
      Provider<AgileAccountLocalSource> agileAccountLocalSourceProvider) {
    return new AgileModule_ProvideAgileRepositoryFactory(module, agileAccountLocalSourceProvider);
  }

  public static AgileRepository proxyProvideAgileRepository(AgileModule instance,
      AgileAccountLocalSource agileAccountLocalSource) {
    // A null from the module method is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAgileRepository(agileAccountLocalSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
