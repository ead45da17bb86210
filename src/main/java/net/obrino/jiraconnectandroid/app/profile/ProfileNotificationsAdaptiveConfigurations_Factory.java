/*
 * Dagger factory for ProfileNotificationsAdaptiveConfigurations. get and provideInstance resolve a
 * Context and a ProfileNotificationsSource and build a new configurations object, with its own
 * property list, on every call. create wraps the two providers, and
 * newProfileNotificationsAdaptiveConfigurations builds from instances already in hand.
 */
package net.obrino.jiraconnectandroid.app.profile;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileNotificationsAdaptiveConfigurations_Factory implements Factory<ProfileNotificationsAdaptiveConfigurations> {
  private final Provider<Context> contextProvider;

  private final Provider<ProfileNotificationsSource> profileNotificationsSourceProvider;

  public ProfileNotificationsAdaptiveConfigurations_Factory(Provider<Context> contextProvider,
      Provider<ProfileNotificationsSource> profileNotificationsSourceProvider) {
    this.contextProvider = contextProvider;
    this.profileNotificationsSourceProvider = profileNotificationsSourceProvider;
  }

  @Override
  public ProfileNotificationsAdaptiveConfigurations get() {
    return provideInstance(contextProvider, profileNotificationsSourceProvider);
  }

  public static ProfileNotificationsAdaptiveConfigurations provideInstance(
      Provider<Context> contextProvider,
      Provider<ProfileNotificationsSource> profileNotificationsSourceProvider) {
    // Arguments follow the constructor order, Context first. The source comes from its provider,
    // so whether configurations objects share one settings cache depends on how that provider is
    // scoped.
    return new ProfileNotificationsAdaptiveConfigurations(
        contextProvider.get(), profileNotificationsSourceProvider.get());
  }

  public static ProfileNotificationsAdaptiveConfigurations_Factory create(
      Provider<Context> contextProvider,
      Provider<ProfileNotificationsSource> profileNotificationsSourceProvider) {
    return new ProfileNotificationsAdaptiveConfigurations_Factory(
        contextProvider, profileNotificationsSourceProvider);
  }

  public static ProfileNotificationsAdaptiveConfigurations newProfileNotificationsAdaptiveConfigurations(
      Context context, ProfileNotificationsSource profileNotificationsSource) {
    return new ProfileNotificationsAdaptiveConfigurations(context, profileNotificationsSource);
  }
}
