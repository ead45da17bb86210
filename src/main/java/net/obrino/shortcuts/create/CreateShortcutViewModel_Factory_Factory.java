/*
 * Produces the nested CreateShortcutViewModel.Factory, which the fragment and dialogs receive,
 * from four dependencies: a shortcuts interactor, a create-shortcut interactor, a ResourceManager
 * and a PickerProviderHolder. The instance method get and the static provideInstance share one
 * construction path; get only hands over the four stored providers. create wraps providers for the
 * object graph, while newFactory takes objects already built.
 */
package net.obrino.shortcuts.create;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.utils.ResourceManager;
import net.obrino.shortcuts.create.factory.picker.PickerProviderHolder;
import net.obrino.shortcuts.main.ShortcutsInteractor;

public final class CreateShortcutViewModel_Factory_Factory implements Factory<CreateShortcutViewModel.Factory> {
  private final Provider<ShortcutsInteractor> shortcutsInteractorProvider;

  private final Provider<CreateShortcutInteractor> createShortcutInteractorProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<PickerProviderHolder> pickerProvidersHolderProvider;

  public CreateShortcutViewModel_Factory_Factory(
      Provider<ShortcutsInteractor> shortcutsInteractorProvider,
      Provider<CreateShortcutInteractor> createShortcutInteractorProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<PickerProviderHolder> pickerProvidersHolderProvider) {
    this.shortcutsInteractorProvider = shortcutsInteractorProvider;
    this.createShortcutInteractorProvider = createShortcutInteractorProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    // The constructor only keeps the providers; none is read until get, so building this Factory
    // resolves no dependency.
    this.pickerProvidersHolderProvider = pickerProvidersHolderProvider;
  }

  @Override
  public CreateShortcutViewModel.Factory get() {
    // Each call builds a new CreateShortcutViewModel.Factory, so any sharing of one view model
    // factory between injected fragments and dialogs has to come from how this Factory is wrapped
    // by its user.
    return provideInstance(shortcutsInteractorProvider, createShortcutInteractorProvider, resourceManagerProvider, pickerProvidersHolderProvider);
  }

  public static CreateShortcutViewModel.Factory provideInstance(
      Provider<ShortcutsInteractor> shortcutsInteractorProvider,
      Provider<CreateShortcutInteractor> createShortcutInteractorProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<PickerProviderHolder> pickerProvidersHolderProvider) {
    // The providers are read left to right in constructor order, shortcuts interactor first and
    // picker holder last; any exception from one of them propagates before the constructor runs.
    return new CreateShortcutViewModel.Factory(shortcutsInteractorProvider.get(), createShortcutInteractorProvider.get(), resourceManagerProvider.get(), pickerProvidersHolderProvider.get());
  }

  public static CreateShortcutViewModel_Factory_Factory create(
      Provider<ShortcutsInteractor> shortcutsInteractorProvider,
      Provider<CreateShortcutInteractor> createShortcutInteractorProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<PickerProviderHolder> pickerProvidersHolderProvider) {
    return new CreateShortcutViewModel_Factory_Factory(shortcutsInteractorProvider, createShortcutInteractorProvider, resourceManagerProvider, pickerProvidersHolderProvider);
  }

  /**
   * Builds the same object as provideInstance but from four objects already in hand, reading no
   * provider.
   */
  public static CreateShortcutViewModel.Factory newFactory(
      ShortcutsInteractor shortcutsInteractor, CreateShortcutInteractor createShortcutInteractor,
      ResourceManager resourceManager, PickerProviderHolder pickerProvidersHolder) {
    return new CreateShortcutViewModel.Factory(shortcutsInteractor, createShortcutInteractor, resourceManager, pickerProvidersHolder);
  }
}
