package net.obrino.jiraconnectandroid.app;
import android.content.SharedPreferences;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import net.obrino.jiraconnectandroid.app.home.HomeJiraconnectConfigProvider_Factory;
import net.obrino.jiraconnectandroid.app.home.HomeJiraconnectInitializationHook_Factory;
import net.obrino.jiraconnectandroid.app.home.HomeJiraconnectOuterFragmentFactory;
import net.obrino.jiraconnectandroid.app.home.HomeJiraconnectOuterNavigationProvider;
import net.obrino.jiraconnectandroid.core.async.injection.CoreUiModule_BindImageSelectorActivity;
import net.obrino.jiraconnectandroid.core.async.injection.CoreUiModule_BindMapsActivity;
import net.obrino.jiraconnectandroid.core.async.injection.CoreUiModule_BindQrCodeScannerActivity;
import net.obrino.jiraconnectandroid.core.config.DebugPreferencesHelper;
import net.obrino.jiraconnectandroid.core.errors.injection.CoreErrorsModule_ProvideErrorHandlerFactory;
import net.obrino.jiraconnectandroid.core.ui.image.ImageSelectorActivity;
import net.obrino.jiraconnectandroid.core.ui.maps.MapsActivity;
import net.obrino.jiraconnectandroid.core.ui.maps.MapsActivity_MembersInjector;
import net.obrino.jiraconnectandroid.core.ui.qrcode.QrCodeScannerActivity;
import net.obrino.jiraconnectandroid.core.ui.qrcode.QrCodeScannerActivity_MembersInjector;
import net.obrino.jiraconnectandroid.core.utils.ResourceManager;
import net.obrino.jiraconnectandroid.core.utils.navigation.UrlNavigationInteractor;
import net.obrino.jiraconnectandroid.core.utils.navigation.destinationFactory.ExternalBrowserNavigationImpl;
import net.obrino.jiraconnectandroid.core.utils.qrCode.BarcodeScannerInteractor;
import net.obrino.jiraconnectandroid.home.HomeActivity;
import net.obrino.jiraconnectandroid.home.HomeActivity_MembersInjector;
import net.obrino.jiraconnectandroid.home.HomeBuilder;
import net.obrino.jiraconnectandroid.home.HomeBuilder_BindMainActivity;
import net.obrino.jiraconnectandroid.home.HomePresenter_Factory;
import net.obrino.jiraconnectandroid.home.navigation.HomeUrlNavigation;
import net.obrino.jiraconnectandroid.home.navigators.FilterModulesNavigation;
import net.obrino.jiraconnectandroid.home.navigators.IssueSearchProjectsNavigator;
import net.obrino.jiraconnectandroid.issue.search.IssueSearchActivity;
import net.obrino.jiraconnectandroid.issue.search.IssueSearchActivity_MembersInjector;
import net.obrino.jiraconnectandroid.issue.search.IssuesListUrlNavigation;
import net.obrino.jiraconnectandroid.jiraconnect.IssueSwipeActivity;
import net.obrino.jiraconnectandroid.jiraconnect.MasterActivity;
import net.obrino.jiraconnectandroid.jiraconnect.MasterActivity_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.activitystream.ActivityStreamActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindActivityStreamActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindBlockerActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindIssueSearchActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindIssueSwipeActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindMasterActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindNotificationActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueActionsInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueActionsInteractor_Factory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.NotificaionInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.AccountRepository_Factory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.CommentsRestRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.NotificationRestRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.NotificationRestRepository_Factory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.NotificationRestRepository_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.UsersRestRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.blocker.BlockerActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.notifications.NotificationActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.notifications.NotificationActivity_MembersInjector;

/**
 * The raw factory types held in the fields below would otherwise raise unchecked and rawtypes
 * warnings across the whole class.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerGlobalComponent implements GlobalComponent {
  // These four fields are shared by every inner subcomponent. The inner classes are non-static, so
  // they read them straight from this instance.
  private AccountRepository_Factory accountRepositoryProvider;

  private CoreErrorsModule_ProvideErrorHandlerFactory provideErrorHandlerProvider;

  private Provider<ResourceManager> providesResourceManagerProvider;

  private Provider<SharedPreferences> providesSharedPreferencesProvider;

  // The builder argument is ignored; this subcomponent keeps no state of its own.
  private final class IssueSwipeActivitySubcomponentImpl implements BuildersModule_BindIssueSwipeActivity.IssueSwipeActivitySubcomponent {
    private IssueSwipeActivitySubcomponentImpl(IssueSwipeActivitySubcomponentBuilder builder) {
      
    }

    @Override
    public void inject(IssueSwipeActivity activity) {
      injectIssueSwipeActivity(activity);
    }

    private IssueActionsInteractor getIssueActionsInteractor() {
      return injectIssueActionsInteractor(IssueActionsInteractor_Factory.newIssueActionsInteractor());
    }
  }

  private final class NotificationActivitySubcomponentBuilder extends BuildersModule_BindNotificationActivity.NotificationActivitySubcomponent.Builder {
    private NotificationActivity seedInstance;

    @Override
    public BuildersModule_BindNotificationActivity.NotificationActivitySubcomponent build() {
      // build() fails unless seedInstance() was called first. The message names the activity
      // class, so a missing seed can be traced to the right binding.
      if (seedInstance == null) {
        throw new IllegalStateException(NotificationActivity.class.getCanonicalName() + " must be set");
      }
      // The seed is only checked here, never copied into the subcomponent, because nothing in the
      // notification graph depends on the activity instance.
      return new NotificationActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NotificationActivity instance) {
      // checkNotNull throws at once on null, so a null seed fails here and is not held until
      // build().
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class NotificationActivitySubcomponentImpl implements BuildersModule_BindNotificationActivity.NotificationActivitySubcomponent {
    private NotificationActivitySubcomponentImpl(NotificationActivitySubcomponentBuilder builder) {
      
    }

    @Override
    public void inject(NotificationActivity activity) {
      injectNotificationActivity(activity);
    }

    /**
     * Each call builds a new repository with its own getObservableOfRestWrapper() call. Nothing in
     * this subcomponent is cached between inject calls.
     */
    private UsersRestRepository getUsersRestRepository() {
      return new UsersRestRepository(getObservableOfRestWrapper());
    }

    private CommentsRestRepository getCommentsRestRepository() {
      return new CommentsRestRepository(getObservableOfRestWrapper());
    }

    /**
     * Constructor injection comes first, then field injection of the users and comments
     * repositories. Both are ready before the repository is returned.
     */
    private NotificationRestRepository getNotificationRestRepository() {
      return injectNotificationRestRepository(NotificationRestRepository_Factory.newNotificationRestRepository(getObservableOfRestWrapper()));
    }

    private NotificaionInteractor getNotificaionInteractor() {
      return new NotificaionInteractor(getNotificationRestRepository());
    }

    /**
     * This fills the two repository fields that the constructor does not take. The instance passed
     * in is the one returned.
     */
    private NotificationRestRepository injectNotificationRestRepository(
        NotificationRestRepository instance) {
      NotificationRestRepository_MembersInjector.injectUsersRestRepository(instance, getUsersRestRepository());
      NotificationRestRepository_MembersInjector.injectCommentsRestRepository(instance, getCommentsRestRepository());
      return instance;
    }

    /**
     * The members declared by MasterActivity are set first, through
     * MasterActivity_MembersInjector, and the notification interactor last. All four are set
     * before inject returns.
     */
    private NotificationActivity injectNotificationActivity(NotificationActivity instance) {
      MasterActivity_MembersInjector.injectAccountRepository(instance, getAccountRepository());
      // The "2" variant goes into the support fragment slot and the plain one into the framework
      // slot. Swapping them would hand each fragment kind the wrong injector.
      MasterActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      MasterActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      NotificationActivity_MembersInjector.injectNotificationInteractor(instance, getNotificaionInteractor());
      return instance;
    }
  }

  private final class MasterActivitySubcomponentBuilder extends BuildersModule_BindMasterActivity.MasterActivitySubcomponent.Builder {
    private MasterActivity seedInstance;

    @Override
    public BuildersModule_BindMasterActivity.MasterActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MasterActivity.class.getCanonicalName() + " must be set");
      }
      return new MasterActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MasterActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class MasterActivitySubcomponentImpl implements BuildersModule_BindMasterActivity.MasterActivitySubcomponent {
    private MasterActivitySubcomponentImpl(MasterActivitySubcomponentBuilder builder) {
      
    }

    @Override
    public void inject(MasterActivity activity) {
      injectMasterActivity(activity);
    }

    /**
     * MasterActivity takes only the account repository and the two fragment injectors.
     */
    private MasterActivity injectMasterActivity(MasterActivity instance) {
      MasterActivity_MembersInjector.injectAccountRepository(instance, getAccountRepository());
      MasterActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      MasterActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  private final class ActivityStreamActivitySubcomponentBuilder extends BuildersModule_BindActivityStreamActivity.ActivityStreamActivitySubcomponent.Builder {
    private ActivityStreamActivity seedInstance;

    @Override
    public BuildersModule_BindActivityStreamActivity.ActivityStreamActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ActivityStreamActivity.class.getCanonicalName() + " must be set");
      }
      return new ActivityStreamActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ActivityStreamActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class ActivityStreamActivitySubcomponentImpl implements BuildersModule_BindActivityStreamActivity.ActivityStreamActivitySubcomponent {
    private ActivityStreamActivitySubcomponentImpl(
        ActivityStreamActivitySubcomponentBuilder builder) {
      
    }

    @Override
    public void inject(ActivityStreamActivity activity) {
      injectActivityStreamActivity(activity);
    }

    /**
     * ActivityStreamActivity is filled entirely through MasterActivity_MembersInjector, with the
     * same three members as MasterActivity.
     */
    private ActivityStreamActivity injectActivityStreamActivity(ActivityStreamActivity instance) {
      MasterActivity_MembersInjector.injectAccountRepository(instance, getAccountRepository());
      MasterActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      MasterActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  private final class IssueSearchActivitySubcomponentBuilder extends BuildersModule_BindIssueSearchActivity.IssueSearchActivitySubcomponent.Builder {
    private IssueSearchActivity seedInstance;

    @Override
    public BuildersModule_BindIssueSearchActivity.IssueSearchActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(IssueSearchActivity.class.getCanonicalName() + " must be set");
      }
      return new IssueSearchActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(IssueSearchActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class IssueSearchActivitySubcomponentImpl implements BuildersModule_BindIssueSearchActivity.IssueSearchActivitySubcomponent {
    private IssueSearchActivitySubcomponentImpl(IssueSearchActivitySubcomponentBuilder builder) {
      
    }

    @Override
    public void inject(IssueSearchActivity activity) {
      injectIssueSearchActivity(activity);
    }

    /**
     * A new navigation provider and navigator are built on every call.
     * HomeActivitySubcomponentImpl has its own copy of this helper.
     */
    private HomeJiraconnectOuterNavigationProvider getHomeJiraconnectOuterNavigationProvider() {
      return new HomeJiraconnectOuterNavigationProvider(getMdmConfigurationInteractor());
    }

    private IssueSearchProjectsNavigator getIssueSearchProjectsNavigator() {
      return new IssueSearchProjectsNavigator(getHomeJiraconnectOuterNavigationProvider());
    }

    /**
     * IssueSearchActivity receives only its navigation host. Unlike the Master-based activities,
     * it gets no account repository or fragment injectors.
     */
    private IssueSearchActivity injectIssueSearchActivity(IssueSearchActivity instance) {
      IssueSearchActivity_MembersInjector.injectIssueSearchNavigationHost(instance, getIssueSearchProjectsNavigator());
      return instance;
    }
  }

  private final class BlockerActivitySubcomponentBuilder extends BuildersModule_BindBlockerActivity.BlockerActivitySubcomponent.Builder {
    private BlockerActivity seedInstance;

    @Override
    public BuildersModule_BindBlockerActivity.BlockerActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(BlockerActivity.class.getCanonicalName() + " must be set");
      }
      return new BlockerActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BlockerActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class BlockerActivitySubcomponentImpl implements BuildersModule_BindBlockerActivity.BlockerActivitySubcomponent {
    private BlockerActivitySubcomponentImpl(BlockerActivitySubcomponentBuilder builder) {
      
    }

    /**
     * Nothing is injected into BlockerActivity; calling inject has no effect.
     */
    @Override
    public void inject(BlockerActivity activity) {
    }
  }

  private final class QrCodeScannerActivitySubcomponentBuilder extends CoreUiModule_BindQrCodeScannerActivity.QrCodeScannerActivitySubcomponent.Builder {
    private QrCodeScannerActivity seedInstance;

    @Override
    public CoreUiModule_BindQrCodeScannerActivity.QrCodeScannerActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(QrCodeScannerActivity.class.getCanonicalName() + " must be set");
      }
      return new QrCodeScannerActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(QrCodeScannerActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class QrCodeScannerActivitySubcomponentImpl implements CoreUiModule_BindQrCodeScannerActivity.QrCodeScannerActivitySubcomponent {
    private QrCodeScannerActivitySubcomponentImpl(QrCodeScannerActivitySubcomponentBuilder builder) {
      
    }

    @Override
    public void inject(QrCodeScannerActivity activity) {
      injectQrCodeScannerActivity(activity);
    }

    /**
     * A new interactor wrapping getGmsBarcodeScanner() is built for each injection.
     */
    private BarcodeScannerInteractor getBarcodeScannerInteractor() {
      return new BarcodeScannerInteractor(getGmsBarcodeScanner());
    }

    private QrCodeScannerActivity injectQrCodeScannerActivity(QrCodeScannerActivity instance) {
      QrCodeScannerActivity_MembersInjector.injectScanner(instance, getBarcodeScannerInteractor());
      return instance;
    }
  }

  private final class ImageSelectorActivitySubcomponentBuilder extends CoreUiModule_BindImageSelectorActivity.ImageSelectorActivitySubcomponent.Builder {
    private ImageSelectorActivity seedInstance;

    @Override
    public CoreUiModule_BindImageSelectorActivity.ImageSelectorActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ImageSelectorActivity.class.getCanonicalName() + " must be set");
      }
      return new ImageSelectorActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ImageSelectorActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class ImageSelectorActivitySubcomponentImpl implements CoreUiModule_BindImageSelectorActivity.ImageSelectorActivitySubcomponent {
    private ImageSelectorActivitySubcomponentImpl(
        ImageSelectorActivitySubcomponentBuilder builder) {
      
    }

    /**
     * Nothing is injected into ImageSelectorActivity; calling inject has no effect.
     */
    @Override
    public void inject(ImageSelectorActivity activity) {
    }
  }

  private final class MapsActivitySubcomponentBuilder extends CoreUiModule_BindMapsActivity.MapsActivitySubcomponent.Builder {
    private MapsActivity seedInstance;

    @Override
    public CoreUiModule_BindMapsActivity.MapsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MapsActivity.class.getCanonicalName() + " must be set");
      }
      return new MapsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MapsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class MapsActivitySubcomponentImpl implements CoreUiModule_BindMapsActivity.MapsActivitySubcomponent {
    private MapsActivitySubcomponentImpl(MapsActivitySubcomponentBuilder builder) {
      
    }

    @Override
    public void inject(MapsActivity activity) {
      injectMapsActivity(activity);
    }

    private MapsActivity injectMapsActivity(MapsActivity instance) {
      // MapsActivity reads the outer SharedPreferences provider each time it is injected.
      MapsActivity_MembersInjector.injectSharedPreferences(instance, providesSharedPreferencesProvider.get());
      return instance;
    }
  }

  private final class HomeActivitySubcomponentBuilder extends HomeBuilder_BindMainActivity.HomeActivitySubcomponent.Builder {
    /**
     * HomeActivity's builder is the only one here that carries a module. It is optional, unlike
     * the seed.
     */
    private HomeBuilder.HomeInjectionHelper homeInjectionHelper;

    private HomeActivity seedInstance;

    @Override
    public HomeBuilder_BindMainActivity.HomeActivitySubcomponent build() {
      // If no HomeInjectionHelper was supplied, a default one is created, so build() never fails
      // for a missing helper. A missing seed still throws below.
      if (homeInjectionHelper == null) {
        this.homeInjectionHelper = new HomeBuilder.HomeInjectionHelper();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(HomeActivity.class.getCanonicalName() + " must be set");
      }
      return new HomeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HomeActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class HomeActivitySubcomponentImpl implements HomeBuilder_BindMainActivity.HomeActivitySubcomponent {
    private HomeBuilder.HomeInjectionHelper homeInjectionHelper;

    private HomeJiraconnectInitializationHook_Factory homeJiraconnectInitializationHookProvider;

    private HomePresenter_Factory homePresenterProvider;

    private HomeActivity seedInstance;

    /**
     * Unlike the other subcomponents, this one keeps state. It copies the builder's module and
     * seed, and it creates the presenter factory chain once.
     */
    private HomeActivitySubcomponentImpl(HomeActivitySubcomponentBuilder builder) {
      
      initialize(builder);
    }

    /**
     * This helper returns a new provider per call, the same way as in
     * IssueSearchActivitySubcomponentImpl.
     */
    private HomeJiraconnectOuterNavigationProvider getHomeJiraconnectOuterNavigationProvider() {
      return new HomeJiraconnectOuterNavigationProvider(getMdmConfigurationInteractor());
    }

    private DebugPreferencesHelper getDebugPreferencesHelper() {
      return new DebugPreferencesHelper(providesSharedPreferencesProvider.get());
    }

    private HomeJiraconnectOuterFragmentFactory getHomeJiraconnectOuterFragmentFactory() {
      return new HomeJiraconnectOuterFragmentFactory(getDebugPreferencesHelper());
    }

    /**
     * The six arguments are passed by position, so their order must match the
     * UrlNavigationInteractor constructor. The resource manager comes from the shared outer
     * provider.
     */
    private UrlNavigationInteractor getUrlNavigationInteractor() {
      return new UrlNavigationInteractor(getProjectDetailsNavigation(), getIssueDetailsNavigation(), new IssuesListUrlNavigation(), new ExternalBrowserNavigationImpl(), new HomeUrlNavigation(), providesResourceManagerProvider.get());
    }

    /**
     * The factories set here live as long as this subcomponent. The get* helpers above instead
     * build new objects on every call.
     */
    private void initialize(final HomeActivitySubcomponentBuilder builder) {
      this.homeInjectionHelper = builder.homeInjectionHelper;
      this.seedInstance = builder.seedInstance;
      // This assignment must come before the presenter factory is created, because that factory
      // takes this field. Reversing the two lines would pass null into
      // HomePresenter_Factory.create.
      this.homeJiraconnectInitializationHookProvider = HomeJiraconnectInitializationHook_Factory.create(accountRepositoryProvider);
      // The presenter factory is built from three parts: the initialization hook, a fresh config
      // provider factory and the outer error handler factory.
      this.homePresenterProvider = HomePresenter_Factory.create(homeJiraconnectInitializationHookProvider, HomeJiraconnectConfigProvider_Factory.create(), provideErrorHandlerProvider);
    }

    @Override
    public void inject(HomeActivity activity) {
      injectHomeActivity(activity);
    }

    /**
     * HomeActivity uses its own members injector, not MasterActivity's, so it receives no account
     * repository. Its support and framework fragment injectors are set first, then the presenter,
     * navigation, fragment factory and URL handling members.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      HomeActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      HomeActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      HomeActivity_MembersInjector.injectHomePresenter(instance, getPresenter());
      HomeActivity_MembersInjector.injectIntentsProvider(instance, getHomeJiraconnectOuterNavigationProvider());
      HomeActivity_MembersInjector.injectFragmentFactory(instance, getHomeJiraconnectOuterFragmentFactory());
      // FilterModulesNavigation is created directly with no dependencies, so each injection gets a
      // new instance.
      HomeActivity_MembersInjector.injectFilterNavigation(instance, new FilterModulesNavigation());
      HomeActivity_MembersInjector.injectUrlNavigationInteractor(instance, getUrlNavigationInteractor());
      return instance;
    }
  }
}
