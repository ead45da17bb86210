package net.obrino.jiraconnectandroid.app;

import android.content.Context;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import net.obrino.jiraconnectandroid.app.auth.AppAuthAccessProvider_Factory;
import net.obrino.jiraconnectandroid.app.filters.AdaptiveRunningIssueAppApi_Factory;
import net.obrino.jiraconnectandroid.app.profile.JSDInfoSource;
import net.obrino.jiraconnectandroid.app.profile.NetworkConfig_Factory;
import net.obrino.jiraconnectandroid.app.profile.ProfilePreferencesAdaptiveConfigurations_Factory;
import net.obrino.jiraconnectandroid.app.profile.ProfilePreferencesOptionsNetwork_Factory;
import net.obrino.jiraconnectandroid.core.async.SchedulersConfig;
import net.obrino.jiraconnectandroid.core.errors.injection.CoreErrorsModule_ProvideErrorHandlerFactory;
import net.obrino.jiraconnectandroid.core.network.retrofit.OkHttpContainer;
import net.obrino.jiraconnectandroid.core.utils.ResourceManager;
import net.obrino.jiraconnectandroid.core.xmlUi.BaseFragment_MembersInjector;
import net.obrino.jiraconnectandroid.filter.core.data.FilterMixSourceRepository_Factory;
import net.obrino.jiraconnectandroid.filter.core.data.PresetFilterResourceRepository_Factory;
import net.obrino.jiraconnectandroid.filter.core.data.network.FilterRetrofitCloudNetwork_Factory;
import net.obrino.jiraconnectandroid.filter.core.data.network.FilterRetrofitServerNetwork_Factory;
import net.obrino.jiraconnectandroid.filter.core.data.network.FilterRetrofitUniversalNetwork_Factory;
import net.obrino.jiraconnectandroid.filter.filters.data.remote.FiltersRemoteDataSource;
import net.obrino.jiraconnectandroid.filter.listing.FilterListingBuilder_FilterListingInjectionHelper_ProvideFactory;
import net.obrino.jiraconnectandroid.filter.listing.FilterListingBuilder_FiltersDiscoveringFragment;
import net.obrino.jiraconnectandroid.filter.listing.FilterListingContract;
import net.obrino.jiraconnectandroid.filter.listing.FilterListingFragment;
import net.obrino.jiraconnectandroid.filter.listing.FilterListingFragment_MembersInjector;
import net.obrino.jiraconnectandroid.filter.listing.FilterListingPresenter_Factory;
import net.obrino.jiraconnectandroid.filter.shortcuts.FilterShortcutsBuilder_FilterShortcutsInjectionHelper_ProvideFactory;
import net.obrino.jiraconnectandroid.filter.shortcuts.FilterShortcutsBuilder_FiltersHomeFragment;
import net.obrino.jiraconnectandroid.filter.shortcuts.FilterShortcutsContract;
import net.obrino.jiraconnectandroid.filter.shortcuts.FilterShortcutsFragment;
import net.obrino.jiraconnectandroid.filter.shortcuts.FilterShortcutsFragment_MembersInjector;
import net.obrino.jiraconnectandroid.filter.shortcuts.FilterShortcutsInteractor_Factory;
import net.obrino.jiraconnectandroid.filter.shortcuts.FilterShortcutsPresenter_Factory;
import net.obrino.jiraconnectandroid.jiraconnect.SettingsFragment;
import net.obrino.jiraconnectandroid.jiraconnect.SettingsFragment_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.activitystream.ActivityStreamFragment;
import net.obrino.jiraconnectandroid.jiraconnect.activitystream.ActivityStreamFragment_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.activitystream.ActivityStreamModuleImpl;
import net.obrino.jiraconnectandroid.jiraconnect.activitystream.ActivityStreamModuleImpl_ProvidesXmlParserFactory;
import net.obrino.jiraconnectandroid.jiraconnect.activitystream.ActivityStreamViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.activitystream.source.ActivityStreamRepositoryImpl;
import net.obrino.jiraconnectandroid.jiraconnect.activitystream.source.remote.ActivityStreamRemoteSource;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindActivityServiceDeskFragment;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindActivityStreamFragment;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindFiltersFragment;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindSettingsFragment;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.AccountRepository_Factory;
import net.obrino.jiraconnectandroid.jiraconnect.serviceDesk.ServiceDeskFragment;
import net.obrino.jiraconnectandroid.jiraconnect.serviceDesk.ServiceDeskFragment_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.serviceDesk.ServiceDeskViewModel;
import net.obrino.jiraconnectandroid.profile.preferences.ProfilePreferencesBuilder_ProfilePreferencesFragment;
import net.obrino.jiraconnectandroid.profile.preferences.ProfilePreferencesBuilder_ScopeModule_PresenterFactory;
import net.obrino.jiraconnectandroid.profile.preferences.ProfilePreferencesFragment;
import net.obrino.jiraconnectandroid.profile.preferences.ProfilePreferencesFragment_MembersInjector;

/**
 * Dagger-generated subcomponent implementations and builders for several fragments
 * (profile preferences, filter listing, filter shortcuts, settings, service desk,
 * activity stream, and filters), plus the wiring that injects their dependencies
 * from the parent component.
 */
public final class DaggerGlobalComponent implements GlobalComponent {
  /**
   * The fields below are read by the subcomponents' initialize and get methods. They must
   * therefore hold values before any subcomponent is built or injected.
   */
  private AccountRepository_Factory accountRepositoryProvider;

  private ActivityStreamModuleImpl activityStreamModuleImpl;

  private Provider<CoroutineDispatcher> getDefaultDispatcherProvider;

  private Provider<OkHttpContainer> getOkHttpClientContainerProvider;

  private CoreErrorsModule_ProvideErrorHandlerFactory provideErrorHandlerProvider;

  private Provider<Context> providesContextProvider;

  private Provider<ResourceManager> providesResourceManagerProvider;

  private Provider<SchedulersConfig> schedulersConfigProvider;

  private final class SettingsFragmentSubcomponentBuilder extends BuildersModule_BindSettingsFragment.SettingsFragmentSubcomponent.Builder {
    private SettingsFragment seedInstance;

    @Override
    public void seedInstance(SettingsFragment instance) {
      // A null fragment fails here with a NullPointerException, not later in build().
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public BuildersModule_BindSettingsFragment.SettingsFragmentSubcomponent build() {
      // build() without a prior seedInstance call fails with IllegalStateException naming the
      // fragment class.
      if (seedInstance == null) {
        throw new IllegalStateException(SettingsFragment.class.getCanonicalName() + " must be set");
      }
      return new SettingsFragmentSubcomponentImpl(this);
    }
  }

  private final class SettingsFragmentSubcomponentImpl implements BuildersModule_BindSettingsFragment.SettingsFragmentSubcomponent {
    /**
     * The builder's seed is validated but not kept. Injection uses only the fragment passed to
     * inject.
     */
    private SettingsFragmentSubcomponentImpl(SettingsFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      // The interactor is resolved through the enclosing component at each injection.
      SettingsFragment_MembersInjector.injectInteractor(instance, getMdmConfigurationInteractor());
      return instance;
    }
  }

  private final class ServiceDeskFragmentSubcomponentBuilder extends BuildersModule_BindActivityServiceDeskFragment.ServiceDeskFragmentSubcomponent.Builder {
    private ServiceDeskFragment seedInstance;

    @Override
    public void seedInstance(ServiceDeskFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public BuildersModule_BindActivityServiceDeskFragment.ServiceDeskFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ServiceDeskFragment.class.getCanonicalName() + " must be set");
      }
      return new ServiceDeskFragmentSubcomponentImpl(this);
    }
  }

  private final class ServiceDeskFragmentSubcomponentImpl implements BuildersModule_BindActivityServiceDeskFragment.ServiceDeskFragmentSubcomponent {
    private ServiceDeskFragmentSubcomponentImpl(ServiceDeskFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(ServiceDeskFragment fragment) {
      injectServiceDeskFragment(fragment);
    }

    private ServiceDeskFragment injectServiceDeskFragment(ServiceDeskFragment instance) {
      // The error handler from the base fragment injector is set before the view-model factory.
      BaseFragment_MembersInjector.injectErrorHandler(instance, DaggerGlobalComponent.this.getErrorHandler());
      ServiceDeskFragment_MembersInjector.injectViewModelFactory(instance, getFactory());
      return instance;
    }

    private ServiceDeskViewModel.Factory getFactory() {
      // A new view-model factory is created per injection around the repository obtained from the
      // enclosing component.
      return new ServiceDeskViewModel.Factory(DaggerGlobalComponent.this.getServiceDeskRepository());
    }
  }

  private final class ActivityStreamFragmentSubcomponentBuilder extends BuildersModule_BindActivityStreamFragment.ActivityStreamFragmentSubcomponent.Builder {
    private ActivityStreamFragment seedInstance;

    @Override
    public void seedInstance(ActivityStreamFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public BuildersModule_BindActivityStreamFragment.ActivityStreamFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ActivityStreamFragment.class.getCanonicalName() + " must be set");
      }
      return new ActivityStreamFragmentSubcomponentImpl(this);
    }
  }

  private final class ActivityStreamFragmentSubcomponentImpl implements BuildersModule_BindActivityStreamFragment.ActivityStreamFragmentSubcomponent {
    private ActivityStreamFragmentSubcomponentImpl(ActivityStreamFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(ActivityStreamFragment activityStreamFragment) {
      injectActivityStreamFragment(activityStreamFragment);
    }

    private ActivityStreamFragment injectActivityStreamFragment(ActivityStreamFragment instance) {
      // The base-fragment error handler is set before the view-model factory, as in the service
      // desk subcomponent.
      BaseFragment_MembersInjector.injectErrorHandler(instance, DaggerGlobalComponent.this.getErrorHandler());
      ActivityStreamFragment_MembersInjector.injectVmFactory(instance, getFactory());
      return instance;
    }

    private ActivityStreamViewModel.Factory getFactory() {
      // Each injection builds a new factory, repository and remote source. Only the resource
      // manager and dispatcher come from shared providers.
      return new ActivityStreamViewModel.Factory(getActivityStreamRepositoryImpl(), DaggerGlobalComponent.this.providesResourceManagerProvider.get());
    }

    private ActivityStreamRepositoryImpl getActivityStreamRepositoryImpl() {
      return new ActivityStreamRepositoryImpl(getActivityStreamRemoteSource());
    }

    private ActivityStreamRemoteSource getActivityStreamRemoteSource() {
      // The XML parser comes from the shared module instance, and the dispatcher is fetched from
      // its provider on every call.
      return new ActivityStreamRemoteSource(DaggerGlobalComponent.this.getNetworkBuilder(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get(), ActivityStreamModuleImpl_ProvidesXmlParserFactory.proxyProvidesXmlParser(DaggerGlobalComponent.this.activityStreamModuleImpl));
    }
  }

  private final class FiltersFragmentSubcomponentImpl implements BuildersModule_BindFiltersFragment.FiltersFragmentSubcomponent {
    private FiltersFragmentSubcomponentImpl(FiltersFragmentSubcomponentBuilder builder) {

    }

    /**
     * Each call builds a new data source over the shared network builder and the default
     * dispatcher.
     */
    private FiltersRemoteDataSource getFiltersRemoteDataSource() {
      return new FiltersRemoteDataSource(DaggerGlobalComponent.this.getNetworkBuilder(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get());
    }
  }

  private final class ProfilePreferencesFragmentSubcomponentBuilder extends ProfilePreferencesBuilder_ProfilePreferencesFragment.ProfilePreferencesFragmentSubcomponent.Builder {
    private ProfilePreferencesFragment seedInstance;

    @Override
    public void seedInstance(ProfilePreferencesFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ProfilePreferencesBuilder_ProfilePreferencesFragment.ProfilePreferencesFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ProfilePreferencesFragment.class.getCanonicalName() + " must be set");
      }
      return new ProfilePreferencesFragmentSubcomponentImpl(this);
    }
  }

  private final class ProfilePreferencesFragmentSubcomponentImpl implements ProfilePreferencesBuilder_ProfilePreferencesFragment.ProfilePreferencesFragmentSubcomponent {
    /**
     * The factories here are created once per subcomponent in initialize and reused for every
     * injection it performs.
     */
    private AppAuthAccessProvider_Factory appAuthAccessProvider;

    private NetworkConfig_Factory networkConfigProvider;

    private ProfilePreferencesOptionsNetwork_Factory profilePreferencesOptionsNetworkProvider;

    private ProfilePreferencesAdaptiveConfigurations_Factory profilePreferencesAdaptiveConfigurationsProvider;

    private ProfilePreferencesBuilder_ScopeModule_PresenterFactory presenterProvider;

    private ProfilePreferencesFragmentSubcomponentImpl(ProfilePreferencesFragmentSubcomponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ProfilePreferencesFragmentSubcomponentBuilder builder) {
      // Order matters here: each factory below consumes the one created on the previous line.
      // Reordering would hand a null field to create.
      this.appAuthAccessProvider = AppAuthAccessProvider_Factory.create(DaggerGlobalComponent.this.accountRepositoryProvider);
      this.networkConfigProvider = NetworkConfig_Factory.create(appAuthAccessProvider);
      this.profilePreferencesOptionsNetworkProvider = ProfilePreferencesOptionsNetwork_Factory.create(networkConfigProvider, DaggerGlobalComponent.this.providesContextProvider);
      this.profilePreferencesAdaptiveConfigurationsProvider = ProfilePreferencesAdaptiveConfigurations_Factory.create(DaggerGlobalComponent.this.providesContextProvider, profilePreferencesOptionsNetworkProvider);
      // The raw Provider cast lets the adaptive-configurations factory stand in for whatever
      // provider type the presenter factory declares. The compiler does not check this match, so
      // any change to either side's type must keep them compatible.
      this.presenterProvider = ProfilePreferencesBuilder_ScopeModule_PresenterFactory.create(DaggerGlobalComponent.this.provideErrorHandlerProvider, (Provider) profilePreferencesAdaptiveConfigurationsProvider);
    }

    @Override
    public void inject(ProfilePreferencesFragment fragment) {
      injectProfilePreferencesFragment(fragment);
    }

    private ProfilePreferencesFragment injectProfilePreferencesFragment(ProfilePreferencesFragment instance) {
      // The fragment gets the provider, not a presenter, so the presenter is built when the
      // fragment calls get(). No caching wrapper is applied here, so each get() runs the factory
      // chain set up in initialize again.
      ProfilePreferencesFragment_MembersInjector.injectPreferencesPresenter(instance, presenterProvider);
      // A fresh JSDInfoSource is constructed on every injection; nothing is shared between
      // fragments.
      ProfilePreferencesFragment_MembersInjector.injectJsdInfoProvider(instance, new JSDInfoSource());
      return instance;
    }
  }

  private final class FilterListingFragmentSubcomponentBuilder extends FilterListingBuilder_FiltersDiscoveringFragment.FilterListingFragmentSubcomponent.Builder {
    private FilterListingFragment seedInstance;

    @Override
    public void seedInstance(FilterListingFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FilterListingBuilder_FiltersDiscoveringFragment.FilterListingFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FilterListingFragment.class.getCanonicalName() + " must be set");
      }
      return new FilterListingFragmentSubcomponentImpl(this);
    }
  }

  private final class FilterListingFragmentSubcomponentImpl implements FilterListingBuilder_FiltersDiscoveringFragment.FilterListingFragmentSubcomponent {
    /**
     * These factories are created once per subcomponent. The seed fragment is stored alongside
     * them for presenter creation.
     */
    private FilterRetrofitServerNetwork_Factory filterRetrofitServerNetworkProvider;

    private FilterRetrofitCloudNetwork_Factory filterRetrofitCloudNetworkProvider;

    private FilterRetrofitUniversalNetwork_Factory filterRetrofitUniversalNetworkProvider;

    private AppAuthAccessProvider_Factory appAuthAccessProvider;

    private FilterMixSourceRepository_Factory filterMixSourceRepositoryProvider;

    private FilterListingPresenter_Factory filterListingPresenterProvider;

    private FilterListingFragment seedInstance;

    private FilterListingFragmentSubcomponentImpl(FilterListingFragmentSubcomponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FilterListingFragmentSubcomponentBuilder builder) {
      // The server, cloud and universal network factories all share one OkHttp container provider
      // from the enclosing component.
      this.filterRetrofitServerNetworkProvider = FilterRetrofitServerNetwork_Factory.create(DaggerGlobalComponent.this.getOkHttpClientContainerProvider);
      this.filterRetrofitCloudNetworkProvider = FilterRetrofitCloudNetwork_Factory.create(DaggerGlobalComponent.this.getOkHttpClientContainerProvider);
      this.filterRetrofitUniversalNetworkProvider = FilterRetrofitUniversalNetwork_Factory.create(DaggerGlobalComponent.this.getOkHttpClientContainerProvider);
      // Each subcomponent creates its own auth access factory over the shared account repository
      // provider.
      this.appAuthAccessProvider = AppAuthAccessProvider_Factory.create(DaggerGlobalComponent.this.accountRepositoryProvider);
      // These factories must be created after the four they take. Each create call reads the
      // fields as they are now, so moving this line up would pass nulls.
      this.filterMixSourceRepositoryProvider = FilterMixSourceRepository_Factory.create((Provider) filterRetrofitServerNetworkProvider, (Provider) filterRetrofitCloudNetworkProvider, (Provider) filterRetrofitUniversalNetworkProvider, (Provider) appAuthAccessProvider);
      // Relies on the mixed-source repository factory above being assigned first. The scheduler
      // and error-handler providers come from the enclosing component.
      this.filterListingPresenterProvider = FilterListingPresenter_Factory.create((Provider) filterMixSourceRepositoryProvider, DaggerGlobalComponent.this.schedulersConfigProvider, DaggerGlobalComponent.this.provideErrorHandlerProvider);
      // The seed is copied from the builder after build() has rejected a missing one, so it is
      // never null here. getPresenter hands this seed, not the fragment passed to inject, to the
      // presenter. Inject must therefore be called with the same fragment that was seeded.
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(FilterListingFragment fragment) {
      injectFilterListingFragment(fragment);
    }

    private FilterListingFragment injectFilterListingFragment(FilterListingFragment instance) {
      FilterListingFragment_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }

    private FilterListingContract.Presenter getPresenter() {
      // Binds the presenter to the seeded fragment; a presenter is created on every call, so
      // repeated injection yields a new one.
      return FilterListingBuilder_FilterListingInjectionHelper_ProvideFactory.proxyProvide(filterListingPresenterProvider,seedInstance);
    }
  }

  private final class FilterShortcutsFragmentSubcomponentBuilder extends FilterShortcutsBuilder_FiltersHomeFragment.FilterShortcutsFragmentSubcomponent.Builder {
    private FilterShortcutsFragment seedInstance;

    @Override
    public void seedInstance(FilterShortcutsFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FilterShortcutsBuilder_FiltersHomeFragment.FilterShortcutsFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FilterShortcutsFragment.class.getCanonicalName() + " must be set");
      }
      return new FilterShortcutsFragmentSubcomponentImpl(this);
    }
  }

  private final class FilterShortcutsFragmentSubcomponentImpl implements FilterShortcutsBuilder_FiltersHomeFragment.FilterShortcutsFragmentSubcomponent {
    /**
     * Created once per subcomponent in initialize. The seed fragment kept below ties every
     * presenter to the fragment given at build time.
     */
    private PresetFilterResourceRepository_Factory presetFilterResourceRepositoryProvider;

    private FilterRetrofitServerNetwork_Factory filterRetrofitServerNetworkProvider;

    private FilterRetrofitCloudNetwork_Factory filterRetrofitCloudNetworkProvider;

    private FilterRetrofitUniversalNetwork_Factory filterRetrofitUniversalNetworkProvider;

    private AppAuthAccessProvider_Factory appAuthAccessProvider;

    private FilterMixSourceRepository_Factory filterMixSourceRepositoryProvider;

    private FilterShortcutsInteractor_Factory filterShortcutsInteractorProvider;

    private FilterShortcutsPresenter_Factory filterShortcutsPresenterProvider;

    private FilterShortcutsFragment seedInstance;

    private FilterShortcutsFragmentSubcomponentImpl(FilterShortcutsFragmentSubcomponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FilterShortcutsFragmentSubcomponentBuilder builder) {
      // The running-issue API factory takes no dependencies and is cast raw to match the
      // repository factory's parameter.
      this.presetFilterResourceRepositoryProvider = PresetFilterResourceRepository_Factory.create(DaggerGlobalComponent.this.providesContextProvider, (Provider) AdaptiveRunningIssueAppApi_Factory.create());
      this.filterRetrofitServerNetworkProvider = FilterRetrofitServerNetwork_Factory.create(DaggerGlobalComponent.this.getOkHttpClientContainerProvider);
      this.filterRetrofitCloudNetworkProvider = FilterRetrofitCloudNetwork_Factory.create(DaggerGlobalComponent.this.getOkHttpClientContainerProvider);
      this.filterRetrofitUniversalNetworkProvider = FilterRetrofitUniversalNetwork_Factory.create(DaggerGlobalComponent.this.getOkHttpClientContainerProvider);
      this.appAuthAccessProvider = AppAuthAccessProvider_Factory.create(DaggerGlobalComponent.this.accountRepositoryProvider);
      // Same ordering rule as the listing subcomponent: the three network factories and the auth
      // provider must already be assigned.
      this.filterMixSourceRepositoryProvider = FilterMixSourceRepository_Factory.create((Provider) filterRetrofitServerNetworkProvider, (Provider) filterRetrofitCloudNetworkProvider, (Provider) filterRetrofitUniversalNetworkProvider, (Provider) appAuthAccessProvider);
      // Combines the preset resource repository with the mixed network repository. Both must be
      // assigned above this line.
      this.filterShortcutsInteractorProvider = FilterShortcutsInteractor_Factory.create((Provider) presetFilterResourceRepositoryProvider, (Provider) filterMixSourceRepositoryProvider);
      this.filterShortcutsPresenterProvider = FilterShortcutsPresenter_Factory.create(filterShortcutsInteractorProvider, DaggerGlobalComponent.this.schedulersConfigProvider, DaggerGlobalComponent.this.provideErrorHandlerProvider);
      // Same rule as the listing subcomponent: the presenter is bound to the seeded fragment,
      // which build() has already checked is non-null.
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(FilterShortcutsFragment fragment) {
      injectFilterShortcutsFragment(fragment);
    }

    private FilterShortcutsFragment injectFilterShortcutsFragment(FilterShortcutsFragment instance) {
      FilterShortcutsFragment_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }

    private FilterShortcutsContract.Presenter getPresenter() {
      // Binds the presenter to the seeded fragment; a new presenter is made on each call.
      return FilterShortcutsBuilder_FilterShortcutsInjectionHelper_ProvideFactory.proxyProvide(filterShortcutsPresenterProvider, seedInstance);
    }
  }
}
