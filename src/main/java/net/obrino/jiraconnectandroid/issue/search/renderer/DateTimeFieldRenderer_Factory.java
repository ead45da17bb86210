/*
 * Builds DateTimeFieldRenderer objects from an Android Context and a ResourceManager, each fetched
 * from its own Provider on every get() call, while newDateTimeFieldRenderer accepts the two values
 * directly.
 */
package net.obrino.jiraconnectandroid.issue.search.renderer;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.utils.ResourceManager;

public final class DateTimeFieldRenderer_Factory implements Factory<DateTimeFieldRenderer> {
  private final Provider<Context> contextProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  public DateTimeFieldRenderer_Factory(Provider<Context> contextProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.contextProvider = contextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public DateTimeFieldRenderer get() {
    return provideInstance(contextProvider, resourceManagerProvider);
  }

  public static DateTimeFieldRenderer provideInstance(Provider<Context> contextProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    // Context is fetched before ResourceManager, in the constructor's parameter order, and both
    // providers are asked again for each renderer built, so this class caches nothing.
    return new DateTimeFieldRenderer(contextProvider.get(), resourceManagerProvider.get());
  }

  public static DateTimeFieldRenderer_Factory create(Provider<Context> contextProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    // Each call makes a new factory, unlike the parameterless factories here, because every
    // instance keeps its own pair of providers.
    return new DateTimeFieldRenderer_Factory(contextProvider, resourceManagerProvider);
  }

  public static DateTimeFieldRenderer newDateTimeFieldRenderer(Context context,
      ResourceManager resourceManager) {
    return new DateTimeFieldRenderer(context, resourceManager);
  }
}
