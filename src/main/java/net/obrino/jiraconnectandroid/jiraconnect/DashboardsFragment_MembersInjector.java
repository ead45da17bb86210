/*
 * Fills the injectable fields of a DashboardsFragment from five Dagger providers. The constructor
 * and the static create method only store the providers. injectMembers then takes one object from
 * each provider, in a fixed order, and passes it to a static inject method that writes the
 * matching field of the fragment directly. Because the fields are assigned directly rather than
 * through setters, they must stay visible to this package.
 */
package net.obrino.jiraconnectandroid.jiraconnect;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.network.CertificateInteractor;
import net.obrino.jiraconnectandroid.core.utils.ResourceManager;
import net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.provider.DashboardsFavoritablePickerProvider;
import net.obrino.jiraconnectandroid.jiraconnect.view.DashboardsViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.view.GadgetHelper;

public final class DashboardsFragment_MembersInjector implements MembersInjector<DashboardsFragment> {
  private final Provider<CertificateInteractor> certificateInteractorProvider;

  private final Provider<DashboardsFavoritablePickerProvider> dashboardsPickerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<DashboardsViewModel.Factory> viewModelFactoryProvider;

  private final Provider<GadgetHelper> gadgetHelperProvider;

  public DashboardsFragment_MembersInjector(
      Provider<CertificateInteractor> certificateInteractorProvider,
      Provider<DashboardsFavoritablePickerProvider> dashboardsPickerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<DashboardsViewModel.Factory> viewModelFactoryProvider,
      Provider<GadgetHelper> gadgetHelperProvider) {
    this.certificateInteractorProvider = certificateInteractorProvider;
    this.dashboardsPickerProvider = dashboardsPickerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.gadgetHelperProvider = gadgetHelperProvider;
  }

  /**
   * Static factory that does the same as the constructor; it lets injection code build the
   * injector without naming the constructor.
   */
  public static MembersInjector<DashboardsFragment> create(
      Provider<CertificateInteractor> certificateInteractorProvider,
      Provider<DashboardsFavoritablePickerProvider> dashboardsPickerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<DashboardsViewModel.Factory> viewModelFactoryProvider,
      Provider<GadgetHelper> gadgetHelperProvider) {
    return new DashboardsFragment_MembersInjector(
        certificateInteractorProvider,
        dashboardsPickerProvider,
        resourceManagerProvider,
        viewModelFactoryProvider,
        gadgetHelperProvider);
  }

  @Override
  public void injectMembers(DashboardsFragment instance) {
    injectCertificateInteractor(instance, certificateInteractorProvider.get());
    injectDashboardsPickerProvider(instance, dashboardsPickerProvider.get());
    injectResourceManager(instance, resourceManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectGadgetHelper(instance, gadgetHelperProvider.get());
  }

  /**
   * The static inject methods can be used on their own, for example by another injector that needs
   * to fill just one of these fields.
   */
  public static void injectCertificateInteractor(
      DashboardsFragment instance, CertificateInteractor certificateInteractor) {
    instance.certificateInteractor = certificateInteractor;
  }

  public static void injectDashboardsPickerProvider(
      DashboardsFragment instance,
      DashboardsFavoritablePickerProvider dashboardsPickerProvider) {
    instance.dashboardsPickerProvider = dashboardsPickerProvider;
  }

  public static void injectResourceManager(
      DashboardsFragment instance, ResourceManager resourceManager) {
    instance.resourceManager = resourceManager;
  }

  public static void injectViewModelFactory(
      DashboardsFragment instance, DashboardsViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectGadgetHelper(DashboardsFragment instance, GadgetHelper gadgetHelper) {
    instance.gadgetHelper = gadgetHelper;
  }
}
