package net.obrino.jiraconnectandroid.app;

import android.app.Application;

import com.fenbenia.adfkit.AdfUIModule_BindFormsActivity;
import com.fenbenia.adfkit.details.data.remote.api.NodesJsonAdapterFactoryWrapper_Factory;
import com.fenbenia.assets.di.ActivityJsonAdapterFactoryWrapper_Factory;
import com.fenbenia.assets.di.AssetsUIModule_BindAssetsActivity;
import com.fenbenia.dashboards.common.di.DashboardUIModule_BindDashboardPickerFragment;
import com.fenbenia.dashboards.common.di.DashboardUIModule_BindDashboardsActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.SetFactory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.agile.AgileModule;
import net.obrino.jiraconnectandroid.app.auth.AccountAuthModule;
import net.obrino.jiraconnectandroid.core.async.injection.CoreModule;
import net.obrino.jiraconnectandroid.core.async.injection.CoreModule_ProvidesBarcodeScannerOptionsFactory;
import net.obrino.jiraconnectandroid.core.async.injection.CoreModule_ProvidesResourceManagerFactory;
import net.obrino.jiraconnectandroid.core.async.injection.CoreUiModule_BindImageSelectorActivity;
import net.obrino.jiraconnectandroid.core.async.injection.CoreUiModule_BindMapsActivity;
import net.obrino.jiraconnectandroid.core.async.injection.CoreUiModule_BindQrCodeScannerActivity;
import net.obrino.jiraconnectandroid.core.cache.injection.CoreCacheModule_RootCacheDirFactory;
import net.obrino.jiraconnectandroid.core.errors.injection.CoreErrorsModule_Bindings_ErrorDispatcherFactory;
import net.obrino.jiraconnectandroid.core.errors.injection.CoreErrorsModule_ProvideErrorHandlerFactory;
import net.obrino.jiraconnectandroid.core.network.CoreNetworkModule_FuelErrorDescriberFactory;
import net.obrino.jiraconnectandroid.core.network.CoreNetworkModule_ProvideRetrofitHttpErrorDescriberFactory;
import net.obrino.jiraconnectandroid.core.network.retrofit.OkhttpModule_GetCoilBVuilderFactory;
import net.obrino.jiraconnectandroid.core.network.retrofit.OkhttpModule_GetLoggingInterceptorFactory;
import net.obrino.jiraconnectandroid.core.network.retrofit.OkhttpModule_GetLoggingInterceptorLevelFactory;
import net.obrino.jiraconnectandroid.core.network.retrofit.OkhttpModule_GetOkHttpClientContainerFactory;
import net.obrino.jiraconnectandroid.core.network.retrofit.interceptors.AuthErrorInterceptor_Factory;
import net.obrino.jiraconnectandroid.core.utils.FileLoggingTree_Factory;
import net.obrino.jiraconnectandroid.core.utils.navigation.NavigationHelper_Factory;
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
import net.obrino.jiraconnectandroid.issue.actions.factory.IssueActionFragmentDefaultBuilders_TransitIssueActionFragment;
import net.obrino.jiraconnectandroid.issue.actions.factory.IssueActionFragmentDefaultBuilders_WatchIssueActionFragment;
import net.obrino.jiraconnectandroid.issue.core.errors.IssueCoreErrorsModule_ErrorDescriberFactory;
import net.obrino.jiraconnectandroid.issue.filter.IssueFilterBuilder_OnFragment;
import net.obrino.jiraconnectandroid.issue.filter.advance.IssueFilterAdvanceBuilder_OnFragment;
import net.obrino.jiraconnectandroid.issue.filter.basic.IssueFilterBasicBuilder_IssueBasicFilterFragment;
import net.obrino.jiraconnectandroid.issue.search.IssueSearchBuilder_IssueSearchFragment;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindActivityServiceDeskFragment;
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
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindReportFragment;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindSSOLoginActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindSettingsFragment;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindSingleAccountLoginActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindSinglePickerActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindSplashActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindWebViewListActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindWorkFragment;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.JiraconnectModule_ProvidesContextFactory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.JiraconnectModule_ProvidesDownloadManagerFactory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.JiraconnectModule_ProvidesMyApplicationFactory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.JiraconnectModule_ProvidesRoomDatabaseFactory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.JiraconnectModule_ProvidesSharedPreferencesFactory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.RetrofitModule_GetAdapterFactoryFactory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.RetrofitModule_GetConverterFactoryFactory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.RetrofitModule_GetMoshiFactory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.RetrofitModule_GetRetrofitFactory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.AccountRepository_Factory;
import net.obrino.jiraconnectandroid.profile.notifications.ProfileNotificationsBuilder_ProfileNotificationsFragment;
import net.obrino.jiraconnectandroid.profile.preferences.ProfilePreferencesBuilder_ProfilePreferencesFragment;
import net.obrino.jiraconnectandroid.profile.setting.ProfileSettingsBuilder_DebugPreferencesFragment;
import net.obrino.jiraconnectandroid.profile.setting.ProfileSettingsBuilder_ProfileSettingFragment;
import net.obrino.jiraconnectandroid.profile.user.ProfileUserBuilder_ProfileUserFragment;
import net.obrino.jiraconnectandroid.project.ProjectModule_GetDefaultDispatcherFactory;
import net.obrino.jiraconnectandroid.project.ProjectUIModule_BindCreateVersionActivity;
import net.obrino.jiraconnectandroid.project.ProjectUIModule_BindDetailsActivity;
import net.obrino.jiraconnectandroid.project.ProjectUIModule_BindOuterFragmentActivity;
import net.obrino.jiraconnectandroid.project.ProjectUIModule_BindProjectComponentsDetailsActivity;
import net.obrino.jiraconnectandroid.project.ProjectUIModule_BindProjectComponentsFragment;
import net.obrino.jiraconnectandroid.project.ProjectUIModule_BindProjectPickerFragment;
import net.obrino.jiraconnectandroid.project.ProjectUIModule_BindProjectVersionDetailsActivity;
import net.obrino.jiraconnectandroid.project.ProjectUIModule_BindProjectVersionsFragment;
import net.obrino.jiraconnectandroid.project.ProjectUIModule_ProvideCreateProjectActivity;
import net.obrino.shortcuts.di.ShortcutsUIModule_BindConfirmationBottomSheetDialog;
import net.obrino.shortcuts.di.ShortcutsUIModule_BindCreateShortcutFragment;
import net.obrino.shortcuts.di.ShortcutsUIModule_BindShortcutNameAndUrlDialog;
import net.obrino.shortcuts.di.ShortcutsUIModule_BindShortcutNameDialog;
import net.obrino.shortcuts.di.ShortcutsUIModule_BindShortcutsFragment;

/**
 * Root object graph for the whole app. It holds one provider per binding and one builder provider
 * per screen subcomponent. Bindings wrapped in DoubleCheck keep a single instance for the life of
 * this component; the others build a new object on every get().
 */
public final class DaggerGlobalComponent implements GlobalComponent {
  /**
   * Stored as-is from the builder so bindings resolved after construction can call into the same
   * module instance.
   */
  private AccountAuthModule accountAuthModule;
  /**
   * Unscoped: every get() builds a new repository, but all of them share the one Room database
   * from providesRoomDatabaseProvider.
   */
  private AccountRepository_Factory accountRepositoryProvider;
  private Provider<BuildersModule_BindActivityStreamActivity.ActivityStreamActivitySubcomponent.Builder>
      activityStreamActivitySubcomponentBuilderProvider;
  private Provider<BuildersModule_BindActivityStreamFragment.ActivityStreamFragmentSubcomponent.Builder>
      activityStreamFragmentSubcomponentBuilderProvider;
  private Provider<
          IssueActionFragmentDefaultBuilders_AddCommentRedirectActionFragment
              .AddCommentRedirectActionFragmentSubcomponent.Builder>
      addCommentRedirectActionFragmentSubcomponentBuilderProvider;
  private Provider<HomeUIModule_BindAdvancedSearchFragment.AdvancedSearchFragmentSubcomponent.Builder>
      advancedSearchFragmentSubcomponentBuilderProvider;
  private Provider<BuildersModule_BindAgile.AgileHostFragmentSubcomponent.Builder>
      agileHostFragmentSubcomponentBuilderProvider;
  private AgileModule agileModule;
  /**
   * Wraps the Application handed to the builder. It is the root that the context, database,
   * preferences and cache-directory bindings below all start from.
   */
  private Provider<Application> applicationProvider;
  private Provider<AssetsUIModule_BindAssetsActivity.AssetsActivitySubcomponent.Builder>
      assetsActivitySubcomponentBuilderProvider;
  /**
   * Unscoped: each get() makes a new interceptor. The OkHttp container is scoped and asks only
   * once, so one instance ends up inside the client.
   */
  private AuthErrorInterceptor_Factory authErrorInterceptorProvider;
  private Provider<BuildersModule_BindBaseFragment.BaseFragmentSubcomponent.Builder>
      baseFragmentSubcomponentBuilderProvider;
  private Provider<BuildersModule_BindBasePickerActivity.BasePickerActivitySubcomponent.Builder>
      basePickerActivitySubcomponentBuilderProvider;
  private Provider<BuildersModule_BindBlockerActivity.BlockerActivitySubcomponent.Builder>
      blockerActivitySubcomponentBuilderProvider;
  private Provider<
          IssueActionFragmentDefaultBuilders_ChangeAssigneeIssueActionFragment
              .ChangeAssigneeActionFragmentSubcomponent.Builder>
      changeAssigneeActionFragmentSubcomponentBuilderProvider;
  private Provider<ProjectUIModule_BindProjectComponentsFragment.ComponentsFragmentSubcomponent.Builder>
      componentsFragmentSubcomponentBuilderProvider;
  private Provider<
          ShortcutsUIModule_BindConfirmationBottomSheetDialog
              .ConfirmationBottomSheetDialogSubcomponent.Builder>
      confirmationBottomSheetDialogSubcomponentBuilderProvider;
  /**
   * Kept from the builder like the other module fields. The resource-manager and barcode-options
   * providers also read it, but they captured it directly from the builder.
   */
  private CoreModule coreModule;
  private Provider<BuildersModule_BindCreateIssueActivity.CreateIssueActivitySubcomponent.Builder>
      createIssueActivitySubcomponentBuilderProvider;
  private Provider<
          ProjectUIModule_ProvideCreateProjectActivity.CreateProjectActivitySubcomponent.Builder>
      createProjectActivitySubcomponentBuilderProvider;
  private Provider<
          ShortcutsUIModule_BindCreateShortcutFragment.CreateShortcutFragmentSubcomponent.Builder>
      createShortcutFragmentSubcomponentBuilderProvider;
  private Provider<
          IssueActionFragmentDefaultBuilders_CreateSubTaskRedirectionFragment
              .CreateSubTaskRedirectFragmentSubcomponent.Builder>
      createSubTaskRedirectFragmentSubcomponentBuilderProvider;
  private Provider<ProjectUIModule_BindCreateVersionActivity.CreateVersionActivitySubcomponent.Builder>
      createVersionActivitySubcomponentBuilderProvider;
  private Provider<
          DashboardUIModule_BindDashboardPickerFragment.DashboardPickerFragmentSubcomponent.Builder>
      dashboardPickerFragmentSubcomponentBuilderProvider;
  private Provider<DashboardUIModule_BindDashboardsActivity.DashboardsActivitySubcomponent.Builder>
      dashboardsActivitySubcomponentBuilderProvider;
  /**
   * This builder comes from BuildersModule_BindDashboardsActivity yet yields a fragment
   * subcomponent. It is a different key from the DashboardUIModule_BindDashboardsActivity activity
   * builder below, so both can coexist.
   */
  private Provider<BuildersModule_BindDashboardsActivity.DashboardsFragmentSubcomponent.Builder>
      dashboardsFragmentSubcomponentBuilderProvider;
  private Provider<
          ProfileSettingsBuilder_DebugPreferencesFragment.DebugPreferencesFragmentSubcomponent.Builder>
      debugPreferencesFragmentSubcomponentBuilderProvider;
  private Provider<
          IssueActionFragmentDefaultBuilders_DeleteIssueActionFragment
              .DeleteIssueActionFragmentSubcomponent.Builder>
      deleteIssueActionFragmentSubcomponentBuilderProvider;
  private Provider<ProjectUIModule_BindDetailsActivity.DetailsActivitySubcomponent.Builder>
      detailsActivitySubcomponentBuilderProvider;
  private Provider<BuildersModule_BindEditIssueActivity.EditIssueActivitySubcomponent.Builder>
      editIssueActivitySubcomponentBuilderProvider;
  private Provider<
          IssueActionFragmentDefaultBuilders_EditIssueRedirectActionFragment
              .EditIssueRedirectActionFragmentSubcomponent.Builder>
      editIssueRedirectActionFragmentSubcomponentBuilderProvider;

  /**
   * Wires every provider exactly once. Factories capture the Provider references passed to
   * create() at that moment, so a provider must be assigned before any line that hands it on.
   * Reordering these steps would leave a dependent factory holding a null provider, which only
   * fails later on the first get(). builder.application must be non-null, because
   * InstanceFactory.create rejects null.
   */
  private void initialize(final Builder builder) {
    // The subcomponent builder providers read nothing at creation, so their position ahead of the
    // module wiring is free. Each get() returns a new builder rather than a cached one, because a
    // builder is filled in per screen instance and must not be shared between two activities or
    // fragments. Each anonymous Provider holds a reference to this component.
    this.splashActivitySubcomponentBuilderProvider =
        new Provider<BuildersModule_BindSplashActivity.SplashActivitySubcomponent.Builder>() {
          @Override
          public BuildersModule_BindSplashActivity.SplashActivitySubcomponent.Builder get() {
            return new SplashActivitySubcomponentBuilder();
          }
        };
    this.singleAccountLoginActivitySubcomponentBuilderProvider =
        new Provider<
            BuildersModule_BindSingleAccountLoginActivity
                .SingleAccountLoginActivitySubcomponent.Builder>() {
          @Override
          public BuildersModule_BindSingleAccountLoginActivity
                  .SingleAccountLoginActivitySubcomponent.Builder
              get() {
            return new SingleAccountLoginActivitySubcomponentBuilder();
          }
        };
    this.sSOLoginActivitySubcomponentBuilderProvider =
        new Provider<BuildersModule_BindSSOLoginActivity.SSOLoginActivitySubcomponent.Builder>() {
          @Override
          public BuildersModule_BindSSOLoginActivity.SSOLoginActivitySubcomponent.Builder get() {
            return new SSOLoginActivitySubcomponentBuilder();
          }
        };
    this.listAccountLoginActivitySubcomponentBuilderProvider =
        new Provider<
            BuildersModule_BindListAccountLoginActivity.ListAccountLoginActivitySubcomponent
                .Builder>() {
          @Override
          public BuildersModule_BindListAccountLoginActivity.ListAccountLoginActivitySubcomponent
                  .Builder
              get() {
            return new ListAccountLoginActivitySubcomponentBuilder();
          }
        };
    this.issueDetailActivitySubcomponentBuilderProvider =
        new Provider<
            BuildersModule_BindIssueDetailActivity.IssueDetailActivitySubcomponent.Builder>() {
          @Override
          public BuildersModule_BindIssueDetailActivity.IssueDetailActivitySubcomponent.Builder
              get() {
            return new IssueDetailActivitySubcomponentBuilder();
          }
        };
    this.webViewListActivitySubcomponentBuilderProvider =
        new Provider<
            BuildersModule_BindWebViewListActivity.WebViewListActivitySubcomponent.Builder>() {
          @Override
          public BuildersModule_BindWebViewListActivity.WebViewListActivitySubcomponent.Builder
              get() {
            return new WebViewListActivitySubcomponentBuilder();
          }
        };
    this.basePickerActivitySubcomponentBuilderProvider =
        new Provider<
            BuildersModule_BindBasePickerActivity.BasePickerActivitySubcomponent.Builder>() {
          @Override
          public BuildersModule_BindBasePickerActivity.BasePickerActivitySubcomponent.Builder get() {
            return new BasePickerActivitySubcomponentBuilder();
          }
        };
    this.singlePickerActivitySubcomponentBuilderProvider =
        new Provider<
            BuildersModule_BindSinglePickerActivity.SinglePickerActivitySubcomponent.Builder>() {
          @Override
          public BuildersModule_BindSinglePickerActivity.SinglePickerActivitySubcomponent.Builder
              get() {
            return new SinglePickerActivitySubcomponentBuilder();
          }
        };
    this.multiPickerActivitySubcomponentBuilderProvider =
        new Provider<
            BuildersModule_BindMultiPickerActivity.MultiPickerActivitySubcomponent.Builder>() {
          @Override
          public BuildersModule_BindMultiPickerActivity.MultiPickerActivitySubcomponent.Builder
              get() {
            return new MultiPickerActivitySubcomponentBuilder();
          }
        };
    this.editIssueActivitySubcomponentBuilderProvider =
        new Provider<
            BuildersModule_BindEditIssueActivity.EditIssueActivitySubcomponent.Builder>() {
          @Override
          public BuildersModule_BindEditIssueActivity.EditIssueActivitySubcomponent.Builder get() {
            return new EditIssueActivitySubcomponentBuilder();
          }
        };
    this.createIssueActivitySubcomponentBuilderProvider =
        new Provider<
            BuildersModule_BindCreateIssueActivity.CreateIssueActivitySubcomponent.Builder>() {
          @Override
          public BuildersModule_BindCreateIssueActivity.CreateIssueActivitySubcomponent.Builder
              get() {
            return new CreateIssueActivitySubcomponentBuilder();
          }
        };
    this.issueSwipeActivitySubcomponentBuilderProvider =
        new Provider<
            BuildersModule_BindIssueSwipeActivity.IssueSwipeActivitySubcomponent.Builder>() {
          @Override
          public BuildersModule_BindIssueSwipeActivity.IssueSwipeActivitySubcomponent.Builder get() {
            return new IssueSwipeActivitySubcomponentBuilder();
          }
        };
    this.notificationActivitySubcomponentBuilderProvider =
        new Provider<
            BuildersModule_BindNotificationActivity.NotificationActivitySubcomponent.Builder>() {
          @Override
          public BuildersModule_BindNotificationActivity.NotificationActivitySubcomponent.Builder
              get() {
            return new NotificationActivitySubcomponentBuilder();
          }
        };
    this.masterActivitySubcomponentBuilderProvider =
        new Provider<BuildersModule_BindMasterActivity.MasterActivitySubcomponent.Builder>() {
          @Override
          public BuildersModule_BindMasterActivity.MasterActivitySubcomponent.Builder get() {
            return new MasterActivitySubcomponentBuilder();
          }
        };
    this.activityStreamActivitySubcomponentBuilderProvider =
        new Provider<
            BuildersModule_BindActivityStreamActivity.ActivityStreamActivitySubcomponent.Builder>() {
          @Override
          public BuildersModule_BindActivityStreamActivity.ActivityStreamActivitySubcomponent
                  .Builder
              get() {
            return new ActivityStreamActivitySubcomponentBuilder();
          }
        };
    this.issueSearchActivitySubcomponentBuilderProvider =
        new Provider<
            BuildersModule_BindIssueSearchActivity.IssueSearchActivitySubcomponent.Builder>() {
          @Override
          public BuildersModule_BindIssueSearchActivity.IssueSearchActivitySubcomponent.Builder
              get() {
            return new IssueSearchActivitySubcomponentBuilder();
          }
        };
    this.blockerActivitySubcomponentBuilderProvider =
        new Provider<
            BuildersModule_BindBlockerActivity.BlockerActivitySubcomponent.Builder>() {
          @Override
          public BuildersModule_BindBlockerActivity.BlockerActivitySubcomponent.Builder get() {
            return new BlockerActivitySubcomponentBuilder();
          }
        };
    this.qrCodeScannerActivitySubcomponentBuilderProvider =
        new Provider<
            CoreUiModule_BindQrCodeScannerActivity.QrCodeScannerActivitySubcomponent.Builder>() {
          @Override
          public CoreUiModule_BindQrCodeScannerActivity.QrCodeScannerActivitySubcomponent.Builder
              get() {
            return new QrCodeScannerActivitySubcomponentBuilder();
          }
        };
    this.imageSelectorActivitySubcomponentBuilderProvider =
        new Provider<
            CoreUiModule_BindImageSelectorActivity.ImageSelectorActivitySubcomponent.Builder>() {
          @Override
          public CoreUiModule_BindImageSelectorActivity.ImageSelectorActivitySubcomponent.Builder
              get() {
            return new ImageSelectorActivitySubcomponentBuilder();
          }
        };
    this.mapsActivitySubcomponentBuilderProvider =
        new Provider<CoreUiModule_BindMapsActivity.MapsActivitySubcomponent.Builder>() {
          @Override
          public CoreUiModule_BindMapsActivity.MapsActivitySubcomponent.Builder get() {
            return new MapsActivitySubcomponentBuilder();
          }
        };
    this.homeActivitySubcomponentBuilderProvider =
        new Provider<HomeBuilder_BindMainActivity.HomeActivitySubcomponent.Builder>() {
          @Override
          public HomeBuilder_BindMainActivity.HomeActivitySubcomponent.Builder get() {
            return new HomeActivitySubcomponentBuilder();
          }
        };
    this.createProjectActivitySubcomponentBuilderProvider =
        new Provider<
            ProjectUIModule_ProvideCreateProjectActivity.CreateProjectActivitySubcomponent
                .Builder>() {
          @Override
          public ProjectUIModule_ProvideCreateProjectActivity.CreateProjectActivitySubcomponent
                  .Builder
              get() {
            return new CreateProjectActivitySubcomponentBuilder();
          }
        };
    this.detailsActivitySubcomponentBuilderProvider =
        new Provider<
            ProjectUIModule_BindDetailsActivity.DetailsActivitySubcomponent.Builder>() {
          @Override
          public ProjectUIModule_BindDetailsActivity.DetailsActivitySubcomponent.Builder get() {
            return new DetailsActivitySubcomponentBuilder();
          }
        };
    this.outerFragmentActivitySubcomponentBuilderProvider =
        new Provider<
            ProjectUIModule_BindOuterFragmentActivity.OuterFragmentActivitySubcomponent.Builder>() {
          @Override
          public ProjectUIModule_BindOuterFragmentActivity.OuterFragmentActivitySubcomponent
                  .Builder
              get() {
            return new OuterFragmentActivitySubcomponentBuilder();
          }
        };
    this.projectComponentDetailsActivitySubcomponentBuilderProvider =
        new Provider<
            ProjectUIModule_BindProjectComponentsDetailsActivity.ProjectComponentDetailsActivitySubcomponent
                .Builder>() {
          @Override
          public ProjectUIModule_BindProjectComponentsDetailsActivity
                  .ProjectComponentDetailsActivitySubcomponent
                  .Builder
              get() {
            return new ProjectComponentDetailsActivitySubcomponentBuilder();
          }
        };
    this.projectVersionDetailsActivitySubcomponentBuilderProvider =
        new Provider<
            ProjectUIModule_BindProjectVersionDetailsActivity
                .ProjectVersionDetailsActivitySubcomponent.Builder>() {
          @Override
          public ProjectUIModule_BindProjectVersionDetailsActivity
                  .ProjectVersionDetailsActivitySubcomponent
                  .Builder
              get() {
            return new ProjectVersionDetailsActivitySubcomponentBuilder();
          }
        };
    this.createVersionActivitySubcomponentBuilderProvider =
        new Provider<
            ProjectUIModule_BindCreateVersionActivity.CreateVersionActivitySubcomponent.Builder>() {
          @Override
          public ProjectUIModule_BindCreateVersionActivity.CreateVersionActivitySubcomponent.Builder
              get() {
            return new CreateVersionActivitySubcomponentBuilder();
          }
        };
    this.formsActivitySubcomponentBuilderProvider =
        new Provider<AdfUIModule_BindFormsActivity.FormsActivitySubcomponent.Builder>() {
          @Override
          public AdfUIModule_BindFormsActivity.FormsActivitySubcomponent.Builder get() {
            return new FormsActivitySubcomponentBuilder();
          }
        };
    this.assetsActivitySubcomponentBuilderProvider =
        new Provider<AssetsUIModule_BindAssetsActivity.AssetsActivitySubcomponent.Builder>() {
          @Override
          public AssetsUIModule_BindAssetsActivity.AssetsActivitySubcomponent.Builder get() {
            return new AssetsActivitySubcomponentBuilder();
          }
        };
    // Activity-side dashboards builder. It is keyed by DashboardUIModule_BindDashboardsActivity
    // and is not the same as the fragment builder keyed by BuildersModule_BindDashboardsActivity
    // further down.
    this.dashboardsActivitySubcomponentBuilderProvider =
        new Provider<
            DashboardUIModule_BindDashboardsActivity.DashboardsActivitySubcomponent.Builder>() {
          @Override
          public DashboardUIModule_BindDashboardsActivity.DashboardsActivitySubcomponent.Builder
              get() {
            return new DashboardsActivitySubcomponentBuilder();
          }
        };
    this.shortcutsFragmentSubcomponentBuilderProvider =
        new Provider<
            ShortcutsUIModule_BindShortcutsFragment.ShortcutsFragmentSubcomponent.Builder>() {
          @Override
          public ShortcutsUIModule_BindShortcutsFragment.ShortcutsFragmentSubcomponent.Builder
              get() {
            return new ShortcutsFragmentSubcomponentBuilder();
          }
        };
    this.createShortcutFragmentSubcomponentBuilderProvider =
        new Provider<
            ShortcutsUIModule_BindCreateShortcutFragment.CreateShortcutFragmentSubcomponent.Builder>() {
          @Override
          public
              ShortcutsUIModule_BindCreateShortcutFragment.CreateShortcutFragmentSubcomponent.Builder
              get() {
            return new CreateShortcutFragmentSubcomponentBuilder();
          }
        };
    this.confirmationBottomSheetDialogSubcomponentBuilderProvider =
        new Provider<
            ShortcutsUIModule_BindConfirmationBottomSheetDialog
                .ConfirmationBottomSheetDialogSubcomponent
                .Builder>() {
          @Override
          public ShortcutsUIModule_BindConfirmationBottomSheetDialog
                  .ConfirmationBottomSheetDialogSubcomponent
                  .Builder
              get() {
            return new ConfirmationBottomSheetDialogSubcomponentBuilder();
          }
        };
    this.shortcutNameDialogSubcomponentBuilderProvider =
        new Provider<
            ShortcutsUIModule_BindShortcutNameDialog.ShortcutNameDialogSubcomponent.Builder>() {
          @Override
          public ShortcutsUIModule_BindShortcutNameDialog.ShortcutNameDialogSubcomponent.Builder
              get() {
            return new ShortcutNameDialogSubcomponentBuilder();
          }
        };
    this.shortcutNameAndUrlDialogSubcomponentBuilderProvider =
        new Provider<
            ShortcutsUIModule_BindShortcutNameAndUrlDialog.ShortcutNameAndUrlDialogSubcomponent
                .Builder>() {
          @Override
          public
              ShortcutsUIModule_BindShortcutNameAndUrlDialog.ShortcutNameAndUrlDialogSubcomponent
                      .Builder
                  get() {
            return new ShortcutNameAndUrlDialogSubcomponentBuilder();
          }
        };
    this.advancedSearchFragmentSubcomponentBuilderProvider =
        new Provider<
            HomeUIModule_BindAdvancedSearchFragment.AdvancedSearchFragmentSubcomponent.Builder>() {
          @Override
          public HomeUIModule_BindAdvancedSearchFragment.AdvancedSearchFragmentSubcomponent.Builder
              get() {
            return new AdvancedSearchFragmentSubcomponentBuilder();
          }
        };
    // Fragment-side dashboards builder. Its key type is named ...BindDashboardsActivity but its
    // subcomponent is DashboardsFragmentSubcomponent; the names are used as they stand.
    this.dashboardsFragmentSubcomponentBuilderProvider =
        new Provider<
            BuildersModule_BindDashboardsActivity.DashboardsFragmentSubcomponent.Builder>() {
          @Override
          public BuildersModule_BindDashboardsActivity.DashboardsFragmentSubcomponent.Builder get() {
            return new DashboardsFragmentSubcomponentBuilder();
          }
        };
    this.baseFragmentSubcomponentBuilderProvider =
        new Provider<BuildersModule_BindBaseFragment.BaseFragmentSubcomponent.Builder>() {
          @Override
          public BuildersModule_BindBaseFragment.BaseFragmentSubcomponent.Builder get() {
            return new BaseFragmentSubcomponentBuilder();
          }
        };
    this.planFragmentSubcomponentBuilderProvider =
        new Provider<
            BuildersModule_BindBaseAgileFragment.PlanFragmentSubcomponent.Builder>() {
          @Override
          public BuildersModule_BindBaseAgileFragment.PlanFragmentSubcomponent.Builder get() {
            return new PlanFragmentSubcomponentBuilder();
          }
        };
    this.workFragmentSubcomponentBuilderProvider =
        new Provider<
            BuildersModule_BindWorkFragment.WorkFragmentSubcomponent.Builder>() {
          @Override
          public BuildersModule_BindWorkFragment.WorkFragmentSubcomponent.Builder get() {
            return new WorkFragmentSubcomponentBuilder();
          }
        };
    this.reportBoardFragmentSubcomponentBuilderProvider =
        new Provider<
            BuildersModule_BindReportFragment.ReportBoardFragmentSubcomponent.Builder>() {
          @Override
          public BuildersModule_BindReportFragment.ReportBoardFragmentSubcomponent.Builder get() {
            return new ReportBoardFragmentSubcomponentBuilder();
          }
        };
    this.agileHostFragmentSubcomponentBuilderProvider =
        new Provider<BuildersModule_BindAgile.AgileHostFragmentSubcomponent.Builder>() {
          @Override
          public BuildersModule_BindAgile.AgileHostFragmentSubcomponent.Builder get() {
            return new AgileHostFragmentSubcomponentBuilder();
          }
        };
    this.filtersFragmentSubcomponentBuilderProvider =
        new Provider<
            BuildersModule_BindFiltersFragment.FiltersFragmentSubcomponent.Builder>() {
          @Override
          public BuildersModule_BindFiltersFragment.FiltersFragmentSubcomponent.Builder get() {
            return new FiltersFragmentSubcomponentBuilder();
          }
        };
    this.activityStreamFragmentSubcomponentBuilderProvider =
        new Provider<
            BuildersModule_BindActivityStreamFragment.ActivityStreamFragmentSubcomponent.Builder>() {
          @Override
          public BuildersModule_BindActivityStreamFragment.ActivityStreamFragmentSubcomponent
                  .Builder
              get() {
            return new ActivityStreamFragmentSubcomponentBuilder();
          }
        };
    this.serviceDeskFragmentSubcomponentBuilderProvider =
        new Provider<
            BuildersModule_BindActivityServiceDeskFragment.ServiceDeskFragmentSubcomponent
                .Builder>() {
          @Override
          public BuildersModule_BindActivityServiceDeskFragment.ServiceDeskFragmentSubcomponent
                  .Builder
              get() {
            return new ServiceDeskFragmentSubcomponentBuilder();
          }
        };
    this.settingsFragmentSubcomponentBuilderProvider =
        new Provider<
            BuildersModule_BindSettingsFragment.SettingsFragmentSubcomponent.Builder>() {
          @Override
          public BuildersModule_BindSettingsFragment.SettingsFragmentSubcomponent.Builder get() {
            return new SettingsFragmentSubcomponentBuilder();
          }
        };
    this.filterShortcutsFragmentSubcomponentBuilderProvider =
        new Provider<
            FilterShortcutsBuilder_FiltersHomeFragment.FilterShortcutsFragmentSubcomponent
                .Builder>() {
          @Override
          public FilterShortcutsBuilder_FiltersHomeFragment.FilterShortcutsFragmentSubcomponent
                  .Builder
              get() {
            return new FilterShortcutsFragmentSubcomponentBuilder();
          }
        };
    this.filterListingFragmentSubcomponentBuilderProvider =
        new Provider<
            FilterListingBuilder_FiltersDiscoveringFragment.FilterListingFragmentSubcomponent
                .Builder>() {
          @Override
          public FilterListingBuilder_FiltersDiscoveringFragment.FilterListingFragmentSubcomponent
                  .Builder
              get() {
            return new FilterListingFragmentSubcomponentBuilder();
          }
        };
    this.profilePreferencesFragmentSubcomponentBuilderProvider =
        new Provider<
            ProfilePreferencesBuilder_ProfilePreferencesFragment
            .ProfilePreferencesFragmentSubcomponent
                .Builder>() {
          @Override
          public
              ProfilePreferencesBuilder_ProfilePreferencesFragment.ProfilePreferencesFragmentSubcomponent
                      .Builder
                  get() {
            return new ProfilePreferencesFragmentSubcomponentBuilder();
          }
        };
    this.profileSettingsFragmentSubcomponentBuilderProvider =
        new Provider<
            ProfileSettingsBuilder_ProfileSettingFragment.ProfileSettingsFragmentSubcomponent
                .Builder>() {
          @Override
          public
              ProfileSettingsBuilder_ProfileSettingFragment.ProfileSettingsFragmentSubcomponent
                      .Builder
                  get() {
            return new ProfileSettingsFragmentSubcomponentBuilder();
          }
        };
    this.debugPreferencesFragmentSubcomponentBuilderProvider =
        new Provider<
            ProfileSettingsBuilder_DebugPreferencesFragment.DebugPreferencesFragmentSubcomponent
                .Builder>() {
          @Override
          public
              ProfileSettingsBuilder_DebugPreferencesFragment.DebugPreferencesFragmentSubcomponent
                      .Builder
                  get() {
            return new DebugPreferencesFragmentSubcomponentBuilder();
          }
        };
    this.profileNotificationsFragmentSubcomponentBuilderProvider =
        new Provider<
            ProfileNotificationsBuilder_ProfileNotificationsFragment
            .ProfileNotificationsFragmentSubcomponent
                .Builder>() {
          @Override
          public
              ProfileNotificationsBuilder_ProfileNotificationsFragment.ProfileNotificationsFragmentSubcomponent
                      .Builder
                  get() {
            return new ProfileNotificationsFragmentSubcomponentBuilder();
          }
        };
    this.profileUserFragmentSubcomponentBuilderProvider =
        new Provider<
            ProfileUserBuilder_ProfileUserFragment.ProfileUserFragmentSubcomponent.Builder>() {
          @Override
          public ProfileUserBuilder_ProfileUserFragment.ProfileUserFragmentSubcomponent.Builder
              get() {
            return new ProfileUserFragmentSubcomponentBuilder();
          }
        };
    this.changeAssigneeActionFragmentSubcomponentBuilderProvider =
        new Provider<
            IssueActionFragmentDefaultBuilders_ChangeAssigneeIssueActionFragment
                .ChangeAssigneeActionFragmentSubcomponent
            .Builder>() {
          @Override
          public
              IssueActionFragmentDefaultBuilders_ChangeAssigneeIssueActionFragment.ChangeAssigneeActionFragmentSubcomponent
                      .Builder
                  get() {
            return new ChangeAssigneeActionFragmentSubcomponentBuilder();
          }
        };
    this.transitIssueActionFragmentSubcomponentBuilderProvider =
        new Provider<
            IssueActionFragmentDefaultBuilders_TransitIssueActionFragment
            .TransitIssueActionFragmentSubcomponent
                .Builder>() {
          @Override
          public
              IssueActionFragmentDefaultBuilders_TransitIssueActionFragment
                      .TransitIssueActionFragmentSubcomponent
                      .Builder
                  get() {
            return new TransitIssueActionFragmentSubcomponentBuilder();
          }
        };
    this.watchIssueActionFragmentSubcomponentBuilderProvider =
        new Provider<
            IssueActionFragmentDefaultBuilders_WatchIssueActionFragment
            .WatchIssueActionFragmentSubcomponent
                .Builder>() {
          @Override
          public
              IssueActionFragmentDefaultBuilders_WatchIssueActionFragment
                  .WatchIssueActionFragmentSubcomponent.Builder
                  get() {
            return new WatchIssueActionFragmentSubcomponentBuilder();
          }
        };
    this.linkIssueActionFragmentSubcomponentBuilderProvider =
        new Provider<
            IssueActionFragmentDefaultBuilders_LinkIssueActionFragment
            .LinkIssueActionFragmentSubcomponent.Builder>() {
          @Override
          public IssueActionFragmentDefaultBuilders_LinkIssueActionFragment
              .LinkIssueActionFragmentSubcomponent.Builder
                  get() {
            return new LinkIssueActionFragmentSubcomponentBuilder();
          }
        };
    this.deleteIssueActionFragmentSubcomponentBuilderProvider =
        new Provider<
            IssueActionFragmentDefaultBuilders_DeleteIssueActionFragment
            .DeleteIssueActionFragmentSubcomponent.Builder>() {
          @Override
          public IssueActionFragmentDefaultBuilders_DeleteIssueActionFragment
              .DeleteIssueActionFragmentSubcomponent.Builder
                  get() {
            return new DeleteIssueActionFragmentSubcomponentBuilder();
          }
        };
    this.addCommentRedirectActionFragmentSubcomponentBuilderProvider =
        new Provider<
            IssueActionFragmentDefaultBuilders_AddCommentRedirectActionFragment
                .AddCommentRedirectActionFragmentSubcomponent.Builder>() {
          @Override
          public IssueActionFragmentDefaultBuilders_AddCommentRedirectActionFragment
              .AddCommentRedirectActionFragmentSubcomponent.Builder
                  get() {
            return new AddCommentRedirectActionFragmentSubcomponentBuilder();
          }
        };
    this.createSubTaskRedirectFragmentSubcomponentBuilderProvider =
        new Provider<
            IssueActionFragmentDefaultBuilders_CreateSubTaskRedirectionFragment
                .CreateSubTaskRedirectFragmentSubcomponent.Builder>() {
          @Override
          public IssueActionFragmentDefaultBuilders_CreateSubTaskRedirectionFragment
              .CreateSubTaskRedirectFragmentSubcomponent.Builder
                  get() {
            return new CreateSubTaskRedirectFragmentSubcomponentBuilder();
          }
        };
    this.editIssueRedirectActionFragmentSubcomponentBuilderProvider =
        new Provider<
            IssueActionFragmentDefaultBuilders_EditIssueRedirectActionFragment
                .EditIssueRedirectActionFragmentSubcomponent.Builder>() {
          @Override
          public IssueActionFragmentDefaultBuilders_EditIssueRedirectActionFragment
              .EditIssueRedirectActionFragmentSubcomponent.Builder
                  get() {
            return new EditIssueRedirectActionFragmentSubcomponentBuilder();
          }
        };
    this.issueFilterBasicFragmentSubcomponentBuilderProvider =
        new Provider<
            IssueFilterBasicBuilder_IssueBasicFilterFragment
            .IssueFilterBasicFragmentSubcomponent
                .Builder>() {
          @Override
          public
              IssueFilterBasicBuilder_IssueBasicFilterFragment
                  .IssueFilterBasicFragmentSubcomponent.Builder
                  get() {
            return new IssueFilterBasicFragmentSubcomponentBuilder();
          }
        };
    this.issueFilterAdvanceFragmentSubcomponentBuilderProvider =
        new Provider<
            IssueFilterAdvanceBuilder_OnFragment
            .IssueFilterAdvanceFragmentSubcomponent
                .Builder>() {
          @Override
          public
              IssueFilterAdvanceBuilder_OnFragment
                  .IssueFilterAdvanceFragmentSubcomponent.Builder
                  get() {
            return new IssueFilterAdvanceFragmentSubcomponentBuilder();
          }
        };
    this.issueFilterFragmentSubcomponentBuilderProvider =
        new Provider<
            IssueFilterBuilder_OnFragment
            .IssueFilterFragmentSubcomponent
                .Builder>() {
          @Override
          public
              IssueFilterBuilder_OnFragment
                  .IssueFilterFragmentSubcomponent.Builder
                  get() {
            return new IssueFilterFragmentSubcomponentBuilder();
          }
        };
    this.issueSearchFragmentSubcomponentBuilderProvider =
        new Provider<
            IssueSearchBuilder_IssueSearchFragment
            .IssueSearchFragmentSubcomponent
                .Builder>() {
          @Override
          public
              IssueSearchBuilder_IssueSearchFragment
                  .IssueSearchFragmentSubcomponent.Builder
                  get() {
            return new IssueSearchFragmentSubcomponentBuilder();
          }
        };
    this.projectPickerFragmentSubcomponentBuilderProvider =
        new Provider<
            ProjectUIModule_BindProjectPickerFragment
            .ProjectPickerFragmentSubcomponent.Builder>() {
          @Override
          public ProjectUIModule_BindProjectPickerFragment
              .ProjectPickerFragmentSubcomponent.Builder
                  get() {
            return new ProjectPickerFragmentSubcomponentBuilder();
          }
        };
    this.componentsFragmentSubcomponentBuilderProvider =
        new Provider<
            ProjectUIModule_BindProjectComponentsFragment
            .ComponentsFragmentSubcomponent.Builder>() {
          @Override
          public ProjectUIModule_BindProjectComponentsFragment
              .ComponentsFragmentSubcomponent.Builder
              get() {
            return new ComponentsFragmentSubcomponentBuilder();
          }
        };
    this.versionsFragmentSubcomponentBuilderProvider =
        new Provider<
            ProjectUIModule_BindProjectVersionsFragment
                .VersionsFragmentSubcomponent.Builder>() {
          @Override
          public ProjectUIModule_BindProjectVersionsFragment
              .VersionsFragmentSubcomponent.Builder
                  get() {
            return new VersionsFragmentSubcomponentBuilder();
          }
        };
    this.dashboardPickerFragmentSubcomponentBuilderProvider =
        new Provider<
            DashboardUIModule_BindDashboardPickerFragment
                .DashboardPickerFragmentSubcomponent.Builder>() {
          @Override
          public DashboardUIModule_BindDashboardPickerFragment
              .DashboardPickerFragmentSubcomponent.Builder
                  get() {
            return new DashboardPickerFragmentSubcomponentBuilder();
          }
        };
    // Must come first among the module bindings: the context, Room database, application,
    // preferences and cache-directory providers all take this provider as input.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // Scoped, so every consumer shares one context object. The coil builder, file logging tree,
    // resource manager and download manager below all depend on it, so it has to be assigned
    // before them.
    this.providesContextProvider =
        DoubleCheck.provider(
            JiraconnectModule_ProvidesContextFactory.create(
                builder.jiraconnectModule, applicationProvider));
    // Scoped so the app opens the Room database once. A second unscoped instance would mean a
    // second database object over the same file. accountRepositoryProvider further down relies on
    // this being set first.
    this.providesRoomDatabaseProvider =
        DoubleCheck.provider(
            JiraconnectModule_ProvidesRoomDatabaseFactory.create(
                builder.jiraconnectModule, applicationProvider));
    // Scoped like the other JiraconnectModule bindings; the first get() fixes the instance for the
    // life of the component.
    this.providesMyApplicationProvider =
        DoubleCheck.provider(
            JiraconnectModule_ProvidesMyApplicationFactory.create(
                builder.jiraconnectModule, applicationProvider));
    // Saved after the first three factories captured builder.jiraconnectModule directly, so those
    // factories and this field refer to the same module object.
    this.jiraconnectModule = builder.jiraconnectModule;
    this.getCoilBVuilderProvider =
        DoubleCheck.provider(
            OkhttpModule_GetCoilBVuilderFactory.create(
                builder.okhttpModule, providesContextProvider));
    // Kept from the builder. No provider in this method is built from it.
    this.accountAuthModule = builder.accountAuthModule;
    // Scoped dispatcher from the project module; every consumer shares one instance.
    this.getDefaultDispatcherProvider =
        DoubleCheck.provider(ProjectModule_GetDefaultDispatcherFactory.create(builder.projectModule));
    // Scoped, so the root cache directory is resolved once from the Application and then stays
    // fixed.
    this.rootCacheDirProvider =
        DoubleCheck.provider(
            CoreCacheModule_RootCacheDirFactory.create(builder.coreCacheModule, applicationProvider));
    // Scoped Moshi instance. The two adapter-factory wrapper providers are unscoped, but since
    // getMoshi is called only once, each wrapper is created once in practice. This must precede
    // getConverterFactoryProvider, which captures it.
    this.getMoshiProvider =
        DoubleCheck.provider(
            RetrofitModule_GetMoshiFactory.create(
                builder.retrofitModule,
                NodesJsonAdapterFactoryWrapper_Factory.create(),
                ActivityJsonAdapterFactoryWrapper_Factory.create()));
    // No dependencies beyond the module, but it must be assigned before getRetrofitProvider
    // captures it.
    this.getAdapterFactoryProvider =
        DoubleCheck.provider(RetrofitModule_GetAdapterFactoryFactory.create(builder.retrofitModule));
    // Depends on getMoshiProvider, so the converter and every Retrofit service built from it share
    // one Moshi configuration.
    this.getConverterFactoryProvider =
        DoubleCheck.provider(
            RetrofitModule_GetConverterFactoryFactory.create(builder.retrofitModule, getMoshiProvider));
    // Scoped Retrofit instance. It captures the adapter and converter factory providers, so both
    // must already be assigned; either being null here would surface only on the first Retrofit
    // lookup.
    this.getRetrofitProvider =
        DoubleCheck.provider(
            RetrofitModule_GetRetrofitFactory.create(
                builder.retrofitModule, getAdapterFactoryProvider, getConverterFactoryProvider));
    // Scoped level value, read once by the logging interceptor below. Because the interceptor is
    // scoped too, changing what the module returns has no effect after the first get().
    this.getLoggingInterceptorLevelProvider =
        DoubleCheck.provider(OkhttpModule_GetLoggingInterceptorLevelFactory.create(builder.okhttpModule));
    this.getLoggingInterceptorProvider =
        DoubleCheck.provider(
            OkhttpModule_GetLoggingInterceptorFactory.create(
                builder.okhttpModule, getLoggingInterceptorLevelProvider));
    // Unscoped: each get() creates a new logging tree. The OkHttp container asks once, so the
    // client holds a single tree. Any other consumer that injects it gets its own copy.
    this.fileLoggingTreeProvider = FileLoggingTree_Factory.create(providesContextProvider);
    // Scoped preferences instance. navigationHelperProvider on the next line captures it, so it
    // must be assigned first.
    this.providesSharedPreferencesProvider =
        DoubleCheck.provider(
            JiraconnectModule_ProvidesSharedPreferencesFactory.create(
                builder.jiraconnectModule, applicationProvider));
    // Unscoped: each get() creates a new helper over the one shared SharedPreferences.
    this.navigationHelperProvider = NavigationHelper_Factory.create(providesSharedPreferencesProvider);
    // Chain order matters here: preferences, then navigation helper, then auth interceptor, then
    // OkHttp container. Each factory captures the provider set on the line before.
    this.authErrorInterceptorProvider = AuthErrorInterceptor_Factory.create(navigationHelperProvider);
    // Scoped container combining the logging interceptor, file logging tree and auth interceptor.
    // All three providers must be assigned above this line. Since the container is built once, the
    // unscoped inputs are each instantiated only once for it.
    this.getOkHttpClientContainerProvider =
        DoubleCheck.provider(
            OkhttpModule_GetOkHttpClientContainerFactory.create(
                builder.okhttpModule,
                getLoggingInterceptorProvider,
                fileLoggingTreeProvider,
                authErrorInterceptorProvider));
    // Stored after ProjectModule_GetDefaultDispatcherFactory already captured
    // builder.projectModule, so both refer to the same module object.
    this.projectModule = builder.projectModule;
    this.providesResourceManagerProvider =
        DoubleCheck.provider(
            CoreModule_ProvidesResourceManagerFactory.create(
                builder.coreModule, providesContextProvider));
    // Scoped download manager built from the shared context; the first get() fixes the instance.
    this.providesDownloadManagerProvider =
        DoubleCheck.provider(
            JiraconnectModule_ProvidesDownloadManagerFactory.create(
                builder.jiraconnectModule, providesContextProvider));
    // Stored for later bindings. The resource-manager factory above and the barcode-options
    // factory below capture builder.coreModule directly.
    this.coreModule = builder.coreModule;
    // Scoped scanner options; later changes to what the module returns are not seen after the
    // first get().
    this.providesBarcodeScannerOptionsProvider =
        DoubleCheck.provider(CoreModule_ProvidesBarcodeScannerOptionsFactory.create(builder.coreModule));
    // Unscoped: each injection point gets a new repository. Persistent state lives only in the
    // shared database, so the repositories stay consistent with each other.
    this.accountRepositoryProvider = AccountRepository_Factory.create(providesRoomDatabaseProvider);
    // Scoped, so every error handler built below reports to the same dispatcher. Making this
    // unscoped would split listeners across separate dispatchers.
    this.errorDispatcherProvider =
        DoubleCheck.provider(CoreErrorsModule_Bindings_ErrorDispatcherFactory.create());
    // Scoped, so the same describer object is placed in every set produced below. The other two
    // describers are unscoped and are created anew for each set.
    this.provideRetrofitHttpErrorDescriberProvider =
        DoubleCheck.provider(CoreNetworkModule_ProvideRetrofitHttpErrorDescriberFactory.create());
    // Multibound set of error describers. The builder sizes are 3 individual providers and 0
    // collection providers; adding another contribution means raising the first number and adding
    // one more addProvider call. Each get() builds a new set by calling every contributing
    // provider, so the result always reflects the current providers. Two contributions that are
    // equal under equals() collapse to one element.
    this.setOfErrorDescriberProvider =
        (SetFactory) SetFactory.builder(3, 0)
            .addProvider(provideRetrofitHttpErrorDescriberProvider)
            .addProvider(CoreNetworkModule_FuelErrorDescriberFactory.create())
            .addProvider(IssueCoreErrorsModule_ErrorDescriberFactory.create())
            .build();
    // Unscoped: each get() creates a new error handler, paired with the shared dispatcher and a
    // freshly built describer set. It must follow the dispatcher and the set, since it captures
    // both.
    this.provideErrorHandlerProvider =
        CoreErrorsModule_ProvideErrorHandlerFactory.create(
            errorDispatcherProvider, setOfErrorDescriberProvider);
    // Stored last; no provider in this method depends on it, so its position in the sequence is
    // free.
    this.agileModule = builder.agileModule;
  }

}
