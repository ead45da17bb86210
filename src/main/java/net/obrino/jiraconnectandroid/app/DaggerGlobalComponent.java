package net.obrino.jiraconnectandroid.app;

import android.app.Application;

import coil.ImageLoader;
import com.google.mlkit.vision.codescanner.GmsBarcodeScannerOptions;
import com.fenbenia.adfkit.AdfUIModule_BindFormsActivity;
import com.fenbenia.assets.di.AssetsUIModule_BindAssetsActivity;
import com.fenbenia.dashboards.common.di.DashboardUIModule_BindDashboardPickerFragment;
import com.fenbenia.dashboards.common.di.DashboardUIModule_BindDashboardsActivity;
import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import net.obrino.jiraconnectandroid.agile.AgileModule;
import net.obrino.jiraconnectandroid.app.auth.AccountAuthModule;
import net.obrino.jiraconnectandroid.app.auth.AccountAuthModule_GetAccountDaoFactory;
import net.obrino.jiraconnectandroid.app.auth.AuthManager_Factory;
import net.obrino.jiraconnectandroid.app.auth.account.AccountRepositoryImpl_Factory;
import net.obrino.jiraconnectandroid.app.auth.account.local.AccountLocalSource_Factory;
import net.obrino.jiraconnectandroid.app.auth.account.remote.AccountLegacyRemoteSource_Factory;
import net.obrino.jiraconnectandroid.app.auth.account.remote.AccountRemoteSource_Factory;
import net.obrino.jiraconnectandroid.app.home.HomeJiraconnectOuterNavigationProvider_Factory;
import net.obrino.jiraconnectandroid.core.async.injection.CoreModule;
import net.obrino.jiraconnectandroid.core.async.injection.CoreUiModule_BindImageSelectorActivity;
import net.obrino.jiraconnectandroid.core.async.injection.CoreUiModule_BindMapsActivity;
import net.obrino.jiraconnectandroid.core.errors.ErrorDescriber;
import net.obrino.jiraconnectandroid.core.errors.ErrorDispatcher;
import net.obrino.jiraconnectandroid.core.errors.injection.CoreErrorsModule_ProvideErrorHandlerFactory;
import net.obrino.jiraconnectandroid.core.network.retrofit.NetworkBuilder_Factory;
import net.obrino.jiraconnectandroid.core.network.retrofit.OkHttpContainer;
import net.obrino.jiraconnectandroid.core.network.retrofit.interceptors.AuthErrorInterceptor_Factory;
import net.obrino.jiraconnectandroid.core.trash.FilterListingFragmentFactory;
import net.obrino.jiraconnectandroid.core.trash.IssueShortcutsNavigationHost;
import net.obrino.jiraconnectandroid.core.utils.FileLoggingTree_Factory;
import net.obrino.jiraconnectandroid.core.utils.navigation.NavigationHelper_Factory;
import net.obrino.jiraconnectandroid.core.xmlUi.components.ActivityStreamComponentFactory;
import net.obrino.jiraconnectandroid.core.xmlUi.components.AgileComponentsFactory;
import net.obrino.jiraconnectandroid.core.xmlUi.components.IssueComponentsFactory;
import net.obrino.jiraconnectandroid.filter.IssueShortcutsNavigation_Factory;
import net.obrino.jiraconnectandroid.filter.listing.FilterListingBuilder_FiltersDiscoveringFragment;
import net.obrino.jiraconnectandroid.filter.shortcuts.FilterShortcutsBuilder_FiltersHomeFragment;
import net.obrino.jiraconnectandroid.home.HomeBuilder_BindMainActivity;
import net.obrino.jiraconnectandroid.home.di.HomeUIModule_BindAdvancedSearchFragment;
import net.obrino.jiraconnectandroid.issue.actions.factory.IssueActionFragmentDefaultBuilders_AddCommentRedirectActionFragment;
import net.obrino.jiraconnectandroid.issue.actions.factory.IssueActionFragmentDefaultBuilders_ChangeAssigneeIssueActionFragment;
import net.obrino.jiraconnectandroid.issue.actions.factory.IssueActionFragmentDefaultBuilders_CreateSubTaskRedirectionFragment;
import net.obrino.jiraconnectandroid.issue.actions.factory.IssueActionFragmentDefaultBuilders_DeleteIssueActionFragment;
import net.obrino.jiraconnectandroid.issue.actions.factory.IssueActionFragmentDefaultBuilders_EditIssueRedirectActionFragment;
import net.obrino.jiraconnectandroid.issue.actions.factory.IssueActionFragmentDefaultBuilders_LinkIssueActionFragment;
import net.obrino.jiraconnectandroid.issue.filter.IssueFilterBuilder_OnFragment;
import net.obrino.jiraconnectandroid.issue.filter.advance.IssueFilterAdvanceBuilder_OnFragment;
import net.obrino.jiraconnectandroid.issue.filter.basic.IssueFilterBasicBuilder_IssueBasicFilterFragment;
import net.obrino.jiraconnectandroid.issue.search.IssueSearchBuilder_IssueSearchFragment;
import net.obrino.jiraconnectandroid.jiraconnect.activitystream.ActivityStreamModuleImpl;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindActivityStreamActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindActivityStreamFragment;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindAgile;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindBaseAgileFragment;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindBaseFragment;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindBasePickerActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindBlockerActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindCreateIssueActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindDashboardsActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindEditIssueActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindFiltersFragment;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindIssueDetailActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindIssueSearchActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindIssueSwipeActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindListAccountLoginActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindMasterActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindMultiPickerActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindNotificationActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.JiraconnectModule;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.mdmConfig.MdmConfigurationInteractorImpl_Factory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.AccountRepository_Factory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.serverInfo.JiraInstanceInfoRepositoryImpl_Factory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.serverInfo.local.JiraInstanceInfoLocalSource_Factory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.serverInfo.remote.JiraInstanceInfoRemoteSource_Factory;
import net.obrino.jiraconnectandroid.profile.notifications.ProfileNotificationsBuilder_ProfileNotificationsFragment;
import net.obrino.jiraconnectandroid.profile.preferences.ProfilePreferencesBuilder_ProfilePreferencesFragment;
import net.obrino.jiraconnectandroid.profile.setting.ProfileSettingsBuilder_DebugPreferencesFragment;
import net.obrino.jiraconnectandroid.profile.setting.ProfileSettingsBuilder_ProfileSettingFragment;
import net.obrino.jiraconnectandroid.profile.user.ProfileUserBuilder_ProfileUserFragment;
import net.obrino.jiraconnectandroid.project.ProjectModule;
import net.obrino.jiraconnectandroid.project.ProjectUIModule_BindCreateVersionActivity;
import net.obrino.jiraconnectandroid.project.ProjectUIModule_BindDetailsActivity;
import net.obrino.jiraconnectandroid.project.ProjectUIModule_BindOuterFragmentActivity;
import net.obrino.jiraconnectandroid.project.ProjectUIModule_BindProjectComponentsDetailsActivity;
import net.obrino.jiraconnectandroid.project.ProjectUIModule_BindProjectComponentsFragment;
import net.obrino.jiraconnectandroid.project.ProjectUIModule_BindProjectPickerFragment;
import net.obrino.jiraconnectandroid.project.ProjectUIModule_BindProjectVersionDetailsActivity;
import net.obrino.jiraconnectandroid.project.ProjectUIModule_ProvideCreateProjectActivity;
import net.obrino.shortcuts.di.ShortcutsUIModule_BindConfirmationBottomSheetDialog;
import net.obrino.shortcuts.di.ShortcutsUIModule_BindCreateShortcutFragment;

import okhttp3.ConnectionPool;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Root component implementing GlobalComponent. Every field below is private and non-final, so each
 * one gets its value after the object exists. Any member that reads a field before it is assigned
 * fails with a NullPointerException.
 */
public final class DaggerGlobalComponent implements GlobalComponent {
  /**
   * Typed as the concrete factory class rather than as Provider, like every other *_Factory field
   * here. Turning one into Provider<...> changes its type for every place that reads it.
   */
  private AccountLocalSource_Factory accountLocalSourceProvider;

  /**
   * Module instances are held as fields next to the providers, so one instance serves every
   * binding that comes from that module.
   */
  private JiraconnectModule jiraconnectModule;

  private AccountAuthModule accountAuthModule;

  private AgileModule agileModule;

  private ProjectModule projectModule;

  private CoreModule coreModule;

  private ActivityStreamModuleImpl activityStreamModuleImpl;

  private Provider<Application> applicationProvider;

  /**
   * The error describer, the error handler factory and the dispatcher are kept as three separate
   * fields. Each can be looked up on its own.
   */
  private Provider<ErrorDescriber> provideRetrofitHttpErrorDescriberProvider;

  private CoreErrorsModule_ProvideErrorHandlerFactory provideErrorHandlerProvider;

  private Provider<ErrorDispatcher> errorDispatcherProvider;

  /**
   * The types match what Retrofit.Builder takes through addCallAdapterFactory and
   * addConverterFactory.
   */
  private Provider<CallAdapter.Factory> getAdapterFactoryProvider;

  private Provider<Converter.Factory> getConverterFactoryProvider;

  private AuthErrorInterceptor_Factory authErrorInterceptorProvider;

  /**
   * Held as a CoroutineDispatcher Provider, so consumers get the dispatcher from the graph and do
   * not name a fixed Dispatchers value.
   */
  private Provider<CoroutineDispatcher> getDefaultDispatcherProvider;

  /**
   * Each subcomponent builder field is a Provider, not a Builder instance. A Builder holds the
   * values set on it until build(), so it is fetched through get() where it is needed. Whether
   * get() hands out a fresh builder each time depends on the binding's scope.
   */
  private Provider<ShortcutsUIModule_BindCreateShortcutFragment.CreateShortcutFragmentSubcomponent.Builder>
      createShortcutFragmentSubcomponentBuilderProvider;

  private Provider<ShortcutsUIModule_BindConfirmationBottomSheetDialog.ConfirmationBottomSheetDialogSubcomponent.Builder>
      confirmationBottomSheetDialogSubcomponentBuilderProvider;

  private Provider<HomeUIModule_BindAdvancedSearchFragment.AdvancedSearchFragmentSubcomponent.Builder>
      advancedSearchFragmentSubcomponentBuilderProvider;

  private Provider<BuildersModule_BindMultiPickerActivity.MultiPickerActivitySubcomponent.Builder>
      multiPickerActivitySubcomponentBuilderProvider;

  private Provider<IssueFilterBasicBuilder_IssueBasicFilterFragment.IssueFilterBasicFragmentSubcomponent.Builder>
      issueFilterBasicFragmentSubcomponentBuilderProvider;

  private Provider<IssueFilterAdvanceBuilder_OnFragment.IssueFilterAdvanceFragmentSubcomponent.Builder>
      issueFilterAdvanceFragmentSubcomponentBuilderProvider;

  private Provider<IssueFilterBuilder_OnFragment.IssueFilterFragmentSubcomponent.Builder>
      issueFilterFragmentSubcomponentBuilderProvider;

  private Provider<BuildersModule_BindBasePickerActivity.BasePickerActivitySubcomponent.Builder>
      basePickerActivitySubcomponentBuilderProvider;

  /**
   * Factory handed to agile UI code for creating its fragments. The issue, activity stream and
   * filter listing factories below follow the same pattern.
   */
  private Provider<AgileComponentsFactory> providesAgileFragmentsFactoryProvider;

  private Provider<BuildersModule_BindAgile.AgileHostFragmentSubcomponent.Builder>
      agileHostFragmentSubcomponentBuilderProvider;

  /**
   * The concrete navigation factory and the IssueShortcutsNavigationHost provider below are
   * separate fields. Code that depends on the interface reads the interface-typed one.
   */
  private IssueShortcutsNavigation_Factory issueShortcutsNavigationProvider;

  private Provider<IssueShortcutsNavigationHost> issuesNavigationProvider;

  private HomeJiraconnectOuterNavigationProvider_Factory homeJiraconnectOuterNavigationProvider;

  /**
   * ML Kit code scanner options, held as a Provider so the scanner setup comes from the graph.
   */
  private Provider<GmsBarcodeScannerOptions> providesBarcodeScannerOptionsProvider;

  private Provider<CoreUiModule_BindMapsActivity.MapsActivitySubcomponent.Builder>
      mapsActivitySubcomponentBuilderProvider;

  private Provider<CoreUiModule_BindImageSelectorActivity.ImageSelectorActivitySubcomponent.Builder>
      imageSelectorActivitySubcomponentBuilderProvider;

  private Provider<AdfUIModule_BindFormsActivity.FormsActivitySubcomponent.Builder>
      formsActivitySubcomponentBuilderProvider;

  private Provider<BuildersModule_BindIssueSwipeActivity.IssueSwipeActivitySubcomponent.Builder>
      issueSwipeActivitySubcomponentBuilderProvider;

  private Provider<BuildersModule_BindIssueDetailActivity.IssueDetailActivitySubcomponent.Builder>
      issueDetailActivitySubcomponentBuilderProvider;

  private Provider<ProjectUIModule_BindCreateVersionActivity.CreateVersionActivitySubcomponent
      .Builder>
      createVersionActivitySubcomponentBuilderProvider;

  private Provider<BuildersModule_BindEditIssueActivity.EditIssueActivitySubcomponent.Builder>
      editIssueActivitySubcomponentBuilderProvider;

  private Provider<ProjectUIModule_BindProjectComponentsFragment.ComponentsFragmentSubcomponent
      .Builder>
      componentsFragmentSubcomponentBuilderProvider;

  private Provider<IssueComponentsFactory> componentsFactoryProvider;

  private Provider<BuildersModule_BindBaseFragment.BaseFragmentSubcomponent.Builder>
      baseFragmentSubcomponentBuilderProvider;

  private Provider<BuildersModule_BindCreateIssueActivity.CreateIssueActivitySubcomponent.Builder>
      createIssueActivitySubcomponentBuilderProvider;

  private Provider<ProjectUIModule_BindOuterFragmentActivity.OuterFragmentActivitySubcomponent
      .Builder>
      outerFragmentActivitySubcomponentBuilderProvider;

  private Provider<BuildersModule_BindBlockerActivity.BlockerActivitySubcomponent.Builder>
      blockerActivitySubcomponentBuilderProvider;

  private Provider<BuildersModule_BindNotificationActivity.NotificationActivitySubcomponent.Builder>
      notificationActivitySubcomponentBuilderProvider;

  private Provider<BuildersModule_BindMasterActivity.MasterActivitySubcomponent.Builder>
      masterActivitySubcomponentBuilderProvider;

  private Provider<BuildersModule_BindListAccountLoginActivity.ListAccountLoginActivitySubcomponent
      .Builder>
      listAccountLoginActivitySubcomponentBuilderProvider;

  private Provider<HomeBuilder_BindMainActivity.HomeActivitySubcomponent.Builder>
      homeActivitySubcomponentBuilderProvider;

  /**
   * The legacy and current account remote sources sit side by side. The account repository fields
   * below are typed by their own factories, separate from both.
   */
  private AccountLegacyRemoteSource_Factory accountLegacyRemoteSourceProvider;

  private AccountRemoteSource_Factory accountRemoteSourceProvider;

  private AccountRepositoryImpl_Factory accountRepositoryImplProvider;

  private AccountRepository_Factory accountRepositoryProvider;

  private Provider<BuildersModule_BindActivityStreamActivity.ActivityStreamActivitySubcomponent
      .Builder>
      activityStreamActivitySubcomponentBuilderProvider;

  private Provider<ActivityStreamComponentFactory> activityStreamFactoryProvider;

  private Provider<BuildersModule_BindActivityStreamFragment.ActivityStreamFragmentSubcomponent
      .Builder>
      activityStreamFragmentSubcomponentBuilderProvider;

  private Provider<IssueActionFragmentDefaultBuilders_AddCommentRedirectActionFragment
      .AddCommentRedirectActionFragmentSubcomponent
      .Builder>
      addCommentRedirectActionFragmentSubcomponentBuilderProvider;

  private Provider<AssetsUIModule_BindAssetsActivity.AssetsActivitySubcomponent.Builder>
      assetsActivitySubcomponentBuilderProvider;

  /**
   * Typed as the concrete AuthManager factory, like the other *_Factory fields.
   */
  private AuthManager_Factory authManagerProvider;

  private Provider<IssueActionFragmentDefaultBuilders_ChangeAssigneeIssueActionFragment
      .ChangeAssigneeActionFragmentSubcomponent
      .Builder>
      changeAssigneeActionFragmentSubcomponentBuilderProvider;

  /**
   * OkHttp reuses keep-alive connections only within one ConnectionPool. OkHttpClient instances
   * built on this shared pool can reuse each other's connections, and a pool per client would not.
   */
  private Provider<ConnectionPool> connectionPoolProvider;

  private Provider<ProjectUIModule_ProvideCreateProjectActivity.CreateProjectActivitySubcomponent
      .Builder>
      createProjectActivitySubcomponentBuilderProvider;

  private Provider<IssueActionFragmentDefaultBuilders_CreateSubTaskRedirectionFragment
      .CreateSubTaskRedirectFragmentSubcomponent
      .Builder>
      createSubTaskRedirectFragmentSubcomponentBuilderProvider;

  private Provider<DashboardUIModule_BindDashboardPickerFragment.DashboardPickerFragmentSubcomponent
      .Builder>
      dashboardPickerFragmentSubcomponentBuilderProvider;

  private Provider<DashboardUIModule_BindDashboardsActivity.DashboardsActivitySubcomponent.Builder>
      dashboardsActivitySubcomponentBuilderProvider;

  private Provider<BuildersModule_BindDashboardsActivity.DashboardsFragmentSubcomponent.Builder>
      dashboardsFragmentSubcomponentBuilderProvider;

  private Provider<ProfileSettingsBuilder_DebugPreferencesFragment.DebugPreferencesFragmentSubcomponent
      .Builder>
      debugPreferencesFragmentSubcomponentBuilderProvider;

  private Provider<IssueActionFragmentDefaultBuilders_DeleteIssueActionFragment
      .DeleteIssueActionFragmentSubcomponent
      .Builder>
      deleteIssueActionFragmentSubcomponentBuilderProvider;

  private Provider<ProjectUIModule_BindDetailsActivity.DetailsActivitySubcomponent.Builder>
      detailsActivitySubcomponentBuilderProvider;

  private Provider<IssueActionFragmentDefaultBuilders_EditIssueRedirectActionFragment
      .EditIssueRedirectActionFragmentSubcomponent
      .Builder>
      editIssueRedirectActionFragmentSubcomponentBuilderProvider;

  /**
   * Factory for the file logging tree, kept beside the HTTP logging providers below.
   */
  private FileLoggingTree_Factory fileLoggingTreeProvider;

  private Provider<FilterListingFragmentFactory> filterListingFragmentFactoryProvider;

  private Provider<FilterListingBuilder_FiltersDiscoveringFragment.FilterListingFragmentSubcomponent
      .Builder>
      filterListingFragmentSubcomponentBuilderProvider;

  private Provider<FilterShortcutsBuilder_FiltersHomeFragment.FilterShortcutsFragmentSubcomponent
      .Builder>
      filterShortcutsFragmentSubcomponentBuilderProvider;

  private Provider<BuildersModule_BindFiltersFragment.FiltersFragmentSubcomponent.Builder>
      filtersFragmentSubcomponentBuilderProvider;

  /**
   * Account DAO factory that comes from AccountAuthModule, held as its concrete factory class.
   */
  private AccountAuthModule_GetAccountDaoFactory getAccountDaoProvider;

  /**
   * Supplies a Coil ImageLoader.Builder and not a built ImageLoader, so each consumer calls
   * build() after adding its own settings.
   */
  private Provider<ImageLoader.Builder> getCoilBVuilderProvider;

  /**
   * Level for the logging interceptor below. HEADERS and BODY write request headers, Authorization
   * included, to the log unless the header is redacted on the interceptor. BODY also reads whole
   * response bodies into memory.
   */
  private Provider<HttpLoggingInterceptor.Level> getLoggingInterceptorLevelProvider;

  private Provider<HttpLoggingInterceptor> getLoggingInterceptorProvider;

  /**
   * Moshi instance, held as a Provider like the converter factory above.
   */
  private Provider<Moshi> getMoshiProvider;

  /**
   * Holder for the OkHttp client. Consumers get it through this container, not as a bare
   * OkHttpClient.
   */
  private Provider<OkHttpContainer> getOkHttpClientContainerProvider;

  /**
   * Supplies a Retrofit.Builder and not a built Retrofit. Retrofit.Builder.build() throws
   * IllegalStateException when no base URL has been set, so every consumer must call baseUrl
   * before build().
   */
  private Provider<Retrofit.Builder> getRetrofitProvider;

  private Provider<BuildersModule_BindIssueSearchActivity.IssueSearchActivitySubcomponent.Builder>
      issueSearchActivitySubcomponentBuilderProvider;

  private Provider<IssueSearchBuilder_IssueSearchFragment.IssueSearchFragmentSubcomponent.Builder>
      issueSearchFragmentSubcomponentBuilderProvider;

  /**
   * Local source, remote source and repository for Jira instance info are held as three concrete
   * factories. The repository factory sits alongside the two sources.
   */
  private JiraInstanceInfoLocalSource_Factory jiraInstanceInfoLocalSourceProvider;

  private JiraInstanceInfoRemoteSource_Factory jiraInstanceInfoRemoteSourceProvider;

  private JiraInstanceInfoRepositoryImpl_Factory jiraInstanceInfoRepositoryImplProvider;

  private Provider<IssueActionFragmentDefaultBuilders_LinkIssueActionFragment
      .LinkIssueActionFragmentSubcomponent
      .Builder>
      linkIssueActionFragmentSubcomponentBuilderProvider;

  /**
   * Typed as the concrete MdmConfigurationInteractorImpl factory, not as an interface Provider.
   */
  private MdmConfigurationInteractorImpl_Factory mdmConfigurationInteractorImplProvider;

  private NavigationHelper_Factory navigationHelperProvider;

  /**
   * Typed as the concrete NetworkBuilder factory, beside the OkHttp and Retrofit providers above.
   */
  private NetworkBuilder_Factory networkBuilderProvider;

  private Provider<BuildersModule_BindBaseAgileFragment.PlanFragmentSubcomponent.Builder>
      planFragmentSubcomponentBuilderProvider;

  private Provider<ProfileNotificationsBuilder_ProfileNotificationsFragment
      .ProfileNotificationsFragmentSubcomponent
      .Builder>
      profileNotificationsFragmentSubcomponentBuilderProvider;

  private Provider<ProfilePreferencesBuilder_ProfilePreferencesFragment
      .ProfilePreferencesFragmentSubcomponent
      .Builder>
      profilePreferencesFragmentSubcomponentBuilderProvider;

  private Provider<ProfileSettingsBuilder_ProfileSettingFragment.ProfileSettingsFragmentSubcomponent
      .Builder>
      profileSettingsFragmentSubcomponentBuilderProvider;

  private Provider<ProfileUserBuilder_ProfileUserFragment.ProfileUserFragmentSubcomponent.Builder>
      profileUserFragmentSubcomponentBuilderProvider;

  private Provider<ProjectUIModule_BindProjectComponentsDetailsActivity
      .ProjectComponentDetailsActivitySubcomponent
      .Builder>
      projectComponentDetailsActivitySubcomponentBuilderProvider;

  private Provider<ProjectUIModule_BindProjectPickerFragment.ProjectPickerFragmentSubcomponent
      .Builder>
      projectPickerFragmentSubcomponentBuilderProvider;

  private Provider<ProjectUIModule_BindProjectVersionDetailsActivity
      .ProjectVersionDetailsActivitySubcomponent
      .Builder>
      projectVersionDetailsActivitySubcomponentBuilderProvider;

}
