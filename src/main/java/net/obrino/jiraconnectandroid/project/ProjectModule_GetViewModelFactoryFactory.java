/*
 * Supplies the ViewModelProvider.Factory that ProjectModule.getViewModelFactory builds from a
 * ProjectPickerViewModel.Factory. On each get, the provider yields a
 * ProjectPickerViewModel.Factory, the module method receives it, and a null result is rejected.
 * create ties a module to a provider, and proxyGetViewModelFactory lets a caller pass the argument
 * directly.
 */
package net.obrino.jiraconnectandroid.project;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.project.picker.ProjectPickerViewModel;

public final class ProjectModule_GetViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final ProjectModule module;

  /**
   * Resolved inside provideInstance rather than at construction, so the dependency is built only
   * when a factory is actually requested.
   */
  private final Provider<ProjectPickerViewModel.Factory> factoryProvider;

  public ProjectModule_GetViewModelFactoryFactory(ProjectModule module,
      Provider<ProjectPickerViewModel.Factory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideInstance(module, factoryProvider);
  }

  public static ViewModelProvider.Factory provideInstance(ProjectModule module,
      Provider<ProjectPickerViewModel.Factory> factoryProvider) {
    // The provider's get runs before the module method, so a failure while building the
    // ProjectPickerViewModel.Factory surfaces here first.
    return proxyGetViewModelFactory(module, factoryProvider.get());
  }

  public static ProjectModule_GetViewModelFactoryFactory create(ProjectModule module,
      Provider<ProjectPickerViewModel.Factory> factoryProvider) {
    return new ProjectModule_GetViewModelFactoryFactory(module, factoryProvider);
  }

  public static ViewModelProvider.Factory proxyGetViewModelFactory(ProjectModule instance,
      ProjectPickerViewModel.Factory factory) {
    // A null from the module method throws a NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(instance.getViewModelFactory(factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
