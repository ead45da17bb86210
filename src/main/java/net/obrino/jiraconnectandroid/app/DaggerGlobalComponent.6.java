package net.obrino.jiraconnectandroid.app;
import android.content.Context;
import android.content.SharedPreferences;
import com.fenbenia.dashboards.common.di.DashboardUIModule_BindDashboardPickerFragment;
import com.fenbenia.dashboards.common.repository.DashboardsDataMapper;
import com.fenbenia.dashboards.common.repository.DashboardsRepositoryImpl;
import com.fenbenia.dashboards.common.repository.local.DashboardsLocalSource;
import com.fenbenia.dashboards.common.repository.remote.DashboardsRemoteSource;
import com.fenbenia.dashboards.picker.DashboardPickerFragment;
import com.fenbenia.dashboards.picker.DashboardPickerFragment_MembersInjector;
import com.fenbenia.dashboards.picker.DashboardPickerViewModel;
import com.squareup.moshi.Moshi;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.support.DaggerApplication;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import net.obrino.jiraconnectandroid.agile.AgileModule;
import net.obrino.jiraconnectandroid.agile.AgileModule_ProvidesAgileFragmentsFactoryFactory;
import net.obrino.jiraconnectandroid.app.auth.AccountAuthModule;
import net.obrino.jiraconnectandroid.app.auth.AccountAuthModule_GetAccountDaoFactory;
import net.obrino.jiraconnectandroid.app.auth.AuthManager_Factory;
import net.obrino.jiraconnectandroid.app.auth.account.AccountRepositoryImpl_Factory;
import net.obrino.jiraconnectandroid.app.auth.account.local.AccountLocalSource_Factory;
import net.obrino.jiraconnectandroid.app.auth.account.remote.AccountLegacyRemoteSource_Factory;
import net.obrino.jiraconnectandroid.app.auth.account.remote.AccountRemoteSource_Factory;
import net.obrino.jiraconnectandroid.app.home.HomeJiraconnectOuterNavigationProvider_Factory;
import net.obrino.jiraconnectandroid.core.async.SchedulersConfig;
import net.obrino.jiraconnectandroid.core.async.injection.CoreAsyncModule_SchedulersConfigFactory;
import net.obrino.jiraconnectandroid.core.network.CoreNetworkModule_ConnectionPoolFactory;
import net.obrino.jiraconnectandroid.core.network.retrofit.NetworkBuilder_Factory;
import net.obrino.jiraconnectandroid.core.network.retrofit.OkHttpContainer;
import net.obrino.jiraconnectandroid.core.trash.FilterListingFragmentFactory;
import net.obrino.jiraconnectandroid.core.trash.IssueShortcutsNavigationHost;
import net.obrino.jiraconnectandroid.core.utils.ResourceManager;
import net.obrino.jiraconnectandroid.core.xmlUi.components.ActivityStreamComponentFactory;
import net.obrino.jiraconnectandroid.core.xmlUi.components.AgileComponentsFactory;
import net.obrino.jiraconnectandroid.core.xmlUi.components.IssueComponentsFactory;
import net.obrino.jiraconnectandroid.filter.IssueShortcutsNavigation_Factory;
import net.obrino.jiraconnectandroid.filter.listing.FilterListingFragmentFactoryImpl_Factory;
import net.obrino.jiraconnectandroid.home.navigators.FilterModulesNavigation_Factory;
import net.obrino.jiraconnectandroid.home.navigators.IssueComponentFactoryImpl_Factory;
import net.obrino.jiraconnectandroid.jiraconnect.activitystream.ActivityStreamComponentFactoryImpl_Factory;
import net.obrino.jiraconnectandroid.jiraconnect.activitystream.ActivityStreamModuleImpl;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.JiraconnectModule;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.JiraconnectModule_ProvidesLoginRestRepositoryFactory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.JiraconnectModule_ProvidesMdmConfigInteractorFactory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.JiraconnectModule_ProvidesServerInfoRepositoryFactory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueActionsInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueActionsInteractor_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.mdmConfig.MdmConfigFakeDataSource_Factory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.mdmConfig.MdmConfigurationInteractorImpl_Factory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.mdmConfig.MdmConfigurationMapper_Factory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.AttachmentRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.issue.IssueActionsRestRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.serverInfo.JiraInstanceInfoRepositoryImpl_Factory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.serverInfo.ServerInfoDataMapper_Factory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.serverInfo.local.JiraInstanceInfoLocalSource_Factory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.serverInfo.remote.JiraInstanceInfoRemoteSource_Factory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.AppDatabase;
import net.obrino.jiraconnectandroid.project.ProjectUIModule_BindProjectComponentsFragment;
import net.obrino.jiraconnectandroid.project.ProjectUIModule_BindProjectPickerFragment;
import net.obrino.jiraconnectandroid.project.ProjectUIModule_BindProjectVersionsFragment;
import net.obrino.jiraconnectandroid.project.components.ComponentsFragment;
import net.obrino.jiraconnectandroid.project.components.ComponentsFragment_MembersInjector;
import net.obrino.jiraconnectandroid.project.components.ComponentsViewModel;
import net.obrino.jiraconnectandroid.project.picker.ProjectPickerFragment;
import net.obrino.jiraconnectandroid.project.picker.ProjectPickerViewModel;
import net.obrino.jiraconnectandroid.project.picker.favorite.FavoriteRepository;
import net.obrino.jiraconnectandroid.project.picker.favorite.data.FavoriteProjectMapper;
import net.obrino.jiraconnectandroid.project.picker.favorite.data.remote.FavoriteRemoteDataSource;
import net.obrino.jiraconnectandroid.project.picker.project.ProjectsInteractor;
import net.obrino.jiraconnectandroid.project.versions.VersionsFragment;
import net.obrino.jiraconnectandroid.project.versions.VersionsFragment_MembersInjector;
import net.obrino.jiraconnectandroid.project.versions.VersionsViewModel;

import okhttp3.ConnectionPool;
import retrofit2.Retrofit;

/**
 * Root graph of the app. Providers wrapped in DoubleCheck hand out a single instance per
 * component, while bare factory fields build a new object on every get().
 */
public final class DaggerGlobalComponent implements GlobalComponent {
  private AccountAuthModule accountAuthModule;
  private AccountLegacyRemoteSource_Factory accountLegacyRemoteSourceProvider;
  private AccountLocalSource_Factory accountLocalSourceProvider;
  private AccountRemoteSource_Factory accountRemoteSourceProvider;
  private AccountRepositoryImpl_Factory accountRepositoryImplProvider;
  private Provider<ActivityStreamComponentFactory> activityStreamFactoryProvider;
  private ActivityStreamModuleImpl activityStreamModuleImpl;
  private AgileModule agileModule;
  private AuthManager_Factory authManagerProvider;
  private Provider<IssueComponentsFactory> componentsFactoryProvider;
  private Provider<ConnectionPool> connectionPoolProvider;
  private Provider<FilterListingFragmentFactory> filterListingFragmentFactoryProvider;
  private AccountAuthModule_GetAccountDaoFactory getAccountDaoProvider;
  private Provider<CoroutineDispatcher> getDefaultDispatcherProvider;
  private Provider<Moshi> getMoshiProvider;
  private Provider<OkHttpContainer> getOkHttpClientContainerProvider;
  private Provider<Retrofit.Builder> getRetrofitProvider;
  private HomeJiraconnectOuterNavigationProvider_Factory homeJiraconnectOuterNavigationProvider;
  private IssueShortcutsNavigation_Factory issueShortcutsNavigationProvider;
  private Provider<IssueShortcutsNavigationHost> issuesNavigationProvider;
  private JiraInstanceInfoLocalSource_Factory jiraInstanceInfoLocalSourceProvider;
  private JiraInstanceInfoRemoteSource_Factory jiraInstanceInfoRemoteSourceProvider;
  private JiraInstanceInfoRepositoryImpl_Factory jiraInstanceInfoRepositoryImplProvider;
  private JiraconnectModule jiraconnectModule;
  private MdmConfigurationInteractorImpl_Factory mdmConfigurationInteractorImplProvider;
  private NetworkBuilder_Factory networkBuilderProvider;
  private Provider<AgileComponentsFactory> providesAgileFragmentsFactoryProvider;
  private Provider<Context> providesContextProvider;
  private JiraconnectModule_ProvidesLoginRestRepositoryFactory providesLoginRestRepositoryProvider;
  private JiraconnectModule_ProvidesMdmConfigInteractorFactory providesMdmConfigInteractorProvider;
  private Provider<ResourceManager> providesResourceManagerProvider;
  private Provider<AppDatabase> providesRoomDatabaseProvider;
  private JiraconnectModule_ProvidesServerInfoRepositoryFactory providesServerInfoRepositoryProvider;
  private Provider<SharedPreferences> providesSharedPreferencesProvider;
  private Provider<File> rootCacheDirProvider;
  private Provider<SchedulersConfig> schedulersConfigProvider;

  /**
   * Order matters. Each create() call captures the current value of the fields it is passed, so
   * providers read here must already be assigned, and a provider built here must be assigned
   * before any later line passes it on.
   */
  private void initialize2(final DaggerGlobalComponent.Builder builder) {
    // DoubleCheck creates the value lazily on first get() and returns that same instance
    // afterwards, so these factories are shared across the whole component.
    providesAgileFragmentsFactoryProvider = DoubleCheck.provider(AgileModule_ProvidesAgileFragmentsFactoryFactory.create(builder.agileModule));
    componentsFactoryProvider = DoubleCheck.provider(IssueComponentFactoryImpl_Factory.create());
    activityStreamFactoryProvider = DoubleCheck.provider(ActivityStreamComponentFactoryImpl_Factory.create());
    filterListingFragmentFactoryProvider = DoubleCheck.provider(FilterListingFragmentFactoryImpl_Factory.create());
    // Not memoized: every get() asks the module for a DAO from whatever
    // providesRoomDatabaseProvider returns.
    getAccountDaoProvider = AccountAuthModule_GetAccountDaoFactory.create(builder.accountAuthModule, providesRoomDatabaseProvider);
    // Unscoped. The MDM interactor, AuthManager and the account repository each receive their own
    // AccountLocalSource instance, not a shared one.
    accountLocalSourceProvider = AccountLocalSource_Factory.create(getAccountDaoProvider, getDefaultDispatcherProvider);
    mdmConfigurationInteractorImplProvider = MdmConfigurationInteractorImpl_Factory.create(providesSharedPreferencesProvider,
        accountLocalSourceProvider, MdmConfigurationMapper_Factory.create(), MdmConfigFakeDataSource_Factory.create());
    providesMdmConfigInteractorProvider = JiraconnectModule_ProvidesMdmConfigInteractorFactory.create(builder.jiraconnectModule,
        mdmConfigurationInteractorImplProvider);
    homeJiraconnectOuterNavigationProvider = HomeJiraconnectOuterNavigationProvider_Factory.create(providesMdmConfigInteractorProvider);
    // Raw casts let a factory for a concrete type stand where a Provider of another declared type
    // is expected. Java generics are invariant, so Provider<Impl> is not a Provider<Interface>
    // without them.
    issueShortcutsNavigationProvider = IssueShortcutsNavigation_Factory.create((Provider) homeJiraconnectOuterNavigationProvider,
        (Provider) FilterModulesNavigation_Factory.create());
    // The host is memoized, while issueShortcutsNavigationProvider itself still yields a fresh
    // object on each get().
    issuesNavigationProvider = DoubleCheck.provider(issueShortcutsNavigationProvider);
    activityStreamModuleImpl = builder.activityStreamModuleImpl;
    schedulersConfigProvider = DoubleCheck.provider(CoreAsyncModule_SchedulersConfigFactory.create());
    providesLoginRestRepositoryProvider = JiraconnectModule_ProvidesLoginRestRepositoryFactory.create(builder.jiraconnectModule);
    authManagerProvider = AuthManager_Factory.create(accountLocalSourceProvider);
    // Reads getRetrofitProvider and getOkHttpClientContainerProvider, so both must be assigned
    // before this line. AuthManager is built per NetworkBuilder because authManagerProvider is
    // unscoped.
    networkBuilderProvider = NetworkBuilder_Factory.create(getRetrofitProvider, getOkHttpClientContainerProvider,
        (Provider) authManagerProvider);
    // Remote sources share the builder factory but get a new NetworkBuilder on each creation.
    accountRemoteSourceProvider = AccountRemoteSource_Factory.create(networkBuilderProvider, getDefaultDispatcherProvider);
    accountLegacyRemoteSourceProvider = AccountLegacyRemoteSource_Factory.create(networkBuilderProvider,
        getDefaultDispatcherProvider);
    accountRepositoryImplProvider = AccountRepositoryImpl_Factory.create(accountLocalSourceProvider,
        accountRemoteSourceProvider, accountLegacyRemoteSourceProvider);
    jiraInstanceInfoRemoteSourceProvider = JiraInstanceInfoRemoteSource_Factory.create(networkBuilderProvider,
        getDefaultDispatcherProvider);
    // Depends on accountRepositoryImplProvider, so it must stay below the line that assigns it.
    // Otherwise it would capture null.
    jiraInstanceInfoLocalSourceProvider = JiraInstanceInfoLocalSource_Factory.create(rootCacheDirProvider,
        getMoshiProvider, getDefaultDispatcherProvider, (Provider) accountRepositoryImplProvider);
    jiraInstanceInfoRepositoryImplProvider = JiraInstanceInfoRepositoryImpl_Factory.create(jiraInstanceInfoRemoteSourceProvider,
        jiraInstanceInfoLocalSourceProvider, ServerInfoDataMapper_Factory.create());
    providesServerInfoRepositoryProvider = JiraconnectModule_ProvidesServerInfoRepositoryFactory.create(builder.jiraconnectModule,
        jiraInstanceInfoRepositoryImplProvider);
    // Scoped, so every OkHttp client drawing from this provider shares one connection pool.
    connectionPoolProvider = DoubleCheck.provider(CoreNetworkModule_ConnectionPoolFactory.create(builder.coreNetworkModule));
  }

  @Override
  public void inject(DaggerApplication application) {
    // Fills the application's Android injector fields. Nothing from the application instance is
    // fed back into the graph.
    injectDaggerApplication(application);
  }

  @Override
  public Context context() {
    // Each call goes through providesContextProvider. Whether the result is shared depends on how
    // that provider is scoped.
    return providesContextProvider.get();
  }

  @Override
  public SessionComponent.Builder sessionComponent() {
    // Every call returns a new, independent builder for a session subcomponent.
    return new SessionComponentBuilder();
  }

  /**
   * Each Android injector is set before injectSetInjected marks the instance as injected. The
   * support fragment injector is set last, after that mark.
   */
  private DaggerApplication injectDaggerApplication(DaggerApplication instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(instance, getDispatchingAndroidInjectorOfActivity());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance,
        getDispatchingAndroidInjectorOfBroadcastReceiver());
    DaggerApplication_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
    DaggerApplication_MembersInjector.injectServiceInjector(instance, getDispatchingAndroidInjectorOfService());
    DaggerApplication_MembersInjector.injectContentProviderInjector(instance,
        getDispatchingAndroidInjectorOfContentProvider());
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    // Fully qualified because the support variant of DaggerApplication_MembersInjector has the
    // same simple name as the imported one.
    dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(instance,
        getDispatchingAndroidInjectorOfFragment2());
    return instance;
  }

  private IssueActionsInteractor injectIssueActionsInteractor(IssueActionsInteractor instance) {
    // Both repositories are created new for every interactor injected, never shared between
    // interactors.
    IssueActionsInteractor_MembersInjector.injectActionsRestRepository(instance, new IssueActionsRestRepository());
    IssueActionsInteractor_MembersInjector.injectAttachmentRepository(instance, new AttachmentRepository());
    return instance;
  }

  /**
   * Builder state is not read, and nothing is cached. Each injection builds the whole repository
   * chain again from the parent's providers.
   */
  private final class DashboardPickerFragmentSubcomponentImpl
      implements DashboardUIModule_BindDashboardPickerFragment.DashboardPickerFragmentSubcomponent {
    private DashboardPickerFragmentSubcomponentImpl(
        DashboardPickerFragmentSubcomponentBuilder builder) {
    }

    private DashboardsLocalSource getDashboardsLocalSource() {
      // Takes the same cache dir, Moshi and dispatcher providers as JiraInstanceInfoLocalSource,
      // plus a fresh account repository.
      return new DashboardsLocalSource(DaggerGlobalComponent.this.rootCacheDirProvider.get(), DaggerGlobalComponent.this.getMoshiProvider.get(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get(), DaggerGlobalComponent.this.getAccountRepositoryImpl());
    }

    private DashboardsRemoteSource getDashboardsRemoteSource() {
      return new DashboardsRemoteSource(DaggerGlobalComponent.this.getNetworkBuilder(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get());
    }

    private DashboardsRepositoryImpl getDashboardsRepositoryImpl() {
      return new DashboardsRepositoryImpl(getDashboardsLocalSource(), getDashboardsRemoteSource(), new DashboardsDataMapper());
    }

    private DashboardPickerViewModel.Factory getFactory() {
      // The resource manager comes from the parent component, so it is shared only as far as that
      // provider is scoped.
      return new DashboardPickerViewModel.Factory(getDashboardsRepositoryImpl(), DaggerGlobalComponent.this.providesResourceManagerProvider.get());
    }

    @Override
    public void inject(DashboardPickerFragment fragment) {
      injectDashboardPickerFragment(fragment);
    }

    private DashboardPickerFragment injectDashboardPickerFragment(DashboardPickerFragment instance) {
      // The fragment receives a factory, not a view model. A new factory, and with it a new
      // repository chain, is built per injection.
      DashboardPickerFragment_MembersInjector.injectDetailsViewModelFactory(instance, getFactory());
      return instance;
    }
  }

  private final class DashboardPickerFragmentSubcomponentBuilder
      extends DashboardUIModule_BindDashboardPickerFragment.DashboardPickerFragmentSubcomponent.Builder {
    private DashboardPickerFragment seedInstance;

    @Override
    public DashboardUIModule_BindDashboardPickerFragment.DashboardPickerFragmentSubcomponent build() {
      // build() refuses to run until seedInstance() has supplied the fragment, even though the
      // subcomponent never reads it.
      if (seedInstance == null) {
        throw new IllegalStateException(DashboardPickerFragment.class.getCanonicalName() + " must be set");
      }
      return new DashboardPickerFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DashboardPickerFragment fragment) {
      // A null fragment fails immediately inside checkNotNull, before build() is reached.
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  private final class VersionsFragmentSubcomponentImpl
      implements ProjectUIModule_BindProjectVersionsFragment.VersionsFragmentSubcomponent {
    private VersionsFragmentSubcomponentImpl(VersionsFragmentSubcomponentBuilder builder) {
    }

    /**
     * The repository is obtained from the parent on each call, so every injected fragment gets its
     * own factory.
     */
    private VersionsViewModel.Factory getFactory() {
      return new VersionsViewModel.Factory(DaggerGlobalComponent.this.getProjectVersionsRepository());
    }

    @Override
    public void inject(VersionsFragment fragment) {
      injectVersionsFragment(fragment);
    }

    private VersionsFragment injectVersionsFragment(VersionsFragment instance) {
      VersionsFragment_MembersInjector.injectViewModelFactory(instance, getFactory());
      return instance;
    }
  }

  private final class VersionsFragmentSubcomponentBuilder
      extends ProjectUIModule_BindProjectVersionsFragment.VersionsFragmentSubcomponent.Builder {
    private VersionsFragment seedInstance;

    @Override
    public ProjectUIModule_BindProjectVersionsFragment.VersionsFragmentSubcomponent build() {
      // As with the dashboard builder, a fragment must be seeded before build() succeeds.
      if (seedInstance == null) {
        throw new IllegalStateException(VersionsFragment.class.getCanonicalName() + " must be set");
      }
      return new VersionsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(VersionsFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  private final class ComponentsFragmentSubcomponentImpl
      implements ProjectUIModule_BindProjectComponentsFragment.ComponentsFragmentSubcomponent {
    private ComponentsFragmentSubcomponentImpl(ComponentsFragmentSubcomponentBuilder builder) {
    }

    /**
     * Built per injection from the parent's project components repository.
     */
    private ComponentsViewModel.Factory getFactory() {
      return new ComponentsViewModel.Factory(DaggerGlobalComponent.this.getProjectComponentsRepository());
    }

    @Override
    public void inject(ComponentsFragment fragment) {
      injectComponentsFragment(fragment);
    }

    private ComponentsFragment injectComponentsFragment(ComponentsFragment instance) {
      ComponentsFragment_MembersInjector.injectViewModelFactory(instance, getFactory());
      return instance;
    }
  }

  private final class ComponentsFragmentSubcomponentBuilder
      extends ProjectUIModule_BindProjectComponentsFragment.ComponentsFragmentSubcomponent.Builder {
    private ComponentsFragment seedInstance;

    @Override
    public ProjectUIModule_BindProjectComponentsFragment.ComponentsFragmentSubcomponent build() {
      // A fragment must be seeded before build() succeeds.
      if (seedInstance == null) {
        throw new IllegalStateException(ComponentsFragment.class.getCanonicalName() + " must be set");
      }
      return new ComponentsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ComponentsFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  private final class ProjectPickerFragmentSubcomponentImpl
      implements ProjectUIModule_BindProjectPickerFragment.ProjectPickerFragmentSubcomponent {
    private ProjectPickerFragmentSubcomponentImpl(ProjectPickerFragmentSubcomponentBuilder builder) {
    }

    /**
     * Each call builds a new NetworkBuilder and a new data source on the default dispatcher.
     */
    private FavoriteRemoteDataSource getFavoriteRemoteDataSource() {
      return new FavoriteRemoteDataSource(DaggerGlobalComponent.this.getNetworkBuilder(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get());
    }

    private FavoriteRepository getFavoriteRepository() {
      return new FavoriteRepository(getFavoriteRemoteDataSource(), new FavoriteProjectMapper());
    }

    /**
     * Combines project, board and service desk repositories from the parent component into one
     * interactor for the picker.
     */
    private ProjectsInteractor getProjectsInteractor() {
      return new ProjectsInteractor(DaggerGlobalComponent.this.getProjectRepositoryImpl(),
          DaggerGlobalComponent.this.getBoardRepositoryImpl(),
          DaggerGlobalComponent.this.getServiceDeskRepositoryImpl());
    }

    /**
     * Favorites and the project interactor are rebuilt for every factory, so no state carries over
     * between picker instances.
     */
    private ProjectPickerViewModel.Factory getFactory() {
      return new ProjectPickerViewModel.Factory(getFavoriteRepository(), getProjectsInteractor());
    }

    @Override
    public void inject(ProjectPickerFragment fragment) {
      injectProjectPickerFragment(fragment);
    }
  }
}
