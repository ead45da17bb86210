/*
 * Injection factory for FormsSectionFactory: it keeps providers for the forms interactor, the
 * permissions interactor and the forms picker provider, and it builds a new FormsSectionFactory
 * from their values on each get call. create wraps the providers, provideInstance resolves them in
 * constructor order and constructs the object, and newFormsSectionFactory constructs one from
 * values already in hand. The instance built here is what FactoryClient_Factory passes to
 * FactoryClient, where it joins the list of section factories.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.factory;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.forms.FormsInteractor;
import net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.provider.FormsPickerProvider;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.PermissionsInteractor;

public final class FormsSectionFactory_Factory implements Factory<FormsSectionFactory> {
  private final Provider<FormsInteractor> formsInteractorProvider;

  /**
   * Supplies a PermissionsInteractor, and the name ending "Helper" is kept as it stands.
   */
  private final Provider<PermissionsInteractor> permissionsHelperProvider;

  /**
   * This provider yields the FormsPickerProvider, the third constructor argument.
   */
  private final Provider<FormsPickerProvider> formsProvider;

  public FormsSectionFactory_Factory(
      Provider<FormsInteractor> formsInteractorProvider,
      Provider<PermissionsInteractor> permissionsHelperProvider,
      Provider<FormsPickerProvider> formsProvider) {
    this.formsInteractorProvider = formsInteractorProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.formsProvider = formsProvider;
  }

  @Override
  public FormsSectionFactory get() {
    // Each call goes through provideInstance, so every get resolves all three providers again.
    return provideInstance(formsInteractorProvider, permissionsHelperProvider, formsProvider);
  }

  public static FormsSectionFactory provideInstance(
      Provider<FormsInteractor> formsInteractorProvider,
      Provider<PermissionsInteractor> permissionsHelperProvider,
      Provider<FormsPickerProvider> formsProvider) {
    // The order of arguments must match the FormsSectionFactory constructor: forms interactor,
    // permissions interactor, picker provider.
    return new FormsSectionFactory(formsInteractorProvider.get(), permissionsHelperProvider.get(), formsProvider.get());
  }

  public static FormsSectionFactory_Factory create(
      Provider<FormsInteractor> formsInteractorProvider,
      Provider<PermissionsInteractor> permissionsHelperProvider,
      Provider<FormsPickerProvider> formsProvider) {
    return new FormsSectionFactory_Factory(formsInteractorProvider, permissionsHelperProvider, formsProvider);
  }

  /**
   * Skips providers entirely, for callers holding resolved instances.
   */
  public static FormsSectionFactory newFormsSectionFactory(FormsInteractor formsInteractor, PermissionsInteractor permissionsHelper, FormsPickerProvider formsProvider) {
    return new FormsSectionFactory(formsInteractor, permissionsHelper, formsProvider);
  }
}
