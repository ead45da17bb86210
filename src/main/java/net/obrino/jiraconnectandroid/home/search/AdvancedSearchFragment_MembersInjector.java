/*
 * Fills the injected fields of an AdvancedSearchFragment that already exists. injectMembers
 * resolves an ErrorHandler and an AdvancedSearchViewModel.Factory from its two providers and
 * writes them into the fragment. The error handler goes through the base fragment's own injector,
 * and the view model factory goes through injectViewModelFactory.
 */
package net.obrino.jiraconnectandroid.home.search;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.errors.ErrorHandler;
import net.obrino.jiraconnectandroid.core.xmlUi.BaseFragment_MembersInjector;

public final class AdvancedSearchFragment_MembersInjector
    implements MembersInjector<AdvancedSearchFragment> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<AdvancedSearchViewModel.Factory> viewModelFactoryProvider;

  public AdvancedSearchFragment_MembersInjector(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<AdvancedSearchViewModel.Factory> viewModelFactoryProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AdvancedSearchFragment> create(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<AdvancedSearchViewModel.Factory> viewModelFactoryProvider) {
    return new AdvancedSearchFragment_MembersInjector(errorHandlerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AdvancedSearchFragment instance) {
    // The error handler field belongs to the base fragment, so it is set through
    // BaseFragment_MembersInjector before this fragment's own field is written.
    BaseFragment_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      AdvancedSearchFragment instance, AdvancedSearchViewModel.Factory viewModelFactory) {
    // The field is assigned directly, so viewModelFactory has to stay visible within this package;
    // if it were private, this assignment would not compile.
    instance.viewModelFactory = viewModelFactory;
  }
}
