/*
 * Injects an AgileViewModel.Factory into an AgileHostFragment by taking it from factoryProvider
 * and assigning it to the fragment's factory field.
 */
package net.obrino.jiraconnectandroid.agile.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AgileHostFragment_MembersInjector implements MembersInjector<AgileHostFragment> {
  private final Provider<AgileViewModel.Factory> factoryProvider;

  public AgileHostFragment_MembersInjector(Provider<AgileViewModel.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<AgileHostFragment> create(
      Provider<AgileViewModel.Factory> factoryProvider) {
    return new AgileHostFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(AgileHostFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(AgileHostFragment instance, AgileViewModel.Factory factory) {
    // Because the field is assigned directly, AgileHostFragment.factory must stay non-private so
    // that this class in the same package can reach it.
    instance.factory = factory;
  }
}
