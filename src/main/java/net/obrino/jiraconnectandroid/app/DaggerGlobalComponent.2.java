package net.obrino.jiraconnectandroid.app;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;
import android.content.SharedPreferences;
import com.fenbenia.adfkit.AdfUIModule_BindFormsActivity;
import com.fenbenia.adfkit.details.FormsActivity;
import com.fenbenia.assets.AssetsActivity;
import com.fenbenia.assets.di.AssetsUIModule_BindAssetsActivity;
import com.fenbenia.dashboards.DashboardsActivity;
import com.fenbenia.dashboards.common.di.DashboardUIModule_BindDashboardsActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;

import java.io.File;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;
import net.obrino.jiraconnectandroid.core.async.SchedulersConfig;
import net.obrino.jiraconnectandroid.core.async.injection.CoreUiModule_BindImageSelectorActivity;
import net.obrino.jiraconnectandroid.core.async.injection.CoreUiModule_BindMapsActivity;
import net.obrino.jiraconnectandroid.core.async.injection.CoreUiModule_BindQrCodeScannerActivity;
import net.obrino.jiraconnectandroid.core.errors.ErrorDescriber;
import net.obrino.jiraconnectandroid.core.ui.image.ImageSelectorActivity;
import net.obrino.jiraconnectandroid.core.ui.maps.MapsActivity;
import net.obrino.jiraconnectandroid.core.ui.qrcode.QrCodeScannerActivity;
import net.obrino.jiraconnectandroid.core.utils.ResourceManager;
import net.obrino.jiraconnectandroid.home.HomeActivity;
import net.obrino.jiraconnectandroid.home.HomeBuilder_BindMainActivity;
import net.obrino.jiraconnectandroid.issue.actions.factory.IssueActionFragmentDefaultBuilders_TransitIssueActionFragment;
import net.obrino.jiraconnectandroid.issue.actions.factory.IssueActionFragmentDefaultBuilders_WatchIssueActionFragment;
import net.obrino.jiraconnectandroid.issue.search.IssueSearchActivity;
import net.obrino.jiraconnectandroid.jiraconnect.CreateIssueActivity;
import net.obrino.jiraconnectandroid.jiraconnect.EditIssueActivity;
import net.obrino.jiraconnectandroid.jiraconnect.IssueSwipeActivity;
import net.obrino.jiraconnectandroid.jiraconnect.MasterActivity;
import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.jiraconnect.activitystream.ActivityStreamActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindActivityServiceDeskFragment;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindActivityStreamActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindBasePickerActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindBlockerActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindCreateIssueActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindEditIssueActivity;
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
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.JiraconnectModule_ProvidesLoginRestRepositoryFactory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.JiraconnectModule_ProvidesMdmConfigInteractorFactory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.JiraconnectModule_ProvidesServerInfoRepositoryFactory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.AppDatabase;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.BasePickerActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.IssueDetailActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.worklog.WebViewListActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.ListAccountLoginActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.SingleAccountLoginActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.blocker.BlockerActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.SSOLoginActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.notifications.NotificationActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.splash.SplashActivity;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.MultiPickerActivity;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.SinglePickerActivity;
import net.obrino.jiraconnectandroid.project.ProjectUIModule_BindCreateVersionActivity;
import net.obrino.jiraconnectandroid.project.ProjectUIModule_BindDetailsActivity;
import net.obrino.jiraconnectandroid.project.ProjectUIModule_BindOuterFragmentActivity;
import net.obrino.jiraconnectandroid.project.ProjectUIModule_BindProjectComponentsDetailsActivity;
import net.obrino.jiraconnectandroid.project.ProjectUIModule_BindProjectVersionDetailsActivity;
import net.obrino.jiraconnectandroid.project.ProjectUIModule_BindProjectVersionsFragment;
import net.obrino.jiraconnectandroid.project.ProjectUIModule_ProvideCreateProjectActivity;
import net.obrino.jiraconnectandroid.project.components.details.ProjectComponentDetailsActivity;
import net.obrino.jiraconnectandroid.project.create.CreateProjectActivity;
import net.obrino.jiraconnectandroid.project.details.DetailsActivity;
import net.obrino.jiraconnectandroid.project.outer.OuterFragmentActivity;
import net.obrino.jiraconnectandroid.project.versions.create.CreateVersionActivity;
import net.obrino.jiraconnectandroid.project.versions.details.ProjectVersionDetailsActivity;
import net.obrino.shortcuts.di.ShortcutsUIModule_BindShortcutNameAndUrlDialog;
import net.obrino.shortcuts.di.ShortcutsUIModule_BindShortcutNameDialog;
import net.obrino.shortcuts.di.ShortcutsUIModule_BindShortcutsFragment;

/**
 * Application-wide dependency graph. Each activity type that receives injection maps to its own
 * subcomponent builder, and the dispatching injectors below look that builder up by class when an
 * activity is injected.
 */
public final class DaggerGlobalComponent implements GlobalComponent {

  /**
   * The only way to get an instance, since the constructor is private. The returned builder
   * supplies whatever the initializers need before the graph is created.
   */
  public static GlobalComponent.Builder builder() {
    return new Builder();
  }

  private Provider<ResourceManager> providesResourceManagerProvider;

  private Provider<File> rootCacheDirProvider;

  private Provider<DownloadManager> providesDownloadManagerProvider;

  private Provider<Set<ErrorDescriber>> setOfErrorDescriberProvider;

  private Provider<MyApplication> providesMyApplicationProvider;

  private Provider<Context> providesContextProvider;

  private Provider<AppDatabase> providesRoomDatabaseProvider;

  private Provider<SharedPreferences> providesSharedPreferencesProvider;

  private Provider<SchedulersConfig> schedulersConfigProvider;

  /**
   * These three fields hold their concrete factory types rather than a plain provider interface.
   * They still start out null until the initializers run.
   */
  private JiraconnectModule_ProvidesServerInfoRepositoryFactory
      providesServerInfoRepositoryProvider;

  private JiraconnectModule_ProvidesLoginRestRepositoryFactory providesLoginRestRepositoryProvider;

  private JiraconnectModule_ProvidesMdmConfigInteractorFactory providesMdmConfigInteractorProvider;

  /**
   * Each builder provider below is one value in the activity map and must line up with the class
   * key it is put under. Pairing a builder with the wrong activity class would hand that activity
   * a subcomponent built for another type.
   */
  private Provider<CoreUiModule_BindQrCodeScannerActivity.QrCodeScannerActivitySubcomponent.Builder>
      qrCodeScannerActivitySubcomponentBuilderProvider;

  private Provider<CoreUiModule_BindMapsActivity.MapsActivitySubcomponent.Builder>
      mapsActivitySubcomponentBuilderProvider;

  private Provider<CoreUiModule_BindImageSelectorActivity.ImageSelectorActivitySubcomponent.Builder>
      imageSelectorActivitySubcomponentBuilderProvider;

  private Provider<BuildersModule_BindSplashActivity.SplashActivitySubcomponent.Builder>
      splashActivitySubcomponentBuilderProvider;

  private Provider<BuildersModule_BindSingleAccountLoginActivity.SingleAccountLoginActivitySubcomponent.Builder>
      singleAccountLoginActivitySubcomponentBuilderProvider;

  private Provider<BuildersModule_BindSSOLoginActivity.SSOLoginActivitySubcomponent.Builder>
      sSOLoginActivitySubcomponentBuilderProvider;

  private Provider<BuildersModule_BindListAccountLoginActivity.ListAccountLoginActivitySubcomponent.Builder>
      listAccountLoginActivitySubcomponentBuilderProvider;

  private Provider<BuildersModule_BindIssueDetailActivity.IssueDetailActivitySubcomponent.Builder>
      issueDetailActivitySubcomponentBuilderProvider;

  private Provider<BuildersModule_BindWebViewListActivity.WebViewListActivitySubcomponent.Builder>
      webViewListActivitySubcomponentBuilderProvider;

  private Provider<BuildersModule_BindBasePickerActivity.BasePickerActivitySubcomponent.Builder>
      basePickerActivitySubcomponentBuilderProvider;

  private Provider<BuildersModule_BindSinglePickerActivity.SinglePickerActivitySubcomponent.Builder>
      singlePickerActivitySubcomponentBuilderProvider;

  private Provider<BuildersModule_BindMultiPickerActivity.MultiPickerActivitySubcomponent.Builder>
      multiPickerActivitySubcomponentBuilderProvider;

  private Provider<BuildersModule_BindEditIssueActivity.EditIssueActivitySubcomponent.Builder>
      editIssueActivitySubcomponentBuilderProvider;

  private Provider<BuildersModule_BindCreateIssueActivity.CreateIssueActivitySubcomponent.Builder>
      createIssueActivitySubcomponentBuilderProvider;

  private Provider<BuildersModule_BindIssueSwipeActivity.IssueSwipeActivitySubcomponent.Builder>
      issueSwipeActivitySubcomponentBuilderProvider;

  private Provider<BuildersModule_BindNotificationActivity.NotificationActivitySubcomponent.Builder>
      notificationActivitySubcomponentBuilderProvider;

  private Provider<BuildersModule_BindMasterActivity.MasterActivitySubcomponent.Builder>
      masterActivitySubcomponentBuilderProvider;

  private Provider<BuildersModule_BindActivityStreamActivity.ActivityStreamActivitySubcomponent.Builder>
      activityStreamActivitySubcomponentBuilderProvider;

  private Provider<BuildersModule_BindIssueSearchActivity.IssueSearchActivitySubcomponent.Builder>
      issueSearchActivitySubcomponentBuilderProvider;

  private Provider<BuildersModule_BindBlockerActivity.BlockerActivitySubcomponent.Builder>
      blockerActivitySubcomponentBuilderProvider;

  /**
   * These fragment and dialog builders are not entries in the activity map. They are held
   * separately from the activity registrations.
   */
  private Provider<IssueActionFragmentDefaultBuilders_WatchIssueActionFragment.WatchIssueActionFragmentSubcomponent.Builder>
      watchIssueActionFragmentSubcomponentBuilderProvider;

  private Provider<IssueActionFragmentDefaultBuilders_TransitIssueActionFragment.TransitIssueActionFragmentSubcomponent.Builder>
      transitIssueActionFragmentSubcomponentBuilderProvider;

  private Provider<BuildersModule_BindReportFragment.ReportBoardFragmentSubcomponent.Builder>
      reportBoardFragmentSubcomponentBuilderProvider;

  private Provider<BuildersModule_BindWorkFragment.WorkFragmentSubcomponent.Builder>
      workFragmentSubcomponentBuilderProvider;

  private Provider<BuildersModule_BindActivityServiceDeskFragment.ServiceDeskFragmentSubcomponent.Builder>
      serviceDeskFragmentSubcomponentBuilderProvider;

  private Provider<BuildersModule_BindSettingsFragment.SettingsFragmentSubcomponent.Builder>
      settingsFragmentSubcomponentBuilderProvider;

  private Provider<ShortcutsUIModule_BindShortcutsFragment.ShortcutsFragmentSubcomponent.Builder>
      shortcutsFragmentSubcomponentBuilderProvider;

  private Provider<ShortcutsUIModule_BindShortcutNameDialog.ShortcutNameDialogSubcomponent.Builder>
      shortcutNameDialogSubcomponentBuilderProvider;

  private Provider<ShortcutsUIModule_BindShortcutNameAndUrlDialog.ShortcutNameAndUrlDialogSubcomponent.Builder>
      shortcutNameAndUrlDialogSubcomponentBuilderProvider;

  private Provider<HomeBuilder_BindMainActivity.HomeActivitySubcomponent.Builder>
      homeActivitySubcomponentBuilderProvider;

  private Provider<ProjectUIModule_ProvideCreateProjectActivity.CreateProjectActivitySubcomponent.Builder>
      createProjectActivitySubcomponentBuilderProvider;

  private Provider<ProjectUIModule_BindDetailsActivity.DetailsActivitySubcomponent.Builder>
      detailsActivitySubcomponentBuilderProvider;

  private Provider<ProjectUIModule_BindOuterFragmentActivity.OuterFragmentActivitySubcomponent.Builder>
      outerFragmentActivitySubcomponentBuilderProvider;

  private Provider<ProjectUIModule_BindProjectComponentsDetailsActivity.ProjectComponentDetailsActivitySubcomponent.Builder>
      projectComponentDetailsActivitySubcomponentBuilderProvider;

  private Provider<ProjectUIModule_BindProjectVersionDetailsActivity.ProjectVersionDetailsActivitySubcomponent.Builder>
      projectVersionDetailsActivitySubcomponentBuilderProvider;

  private Provider<ProjectUIModule_BindProjectVersionsFragment.VersionsFragmentSubcomponent.Builder>
      versionsFragmentSubcomponentBuilderProvider;

  private Provider<ProjectUIModule_BindCreateVersionActivity.CreateVersionActivitySubcomponent.Builder>
      createVersionActivitySubcomponentBuilderProvider;

  private Provider<AdfUIModule_BindFormsActivity.FormsActivitySubcomponent.Builder>
      formsActivitySubcomponentBuilderProvider;

  private Provider<AssetsUIModule_BindAssetsActivity.AssetsActivitySubcomponent.Builder>
      assetsActivitySubcomponentBuilderProvider;

  private Provider<DashboardUIModule_BindDashboardsActivity.DashboardsActivitySubcomponent.Builder>
      dashboardsActivitySubcomponentBuilderProvider;

  /**
   * Every provider field starts out null and is assigned only inside these two initializer calls.
   * The map and injector methods below read those fields, so both calls must finish before any of
   * those methods runs. Moving work ahead of them would put null providers into the activity map.
   */
  private DaggerGlobalComponent(Builder builder) {
    initialize(builder);
    initialize2(builder);
  }

  /**
   * Maps each injectable activity class to the provider of its subcomponent builder. The lookup
   * key is the exact runtime class of the activity being injected, not a supertype. A subclass of
   * a registered activity therefore needs its own entry, or injecting it fails. This is also why
   * the base picker and each concrete picker activity are listed separately.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    // The 30 is only the initial capacity. It matches the 30 entries below. Adding an activity
    // without raising it still works, but the map may resize while being built. A new map is built
    // on every call; nothing here caches it.
    return MapBuilder
        .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
            newMapBuilder(30)
        .put(SplashActivity.class, splashActivitySubcomponentBuilderProvider)
        .put(SingleAccountLoginActivity.class, singleAccountLoginActivitySubcomponentBuilderProvider)
        .put(SSOLoginActivity.class, sSOLoginActivitySubcomponentBuilderProvider)
        .put(ListAccountLoginActivity.class, listAccountLoginActivitySubcomponentBuilderProvider)
        .put(IssueDetailActivity.class, issueDetailActivitySubcomponentBuilderProvider)
        .put(WebViewListActivity.class, webViewListActivitySubcomponentBuilderProvider)
        .put(BasePickerActivity.class, basePickerActivitySubcomponentBuilderProvider)
        .put(SinglePickerActivity.class, singlePickerActivitySubcomponentBuilderProvider)
        .put(MultiPickerActivity.class, multiPickerActivitySubcomponentBuilderProvider)
        .put(EditIssueActivity.class, editIssueActivitySubcomponentBuilderProvider)
        .put(CreateIssueActivity.class, createIssueActivitySubcomponentBuilderProvider)
        .put(IssueSwipeActivity.class, issueSwipeActivitySubcomponentBuilderProvider)
        .put(NotificationActivity.class, notificationActivitySubcomponentBuilderProvider)
        .put(MasterActivity.class, masterActivitySubcomponentBuilderProvider)
        .put(ActivityStreamActivity.class, activityStreamActivitySubcomponentBuilderProvider)
        .put(IssueSearchActivity.class, issueSearchActivitySubcomponentBuilderProvider)
        .put(BlockerActivity.class, blockerActivitySubcomponentBuilderProvider)
        .put(QrCodeScannerActivity.class, qrCodeScannerActivitySubcomponentBuilderProvider)
        .put(ImageSelectorActivity.class, imageSelectorActivitySubcomponentBuilderProvider)
        .put(MapsActivity.class, mapsActivitySubcomponentBuilderProvider)
        .put(HomeActivity.class, homeActivitySubcomponentBuilderProvider)
        .put(CreateProjectActivity.class, createProjectActivitySubcomponentBuilderProvider)
        .put(DetailsActivity.class, detailsActivitySubcomponentBuilderProvider)
        .put(OuterFragmentActivity.class, outerFragmentActivitySubcomponentBuilderProvider)
        .put(
            ProjectComponentDetailsActivity.class,
            projectComponentDetailsActivitySubcomponentBuilderProvider)
        .put(
            ProjectVersionDetailsActivity.class,
            projectVersionDetailsActivitySubcomponentBuilderProvider)
        .put(CreateVersionActivity.class, createVersionActivitySubcomponentBuilderProvider)
        .put(FormsActivity.class, formsActivitySubcomponentBuilderProvider)
        .put(AssetsActivity.class, assetsActivitySubcomponentBuilderProvider)
        .put(DashboardsActivity.class, dashboardsActivitySubcomponentBuilderProvider)
        .build();
  }

  /**
   * The injector for activities, backed by the thirty-entry map. Injecting an activity whose exact
   * class is not a key fails with an exception, so every new injectable activity must also be
   * added to the map above.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf());
  }

  /**
   * Backed by an empty map, so no broadcast receiver can be injected through this injector. Any
   * inject call for a receiver fails rather than being silently skipped. Registering a receiver
   * means supplying a non-empty map here.
   */
  private DispatchingAndroidInjector<BroadcastReceiver>
      getDispatchingAndroidInjectorOfBroadcastReceiver() {
    // The empty map is typed explicitly so it matches the injector's key and value types for
    // broadcast receivers.
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.<Class<? extends BroadcastReceiver>,
            Provider<
                AndroidInjector.Factory<? extends BroadcastReceiver>>>
                    emptyMap());
  }

  /**
   * This is the injector for the platform fragment type, android.app.Fragment, and its map is
   * empty. Every framework fragment is rejected when injected through it, whatever its class.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    // The value type names android.app.Fragment in full, keeping it bound to the platform fragment
    // type this injector is declared for.
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.<Class<? extends Fragment>,
            Provider<
                AndroidInjector.Factory<? extends android.app.Fragment>>>
                    emptyMap());
  }

  /**
   * No services are registered, so injecting any service through this injector fails with an
   * exception.
   */
  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.<Class<? extends Service>,
            Provider<AndroidInjector.Factory<? extends Service>>>
                emptyMap());
  }

  /**
   * No content providers are registered. An inject call for a content provider fails instead of
   * leaving its fields unset. Registering one means supplying a non-empty map here.
   */
  private DispatchingAndroidInjector<ContentProvider>
      getDispatchingAndroidInjectorOfContentProvider() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.<Class<? extends ContentProvider>,
            Provider<
                AndroidInjector.Factory<? extends ContentProvider>>>
                    emptyMap());
  }

}
