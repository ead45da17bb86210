/*
 * Supplies PreferencesDynamicPresenter instances for the profile preferences subcomponent. The
 * instance method get passes both providers to provideInstance, which reads each one and hands the
 * values to proxyPresenter. proxyPresenter calls ScopeModule.presenter and turns a null result
 * into a NullPointerException with the given message. The static create and provideInstance let a
 * component build the factory or a presenter without first holding an instance.
 */
package net.obrino.jiraconnectandroid.profile.preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.errors.ErrorHandler;
import net.obrino.jiraconnectandroid.profile.core.PreferencesDynamicPresenter;

public final class ProfilePreferencesBuilder_ScopeModule_PresenterFactory implements Factory<PreferencesDynamicPresenter<ProfilePreferenceConfigurations>> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ProfilePreferenceConfigurations> serverCallsProvider;

  public ProfilePreferencesBuilder_ScopeModule_PresenterFactory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ProfilePreferenceConfigurations> serverCallsProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.serverCallsProvider = serverCallsProvider;
  }

  @Override
  public PreferencesDynamicPresenter<ProfilePreferenceConfigurations> get() {
    // Nothing is cached here, so each get builds a fresh presenter and re-reads both providers.
    return provideInstance(errorHandlerProvider, serverCallsProvider);
  }

  public static PreferencesDynamicPresenter<ProfilePreferenceConfigurations> provideInstance(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ProfilePreferenceConfigurations> serverCallsProvider) {
    // Both providers are read on every call, the error handler first and then the configurations,
    // so a failure in either stops creation before the presenter is built.
    return proxyPresenter(errorHandlerProvider.get(), serverCallsProvider.get());
  }

  public static ProfilePreferencesBuilder_ScopeModule_PresenterFactory create(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ProfilePreferenceConfigurations> serverCallsProvider) {
    return new ProfilePreferencesBuilder_ScopeModule_PresenterFactory(errorHandlerProvider, serverCallsProvider);
  }

  public static PreferencesDynamicPresenter<ProfilePreferenceConfigurations> proxyPresenter(
      ErrorHandler errorHandler, ProfilePreferenceConfigurations serverCalls) {
    // ScopeModule.presenter always constructs a new object, so this null check only matters if
    // that method is changed.
    return Preconditions.checkNotNull(ProfilePreferencesBuilder.ScopeModule.presenter(errorHandler, serverCalls), "Cannot return null from a non-@Nullable @Provides method");
  }
}
