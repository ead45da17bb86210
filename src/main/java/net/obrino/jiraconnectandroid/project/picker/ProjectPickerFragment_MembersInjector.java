/*
 * Fills the injectable fields of a ProjectPickerFragment. injectMembers first sets the error
 * handler through the base fragment's injector, then assigns the view model factory, asking each
 * Provider for a value on every call.
 */
package net.obrino.jiraconnectandroid.project.picker;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.errors.ErrorHandler;
import net.obrino.jiraconnectandroid.core.xmlUi.BaseFragment_MembersInjector;

public final class ProjectPickerFragment_MembersInjector implements MembersInjector<ProjectPickerFragment> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ProjectPickerViewModel.Factory> viewModelFactoryProvider;

  public ProjectPickerFragment_MembersInjector(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ProjectPickerViewModel.Factory> viewModelFactoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ProjectPickerFragment> create(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ProjectPickerViewModel.Factory> viewModelFactoryProvider) {
    return new ProjectPickerFragment_MembersInjector(errorHandlerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ProjectPickerFragment instance) {
    // The base-class field is set before the subclass field; whether two fragments share one
    // ErrorHandler depends on what the provider returns, not on this class.
    BaseFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ProjectPickerFragment instance,
      ProjectPickerViewModel.Factory viewModelFactory) {
    // Writes the field directly, so viewModelFactory must be visible from this package; being
    // static, it can be called without creating an injector.
    instance.viewModelFactory = viewModelFactory;
  }
}
