/*
 * Injects a MdmConfigurationInteractor into SettingsFragment: injectMembers takes one instance
 * from the stored Provider on each call and assigns it to the fragment's interactor field. The
 * static create and injectInteractor let callers build the injector or set the field directly.
 */
package net.obrino.jiraconnectandroid.jiraconnect;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.mdmConfig.MdmConfigurationInteractor;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<MdmConfigurationInteractor> interactorProvider;

  public SettingsFragment_MembersInjector(
      Provider<MdmConfigurationInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<MdmConfigurationInteractor> interactorProvider) {
    return new SettingsFragment_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    injectInteractor(instance, interactorProvider.get());
  }

  public static void injectInteractor(SettingsFragment instance,
      MdmConfigurationInteractor interactor) {
    // Direct field assignment, so interactor must stay accessible from this package.
    instance.interactor = interactor;
  }
}
