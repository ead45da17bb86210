/*
 * Builds FormsPickerProvider instances for injection: get reads a FormsInteractor from the held
 * Provider on each call, and the static helpers build the factory or a provider directly.
 */
package net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.provider;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.forms.FormsInteractor;

public final class FormsPickerProvider_Factory implements Factory<FormsPickerProvider> {
  private final Provider<FormsInteractor> formsInteractorProvider;

  public FormsPickerProvider_Factory(Provider<FormsInteractor> formsInteractorProvider) {
    this.formsInteractorProvider = formsInteractorProvider;
  }

  @Override
  public FormsPickerProvider get() {
    return provideInstance(formsInteractorProvider);
  }

  public static FormsPickerProvider provideInstance(
      Provider<FormsInteractor> formsInteractorProvider) {
    // A new FormsPickerProvider per call; nothing is cached in this factory.
    return new FormsPickerProvider(formsInteractorProvider.get());
  }

  public static FormsPickerProvider_Factory create(
      Provider<FormsInteractor> formsInteractorProvider) {
    return new FormsPickerProvider_Factory(formsInteractorProvider);
  }

  public static FormsPickerProvider newFormsPickerProvider(
      FormsInteractor formsInteractor) {
    // Builds from a ready interactor without any Provider lookup.
    return new FormsPickerProvider(formsInteractor);
  }
}
