/*
 * Dagger factory for PresetFilterResourceRepository, taking a Context and a RunningIssueAppApi.
 * get() resolves both providers through provideInstance and constructs a new repository each time.
 * Each new repository also rebuilds the nine preset filters and reads their strings again.
 */
package net.obrino.jiraconnectandroid.filter.core.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresetFilterResourceRepository_Factory implements Factory<PresetFilterResourceRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<RunningIssueAppApi> runningIssueAppApiProvider;

  public PresetFilterResourceRepository_Factory(Provider<Context> contextProvider,
      Provider<RunningIssueAppApi> runningIssueAppApiProvider) {
    this.contextProvider = contextProvider;
    this.runningIssueAppApiProvider = runningIssueAppApiProvider;
  }

  @Override
  public PresetFilterResourceRepository get() {
    return provideInstance(contextProvider, runningIssueAppApiProvider);
  }

  public static PresetFilterResourceRepository provideInstance(
      Provider<Context> contextProvider, Provider<RunningIssueAppApi> runningIssueAppApiProvider) {
    return new PresetFilterResourceRepository(contextProvider.get(), runningIssueAppApiProvider.get());
  }

  public static PresetFilterResourceRepository_Factory create(
      Provider<Context> contextProvider, Provider<RunningIssueAppApi> runningIssueAppApiProvider) {
    // Stores the providers without resolving them.
    return new PresetFilterResourceRepository_Factory(contextProvider, runningIssueAppApiProvider);
  }

  public static PresetFilterResourceRepository newPresetFilterResourceRepository(Context context,
      RunningIssueAppApi runningIssueAppApi) {
    // For callers that already hold both dependencies.
    return new PresetFilterResourceRepository(context, runningIssueAppApi);
  }
}
