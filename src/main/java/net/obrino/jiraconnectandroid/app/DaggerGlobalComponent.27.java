package net.obrino.jiraconnectandroid.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import coil.ImageLoader;
import com.fenbenia.dashboards.common.repository.DashboardsDataMapper;
import com.fenbenia.dashboards.common.repository.DashboardsRepositoryImpl;
import com.fenbenia.dashboards.common.repository.local.DashboardsLocalSource;
import com.fenbenia.dashboards.common.repository.remote.DashboardsRemoteSource;
import com.squareup.moshi.Moshi;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import net.obrino.jiraconnectandroid.agile.AgileModule;
import net.obrino.jiraconnectandroid.app.auth.AccountAuthModule;
import net.obrino.jiraconnectandroid.app.auth.AuthManager;
import net.obrino.jiraconnectandroid.app.auth.account.AccountRepositoryImpl;
import net.obrino.jiraconnectandroid.app.auth.account.local.AccountLocalSource;
import net.obrino.jiraconnectandroid.app.auth.account.remote.AccountLegacyRemoteSource;
import net.obrino.jiraconnectandroid.app.auth.account.remote.AccountRemoteSource;
import net.obrino.jiraconnectandroid.core.async.injection.CoreModule;
import net.obrino.jiraconnectandroid.core.cache.injection.CoreCacheModule;
import net.obrino.jiraconnectandroid.core.config.PrefetchInteractor;
import net.obrino.jiraconnectandroid.core.entity.CoreAccount;
import net.obrino.jiraconnectandroid.core.network.CoreNetworkModule;
import net.obrino.jiraconnectandroid.core.network.retrofit.NetworkBuilder;
import net.obrino.jiraconnectandroid.core.network.retrofit.OkHttpContainer;
import net.obrino.jiraconnectandroid.core.network.retrofit.OkhttpModule;
import net.obrino.jiraconnectandroid.core.utils.LoggingInteractor;
import net.obrino.jiraconnectandroid.core.utils.ResourceManager;
import net.obrino.jiraconnectandroid.core.utils.navigation.UrlNavigationInteractor;
import net.obrino.jiraconnectandroid.core.utils.navigation.destinationFactory.ExternalBrowserNavigationImpl;
import net.obrino.jiraconnectandroid.home.navigation.HomeUrlNavigation;
import net.obrino.jiraconnectandroid.issue.search.IssuesListUrlNavigation;
import net.obrino.jiraconnectandroid.jiraconnect.MasterActivity_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.jiraconnect.activitystream.ActivityStreamModuleImpl;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindSSOLoginActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindSingleAccountLoginActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindSplashActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.JiraconnectModule;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.JiraconnectModule_ProvidesLoginRestRepositoryFactory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.RetrofitModule;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.LoginInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.LoginInteractor_Factory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.LoginInteractor_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.AccountRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.AppDatabase;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.SingleAccountLoginActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.SingleAccountLoginActivity_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.ApiTokenLoginViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.SSOLoginActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.SSOLoginActivity_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.splash.SplashActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.splash.SplashActivity_MembersInjector;
import net.obrino.jiraconnectandroid.project.ProjectModule;
import retrofit2.Retrofit;

/**
 * Top-level application graph. Module instances are kept as fields so their provides methods can
 * be called per injection. The Provider fields hold the values that the subcomponents pull with
 * get() each time they build an object.
 */
public final class DaggerGlobalComponent implements GlobalComponent {

  private ActivityStreamModuleImpl activityStreamModuleImpl;

  private AgileModule agileModule;

  private CoreModule coreModule;

  private JiraconnectModule jiraconnectModule;

  private ProjectModule projectModule;

  private AccountAuthModule accountAuthModule;

  /**
   * Whether repeated get() calls return the same object is decided by the provider assigned to
   * each field, not by the callers in this file.
   */
  private Provider<Context> providesContextProvider;

  private Provider<File> rootCacheDirProvider;

  private Provider<Moshi> getMoshiProvider;

  private Provider<AppDatabase> providesRoomDatabaseProvider;

  private Provider<MyApplication> providesMyApplicationProvider;

  private Provider<SharedPreferences> providesSharedPreferencesProvider;

  private Provider<ResourceManager> providesResourceManagerProvider;

  private Provider<Retrofit.Builder> getRetrofitProvider;

  private Provider<OkHttpContainer> getOkHttpClientContainerProvider;

  private Provider<ImageLoader.Builder> getCoilBVuilderProvider;

  private Provider<CoroutineDispatcher> getDefaultDispatcherProvider;

  private final class SplashActivitySubcomponentBuilder
      extends BuildersModule_BindSplashActivity.SplashActivitySubcomponent.Builder {
    private SplashActivity seedInstance;

    /**
     * Null is rejected here with a NullPointerException. Never calling this at all is caught later
     * by build() with an IllegalStateException.
     */
    @Override
    public void seedInstance(SplashActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    /**
     * Fails unless seedInstance was called with a non-null activity.
     */
    @Override
    public BuildersModule_BindSplashActivity.SplashActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashActivitySubcomponentImpl(this);
    }
  }

  private final class SessionComponentBuilder implements SessionComponent.Builder {
    private CoreAccount sessionData;

    /**
     * Null is rejected immediately; returns the builder so calls can be chained.
     */
    @Override
    public SessionComponentBuilder sessionData(CoreAccount coreAccount) {
      this.sessionData = Preconditions.checkNotNull(coreAccount);
      return this;
    }

    /**
     * Fails unless a non-null CoreAccount was supplied through sessionData.
     */
    @Override
    public SessionComponent build() {
      if (sessionData == null) {
        throw new IllegalStateException(CoreAccount.class.getCanonicalName() + " must be set");
      }
      return new SessionComponentImpl(this);
    }
  }

  private final class SessionComponentImpl implements SessionComponent {
    private SessionComponentImpl(SessionComponentBuilder builder) {
    }
  }

  private final class SingleAccountLoginActivitySubcomponentBuilder
      extends BuildersModule_BindSingleAccountLoginActivity.SingleAccountLoginActivitySubcomponent.Builder {
    private SingleAccountLoginActivity seedInstance;

    @Override
    public void seedInstance(SingleAccountLoginActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public BuildersModule_BindSingleAccountLoginActivity.SingleAccountLoginActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SingleAccountLoginActivity.class.getCanonicalName() + " must be set");
      }
      return new SingleAccountLoginActivitySubcomponentImpl(this);
    }
  }

  private final class SSOLoginActivitySubcomponentBuilder
      extends BuildersModule_BindSSOLoginActivity.SSOLoginActivitySubcomponent.Builder {
    private SSOLoginActivity seedInstance;

    @Override
    public void seedInstance(SSOLoginActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public BuildersModule_BindSSOLoginActivity.SSOLoginActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SSOLoginActivity.class.getCanonicalName() + " must be set");
      }
      return new SSOLoginActivitySubcomponentImpl(this);
    }
  }

  /**
   * Takes AuthManager, NetworkBuilder and AccountRepositoryImpl from the outer component and
   * builds only the dashboards and prefetch chain locally. Every getter returns a new object per
   * call.
   */
  private final class SingleAccountLoginActivitySubcomponentImpl
      implements BuildersModule_BindSingleAccountLoginActivity.SingleAccountLoginActivitySubcomponent {
    private SingleAccountLoginActivitySubcomponentImpl(SingleAccountLoginActivitySubcomponentBuilder builder) {
    }

    /**
     * A new repository object per call; only what providesRoomDatabaseProvider returns can be
     * shared between them.
     */
    private AccountRepository getAccountRepository() {
      return new AccountRepository(DaggerGlobalComponent.this.providesRoomDatabaseProvider.get());
    }

    private DashboardsLocalSource getDashboardsLocalSource() {
      return new DashboardsLocalSource(DaggerGlobalComponent.this.rootCacheDirProvider.get(), DaggerGlobalComponent.this.getMoshiProvider.get(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get(), DaggerGlobalComponent.this.getAccountRepositoryImpl());
    }

    private DashboardsRemoteSource getDashboardsRemoteSource() {
      return new DashboardsRemoteSource(DaggerGlobalComponent.this.getNetworkBuilder(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get());
    }

    private DashboardsRepositoryImpl getDashboardsRepositoryImpl() {
      return new DashboardsRepositoryImpl(getDashboardsLocalSource(), getDashboardsRemoteSource(), new DashboardsDataMapper());
    }

    /**
     * The PrefetchInteractor pulls in a complete dashboards chain (cache source, remote source,
     * mapper). Creating one LoginInteractor therefore also creates all of these.
     */
    private PrefetchInteractor getPrefetchInteractor() {
      return new PrefetchInteractor(getDashboardsRepositoryImpl(), DaggerGlobalComponent.this.getJiraInstanceInfoRepository());
    }

    private LoginInteractor getLoginInteractor() {
      return injectLoginInteractor(LoginInteractor_Factory.newLoginInteractor());
    }

    private LoggingInteractor getLoggingInteractor() {
      return new LoggingInteractor(DaggerGlobalComponent.this.providesContextProvider.get());
    }

    /**
     * Each call creates fresh IssuesListUrlNavigation, ExternalBrowserNavigationImpl and
     * HomeUrlNavigation objects. Only the outer navigation getters and the ResourceManager come
     * from the shared graph.
     */
    private UrlNavigationInteractor getUrlNavigationInteractor() {
      return new UrlNavigationInteractor(DaggerGlobalComponent.this.getProjectDetailsNavigation(), DaggerGlobalComponent.this.getIssueDetailsNavigation(), new IssuesListUrlNavigation(), new ExternalBrowserNavigationImpl(), new HomeUrlNavigation(), DaggerGlobalComponent.this.providesResourceManagerProvider.get());
    }

    /**
     * Built anew per call from the outer API token manager and the shared preferences provider.
     */
    private ApiTokenLoginViewModel.Factory getFactory() {
      return new ApiTokenLoginViewModel.Factory(DaggerGlobalComponent.this.getAtlassianApiTokenManager(), DaggerGlobalComponent.this.providesSharedPreferencesProvider.get());
    }

    @Override
    public void inject(SingleAccountLoginActivity arg0) {
      injectSingleAccountLoginActivity(arg0);
    }

    /**
     * These members are set after the no-argument factory has returned the object, so the
     * LoginInteractor constructor cannot rely on any of them. Each value is fully built before its
     * setter runs, so the order of these calls carries no dependency.
     */
    private LoginInteractor injectLoginInteractor(LoginInteractor instance) {
      LoginInteractor_MembersInjector.injectMyApplication(instance, DaggerGlobalComponent.this.providesMyApplicationProvider.get());
      LoginInteractor_MembersInjector.injectAccountRepository(instance, getAccountRepository());
      // The module's provides method is called again on every injection, and no result is kept in
      // this class.
      LoginInteractor_MembersInjector.injectLoginRestRepository(instance, JiraconnectModule_ProvidesLoginRestRepositoryFactory.proxyProvidesLoginRestRepository(DaggerGlobalComponent.this.jiraconnectModule));
      LoginInteractor_MembersInjector.injectCoilBuilder(instance, DaggerGlobalComponent.this.getCoilBVuilderProvider.get());
      LoginInteractor_MembersInjector.injectAuthManager(instance, DaggerGlobalComponent.this.getAuthManager());
      LoginInteractor_MembersInjector.injectPrefetchInteractor(instance, getPrefetchInteractor());
      LoginInteractor_MembersInjector.injectOkHttpContainer(instance, DaggerGlobalComponent.this.getOkHttpClientContainerProvider.get());
      return instance;
    }

    /**
     * MasterActivity members are set first, then the SingleAccountLoginActivity ones. Everything
     * happens inside inject, so the activity must call inject before it reads any of these fields.
     */
    private SingleAccountLoginActivity injectSingleAccountLoginActivity(SingleAccountLoginActivity instance) {
      MasterActivity_MembersInjector.injectAccountRepository(instance, getAccountRepository());
      MasterActivity_MembersInjector.injectSupportFragmentInjector(instance, DaggerGlobalComponent.this.getDispatchingAndroidInjectorOfFragment2());
      MasterActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerGlobalComponent.this.getDispatchingAndroidInjectorOfFragment());
      SingleAccountLoginActivity_MembersInjector.injectInteractor(instance, getLoginInteractor());
      SingleAccountLoginActivity_MembersInjector.injectCertificateInteractor(instance, DaggerGlobalComponent.this.getCertificateInteractor());
      SingleAccountLoginActivity_MembersInjector.injectLoggingInteractor(instance, getLoggingInteractor());
      SingleAccountLoginActivity_MembersInjector.injectConfigurationInteractor(instance, DaggerGlobalComponent.this.getMdmConfigurationInteractor());
      SingleAccountLoginActivity_MembersInjector.injectUrlNavigationInteractor(instance, getUrlNavigationInteractor());
      SingleAccountLoginActivity_MembersInjector.injectVmFactory(instance, getFactory());
      return instance;
    }
  }

  private final class SSOLoginActivitySubcomponentImpl
      implements BuildersModule_BindSSOLoginActivity.SSOLoginActivitySubcomponent {
    private SSOLoginActivitySubcomponentImpl(SSOLoginActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(SSOLoginActivity arg0) {
      injectSSOLoginActivity(arg0);
    }

    /**
     * The same MasterActivity members as the other login screens, followed by the SSO-specific
     * members. Must run before the activity reads any of them.
     */
    private SSOLoginActivity injectSSOLoginActivity(SSOLoginActivity instance) {
      MasterActivity_MembersInjector.injectAccountRepository(instance, getAccountRepository());
      MasterActivity_MembersInjector.injectSupportFragmentInjector(instance, DaggerGlobalComponent.this.getDispatchingAndroidInjectorOfFragment2());
      MasterActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerGlobalComponent.this.getDispatchingAndroidInjectorOfFragment());
      SSOLoginActivity_MembersInjector.injectMobileAgentController(instance, getMobileAgentController());
      SSOLoginActivity_MembersInjector.injectWebLoginClient(instance, getRegularWebLoginClient());
      SSOLoginActivity_MembersInjector.injectVmFactory(instance, getFactory());
      return instance;
    }
  }

  /**
   * Builds its own account, auth and network chain from the outer providers instead of taking
   * AuthManager, NetworkBuilder and AccountRepositoryImpl from the outer component. Nothing is
   * cached here: each inject call produces new objects.
   */
  private final class SplashActivitySubcomponentImpl
      implements BuildersModule_BindSplashActivity.SplashActivitySubcomponent {
    private SplashActivitySubcomponentImpl(SplashActivitySubcomponentBuilder builder) {
    }

    private AccountRepository getAccountRepository() {
      return new AccountRepository(DaggerGlobalComponent.this.providesRoomDatabaseProvider.get());
    }

    private AccountLocalSource getAccountLocalSource() {
      return new AccountLocalSource(DaggerGlobalComponent.this.getAccountDao(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get());
    }

    private AuthManager getAuthManager() {
      return new AuthManager(getAccountLocalSource());
    }

    /**
     * Every call builds a new NetworkBuilder around a fresh AuthManager and AccountLocalSource. So
     * the AuthManager injected into the LoginInteractor below is a different object from the ones
     * held by the remote sources, even though all of them read the same account DAO.
     */
    private NetworkBuilder getNetworkBuilder() {
      return new NetworkBuilder(DaggerGlobalComponent.this.getRetrofitProvider.get(), DaggerGlobalComponent.this.getOkHttpClientContainerProvider.get(), getAuthManager());
    }

    private AccountRemoteSource getAccountRemoteSource() {
      return new AccountRemoteSource(getNetworkBuilder(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get());
    }

    private AccountLegacyRemoteSource getAccountLegacyRemoteSource() {
      return new AccountLegacyRemoteSource(getNetworkBuilder(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get());
    }

    private AccountRepositoryImpl getAccountRepositoryImpl() {
      return new AccountRepositoryImpl(getAccountLocalSource(), getAccountRemoteSource(), getAccountLegacyRemoteSource());
    }

    /**
     * The AccountRepositoryImpl passed here is built locally, with its own NetworkBuilder and
     * AuthManager, separate from the ones used by the remote source below.
     */
    private DashboardsLocalSource getDashboardsLocalSource() {
      return new DashboardsLocalSource(DaggerGlobalComponent.this.rootCacheDirProvider.get(), DaggerGlobalComponent.this.getMoshiProvider.get(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get(), getAccountRepositoryImpl());
    }

    private DashboardsRemoteSource getDashboardsRemoteSource() {
      return new DashboardsRemoteSource(getNetworkBuilder(), DaggerGlobalComponent.this.getDefaultDispatcherProvider.get());
    }

    private DashboardsRepositoryImpl getDashboardsRepositoryImpl() {
      return new DashboardsRepositoryImpl(getDashboardsLocalSource(), getDashboardsRemoteSource(), new DashboardsDataMapper());
    }

    private PrefetchInteractor getPrefetchInteractor() {
      return new PrefetchInteractor(getDashboardsRepositoryImpl(), DaggerGlobalComponent.this.getJiraInstanceInfoRepository());
    }

    /**
     * A new LoginInteractor per call, wired through this subcomponent's own AuthManager and
     * prefetch chain rather than the outer ones.
     */
    private LoginInteractor getLoginInteractor() {
      return injectLoginInteractor(LoginInteractor_Factory.newLoginInteractor());
    }

    private UrlNavigationInteractor getUrlNavigationInteractor() {
      return new UrlNavigationInteractor(DaggerGlobalComponent.this.getProjectDetailsNavigation(), DaggerGlobalComponent.this.getIssueDetailsNavigation(), new IssuesListUrlNavigation(), new ExternalBrowserNavigationImpl(), new HomeUrlNavigation(), DaggerGlobalComponent.this.providesResourceManagerProvider.get());
    }

    @Override
    public void inject(SplashActivity arg0) {
      injectSplashActivity(arg0);
    }

    private LoginInteractor injectLoginInteractor(LoginInteractor instance) {
      LoginInteractor_MembersInjector.injectMyApplication(instance, DaggerGlobalComponent.this.providesMyApplicationProvider.get());
      LoginInteractor_MembersInjector.injectAccountRepository(instance, getAccountRepository());
      LoginInteractor_MembersInjector.injectLoginRestRepository(instance, JiraconnectModule_ProvidesLoginRestRepositoryFactory.proxyProvidesLoginRestRepository(DaggerGlobalComponent.this.jiraconnectModule));
      LoginInteractor_MembersInjector.injectCoilBuilder(instance, DaggerGlobalComponent.this.getCoilBVuilderProvider.get());
      LoginInteractor_MembersInjector.injectAuthManager(instance, getAuthManager());
      LoginInteractor_MembersInjector.injectPrefetchInteractor(instance, getPrefetchInteractor());
      LoginInteractor_MembersInjector.injectOkHttpContainer(instance, DaggerGlobalComponent.this.getOkHttpClientContainerProvider.get());
      return instance;
    }

    /**
     * There are two separate getAccountRepository() calls here, so the MasterActivity field and
     * the SplashActivity field get two distinct AccountRepository objects over the same database
     * provider. Code that expects one shared instance will see independent objects.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      MasterActivity_MembersInjector.injectAccountRepository(instance, getAccountRepository());
      MasterActivity_MembersInjector.injectSupportFragmentInjector(instance, DaggerGlobalComponent.this.getDispatchingAndroidInjectorOfFragment2());
      MasterActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerGlobalComponent.this.getDispatchingAndroidInjectorOfFragment());
      SplashActivity_MembersInjector.injectInteractor(instance, getLoginInteractor());
      SplashActivity_MembersInjector.injectAccountRepository(instance, getAccountRepository());
      SplashActivity_MembersInjector.injectMdmConfigurationInteractor(instance, DaggerGlobalComponent.this.getMdmConfigurationInteractor());
      SplashActivity_MembersInjector.injectUrlNavigationInteractor(instance, getUrlNavigationInteractor());
      return instance;
    }
  }

  /**
   * Every module has a default except the Application, which is the only required input. Any
   * module left unset is created with its no-argument constructor in build().
   */
  private static final class Builder implements GlobalComponent.Builder {
    private CoreModule coreModule;

    private JiraconnectModule jiraconnectModule;

    private ProjectModule projectModule;

    private AgileModule agileModule;

    private ActivityStreamModuleImpl activityStreamModuleImpl;

    private CoreNetworkModule coreNetworkModule;

    private AccountAuthModule accountAuthModule;

    private CoreCacheModule coreCacheModule;

    private RetrofitModule retrofitModule;

    private OkhttpModule okhttpModule;

    private Application application;

    /**
     * Defaults are filled in before the Application check, so a missing Application still throws
     * after the defaults were assigned. Each call returns a separate component instance.
     */
    @Override
    public GlobalComponent build() {
      if (jiraconnectModule == null) {
        this.jiraconnectModule = new JiraconnectModule();
      }
      if (okhttpModule == null) {
        this.okhttpModule = new OkhttpModule();
      }
      if (accountAuthModule == null) {
        this.accountAuthModule = new AccountAuthModule();
      }
      if (projectModule == null) {
        this.projectModule = new ProjectModule();
      }
      if (coreCacheModule == null) {
        this.coreCacheModule = new CoreCacheModule();
      }
      if (retrofitModule == null) {
        this.retrofitModule = new RetrofitModule();
      }
      if (coreModule == null) {
        this.coreModule = new CoreModule();
      }
      if (agileModule == null) {
        this.agileModule = new AgileModule();
      }
      if (activityStreamModuleImpl == null) {
        this.activityStreamModuleImpl = new ActivityStreamModuleImpl();
      }
      if (coreNetworkModule == null) {
        this.coreNetworkModule = new CoreNetworkModule();
      }
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerGlobalComponent(this);
    }

    /**
     * Passing null throws a NullPointerException here rather than deferring the failure to
     * build().
     */
    @Override
    public DaggerGlobalComponent.Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }
}
