/*
 * Builds ActivityStreamViewModel.Factory, the factory type nested in the view model, from an
 * ActivityStreamRepository and an AdfUIHelper. The view model itself is not created here, only the
 * factory object that holds these two dependencies. Both are captured as providers and resolved
 * each time get runs.
 */
package com.fenbenia.assets.ui.screens.activityStream;

import com.fenbenia.assets.repository.activity.ActivityStreamRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.repository.adf.AdfUIHelper;

public final class ActivityStreamViewModel_Factory_Factory implements Factory<ActivityStreamViewModel.Factory> {
  private final Provider<ActivityStreamRepository> repositoryProvider;

  private final Provider<AdfUIHelper> adfHelperProvider;

  /**
   * Only stores the providers and resolves nothing, so constructing this factory has no side
   * effects.
   */
  public ActivityStreamViewModel_Factory_Factory(
      Provider<ActivityStreamRepository> repositoryProvider,
      Provider<AdfUIHelper> adfHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.adfHelperProvider = adfHelperProvider;
  }

  @Override
  public ActivityStreamViewModel.Factory get() {
    // Resolves the providers again on every call and returns a new nested Factory each time.
    return provideInstance(repositoryProvider, adfHelperProvider);
  }

  public static ActivityStreamViewModel.Factory provideInstance(Provider<ActivityStreamRepository> repositoryProvider,
      Provider<AdfUIHelper> adfHelperProvider) {
    // The repository is resolved before the helper, following Java's left-to-right order for
    // evaluating arguments.
    return new ActivityStreamViewModel.Factory(repositoryProvider.get(), adfHelperProvider.get());
  }

  public static ActivityStreamViewModel_Factory_Factory create(
      Provider<ActivityStreamRepository> repositoryProvider,
      Provider<AdfUIHelper> adfHelperProvider) {
    return new ActivityStreamViewModel_Factory_Factory(repositoryProvider, adfHelperProvider);
  }

  /**
   * Named newFactory after the nested type, so it returns an ActivityStreamViewModel.Factory built
   * from concrete values.
   */
  public static ActivityStreamViewModel.Factory newFactory(ActivityStreamRepository repository, AdfUIHelper adfHelper) {
    return new ActivityStreamViewModel.Factory(repository, adfHelper);
  }
}
