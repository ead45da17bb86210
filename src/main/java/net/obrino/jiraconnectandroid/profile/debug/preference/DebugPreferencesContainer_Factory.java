/*
 * Builds a DebugPreferencesContainer from one Saver and one Renderer. get goes through
 * provideInstance, which asks both providers at call time, so each call makes a new container from
 * whatever they return then. newDebugPreferencesContainer takes both values directly.
 */
package net.obrino.jiraconnectandroid.profile.debug.preference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugPreferencesContainer_Factory implements Factory<DebugPreferencesContainer> {
  private final Provider<Saver> saversProvider;

  private final Provider<Renderer> renderersProvider;

  public DebugPreferencesContainer_Factory(Provider<Saver> saversProvider,
      Provider<Renderer> renderersProvider) {
    this.saversProvider = saversProvider;
    this.renderersProvider = renderersProvider;
  }

  @Override
  public DebugPreferencesContainer get() {
    return provideInstance(saversProvider, renderersProvider);
  }

  public static DebugPreferencesContainer provideInstance(Provider<Saver> saversProvider,
      Provider<Renderer> renderersProvider) {
    // The Saver is fetched before the Renderer, in constructor argument order; if either get()
    // throws, no container is built.
    return new DebugPreferencesContainer(saversProvider.get(), renderersProvider.get());
  }

  public static DebugPreferencesContainer_Factory create(Provider<Saver> saversProvider,
      Provider<Renderer> renderersProvider) {
    // Each create call returns a new factory that wraps the same two providers.
    return new DebugPreferencesContainer_Factory(saversProvider, renderersProvider);
  }

  public static DebugPreferencesContainer newDebugPreferencesContainer(Saver savers,
      Renderer renderers) {
    return new DebugPreferencesContainer(savers, renderers);
  }
}
