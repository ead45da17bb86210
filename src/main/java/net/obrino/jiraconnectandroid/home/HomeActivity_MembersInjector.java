/*
 * Fills HomeActivity's seven @Inject fields from providers. injectMembers asks each provider for a
 * value and writes it through a static setter, one per field, that assigns the package-visible
 * field directly. The static create method and the setters let other injection code reuse the same
 * assignments. Whether two injections receive the same objects depends on how each provider is
 * bound, not on this class.
 */
package net.obrino.jiraconnectandroid.home;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.trash.HomeOuterNavigationProvider;
import net.obrino.jiraconnectandroid.core.trash.IFilterModulesNavigation;
import net.obrino.jiraconnectandroid.core.utils.navigation.UrlNavigationInteractor;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  /**
   * Each provider is named after the HomeActivity field it fills; intentsProvider supplies the
   * field of the same name.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjectorProvider;

  private final Provider<HomeContract.Presenter> homePresenterProvider;

  private final Provider<HomeOuterNavigationProvider> intentsProvider;

  private final Provider<HomeOuterFragmentFactory> fragmentFactoryProvider;

  private final Provider<IFilterModulesNavigation> filterNavigationProvider;

  private final Provider<UrlNavigationInteractor> urlNavigationInteractorProvider;

  public HomeActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjectorProvider,
      Provider<HomeContract.Presenter> homePresenterProvider,
      Provider<HomeOuterNavigationProvider> intentsProvider,
      Provider<HomeOuterFragmentFactory> fragmentFactoryProvider,
      Provider<IFilterModulesNavigation> filterNavigationProvider,
      Provider<UrlNavigationInteractor> urlNavigationInteractorProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.homePresenterProvider = homePresenterProvider;
    this.intentsProvider = intentsProvider;
    this.fragmentFactoryProvider = fragmentFactoryProvider;
    this.filterNavigationProvider = filterNavigationProvider;
    this.urlNavigationInteractorProvider = urlNavigationInteractorProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers depend only on that interface.
   */
  public static MembersInjector<HomeActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjectorProvider,
      Provider<HomeContract.Presenter> homePresenterProvider,
      Provider<HomeOuterNavigationProvider> intentsProvider,
      Provider<HomeOuterFragmentFactory> fragmentFactoryProvider,
      Provider<IFilterModulesNavigation> filterNavigationProvider,
      Provider<UrlNavigationInteractor> urlNavigationInteractorProvider) {
    return new HomeActivity_MembersInjector(
        supportFragmentInjectorProvider,
        fragmentInjectorProvider,
        homePresenterProvider,
        intentsProvider,
        fragmentFactoryProvider,
        filterNavigationProvider,
        urlNavigationInteractorProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // The order is fixed: both fragment injectors first, then the presenter, navigation provider,
    // fragment factory, filter navigation and URL interactor. Each get() runs at injection time,
    // so a failing provider surfaces while the activity is being injected.
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectHomePresenter(instance, homePresenterProvider.get());
    injectIntentsProvider(instance, intentsProvider.get());
    injectFragmentFactory(instance, fragmentFactoryProvider.get());
    injectFilterNavigation(instance, filterNavigationProvider.get());
    injectUrlNavigationInteractor(instance, urlNavigationInteractorProvider.get());
  }

  public static void injectSupportFragmentInjector(
      HomeActivity instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    // These direct field writes are why HomeActivity's injected fields cannot be private.
    instance.supportFragmentInjector = supportFragmentInjector;
  }

  public static void injectFragmentInjector(
      HomeActivity instance,
      DispatchingAndroidInjector<android.app.Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectHomePresenter(HomeActivity instance,
      HomeContract.Presenter homePresenter) {
    instance.homePresenter = homePresenter;
  }

  public static void injectIntentsProvider(HomeActivity instance,
      HomeOuterNavigationProvider intentsProvider) {
    instance.intentsProvider = intentsProvider;
  }

  public static void injectFragmentFactory(HomeActivity instance,
      HomeOuterFragmentFactory fragmentFactory) {
    instance.fragmentFactory = fragmentFactory;
  }

  public static void injectFilterNavigation(HomeActivity instance,
      IFilterModulesNavigation filterNavigation) {
    instance.filterNavigation = filterNavigation;
  }

  public static void injectUrlNavigationInteractor(HomeActivity instance,
      UrlNavigationInteractor urlNavigationInteractor) {
    instance.urlNavigationInteractor = urlNavigationInteractor;
  }
}
