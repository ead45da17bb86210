package net.obrino.jiraconnectandroid.app;
import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;

import coil.ImageLoader;
import com.fenbenia.adfkit.details.FormsInteractorImpl;
import com.fenbenia.adfkit.details.data.AdfNodesMapper;
import com.fenbenia.adfkit.details.data.FormsMapper;
import com.fenbenia.adfkit.details.data.FormsRepository;
import com.fenbenia.adfkit.details.data.mapper.node.CodeBlockNodeMapper;
import com.fenbenia.adfkit.details.data.mapper.node.ContentNodesMapper;
import com.fenbenia.adfkit.details.data.mapper.node.DateNodeMapper;
import com.fenbenia.adfkit.details.data.mapper.node.DecisionListNodeMapper;
import com.fenbenia.adfkit.details.data.mapper.node.EmbedCardNodeMapper;
import com.fenbenia.adfkit.details.data.mapper.node.EmojiNodeMapper;
import com.fenbenia.adfkit.details.data.mapper.node.EmptyNodeMapper;
import com.fenbenia.adfkit.details.data.mapper.node.ExpandNodeMapper;
import com.fenbenia.adfkit.details.data.mapper.node.ExtensionNodeMapper;
import com.fenbenia.adfkit.details.data.mapper.node.InlineCardNodeMapper;
import com.fenbenia.adfkit.details.data.mapper.node.LayoutColumnNodeMapper;
import com.fenbenia.adfkit.details.data.mapper.node.ListNodesMapper;
import com.fenbenia.adfkit.details.data.mapper.node.MediaInlineNodeMapper;
import com.fenbenia.adfkit.details.data.mapper.node.MediaNodeMapper;
import com.fenbenia.adfkit.details.data.mapper.node.MediaSingleNodeMapper;
import com.fenbenia.adfkit.details.data.mapper.node.MentionNodeMapper;
import com.fenbenia.adfkit.details.data.mapper.node.PanelNodeMapper;
import com.fenbenia.adfkit.details.data.mapper.node.PlaceholderNodeMapper;
import com.fenbenia.adfkit.details.data.mapper.node.RootNodeMapper;
import com.fenbenia.adfkit.details.data.mapper.node.StatusNodeMapper;
import com.fenbenia.adfkit.details.data.mapper.node.TableCellNodeMapper;
import com.fenbenia.adfkit.details.data.mapper.node.TableNodeMapper;
import com.fenbenia.adfkit.details.data.mapper.node.TaskListNodeMapper;
import com.fenbenia.adfkit.details.data.remote.cloud.FormsCloudMapper;
import com.fenbenia.dashboards.common.repository.DashboardsDataMapper;
import com.fenbenia.dashboards.common.repository.DashboardsRepositoryImpl;
import com.fenbenia.dashboards.common.repository.local.DashboardsLocalSource;
import com.fenbenia.dashboards.common.repository.remote.DashboardsRemoteSource;
import com.squareup.moshi.Moshi;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import net.obrino.jiraconnectandroid.core.config.PrefetchInteractor;
import net.obrino.jiraconnectandroid.core.network.retrofit.OkHttpContainer;
import net.obrino.jiraconnectandroid.core.utils.LoggingInteractor;
import net.obrino.jiraconnectandroid.core.utils.ResourceManager;
import net.obrino.jiraconnectandroid.core.utils.navigation.UrlNavigationInteractor;
import net.obrino.jiraconnectandroid.core.utils.navigation.destinationFactory.ExternalBrowserNavigationImpl;
import net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.provider.FormsPickerProvider;
import net.obrino.jiraconnectandroid.home.navigation.HomeUrlNavigation;
import net.obrino.jiraconnectandroid.issue.search.IssuesListUrlNavigation;
import net.obrino.jiraconnectandroid.jiraconnect.CoroutinesObservableAdapter;
import net.obrino.jiraconnectandroid.jiraconnect.MasterActivity_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindIssueDetailActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindListAccountLoginActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindSSOLoginActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.JiraconnectModule;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.JiraconnectModule_ProvidesLoginRestRepositoryFactory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.InsightInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.InsightInteractor_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueActionsInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueActionsInteractor_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueInteractor_Factory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueInteractor_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueTimerInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueTimerInteractor_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.LoginInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.LoginInteractor_Factory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.LoginInteractor_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.PermissionsInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.PermissionsInteractor_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.arch.model.Permissions;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.AccountRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.AttachmentRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.InsightRestRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.issue.IssueActionsRestRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.AppDatabase;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.IssueDetailActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.IssueDetailActivity_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.factory.FactoryClient;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.factory.FormsSectionFactory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.ListAccountLoginActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.ListAccountLoginActivity_MembersInjector;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.ApiTokenLoginViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.RegularWebLoginClient;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.SSOLoginActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.SSOLoginActivity_MobileAgentController_Factory;

/**
 * Root object graph for the app. Each Provider field's get() is called at every point of use, so
 * whether callers share an instance depends on that provider; everything built here with "new" is
 * a fresh object per call.
 */
public final class DaggerGlobalComponent implements GlobalComponent {
  private Provider<OkHttpContainer> getOkHttpClientContainerProvider;

  private Provider<ResourceManager> providesResourceManagerProvider;

  private Provider<Context> providesContextProvider;

  private Provider<MyApplication> providesMyApplicationProvider;

  private Provider<File> rootCacheDirProvider;

  private Provider<AppDatabase> providesRoomDatabaseProvider;

  private Provider<Moshi> getMoshiProvider;

  private Provider<CoroutineDispatcher> getDefaultDispatcherProvider;

  private Provider<SharedPreferences> providesSharedPreferencesProvider;

  private Provider<ImageLoader.Builder> getCoilBVuilderProvider;

  private Provider<DownloadManager> providesDownloadManagerProvider;

  /**
   * Module instance used directly to create the login REST repository each time a LoginInteractor
   * is built.
   */
  private JiraconnectModule jiraconnectModule;

  /**
   * Collects the activity instance for one subcomponent. seedInstance must be called before
   * build().
   */
  private final class ListAccountLoginActivitySubcomponentBuilder extends BuildersModule_BindListAccountLoginActivity.ListAccountLoginActivitySubcomponent.Builder {
    private ListAccountLoginActivity seedInstance;

    @Override
    public BuildersModule_BindListAccountLoginActivity.ListAccountLoginActivitySubcomponent build() {
      // Fails fast if build() runs before seedInstance(), rather than producing a subcomponent
      // with no activity.
      if (seedInstance == null) {
        throw new IllegalStateException(ListAccountLoginActivity.class.getCanonicalName() + " must be set");
      }
      return new ListAccountLoginActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ListAccountLoginActivity arg0) {
      // A null activity is rejected here, so a builder that reached build() always holds a
      // non-null seed.
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Same rule as the login builder: seedInstance() must be called with a non-null activity before
   * build().
   */
  private final class IssueDetailActivitySubcomponentBuilder extends BuildersModule_BindIssueDetailActivity.IssueDetailActivitySubcomponent.Builder {
    private IssueDetailActivity seedInstance;

    @Override
    public BuildersModule_BindIssueDetailActivity.IssueDetailActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(IssueDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new IssueDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(IssueDetailActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Injects ListAccountLoginActivity. Each getter below builds a new object graph on every call.
   * Only provider-backed values like the database, Moshi or dispatcher can be shared between them.
   */
  private final class ListAccountLoginActivitySubcomponentImpl implements BuildersModule_BindListAccountLoginActivity.ListAccountLoginActivitySubcomponent {
    private ListAccountLoginActivitySubcomponentImpl(
        ListAccountLoginActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(ListAccountLoginActivity arg0) {
      injectListAccountLoginActivity(arg0);
    }

    /**
     * LoginInteractor is created through its no-argument factory, then every dependency is set as
     * a field. All seven must be set before the interactor is used.
     */
    private LoginInteractor injectLoginInteractor(LoginInteractor instance) {
      LoginInteractor_MembersInjector.injectMyApplication(instance, providesMyApplicationProvider.get());
      LoginInteractor_MembersInjector.injectAccountRepository(instance, getAccountRepository());
      LoginInteractor_MembersInjector.injectLoginRestRepository(instance, JiraconnectModule_ProvidesLoginRestRepositoryFactory.proxyProvidesLoginRestRepository(jiraconnectModule));
      LoginInteractor_MembersInjector.injectCoilBuilder(instance, getCoilBVuilderProvider.get());
      LoginInteractor_MembersInjector.injectAuthManager(instance, getAuthManager());
      LoginInteractor_MembersInjector.injectPrefetchInteractor(instance, getPrefetchInteractor());
      LoginInteractor_MembersInjector.injectOkHttpContainer(instance, getOkHttpClientContainerProvider.get());
      return instance;
    }

    /**
     * The MasterActivity members are set first and the ListAccountLoginActivity members second.
     * Both receive an account repository, but from separate getAccountRepository() calls, so they
     * are distinct objects over the same database provider.
     */
    private ListAccountLoginActivity injectListAccountLoginActivity(
        ListAccountLoginActivity instance) {
      MasterActivity_MembersInjector.injectAccountRepository(instance, getAccountRepository());
      MasterActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      MasterActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      ListAccountLoginActivity_MembersInjector.injectInteractor(instance, getLoginInteractor());
      ListAccountLoginActivity_MembersInjector.injectAccountRepository(instance, getAccountRepository());
      ListAccountLoginActivity_MembersInjector.injectLoggingInteractor(instance, getLoggingInteractor());
      ListAccountLoginActivity_MembersInjector.injectUrlNavigationInteractor(instance, getUrlNavigationInteractor());
      ListAccountLoginActivity_MembersInjector.injectConfigurationInteractor(instance, getMdmConfigurationInteractor());
      return instance;
    }

    /**
     * A new repository per call. Callers that need one shared instance must pass it along
     * themselves.
     */
    private AccountRepository getAccountRepository() {
      return new AccountRepository(providesRoomDatabaseProvider.get());
    }

    /**
     * Arguments are positional: cache root, Moshi, dispatcher, then the account repository.
     */
    private DashboardsLocalSource getDashboardsLocalSource() {
      return new DashboardsLocalSource(rootCacheDirProvider.get(), getMoshiProvider.get(), getDefaultDispatcherProvider.get(), getAccountRepositoryImpl());
    }

    private DashboardsRemoteSource getDashboardsRemoteSource() {
      return new DashboardsRemoteSource(getNetworkBuilder(), getDefaultDispatcherProvider.get());
    }

    private DashboardsRepositoryImpl getDashboardsRepositoryImpl() {
      return new DashboardsRepositoryImpl(getDashboardsLocalSource(), getDashboardsRemoteSource(), new DashboardsDataMapper());
    }

    /**
     * Each call builds a full dashboards stack with local source, remote source and mapper. Every
     * LoginInteractor gets its own stack.
     */
    private PrefetchInteractor getPrefetchInteractor() {
      return new PrefetchInteractor(getDashboardsRepositoryImpl(), getJiraInstanceInfoRepository());
    }

    private LoginInteractor getLoginInteractor() {
      return injectLoginInteractor(LoginInteractor_Factory.newLoginInteractor());
    }

    private LoggingInteractor getLoggingInteractor() {
      return new LoggingInteractor(providesContextProvider.get());
    }

    /**
     * Constructor arguments are positional. The project, issue, issue-list, browser and home
     * navigations must stay in this order, followed by the resource manager.
     */
    private UrlNavigationInteractor getUrlNavigationInteractor() {
      return new UrlNavigationInteractor(getProjectDetailsNavigation(), getIssueDetailsNavigation(), new IssuesListUrlNavigation(), new ExternalBrowserNavigationImpl(), new HomeUrlNavigation(), providesResourceManagerProvider.get());
    }
  }

  /**
   * Injects IssueDetailActivity. As in the login subcomponent, every getter creates new objects on
   * each call.
   */
  private final class IssueDetailActivitySubcomponentImpl implements BuildersModule_BindIssueDetailActivity.IssueDetailActivitySubcomponent {
    private IssueDetailActivitySubcomponentImpl(
        IssueDetailActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(IssueDetailActivity arg0) {
      injectIssueDetailActivity(arg0);
    }

    private IssueTimerInteractor injectIssueTimerInteractor(IssueTimerInteractor instance) {
      IssueTimerInteractor_MembersInjector.injectPrefs(instance, providesSharedPreferencesProvider.get());
      return instance;
    }

    /**
     * Each call yields a separately injected IssueInteractor. The activity and its FactoryClient
     * each get one, so they do not share state.
     */
    private IssueInteractor getIssueInteractor() {
      return injectIssueInteractor(IssueInteractor_Factory.newIssueInteractor());
    }

    /**
     * getFormsRepository() builds its own FormsMapper, and getFormsMapper() builds a second one.
     * Each call therefore creates two independent AdfNodesMapper trees.
     */
    private FormsInteractorImpl getFormsInteractorImpl() {
      return new FormsInteractorImpl(getFormsRepository(), getMoshiProvider.get(), getFormsMapper());
    }

    /**
     * Twenty-six mappers passed by position, so the order must match the AdfNodesMapper
     * constructor exactly. The heading, paragraph and text mappers come from getters. The rest
     * need no arguments.
     */
    private AdfNodesMapper getAdfNodesMapper() {
      return new AdfNodesMapper(new RootNodeMapper(), new ContentNodesMapper(), new CodeBlockNodeMapper(), new DateNodeMapper(), new DecisionListNodeMapper(), new EmbedCardNodeMapper(), new EmojiNodeMapper(), new EmptyNodeMapper(), new ExpandNodeMapper(), new ExtensionNodeMapper(), getHeadingNodeMapper(), new InlineCardNodeMapper(), new LayoutColumnNodeMapper(), new ListNodesMapper(), new MediaInlineNodeMapper(), new MediaNodeMapper(), new MediaSingleNodeMapper(), new MentionNodeMapper(), getParagraphNodeMapper(), new PlaceholderNodeMapper(), new PanelNodeMapper(), new StatusNodeMapper(), new TableNodeMapper(), new TableCellNodeMapper(), new TaskListNodeMapper(), getTextNodeMapper());
    }

    private FormsMapper getFormsMapper() {
      return new FormsMapper(getAdfNodesMapper());
    }

    /**
     * Every call builds both remote data sources, the local source and another FormsMapper. Each
     * FormsInteractorImpl ends up with its own repository.
     */
    private FormsRepository getFormsRepository() {
      return new FormsRepository(getFormsServerRemoteDataSource(), getFormsCloudRemoteDataSource(), getJiraInstanceInfoRepository(), getFormsLocalDataSource(), new FormsCloudMapper(), getFormsMapper(), providesDownloadManagerProvider.get());
    }

    /**
     * Each PermissionsInteractor gets its own new Permissions object and its own issue REST
     * repository.
     */
    private PermissionsInteractor injectPermissionsInteractor(PermissionsInteractor instance) {
      PermissionsInteractor_MembersInjector.injectRest(instance, getIssueRestRepository());
      PermissionsInteractor_MembersInjector.injectPermissions(instance, new Permissions());
      return instance;
    }

    private FormsPickerProvider getFormsPickerProvider() {
      return new FormsPickerProvider(getFormsInteractorImpl());
    }

    /**
     * The forms interactor passed here and the one inside the picker provider come from two
     * separate getFormsInteractorImpl() calls, so they are different instances.
     */
    private FormsSectionFactory getFormsSectionFactory() {
      return new FormsSectionFactory(getFormsInteractorImpl(), getPermissionsInteractor(), getFormsPickerProvider());
    }

    /**
     * Dependencies are set as fields on an instance from the no-argument factory. Several of them,
     * such as permissions, insight and forms, are freshly built interactors that each construct
     * their own repositories.
     */
    private IssueInteractor injectIssueInteractor(IssueInteractor instance) {
      IssueInteractor_MembersInjector.injectRest(instance, getIssueRestRepository());
      IssueInteractor_MembersInjector.injectContext(instance, providesContextProvider.get());
      IssueInteractor_MembersInjector.injectAccountRepository(instance, getAccountRepository());
      IssueInteractor_MembersInjector.injectIssueTimerInteractor(instance, getIssueTimerInteractor());
      IssueInteractor_MembersInjector.injectIssueActionsInteractor(instance, getIssueActionsInteractor());
      IssueInteractor_MembersInjector.injectPermissionsInteractor(instance, getPermissionsInteractor());
      IssueInteractor_MembersInjector.injectInsightInteractor(instance, getInsightInteractor());
      IssueInteractor_MembersInjector.injectStagilInteractor(instance, getStagilInteractor());
      IssueInteractor_MembersInjector.injectAssetsInteractor(instance, getAssetsRxInteractor());
      IssueInteractor_MembersInjector.injectFormsInteractor(instance, getFormsInteractorImpl());
      IssueInteractor_MembersInjector.injectAdapter(instance, new CoroutinesObservableAdapter());
      return instance;
    }

    /**
     * This IssueInteractor is distinct from the one injected into the activity by
     * injectIssueDetailActivity().
     */
    private FactoryClient getFactoryClient() {
      return new FactoryClient(getIssueInteractor(), getIssueHelper(), getFormsSectionFactory());
    }

    /**
     * MasterActivity members first, then IssueDetailActivity members. Two IssueInteractor
     * instances result, one direct and one inside the FactoryClient.
     */
    private IssueDetailActivity injectIssueDetailActivity(IssueDetailActivity instance) {
      MasterActivity_MembersInjector.injectAccountRepository(instance, getAccountRepository());
      MasterActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      MasterActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      IssueDetailActivity_MembersInjector.injectIssueInteractor(instance, getIssueInteractor());
      IssueDetailActivity_MembersInjector.injectDataFactory(instance, getFactoryClient());
      return instance;
    }

    /**
     * Both repositories are created with no arguments, one new pair per IssueActionsInteractor.
     */
    private IssueActionsInteractor injectIssueActionsInteractor(IssueActionsInteractor instance) {
      IssueActionsInteractor_MembersInjector.injectActionsRestRepository(instance, new IssueActionsRestRepository());
      IssueActionsInteractor_MembersInjector.injectAttachmentRepository(instance, new AttachmentRepository());
      return instance;
    }

    private InsightInteractor injectInsightInteractor(InsightInteractor instance) {
      InsightInteractor_MembersInjector.injectRestRepository(instance, new InsightRestRepository());
      InsightInteractor_MembersInjector.injectHelper(instance, getIssueHelper());
      return instance;
    }
  }

  /**
   * Injects SSOLoginActivity. The getters below build new objects on each call, and the
   * preferences come from the shared provider.
   */
  private final class SSOLoginActivitySubcomponentImpl implements BuildersModule_BindSSOLoginActivity.SSOLoginActivitySubcomponent {
    private SSOLoginActivitySubcomponentImpl(
        SSOLoginActivitySubcomponentBuilder builder) {
    }

    private AccountRepository getAccountRepository() {
      return new AccountRepository(providesRoomDatabaseProvider.get());
    }

    /**
     * Typed as Object here. Callers get no static type and must rely on what the factory actually
     * returns.
     */
    private Object getMobileAgentController() {
      return SSOLoginActivity_MobileAgentController_Factory.newMobileAgentController(providesSharedPreferencesProvider.get());
    }

    private RegularWebLoginClient getRegularWebLoginClient() {
      return new RegularWebLoginClient(getCertificateInteractor());
    }

    /**
     * Builds a new view-model factory per call, holding the token manager and the provider's
     * SharedPreferences.
     */
    private ApiTokenLoginViewModel.Factory getFactory() {
      return new ApiTokenLoginViewModel.Factory(getAtlassianApiTokenManager(), providesSharedPreferencesProvider.get());
    }

    @Override
    public void inject(SSOLoginActivity arg0) {
      injectSSOLoginActivity(arg0);
    }
  }
}
