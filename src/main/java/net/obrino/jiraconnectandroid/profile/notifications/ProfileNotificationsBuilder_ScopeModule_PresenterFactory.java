/*
 * Supplies the notifications presenter to Dagger by routing through ScopeModule.presenter. On each
 * get() call it pulls an ErrorHandler and a ProfileNotificationConfigurations from their providers
 * and hands them to proxyPresenter. proxyPresenter calls the module method and rejects a null
 * result. create wraps the two providers in a factory, and provideInstance and proxyPresenter can
 * be called statically without one.
 */
package net.obrino.jiraconnectandroid.profile.notifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.errors.ErrorHandler;
import net.obrino.jiraconnectandroid.profile.core.PreferencesDynamicPresenter;

public final class ProfileNotificationsBuilder_ScopeModule_PresenterFactory
    implements Factory<PreferencesDynamicPresenter<ProfileNotificationConfigurations>> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ProfileNotificationConfigurations> moduleProvider;

  public ProfileNotificationsBuilder_ScopeModule_PresenterFactory(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ProfileNotificationConfigurations> moduleProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.moduleProvider = moduleProvider;
  }

  @Override
  public PreferencesDynamicPresenter<ProfileNotificationConfigurations> get() {
    return provideInstance(errorHandlerProvider, moduleProvider);
  }

  public static PreferencesDynamicPresenter<ProfileNotificationConfigurations> provideInstance(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ProfileNotificationConfigurations> moduleProvider) {
    // The providers are resolved in argument order, the error handler first and then the
    // configurations, and both are resolved anew for every presenter.
    return proxyPresenter(errorHandlerProvider.get(), moduleProvider.get());
  }

  public static ProfileNotificationsBuilder_ScopeModule_PresenterFactory create(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ProfileNotificationConfigurations> moduleProvider) {
    return new ProfileNotificationsBuilder_ScopeModule_PresenterFactory(errorHandlerProvider, moduleProvider);
  }

  public static PreferencesDynamicPresenter<ProfileNotificationConfigurations> proxyPresenter(
      ErrorHandler errorHandler, ProfileNotificationConfigurations module) {
    // Throws NullPointerException with this message if the @Provides method returns null, since
    // that binding is not declared @Nullable.
    return Preconditions.checkNotNull(
        ProfileNotificationsBuilder.ScopeModule.presenter(errorHandler, module), "Cannot return null from a non-@Nullable @Provides method");
  }
}
