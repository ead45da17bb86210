/*
 * Lists, for Dagger's Android injection, the activities and fragments that can be injected at
 * runtime. Each @ContributesAndroidInjector method makes Dagger generate a module named after the
 * method, as in the BuildersModule_Bind files below. That module holds a subcomponent for the
 * returned class and a map entry keyed by that class. The included ShortcutsUIModule and
 * HomeUIModule add their bindings alongside these. A class left out has no injector factory in the
 * map, so injecting it fails at runtime.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.injection;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import net.obrino.jiraconnectandroid.agile.plan.PlanFragment;
import net.obrino.jiraconnectandroid.agile.ui.AgileHostFragment;
import net.obrino.jiraconnectandroid.agile.ui.fragments.ReportBoardFragment;
import net.obrino.jiraconnectandroid.agile.work.WorkFragment;
import net.obrino.jiraconnectandroid.core.xmlUi.BaseFragment;
import net.obrino.jiraconnectandroid.filter.filters.FiltersFragment;
import net.obrino.jiraconnectandroid.home.di.HomeUIModule;
import net.obrino.jiraconnectandroid.issue.search.IssueSearchActivity;
import net.obrino.jiraconnectandroid.jiraconnect.CreateIssueActivity;
import net.obrino.jiraconnectandroid.jiraconnect.DashboardsFragment;
import net.obrino.jiraconnectandroid.jiraconnect.EditIssueActivity;
import net.obrino.jiraconnectandroid.jiraconnect.IssueSwipeActivity;
import net.obrino.jiraconnectandroid.jiraconnect.MasterActivity;
import net.obrino.jiraconnectandroid.jiraconnect.SettingsFragment;
import net.obrino.jiraconnectandroid.jiraconnect.activitystream.ActivityStreamActivity;
import net.obrino.jiraconnectandroid.jiraconnect.activitystream.ActivityStreamFragment;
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
import net.obrino.jiraconnectandroid.jiraconnect.serviceDesk.ServiceDeskFragment;
import net.obrino.shortcuts.di.ShortcutsUIModule;

/*
  This adds Android injector to the activity (build time code injection)
 */
@Module(includes = {ShortcutsUIModule.class, HomeUIModule.class})
public abstract class BuildersModule {

    // The empty annotation argument gives the generated subcomponent no modules of its own, so
    // each screen sees only the bindings of the parent component.
    @ContributesAndroidInjector()
    abstract ListAccountLoginActivity bindListAccountLoginActivity();

    @ContributesAndroidInjector()
    abstract SingleAccountLoginActivity bindSingleAccountLoginActivity();

    @ContributesAndroidInjector()
    abstract NotificationActivity bindNotificationActivity();

    @ContributesAndroidInjector()
    abstract SSOLoginActivity bindSSOLoginActivity();

    @ContributesAndroidInjector()
    abstract BlockerActivity bindBlockerActivity();

    // The map is keyed by exact runtime class, so this entry serves only BasePickerActivity
    // itself; other picker activities need their own entries, as the two below have.
    @ContributesAndroidInjector()
    abstract BasePickerActivity bindBasePickerActivity();

    @ContributesAndroidInjector()
    abstract MultiPickerActivity bindMultiPickerActivity();

    @ContributesAndroidInjector()
    abstract SinglePickerActivity bindSinglePickerActivity();

    @ContributesAndroidInjector()
    abstract IssueDetailActivity bindIssueDetailActivity();

    @ContributesAndroidInjector()
    abstract WebViewListActivity bindWebViewListActivity();

    @ContributesAndroidInjector()
    abstract IssueSearchActivity bindIssueSearchActivity();

    @ContributesAndroidInjector()
    abstract IssueSwipeActivity bindIssueSwipeActivity();

    @ContributesAndroidInjector()
    abstract EditIssueActivity bindEditIssueActivity();

    @ContributesAndroidInjector()
    abstract CreateIssueActivity bindCreateIssueActivity();

    @ContributesAndroidInjector()
    abstract MasterActivity bindMasterActivity();

    @ContributesAndroidInjector()
    abstract SplashActivity bindSplashActivity();

    @ContributesAndroidInjector()
    abstract FiltersFragment bindFiltersFragment();

    // The generated module takes its name from this method, BuildersModule_BindBaseAgileFragment,
    // while the injected type is PlanFragment.
    @ContributesAndroidInjector()
    abstract PlanFragment bindBaseAgileFragment();

    @ContributesAndroidInjector()
    abstract ReportBoardFragment bindReportFragment();

    @ContributesAndroidInjector()
    abstract WorkFragment bindWorkFragment();

    // Under the same exact-class rule, this entry covers BaseFragment instances, not fragments of
    // other types.
    @ContributesAndroidInjector()
    abstract BaseFragment bindBaseFragment();

    // Despite the method name, the key is DashboardsFragment, so the generated module binds a
    // fragment injector, not an activity one.
    @ContributesAndroidInjector()
    abstract DashboardsFragment bindDashboardsActivity();

    // Activities and fragments go into separate maps, ActivityKey versus FragmentKey, so both
    // activity-stream screens need their own entries.
    @ContributesAndroidInjector()
    abstract ActivityStreamFragment bindActivityStreamFragment();

    @ContributesAndroidInjector()
    abstract ActivityStreamActivity bindActivityStreamActivity();

    // The generated module is BuildersModule_BindActivityServiceDeskFragment, registered under the
    // ServiceDeskFragment key.
    @ContributesAndroidInjector()
    abstract ServiceDeskFragment bindActivityServiceDeskFragment();

    @ContributesAndroidInjector()
    abstract SettingsFragment bindSettingsFragment();

    // The short method name yields BuildersModule_BindAgile for AgileHostFragment.
    @ContributesAndroidInjector()
    abstract AgileHostFragment bindAgile();
}
