package net.obrino.jiraconnectandroid.app;
import android.content.Context;
import android.content.SharedPreferences;

import coil.ImageLoader;
import com.fenbenia.dashboards.common.repository.DashboardsDataMapper;
import com.fenbenia.dashboards.common.repository.DashboardsDataMapper_Factory;
import com.fenbenia.dashboards.common.repository.DashboardsRepositoryImpl;
import com.fenbenia.dashboards.common.repository.DashboardsRepositoryImpl_Factory;
import com.fenbenia.dashboards.common.repository.local.DashboardsLocalSource;
import com.fenbenia.dashboards.common.repository.local.DashboardsLocalSource_Factory;
import com.fenbenia.dashboards.common.repository.remote.DashboardsRemoteSource;
import com.fenbenia.dashboards.common.repository.remote.DashboardsRemoteSource_Factory;
import com.squareup.moshi.Moshi;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import net.obrino.jiraconnectandroid.app.auth.AppAuthAccessProvider_Factory;
import net.obrino.jiraconnectandroid.app.auth.AuthManager_Factory;
import net.obrino.jiraconnectandroid.app.auth.account.AccountRepositoryImpl_Factory;
import net.obrino.jiraconnectandroid.app.profile.DeviceConfig_Factory;
import net.obrino.jiraconnectandroid.app.profile.NetworkConfig_Factory;
import net.obrino.jiraconnectandroid.app.profile.ProfileNotificationsAdaptiveConfigurations_Factory;
import net.obrino.jiraconnectandroid.app.profile.ProfileNotificationsNetwork_Factory;
import net.obrino.jiraconnectandroid.app.profile.ProfileNotificationsSource_Factory;
import net.obrino.jiraconnectandroid.app.profile.ProfileSettingsAdaptiveConfigurations_Factory;
import net.obrino.jiraconnectandroid.app.profile.ProfileUserAdaptiveProvider_Factory;
import net.obrino.jiraconnectandroid.app.profile.ProfileUserLogOutImpl_Factory;
import net.obrino.jiraconnectandroid.app.profile.UserConfig_Factory;
import net.obrino.jiraconnectandroid.core.config.PrefetchInteractor_Factory;
import net.obrino.jiraconnectandroid.core.errors.injection.CoreErrorsModule_ProvideErrorHandlerFactory;
import net.obrino.jiraconnectandroid.core.network.retrofit.NetworkBuilder_Factory;
import net.obrino.jiraconnectandroid.core.network.retrofit.OkHttpContainer;
import net.obrino.jiraconnectandroid.issue.actions.assignee.ChangeAssigneeActionFragment;
import net.obrino.jiraconnectandroid.issue.actions.factory.IssueActionFragmentDefaultBuilders_ChangeAssigneeIssueActionFragment;
import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.JiraconnectModule_ProvidesLoginRestRepositoryFactory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.JiraconnectModule_ProvidesServerInfoRepositoryFactory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.LoginInteractor_Factory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.AccountRepository_Factory;
import net.obrino.jiraconnectandroid.profile.debug.DebugPreferencesFragment;
import net.obrino.jiraconnectandroid.profile.debug.DebugPreferencesFragment_MembersInjector;
import net.obrino.jiraconnectandroid.profile.debug.DebugPreferencesViewModel;
import net.obrino.jiraconnectandroid.profile.debug.preference.BooleanPreferenceRenderer;
import net.obrino.jiraconnectandroid.profile.debug.preference.DebugPreferencesContainer;
import net.obrino.jiraconnectandroid.profile.debug.preference.Renderer;
import net.obrino.jiraconnectandroid.profile.debug.preference.Saver;
import net.obrino.jiraconnectandroid.profile.debug.preference.ThemePreferenceRenderer;
import net.obrino.jiraconnectandroid.profile.debug.preference.ThemePreferenceSaver;
import net.obrino.jiraconnectandroid.profile.debug.preference.saver.BooleanPreferenceSaver;
import net.obrino.jiraconnectandroid.profile.debug.preference.saver.StringPreferenceSaver;
import net.obrino.jiraconnectandroid.profile.notifications.ProfileNotificationsBuilder_ProfileNotificationsFragment;
import net.obrino.jiraconnectandroid.profile.notifications.ProfileNotificationsBuilder_ScopeModule_PresenterFactory;
import net.obrino.jiraconnectandroid.profile.notifications.ProfileNotificationsFragment;
import net.obrino.jiraconnectandroid.profile.notifications.ProfileNotificationsFragment_MembersInjector;
import net.obrino.jiraconnectandroid.profile.preferences.ProfilePreferencesBuilder_ProfilePreferencesFragment;
import net.obrino.jiraconnectandroid.profile.setting.ProfileSettingsBuilder_DebugPreferencesFragment;
import net.obrino.jiraconnectandroid.profile.setting.ProfileSettingsBuilder_ProfileSettingFragment;
import net.obrino.jiraconnectandroid.profile.setting.ProfileSettingsBuilder_ScopeModule_PresenterFactory;
import net.obrino.jiraconnectandroid.profile.setting.ProfileSettingsFragment;
import net.obrino.jiraconnectandroid.profile.setting.ProfileSettingsFragment_MembersInjector;
import net.obrino.jiraconnectandroid.profile.user.ProfileUserBuilder_ProfileUserFragment;
import net.obrino.jiraconnectandroid.profile.user.ProfileUserBuilder_ScopeModule_PresenterFactory;
import net.obrino.jiraconnectandroid.profile.user.ProfileUserFragment;
import net.obrino.jiraconnectandroid.profile.user.ProfileUserFragment_MembersInjector;
import net.obrino.jiraconnectandroid.profile.user.ProfileUserPresenter;
import net.obrino.jiraconnectandroid.profile.user.ui.SitesPickerConfig;

/**
 * Application-wide component: it holds the shared providers and builds one subcomponent per
 * fragment type. Each subcomponent reads these providers from the enclosing instance instead of
 * owning copies.
 */
public final class DaggerGlobalComponent implements GlobalComponent {
  /**
   * Subcomponents copy these provider references into their own factories when they are
   * constructed. A field that is still null at that moment stays null inside the factory that took
   * it, so every field here must be assigned before any subcomponent is built.
   */
  private Provider<MyApplication> providesMyApplicationProvider;

  private Provider<CoroutineDispatcher> getDefaultDispatcherProvider;

  private Provider<Context> providesContextProvider;

  private Provider<Moshi> getMoshiProvider;

  private Provider<OkHttpContainer> getOkHttpClientContainerProvider;

  private NetworkBuilder_Factory networkBuilderProvider;

  private JiraconnectModule_ProvidesLoginRestRepositoryFactory providesLoginRestRepositoryProvider;

  private Provider<ImageLoader.Builder> getCoilBVuilderProvider;

  private Provider<File> rootCacheDirProvider;

  private CoreErrorsModule_ProvideErrorHandlerFactory provideErrorHandlerProvider;

  private AuthManager_Factory authManagerProvider;

  private JiraconnectModule_ProvidesServerInfoRepositoryFactory providesServerInfoRepositoryProvider;

  private Provider<SharedPreferences> providesSharedPreferencesProvider;

  private AccountRepositoryImpl_Factory accountRepositoryImplProvider;

  private AccountRepository_Factory accountRepositoryProvider;

  /**
   * Builder for the change-assignee subcomponent. Unlike the other builders, it also carries an
   * injection helper that can be supplied or left to a default.
   */
  private final class ChangeAssigneeActionFragmentSubcomponentBuilder extends IssueActionFragmentDefaultBuilders_ChangeAssigneeIssueActionFragment.ChangeAssigneeActionFragmentSubcomponent.Builder {
    private ChangeAssigneeActionFragment.ChangeAssigneeInjectionHelper changeAssigneeInjectionHelper;

    private ChangeAssigneeActionFragment seedInstance;

    @Override
    public IssueActionFragmentDefaultBuilders_ChangeAssigneeIssueActionFragment.ChangeAssigneeActionFragmentSubcomponent build() {
      // A helper that was set beforehand is kept. Only a missing one is replaced by a new default
      // instance.
      if (changeAssigneeInjectionHelper == null) {
        this.changeAssigneeInjectionHelper = new ChangeAssigneeActionFragment.ChangeAssigneeInjectionHelper();
      }
      // The helper is defaulted before this check, so the fragment instance is the only required
      // input. Calling build without seedInstance throws here.
      if (seedInstance == null) {
        throw new IllegalStateException(ChangeAssigneeActionFragment.class.getCanonicalName() + " must be set");
      }
      return new ChangeAssigneeActionFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChangeAssigneeActionFragment arg0) {
      // A null argument is rejected at once with a NullPointerException, so a later build never
      // sees a seed that was explicitly set to null.
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for ProfileUserFragment. Its factories are wired once in the constructor and
   * reused for every inject call on this instance.
   */
  private final class ProfileUserFragmentSubcomponentImpl implements ProfileUserBuilder_ProfileUserFragment.ProfileUserFragmentSubcomponent {
    private ProfileUserFragment seedInstance;

    private DashboardsLocalSource_Factory dashboardsLocalSourceProvider;

    private DashboardsRemoteSource_Factory dashboardsRemoteSourceProvider;

    private DashboardsRepositoryImpl_Factory dashboardsRepositoryImplProvider;

    private PrefetchInteractor_Factory prefetchInteractorProvider;

    private LoginInteractor_Factory loginInteractorProvider;

    private ProfileUserLogOutImpl_Factory profileUserLogOutImplProvider;

    private ProfileUserAdaptiveProvider_Factory profileUserAdaptiveProvider;

    private ProfileUserFragmentSubcomponentImpl(ProfileUserFragmentSubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Each call constructs a new SitesPickerConfig around the repository returned at that moment.
     */
    private SitesPickerConfig getSitesPickerConfig() {
      return new SitesPickerConfig(getJiraInstanceInfoRepository());
    }

    /**
     * Builds a new presenter on every call. The casts only let the concrete factory types be
     * passed where a Provider parameter is expected.
     */
    private ProfileUserPresenter getProfileUserPresenter() {
      return ProfileUserBuilder_ScopeModule_PresenterFactory.proxyPresenter(seedInstance, (Provider) profileUserLogOutImplProvider, (Provider) profileUserAdaptiveProvider, provideErrorHandlerProvider);
    }

    /**
     * Order matters. Each create call captures the current value of the fields it is given, so a
     * factory has to be created after every factory it receives. For example, moving the
     * repository line above the two source lines would hand it null sources.
     */
    private void initialize(final ProfileUserFragmentSubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
      // Depends on four providers from the enclosing component: cache directory, Moshi, dispatcher
      // and account repository. These must already be set when this subcomponent is built.
      this.dashboardsLocalSourceProvider = DashboardsLocalSource_Factory.create(rootCacheDirProvider, getMoshiProvider, getDefaultDispatcherProvider, (Provider) accountRepositoryImplProvider);
      this.dashboardsRemoteSourceProvider = DashboardsRemoteSource_Factory.create(networkBuilderProvider, getDefaultDispatcherProvider);
      this.dashboardsRepositoryImplProvider = DashboardsRepositoryImpl_Factory.create(dashboardsLocalSourceProvider, dashboardsRemoteSourceProvider, DashboardsDataMapper_Factory.create());
      // The prefetch step depends on the dashboards repository created just above. The login
      // interactor on the next line depends on this prefetch step, so these three lines cannot
      // swap places.
      this.prefetchInteractorProvider = PrefetchInteractor_Factory.create((Provider) dashboardsRepositoryImplProvider, providesServerInfoRepositoryProvider);
      this.loginInteractorProvider = LoginInteractor_Factory.create(providesMyApplicationProvider, accountRepositoryProvider, providesLoginRestRepositoryProvider, getCoilBVuilderProvider, authManagerProvider, prefetchInteractorProvider, getOkHttpClientContainerProvider);
      this.profileUserLogOutImplProvider = ProfileUserLogOutImpl_Factory.create(loginInteractorProvider);
      // Shares accountRepositoryProvider with the login interactor, so both see the same provider.
      this.profileUserAdaptiveProvider = ProfileUserAdaptiveProvider_Factory.create(accountRepositoryProvider);
    }

    @Override
    public void inject(ProfileUserFragment arg0) {
      injectProfileUserFragment(arg0);
    }

    /**
     * getJiraInstanceInfoRepository is called twice per injection: once inside
     * getSitesPickerConfig and once for the field. Whether both see the same object depends on
     * that method.
     */
    private ProfileUserFragment injectProfileUserFragment(ProfileUserFragment instance) {
      ProfileUserFragment_MembersInjector.injectPresenter(instance, getProfileUserPresenter());
      ProfileUserFragment_MembersInjector.injectSitesPicker(instance, getSitesPickerConfig());
      ProfileUserFragment_MembersInjector.injectJiraInstanceInfoRepository(instance, getJiraInstanceInfoRepository());
      return instance;
    }
  }

  private final class ProfileUserFragmentSubcomponentBuilder extends ProfileUserBuilder_ProfileUserFragment.ProfileUserFragmentSubcomponent.Builder {
    private ProfileUserFragment seedInstance;

    @Override
    public ProfileUserBuilder_ProfileUserFragment.ProfileUserFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ProfileUserFragment.class.getCanonicalName() + " must be set");
      }
      return new ProfileUserFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ProfileUserFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for ProfileNotificationsFragment. The fragment receives the presenter provider
   * itself rather than a presenter, so the fragment decides when to obtain a presenter and how
   * many.
   */
  private final class ProfileNotificationsFragmentSubcomponentImpl implements ProfileNotificationsBuilder_ProfileNotificationsFragment.ProfileNotificationsFragmentSubcomponent {
    private AppAuthAccessProvider_Factory appAuthAccessProvider;

    private NetworkConfig_Factory networkConfigProvider;

    private DeviceConfig_Factory deviceConfigProvider;

    private ProfileNotificationsNetwork_Factory profileNotificationsNetworkProvider;

    private ProfileNotificationsSource_Factory profileNotificationsSourceProvider;

    private ProfileNotificationsAdaptiveConfigurations_Factory profileNotificationsAdaptiveConfigurationsProvider;

    private ProfileNotificationsBuilder_ScopeModule_PresenterFactory presenterProvider;

    private ProfileNotificationsFragmentSubcomponentImpl(ProfileNotificationsFragmentSubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Built as a chain: auth access, then network config, then notifications network, then source,
     * then adaptive configurations, then presenter. Each line needs the field assigned on the line
     * before it, for the same capture reason as in the profile user subcomponent.
     */
    private void initialize(final ProfileNotificationsFragmentSubcomponentBuilder builder) {
      this.appAuthAccessProvider = AppAuthAccessProvider_Factory.create(accountRepositoryProvider);
      this.networkConfigProvider = NetworkConfig_Factory.create(appAuthAccessProvider);
      this.deviceConfigProvider = DeviceConfig_Factory.create(providesContextProvider);
      // UserConfig takes no dependencies, so its factory is created inline and not kept in a
      // field.
      this.profileNotificationsNetworkProvider = ProfileNotificationsNetwork_Factory.create(networkConfigProvider, deviceConfigProvider, UserConfig_Factory.create());
      this.profileNotificationsSourceProvider = ProfileNotificationsSource_Factory.create(profileNotificationsNetworkProvider);
      this.profileNotificationsAdaptiveConfigurationsProvider = ProfileNotificationsAdaptiveConfigurations_Factory.create(providesContextProvider, profileNotificationsSourceProvider);
      this.presenterProvider = ProfileNotificationsBuilder_ScopeModule_PresenterFactory.create(provideErrorHandlerProvider, (Provider) profileNotificationsAdaptiveConfigurationsProvider);
    }

    @Override
    public void inject(ProfileNotificationsFragment arg0) {
      injectProfileNotificationsFragment(arg0);
    }

    private ProfileNotificationsFragment injectProfileNotificationsFragment(ProfileNotificationsFragment instance) {
      ProfileNotificationsFragment_MembersInjector.injectPresenterProvider(instance, presenterProvider);
      return instance;
    }
  }

  private final class ProfileNotificationsFragmentSubcomponentBuilder extends ProfileNotificationsBuilder_ProfileNotificationsFragment.ProfileNotificationsFragmentSubcomponent.Builder {
    private ProfileNotificationsFragment seedInstance;

    @Override
    public ProfileNotificationsBuilder_ProfileNotificationsFragment.ProfileNotificationsFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ProfileNotificationsFragment.class.getCanonicalName() + " must be set");
      }
      return new ProfileNotificationsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ProfileNotificationsFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for DebugPreferencesFragment. It keeps no factories: every getter below
   * constructs new objects and calls get() on the outer providers at the time of the call.
   */
  private final class DebugPreferencesFragmentSubcomponentImpl implements ProfileSettingsBuilder_DebugPreferencesFragment.DebugPreferencesFragmentSubcomponent {
    private DebugPreferencesFragmentSubcomponentImpl(DebugPreferencesFragmentSubcomponentBuilder builder) {
    }

    /**
     * Each call creates a separate local source. As a result, each injection of the debug fragment
     * gets its own DashboardsRepositoryImpl, with its own local and remote sources.
     */
    private DashboardsLocalSource getDashboardsLocalSource() {
      return new DashboardsLocalSource(rootCacheDirProvider.get(), getMoshiProvider.get(), getDefaultDispatcherProvider.get(), getAccountRepositoryImpl());
    }

    private DashboardsRemoteSource getDashboardsRemoteSource() {
      return new DashboardsRemoteSource(getNetworkBuilder(), getDefaultDispatcherProvider.get());
    }

    /**
     * The view model factory wraps a repository built fresh for this call.
     */
    private DebugPreferencesViewModel.Factory getFactory() {
      return new DebugPreferencesViewModel.Factory(getDashboardsRepositoryImpl());
    }

    private BooleanPreferenceSaver getBooleanPreferenceSaver() {
      return new BooleanPreferenceSaver(providesSharedPreferencesProvider.get());
    }

    private StringPreferenceSaver getStringPreferenceSaver() {
      return new StringPreferenceSaver(providesSharedPreferencesProvider.get());
    }

    /**
     * The theme saver wraps its own StringPreferenceSaver. That saver obtains shared preferences
     * independently of the boolean saver.
     */
    private ThemePreferenceSaver getThemePreferenceSaver() {
      return new ThemePreferenceSaver(getStringPreferenceSaver());
    }

    private Saver getSaver() {
      return new Saver(getBooleanPreferenceSaver(), getThemePreferenceSaver());
    }

    /**
     * The container receives one Saver and one Renderer, each built new for this call.
     */
    private DebugPreferencesContainer getDebugPreferencesContainer() {
      return new DebugPreferencesContainer(getSaver(), getRenderer());
    }

    /**
     * The renderers take no arguments and are created directly.
     */
    private Renderer getRenderer() {
      return new Renderer(new BooleanPreferenceRenderer(), new ThemePreferenceRenderer());
    }

    private DashboardsRepositoryImpl getDashboardsRepositoryImpl() {
      return new DashboardsRepositoryImpl(getDashboardsLocalSource(), getDashboardsRemoteSource(), new DashboardsDataMapper());
    }

    @Override
    public void inject(DebugPreferencesFragment arg0) {
      injectDebugPreferencesFragment(arg0);
    }

    /**
     * Every step below builds new objects on each injection, so injecting the same fragment twice
     * replaces its view model factory and its container with new instances.
     */
    private DebugPreferencesFragment injectDebugPreferencesFragment(DebugPreferencesFragment instance) {
      DebugPreferencesFragment_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
      DebugPreferencesFragment_MembersInjector.injectViewModelFactory(instance, getFactory());
      DebugPreferencesFragment_MembersInjector.injectPreferencesContainer(instance, getDebugPreferencesContainer());
      return instance;
    }
  }

  private final class DebugPreferencesFragmentSubcomponentBuilder extends ProfileSettingsBuilder_DebugPreferencesFragment.DebugPreferencesFragmentSubcomponent.Builder {
    private DebugPreferencesFragment seedInstance;

    @Override
    public ProfileSettingsBuilder_DebugPreferencesFragment.DebugPreferencesFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(DebugPreferencesFragment.class.getCanonicalName() + " must be set");
      }
      return new DebugPreferencesFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DebugPreferencesFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for ProfileSettingsFragment. Its presenter needs only the context and the shared
   * error handler.
   */
  private final class ProfileSettingsFragmentSubcomponentImpl implements ProfileSettingsBuilder_ProfileSettingFragment.ProfileSettingsFragmentSubcomponent {
    private ProfileSettingsAdaptiveConfigurations_Factory profileSettingsAdaptiveConfigurationsProvider;

    private ProfileSettingsBuilder_ScopeModule_PresenterFactory presenterProvider;

    private ProfileSettingsFragmentSubcomponentImpl(ProfileSettingsFragmentSubcomponentBuilder builder) {

      initialize(builder);
    }

    /**
     * The adaptive configurations factory must be created before the presenter factory that takes
     * it.
     */
    private void initialize(final ProfileSettingsFragmentSubcomponentBuilder builder) {
      this.profileSettingsAdaptiveConfigurationsProvider = ProfileSettingsAdaptiveConfigurations_Factory.create(providesContextProvider);
      this.presenterProvider = ProfileSettingsBuilder_ScopeModule_PresenterFactory.create(provideErrorHandlerProvider, (Provider) profileSettingsAdaptiveConfigurationsProvider);
    }

    @Override
    public void inject(ProfileSettingsFragment arg0) {
      injectProfileSettingsFragment(arg0);
    }

    private ProfileSettingsFragment injectProfileSettingsFragment(ProfileSettingsFragment instance) {
      // As with notifications, the fragment gets the provider and obtains presenters itself.
      ProfileSettingsFragment_MembersInjector.injectPresenterProvider(instance, presenterProvider);
      return instance;
    }
  }

  private final class ProfileSettingsFragmentSubcomponentBuilder extends ProfileSettingsBuilder_ProfileSettingFragment.ProfileSettingsFragmentSubcomponent.Builder {
    private ProfileSettingsFragment seedInstance;

    @Override
    public ProfileSettingsBuilder_ProfileSettingFragment.ProfileSettingsFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ProfileSettingsFragment.class.getCanonicalName() + " must be set");
      }
      return new ProfileSettingsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ProfileSettingsFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Subcomponent for ProfilePreferencesFragment. It keeps its own auth-access and network-config
   * factory fields, separate from those held by the notifications subcomponent.
   */
  private final class ProfilePreferencesFragmentSubcomponentImpl implements ProfilePreferencesBuilder_ProfilePreferencesFragment.ProfilePreferencesFragmentSubcomponent {
    private AppAuthAccessProvider_Factory appAuthAccessProvider;

    private NetworkConfig_Factory networkConfigProvider;

  }
}
