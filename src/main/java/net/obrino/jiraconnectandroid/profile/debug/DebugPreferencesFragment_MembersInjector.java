/*
 * Fills the three injected fields of a DebugPreferencesFragment: a SharedPreferences, a
 * DebugPreferencesViewModel.Factory and a DebugPreferencesContainer. injectMembers takes one value
 * from each provider and assigns them in that order through the static inject methods, which
 * callers can also use to set a single field. Because the fields are written directly, they must
 * be non-final and visible from this package, and the fragment can rely on them only after
 * injection has run.
 */
package net.obrino.jiraconnectandroid.profile.debug;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.profile.debug.preference.DebugPreferencesContainer;

public final class DebugPreferencesFragment_MembersInjector implements MembersInjector<DebugPreferencesFragment> {
  /**
   * Providers are held rather than values, so each injectMembers call asks them again; whether the
   * same object comes back depends on how each provider is bound.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<DebugPreferencesViewModel.Factory> viewModelFactoryProvider;

  private final Provider<DebugPreferencesContainer> preferencesContainerProvider;

  public DebugPreferencesFragment_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DebugPreferencesViewModel.Factory> viewModelFactoryProvider,
      Provider<DebugPreferencesContainer> preferencesContainerProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesContainerProvider = preferencesContainerProvider;
  }

  /**
   * Static counterpart to the constructor; it keeps no cache, so every call makes a new injector.
   */
  public static MembersInjector<DebugPreferencesFragment> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DebugPreferencesViewModel.Factory> viewModelFactoryProvider,
      Provider<DebugPreferencesContainer> preferencesContainerProvider) {
    return new DebugPreferencesFragment_MembersInjector(sharedPreferencesProvider, viewModelFactoryProvider, preferencesContainerProvider);
  }

  @Override
  public void injectMembers(DebugPreferencesFragment instance) {
    // The assignments run one after another, so if a later get() throws, the earlier fields are
    // already set and the rest stay unset.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferencesContainer(instance, preferencesContainerProvider.get());
  }

  public static void injectSharedPreferences(DebugPreferencesFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectViewModelFactory(DebugPreferencesFragment instance,
      DebugPreferencesViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPreferencesContainer(DebugPreferencesFragment instance,
      DebugPreferencesContainer preferencesContainer) {
    instance.preferencesContainer = preferencesContainer;
  }
}
