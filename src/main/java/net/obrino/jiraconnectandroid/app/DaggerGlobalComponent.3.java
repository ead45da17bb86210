package net.obrino.jiraconnectandroid.app;

import com.fenbenia.dashboards.common.di.DashboardUIModule_BindDashboardPickerFragment;
import com.fenbenia.dashboards.picker.DashboardPickerFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;

import java.io.File;
import java.util.Map;

import javax.inject.Provider;
import net.obrino.jiraconnectandroid.agile.plan.PlanFragment;
import net.obrino.jiraconnectandroid.agile.ui.AgileHostFragment;
import net.obrino.jiraconnectandroid.agile.ui.fragments.ReportBoardFragment;
import net.obrino.jiraconnectandroid.agile.work.WorkFragment;
import net.obrino.jiraconnectandroid.app.auth.AccountAuthModule;
import net.obrino.jiraconnectandroid.app.auth.AccountAuthModule_GetAccountDaoFactory;
import net.obrino.jiraconnectandroid.app.auth.AuthManager;
import net.obrino.jiraconnectandroid.app.auth.account.AccountRepositoryImpl;
import net.obrino.jiraconnectandroid.app.auth.account.local.AccountLocalSource;
import net.obrino.jiraconnectandroid.app.auth.account.remote.AccountLegacyRemoteSource;
import net.obrino.jiraconnectandroid.app.auth.account.remote.AccountRemoteSource;
import net.obrino.jiraconnectandroid.core.network.retrofit.NetworkBuilder;
import net.obrino.jiraconnectandroid.core.repository.mdmConfig.MdmConfigurationInteractor;
import net.obrino.jiraconnectandroid.core.repository.serverInfo.JiraInstanceInfoRepository;
import net.obrino.jiraconnectandroid.core.utils.UrlPathDecoder;
import net.obrino.jiraconnectandroid.core.utils.navigation.destinationFactory.ProjectDetailsNavigation;
import net.obrino.jiraconnectandroid.core.xmlUi.BaseFragment;
import net.obrino.jiraconnectandroid.filter.filters.FiltersFragment;
import net.obrino.jiraconnectandroid.filter.listing.FilterListingBuilder_FiltersDiscoveringFragment;
import net.obrino.jiraconnectandroid.filter.listing.FilterListingFragment;
import net.obrino.jiraconnectandroid.filter.shortcuts.FilterShortcutsBuilder_FiltersHomeFragment;
import net.obrino.jiraconnectandroid.filter.shortcuts.FilterShortcutsFragment;
import net.obrino.jiraconnectandroid.home.di.HomeUIModule_BindAdvancedSearchFragment;
import net.obrino.jiraconnectandroid.home.search.AdvancedSearchFragment;
import net.obrino.jiraconnectandroid.issue.actions.assignee.ChangeAssigneeActionFragment;
import net.obrino.jiraconnectandroid.issue.actions.comment.AddCommentRedirectActionFragment;
import net.obrino.jiraconnectandroid.issue.actions.delete.DeleteIssueActionFragment;
import net.obrino.jiraconnectandroid.issue.actions.edit.EditIssueRedirectActionFragment;
import net.obrino.jiraconnectandroid.issue.actions.factory.IssueActionFragmentDefaultBuilders_AddCommentRedirectActionFragment;
import net.obrino.jiraconnectandroid.issue.actions.factory.IssueActionFragmentDefaultBuilders_ChangeAssigneeIssueActionFragment;
import net.obrino.jiraconnectandroid.issue.actions.factory.IssueActionFragmentDefaultBuilders_CreateSubTaskRedirectionFragment;
import net.obrino.jiraconnectandroid.issue.actions.factory.IssueActionFragmentDefaultBuilders_DeleteIssueActionFragment;
import net.obrino.jiraconnectandroid.issue.actions.factory.IssueActionFragmentDefaultBuilders_EditIssueRedirectActionFragment;
import net.obrino.jiraconnectandroid.issue.actions.factory.IssueActionFragmentDefaultBuilders_LinkIssueActionFragment;
import net.obrino.jiraconnectandroid.issue.actions.link.LinkIssueActionFragment;
import net.obrino.jiraconnectandroid.issue.actions.subtask.CreateSubTaskRedirectFragment;
import net.obrino.jiraconnectandroid.issue.actions.transition.TransitIssueActionFragment;
import net.obrino.jiraconnectandroid.issue.actions.watch.WatchIssueActionFragment;
import net.obrino.jiraconnectandroid.issue.filter.IssueFilterBuilder_OnFragment;
import net.obrino.jiraconnectandroid.issue.filter.IssueFilterFragment;
import net.obrino.jiraconnectandroid.issue.filter.advance.IssueFilterAdvanceBuilder_OnFragment;
import net.obrino.jiraconnectandroid.issue.filter.advance.IssueFilterAdvanceFragment;
import net.obrino.jiraconnectandroid.issue.filter.basic.IssueFilterBasicBuilder_IssueBasicFilterFragment;
import net.obrino.jiraconnectandroid.issue.filter.basic.IssueFilterBasicFragment;
import net.obrino.jiraconnectandroid.issue.search.IssueSearchBuilder_IssueSearchFragment;
import net.obrino.jiraconnectandroid.issue.search.IssueSearchFragment;
import net.obrino.jiraconnectandroid.jiraconnect.DashboardsFragment;
import net.obrino.jiraconnectandroid.jiraconnect.SettingsFragment;
import net.obrino.jiraconnectandroid.jiraconnect.activitystream.ActivityStreamFragment;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindActivityStreamFragment;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindAgile;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindBaseAgileFragment;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindBaseFragment;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindDashboardsActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.BuildersModule_BindFiltersFragment;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.JiraconnectModule_ProvidesMdmConfigInteractorFactory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.JiraconnectModule_ProvidesServerInfoRepositoryFactory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.mdmConfig.MdmConfigFakeDataSource;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.mdmConfig.MdmConfigurationInteractorImpl;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.mdmConfig.MdmConfigurationMapper;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.serverInfo.JiraInstanceInfoRepositoryImpl;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.serverInfo.ServerInfoDataMapper;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.serverInfo.local.JiraInstanceInfoLocalSource;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.serverInfo.remote.JiraInstanceInfoRemoteSource;
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.dao.AccountDao;
import net.obrino.jiraconnectandroid.jiraconnect.arch.utils.IssueDetailsUrlNavigation;
import net.obrino.jiraconnectandroid.jiraconnect.serviceDesk.ServiceDeskFragment;
import net.obrino.jiraconnectandroid.profile.debug.DebugPreferencesFragment;
import net.obrino.jiraconnectandroid.profile.notifications.ProfileNotificationsBuilder_ProfileNotificationsFragment;
import net.obrino.jiraconnectandroid.profile.notifications.ProfileNotificationsFragment;
import net.obrino.jiraconnectandroid.profile.preferences.ProfilePreferencesFragment;
import net.obrino.jiraconnectandroid.profile.setting.ProfileSettingsBuilder_DebugPreferencesFragment;
import net.obrino.jiraconnectandroid.profile.setting.ProfileSettingsFragment;
import net.obrino.jiraconnectandroid.profile.user.ProfileUserFragment;
import net.obrino.jiraconnectandroid.project.ProjectModule_ProvidesProjectDetailsNavigationFactory;
import net.obrino.jiraconnectandroid.project.ProjectUIModule_BindProjectComponentsFragment;
import net.obrino.jiraconnectandroid.project.components.ComponentsFragment;
import net.obrino.jiraconnectandroid.project.details.ProjectDetailsUrlNavigation;
import net.obrino.jiraconnectandroid.project.picker.ProjectPickerFragment;
import net.obrino.jiraconnectandroid.project.versions.VersionsFragment;
import net.obrino.shortcuts.create.CreateShortcutFragment;
import net.obrino.shortcuts.create.dialog.ShortcutNameAndUrlDialog;
import net.obrino.shortcuts.create.dialog.ShortcutNameDialog;
import net.obrino.shortcuts.di.ShortcutsUIModule_BindConfirmationBottomSheetDialog;
import net.obrino.shortcuts.di.ShortcutsUIModule_BindCreateShortcutFragment;
import net.obrino.shortcuts.main.presentation.ConfirmationBottomSheetDialog;
import net.obrino.shortcuts.main.presentation.ShortcutsFragment;

/**
 * Generated dependency-injection component that wires the application. It holds the
 * fragment subcomponent builder providers, maps fragment classes to their injector
 * factories, and creates the account, network, server-info, MDM and navigation objects
 * on demand.
 */
public final class DaggerGlobalComponent implements GlobalComponent {
  /**
   * Module instance handed to the AccountDao factory proxy. getAccountDao reads it every time it
   * builds the account chain.
   */
  private AccountAuthModule accountAuthModule;

  /**
   * Each field holds a provider of a subcomponent builder rather than a builder. This lets the
   * injector map ask for a fresh builder for each fragment it injects.
   */
  private Provider<ShortcutsUIModule_BindCreateShortcutFragment.CreateShortcutFragmentSubcomponent.Builder> createShortcutFragmentSubcomponentBuilderProvider;

  private Provider<ShortcutsUIModule_BindConfirmationBottomSheetDialog.ConfirmationBottomSheetDialogSubcomponent.Builder> confirmationBottomSheetDialogSubcomponentBuilderProvider;

  private Provider<HomeUIModule_BindAdvancedSearchFragment.AdvancedSearchFragmentSubcomponent.Builder> advancedSearchFragmentSubcomponentBuilderProvider;

  private Provider<BuildersModule_BindDashboardsActivity.DashboardsFragmentSubcomponent.Builder> dashboardsFragmentSubcomponentBuilderProvider;

  private Provider<BuildersModule_BindBaseFragment.BaseFragmentSubcomponent.Builder> baseFragmentSubcomponentBuilderProvider;

  private Provider<BuildersModule_BindBaseAgileFragment.PlanFragmentSubcomponent.Builder> planFragmentSubcomponentBuilderProvider;

  private Provider<BuildersModule_BindAgile.AgileHostFragmentSubcomponent.Builder> agileHostFragmentSubcomponentBuilderProvider;

  private Provider<BuildersModule_BindFiltersFragment.FiltersFragmentSubcomponent.Builder> filtersFragmentSubcomponentBuilderProvider;

  private Provider<BuildersModule_BindActivityStreamFragment.ActivityStreamFragmentSubcomponent.Builder> activityStreamFragmentSubcomponentBuilderProvider;

  private Provider<FilterShortcutsBuilder_FiltersHomeFragment.FilterShortcutsFragmentSubcomponent.Builder> filterShortcutsFragmentSubcomponentBuilderProvider;

  private Provider<FilterListingBuilder_FiltersDiscoveringFragment.FilterListingFragmentSubcomponent.Builder> filterListingFragmentSubcomponentBuilderProvider;

  private Provider<ProfileSettingsBuilder_DebugPreferencesFragment.DebugPreferencesFragmentSubcomponent.Builder> debugPreferencesFragmentSubcomponentBuilderProvider;

  private Provider<ProfileNotificationsBuilder_ProfileNotificationsFragment.ProfileNotificationsFragmentSubcomponent.Builder> profileNotificationsFragmentSubcomponentBuilderProvider;

  private Provider<IssueActionFragmentDefaultBuilders_ChangeAssigneeIssueActionFragment.ChangeAssigneeActionFragmentSubcomponent.Builder> changeAssigneeActionFragmentSubcomponentBuilderProvider;

  private Provider<IssueActionFragmentDefaultBuilders_LinkIssueActionFragment.LinkIssueActionFragmentSubcomponent.Builder> linkIssueActionFragmentSubcomponentBuilderProvider;

  private Provider<IssueActionFragmentDefaultBuilders_DeleteIssueActionFragment.DeleteIssueActionFragmentSubcomponent.Builder> deleteIssueActionFragmentSubcomponentBuilderProvider;

  private Provider<IssueActionFragmentDefaultBuilders_AddCommentRedirectActionFragment.AddCommentRedirectActionFragmentSubcomponent.Builder> addCommentRedirectActionFragmentSubcomponentBuilderProvider;

  private Provider<IssueActionFragmentDefaultBuilders_CreateSubTaskRedirectionFragment.CreateSubTaskRedirectFragmentSubcomponent.Builder> createSubTaskRedirectFragmentSubcomponentBuilderProvider;

  private Provider<IssueActionFragmentDefaultBuilders_EditIssueRedirectActionFragment.EditIssueRedirectActionFragmentSubcomponent.Builder> editIssueRedirectActionFragmentSubcomponentBuilderProvider;

  private Provider<IssueFilterBasicBuilder_IssueBasicFilterFragment.IssueFilterBasicFragmentSubcomponent.Builder> issueFilterBasicFragmentSubcomponentBuilderProvider;

  private Provider<IssueFilterAdvanceBuilder_OnFragment.IssueFilterAdvanceFragmentSubcomponent.Builder> issueFilterAdvanceFragmentSubcomponentBuilderProvider;

  private Provider<IssueFilterBuilder_OnFragment.IssueFilterFragmentSubcomponent.Builder> issueFilterFragmentSubcomponentBuilderProvider;

  private Provider<IssueSearchBuilder_IssueSearchFragment.IssueSearchFragmentSubcomponent.Builder> issueSearchFragmentSubcomponentBuilderProvider;

  private Provider<ProjectUIModule_BindProjectComponentsFragment.ComponentsFragmentSubcomponent.Builder> componentsFragmentSubcomponentBuilderProvider;

  private Provider<DashboardUIModule_BindDashboardPickerFragment.DashboardPickerFragmentSubcomponent.Builder> dashboardPickerFragmentSubcomponentBuilderProvider;

  /**
   * Cache directory handed to JiraInstanceInfoLocalSource as its first constructor argument.
   */
  private Provider<File> rootCacheDirProvider;

  /**
   * Maps each fragment class to the provider of its injector factory. The initial capacity of 39
   * matches the 39 put calls below, so adding or removing a binding should change both. The raw
   * (Provider) casts are needed because Java generics are invariant: a Provider of a specific
   * subcomponent builder cannot be assigned to Provider<AndroidInjector.Factory<? extends
   * Fragment>> without them. Lookups use the exact class of the instance being injected, so a
   * subclass of a listed fragment has no entry unless it is listed itself. A new map is built on
   * every call.
   */
  private Map<Class<? extends androidx.fragment.app.Fragment>, Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf2() {
    return MapBuilder.<Class<? extends androidx.fragment.app.Fragment>, Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>newMapBuilder(39).put(ShortcutsFragment.class, (Provider) shortcutsFragmentSubcomponentBuilderProvider).put(CreateShortcutFragment.class, (Provider) createShortcutFragmentSubcomponentBuilderProvider).put(ConfirmationBottomSheetDialog.class, (Provider) confirmationBottomSheetDialogSubcomponentBuilderProvider).put(ShortcutNameDialog.class, (Provider) shortcutNameDialogSubcomponentBuilderProvider).put(ShortcutNameAndUrlDialog.class, (Provider) shortcutNameAndUrlDialogSubcomponentBuilderProvider).put(AdvancedSearchFragment.class, (Provider) advancedSearchFragmentSubcomponentBuilderProvider).put(DashboardsFragment.class, (Provider) dashboardsFragmentSubcomponentBuilderProvider).put(BaseFragment.class, (Provider) baseFragmentSubcomponentBuilderProvider).put(PlanFragment.class, (Provider) planFragmentSubcomponentBuilderProvider).put(WorkFragment.class, (Provider) workFragmentSubcomponentBuilderProvider).put(ReportBoardFragment.class, (Provider) reportBoardFragmentSubcomponentBuilderProvider).put(AgileHostFragment.class, (Provider) agileHostFragmentSubcomponentBuilderProvider).put(FiltersFragment.class, (Provider) filtersFragmentSubcomponentBuilderProvider).put(ActivityStreamFragment.class, (Provider) activityStreamFragmentSubcomponentBuilderProvider).put(ServiceDeskFragment.class, (Provider) serviceDeskFragmentSubcomponentBuilderProvider).put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentBuilderProvider).put(FilterShortcutsFragment.class, (Provider) filterShortcutsFragmentSubcomponentBuilderProvider).put(FilterListingFragment.class, (Provider) filterListingFragmentSubcomponentBuilderProvider).put(ProfilePreferencesFragment.class, (Provider) profilePreferencesFragmentSubcomponentBuilderProvider).put(ProfileSettingsFragment.class, (Provider) profileSettingsFragmentSubcomponentBuilderProvider).put(DebugPreferencesFragment.class, (Provider) debugPreferencesFragmentSubcomponentBuilderProvider).put(ProfileNotificationsFragment.class, (Provider) profileNotificationsFragmentSubcomponentBuilderProvider).put(ProfileUserFragment.class, (Provider) profileUserFragmentSubcomponentBuilderProvider).put(ChangeAssigneeActionFragment.class, (Provider) changeAssigneeActionFragmentSubcomponentBuilderProvider).put(TransitIssueActionFragment.class, (Provider) transitIssueActionFragmentSubcomponentBuilderProvider).put(WatchIssueActionFragment.class, (Provider) watchIssueActionFragmentSubcomponentBuilderProvider).put(LinkIssueActionFragment.class, (Provider) linkIssueActionFragmentSubcomponentBuilderProvider).put(DeleteIssueActionFragment.class, (Provider) deleteIssueActionFragmentSubcomponentBuilderProvider).put(AddCommentRedirectActionFragment.class, (Provider) addCommentRedirectActionFragmentSubcomponentBuilderProvider).put(CreateSubTaskRedirectFragment.class, (Provider) createSubTaskRedirectFragmentSubcomponentBuilderProvider).put(EditIssueRedirectActionFragment.class, (Provider) editIssueRedirectActionFragmentSubcomponentBuilderProvider).put(IssueFilterBasicFragment.class, (Provider) issueFilterBasicFragmentSubcomponentBuilderProvider).put(IssueFilterAdvanceFragment.class, (Provider) issueFilterAdvanceFragmentSubcomponentBuilderProvider).put(IssueFilterFragment.class, (Provider) issueFilterFragmentSubcomponentBuilderProvider).put(IssueSearchFragment.class, (Provider) issueSearchFragmentSubcomponentBuilderProvider).put(ProjectPickerFragment.class, (Provider) projectPickerFragmentSubcomponentBuilderProvider).put(ComponentsFragment.class, (Provider) componentsFragmentSubcomponentBuilderProvider).put(VersionsFragment.class, (Provider) versionsFragmentSubcomponentBuilderProvider).put(DashboardPickerFragment.class, (Provider) dashboardPickerFragmentSubcomponentBuilderProvider).build();
  }

  /**
   * Builds a new dispatching injector over a freshly built map on every call. In dagger.android,
   * inject throws IllegalArgumentException for a fragment class with no entry, while maybeInject
   * returns false.
   */
  private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf2());
  }

  /**
   * Passes accountAuthModule to the factory proxy together with the database taken from its
   * provider on each call. The module field therefore has to be assigned before any account,
   * network or server-info object is requested.
   */
  private AccountDao getAccountDao() {
    return AccountAuthModule_GetAccountDaoFactory.proxyGetAccountDao(accountAuthModule, providesRoomDatabaseProvider.get());
  }

  /**
   * The DAO and the dispatcher are fetched again on each call, so every AccountLocalSource gets
   * its own DAO lookup.
   */
  private AccountLocalSource getAccountLocalSource() {
    return new AccountLocalSource(getAccountDao(), getDefaultDispatcherProvider.get());
  }

  /**
   * Each AuthManager wraps its own AccountLocalSource. Nothing here makes two AuthManager
   * instances share one source object.
   */
  private AuthManager getAuthManager() {
    return new AuthManager(getAccountLocalSource());
  }

  /**
   * Each call builds a new AuthManager, and with it a new AccountLocalSource and AccountDao
   * lookup. Only the Retrofit and OkHttp container come from providers.
   */
  private NetworkBuilder getNetworkBuilder() {
    return new NetworkBuilder(getRetrofitProvider.get(), getOkHttpClientContainerProvider.get(), getAuthManager());
  }

  private JiraInstanceInfoRemoteSource getJiraInstanceInfoRemoteSource() {
    return new JiraInstanceInfoRemoteSource(getNetworkBuilder(), getDefaultDispatcherProvider.get());
  }

  private AccountRemoteSource getAccountRemoteSource() {
    return new AccountRemoteSource(getNetworkBuilder(), getDefaultDispatcherProvider.get());
  }

  private AccountLegacyRemoteSource getAccountLegacyRemoteSource() {
    return new AccountLegacyRemoteSource(getNetworkBuilder(), getDefaultDispatcherProvider.get());
  }

  /**
   * The argument order follows the constructor: local source, then current remote source, then
   * legacy remote source. Each argument gets its own AccountLocalSource and NetworkBuilder chain.
   */
  private AccountRepositoryImpl getAccountRepositoryImpl() {
    return new AccountRepositoryImpl(getAccountLocalSource(), getAccountRemoteSource(), getAccountLegacyRemoteSource());
  }

  /**
   * This method depends on getAccountRepositoryImpl, so building the server-info local source also
   * builds a full account repository with two network builders.
   */
  private JiraInstanceInfoLocalSource getJiraInstanceInfoLocalSource() {
    return new JiraInstanceInfoLocalSource(rootCacheDirProvider.get(), getMoshiProvider.get(), getDefaultDispatcherProvider.get(), getAccountRepositoryImpl());
  }

  /**
   * Nothing built by these methods is cached, so each call rebuilds the whole graph. One call here
   * creates three NetworkBuilder instances: one for the remote source and one each for the account
   * remote and legacy remote sources inside the repository. It also creates four
   * AccountLocalSource instances, one per AuthManager plus the repository's own, and calls
   * getAccountDao four times. State that must be shared therefore cannot be kept in these objects
   * themselves.
   */
  private JiraInstanceInfoRepositoryImpl getJiraInstanceInfoRepositoryImpl() {
    return new JiraInstanceInfoRepositoryImpl(getJiraInstanceInfoRemoteSource(), getJiraInstanceInfoLocalSource(), new ServerInfoDataMapper());
  }

  /**
   * Callers receive the interface type through the module's provides method, so the module decides
   * what is returned for the JiraInstanceInfoRepository binding. The implementation is always
   * built first, even if the module ignores it.
   */
  private JiraInstanceInfoRepository getJiraInstanceInfoRepository() {
    return JiraconnectModule_ProvidesServerInfoRepositoryFactory.proxyProvidesServerInfoRepository(jiraconnectModule, getJiraInstanceInfoRepositoryImpl());
  }

  /**
   * Shared preferences come from a provider. The mapper and the data source are created with new
   * on every call and are not shared between interactor instances.
   */
  private MdmConfigurationInteractorImpl getMdmConfigurationInteractorImpl() {
    return new MdmConfigurationInteractorImpl(providesSharedPreferencesProvider.get(), getAccountLocalSource(), new MdmConfigurationMapper(), new MdmConfigFakeDataSource());
  }

  /**
   * Same pattern as the server-info repository: the module's provides method receives a newly
   * built implementation and returns the interface binding.
   */
  private MdmConfigurationInteractor getMdmConfigurationInteractor() {
    return JiraconnectModule_ProvidesMdmConfigInteractorFactory.proxyProvidesMdmConfigInteractor(jiraconnectModule, getMdmConfigurationInteractorImpl());
  }

  private ProjectDetailsUrlNavigation getProjectDetailsUrlNavigation() {
    return new ProjectDetailsUrlNavigation(new UrlPathDecoder());
  }

  /**
   * The module's provides method turns the URL-based navigation into the ProjectDetailsNavigation
   * binding. A new decoder and navigation object are created on each call.
   */
  private ProjectDetailsNavigation getProjectDetailsNavigation() {
    return ProjectModule_ProvidesProjectDetailsNavigationFactory.proxyProvidesProjectDetailsNavigation(projectModule, getProjectDetailsUrlNavigation());
  }

  /**
   * Like the project navigation, this builds a new UrlPathDecoder for each instance. The decoder
   * is not shared with ProjectDetailsUrlNavigation.
   */
  private IssueDetailsUrlNavigation getIssueDetailsUrlNavigation() {
    return new IssueDetailsUrlNavigation(new UrlPathDecoder());
  }
}
