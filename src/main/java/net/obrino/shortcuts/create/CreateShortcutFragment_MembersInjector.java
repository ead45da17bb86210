/*
 * Sets the injected fields of an existing CreateShortcutFragment, taking a fresh value from each
 * of its two providers on every injectMembers call. The error handler goes in first, through the
 * base fragment's injector. The view model factory follows, through injectViewModelFactory. That
 * order fills the inherited field before the fragment's own.
 */
package net.obrino.shortcuts.create;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.errors.ErrorHandler;
import net.obrino.jiraconnectandroid.core.xmlUi.BaseFragment_MembersInjector;

public final class CreateShortcutFragment_MembersInjector implements MembersInjector<CreateShortcutFragment> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<CreateShortcutViewModel.Factory> viewModelFactoryProvider;

  public CreateShortcutFragment_MembersInjector(Provider<ErrorHandler> errorHandlerProvider,
      Provider<CreateShortcutViewModel.Factory> viewModelFactoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CreateShortcutFragment> create(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<CreateShortcutViewModel.Factory> viewModelFactoryProvider) {
    return new CreateShortcutFragment_MembersInjector(errorHandlerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CreateShortcutFragment instance) {
    BaseFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(CreateShortcutFragment instance,
      CreateShortcutViewModel.Factory viewModelFactory) {
    // Plain field assignment, so viewModelFactory has to stay reachable from this package; nothing
    // here checks the passed factory for null.
    instance.viewModelFactory = viewModelFactory;
  }
}
