/*
 * Supplies PreferencesDynamicPresenter instances over ProfileSettingConfigurations for the
 * ScopeModule binding that both settings subcomponents use. get delegates to provideInstance,
 * which resolves the error handler and then the configurations provider. proxyPresenter passes
 * both values to ScopeModule.presenter and checks the result for null. create and provideInstance
 * are static so a component can use them without an existing factory.
 */
package net.obrino.jiraconnectandroid.profile.setting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.errors.ErrorHandler;
import net.obrino.jiraconnectandroid.profile.core.PreferencesDynamicPresenter;

public final class ProfileSettingsBuilder_ScopeModule_PresenterFactory implements Factory<PreferencesDynamicPresenter<ProfileSettingConfigurations>> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ProfileSettingConfigurations> serverCallsProvider;

  public ProfileSettingsBuilder_ScopeModule_PresenterFactory(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ProfileSettingConfigurations> serverCallsProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.serverCallsProvider = serverCallsProvider;
  }

  @Override
  public PreferencesDynamicPresenter<ProfileSettingConfigurations> get() {
    // There is no caching, so every get re-reads both providers and returns a distinct presenter.
    return provideInstance(errorHandlerProvider, serverCallsProvider);
  }

  public static PreferencesDynamicPresenter<ProfileSettingConfigurations> provideInstance(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ProfileSettingConfigurations> serverCallsProvider) {
    // Provider order is fixed: the error handler is resolved before the configurations, and an
    // exception from either means no presenter is built.
    return proxyPresenter(errorHandlerProvider.get(), serverCallsProvider.get());
  }

  public static ProfileSettingsBuilder_ScopeModule_PresenterFactory create(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ProfileSettingConfigurations> serverCallsProvider) {
    return new ProfileSettingsBuilder_ScopeModule_PresenterFactory(errorHandlerProvider, serverCallsProvider);
  }

  public static PreferencesDynamicPresenter<ProfileSettingConfigurations> proxyPresenter(
      ErrorHandler errorHandler, ProfileSettingConfigurations serverCalls) {
    // A null from presenter throws a NullPointerException with this message instead of reaching
    // the fragment.
    return Preconditions.checkNotNull(ProfileSettingsBuilder.ScopeModule.presenter(errorHandler, serverCalls), "Cannot return null from a non-@Nullable @Provides method");
  }
}
