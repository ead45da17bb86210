/*
 * Supplies the AgileComponentsHelper that AgileModule.provideAgileItems makes from an
 * AgileRepository and an AgileComponentsFactory. get() hands the module and both providers to
 * provideInstance. provideInstance resolves the repository and then the components factory, and
 * calls the module through proxyProvideAgileItems.
 */
package net.obrino.jiraconnectandroid.agile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.agile.repository.AgileRepository;
import net.obrino.jiraconnectandroid.core.xmlUi.components.AgileComponentsFactory;
import net.obrino.jiraconnectandroid.core.xmlUi.components.AgileComponentsHelper;

public final class AgileModule_ProvideAgileItemsFactory implements Factory<AgileComponentsHelper> {
  private final AgileModule module;

  private final Provider<AgileRepository> repositoryProvider;

  /**
   * Provides the second argument of provideAgileItems, and is asked only after the repository
   * provider.
   */
  private final Provider<AgileComponentsFactory> factoryProvider;

  public AgileModule_ProvideAgileItemsFactory(AgileModule module,
      Provider<AgileRepository> repositoryProvider, Provider<AgileComponentsFactory> factoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public AgileComponentsHelper get() {
    return provideInstance(module, repositoryProvider, factoryProvider);
  }

  public static AgileComponentsHelper provideInstance(AgileModule module,
      Provider<AgileRepository> repositoryProvider,
      Provider<AgileComponentsFactory> factoryProvider) {
    return proxyProvideAgileItems(module, repositoryProvider.get(), factoryProvider.get());
  }

  public static AgileModule_ProvideAgileItemsFactory create(AgileModule module,
      Provider<AgileRepository> repositoryProvider,
      Provider<AgileComponentsFactory> factoryProvider) {
    return new AgileModule_ProvideAgileItemsFactory(module, repositoryProvider, factoryProvider);
  }

  public static AgileComponentsHelper proxyProvideAgileItems(AgileModule instance,
      AgileRepository repository, AgileComponentsFactory factory) {
    // The module method runs on each call. A null return makes checkNotNull throw a
    // NullPointerException with this message instead of handing null to the caller.
    return Preconditions.checkNotNull(instance.provideAgileItems(repository, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
