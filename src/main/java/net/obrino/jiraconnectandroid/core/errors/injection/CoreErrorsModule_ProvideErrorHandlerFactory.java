/*
 * Builds an ErrorHandler on each get. It pulls the dispatcher and the describer set from their
 * providers and passes them to CoreErrorsModule.provideErrorHandler. The providers are resolved at
 * get time rather than at construction, so each call sees whatever those providers return at that
 * moment. The static helpers let callers skip the factory object: provideInstance takes providers,
 * proxyProvideErrorHandler takes values that are already resolved, and both end in the same null
 * check.
 */
package net.obrino.jiraconnectandroid.core.errors.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.errors.ErrorDescriber;
import net.obrino.jiraconnectandroid.core.errors.ErrorDispatcher;
import net.obrino.jiraconnectandroid.core.errors.ErrorHandler;

public final class CoreErrorsModule_ProvideErrorHandlerFactory implements Factory<ErrorHandler> {
  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  private final Provider<Set<ErrorDescriber>> knownErrorDescribersProvider;

  public CoreErrorsModule_ProvideErrorHandlerFactory(
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<Set<ErrorDescriber>> knownErrorDescribersProvider) {
    this.errorDispatcherProvider = errorDispatcherProvider;
    this.knownErrorDescribersProvider = knownErrorDescribersProvider;
  }

  @Override
  public ErrorHandler get() {
    return provideInstance(errorDispatcherProvider, knownErrorDescribersProvider);
  }

  public static ErrorHandler provideInstance(
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<Set<ErrorDescriber>> knownErrorDescribersProvider) {
    // The dispatcher provider is queried before the describer set, and each is queried exactly
    // once per call.
    return proxyProvideErrorHandler(errorDispatcherProvider.get(), knownErrorDescribersProvider.get());
  }

  public static CoreErrorsModule_ProvideErrorHandlerFactory create(
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<Set<ErrorDescriber>> knownErrorDescribersProvider) {
    return new CoreErrorsModule_ProvideErrorHandlerFactory(errorDispatcherProvider, knownErrorDescribersProvider);
  }

  public static ErrorHandler proxyProvideErrorHandler(ErrorDispatcher errorDispatcher,
      Set<ErrorDescriber> errorDescribers) {
    return Preconditions.checkNotNull(CoreErrorsModule.provideErrorHandler(errorDispatcher, errorDescribers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
