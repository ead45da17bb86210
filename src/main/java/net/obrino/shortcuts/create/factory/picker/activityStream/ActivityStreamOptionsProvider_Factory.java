/*
 * Supplies ActivityStreamOptionsProvider instances to Dagger, each built around an
 * ActivityOptionsRepository. get resolves the stored repository provider through provideInstance
 * and constructs a fresh object on every call. create only wraps the provider, and
 * newActivityStreamOptionsProvider builds from a repository already in hand.
 */
package net.obrino.shortcuts.create.factory.picker.activityStream;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.shortcuts.create.data.ActivityOptionsRepository;

public final class ActivityStreamOptionsProvider_Factory implements Factory<ActivityStreamOptionsProvider> {
  private final Provider<ActivityOptionsRepository> activityOptionsRepositoryProvider;

  public ActivityStreamOptionsProvider_Factory(Provider<ActivityOptionsRepository> activityOptionsRepositoryProvider) {
    this.activityOptionsRepositoryProvider = activityOptionsRepositoryProvider;
  }

  @Override
  public ActivityStreamOptionsProvider get() {
    return provideInstance(activityOptionsRepositoryProvider);
  }

  public static ActivityStreamOptionsProvider provideInstance(
      Provider<ActivityOptionsRepository> activityOptionsRepositoryProvider) {
    // The repository is looked up here rather than in the factory's constructor, so creating the
    // factory never touches it.
    return new ActivityStreamOptionsProvider(activityOptionsRepositoryProvider.get());
  }

  public static ActivityStreamOptionsProvider_Factory create(
      Provider<ActivityOptionsRepository> activityOptionsRepositoryProvider) {
    return new ActivityStreamOptionsProvider_Factory(activityOptionsRepositoryProvider);
  }

  public static ActivityStreamOptionsProvider newActivityStreamOptionsProvider(
      ActivityOptionsRepository activityOptionsRepository) {
    return new ActivityStreamOptionsProvider(activityOptionsRepository);
  }
}
