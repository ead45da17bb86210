/*
 * Hosts the main screen: a bottom navigation bar switches between five branches (issues home,
 * filters, profile, projects and dashboards), each with its own fragment stack kept by a
 * BranchedNavigation that places fragments in frame_container. onCreate injects dependencies
 * first, hands any deepLink extra to the URL interactor, then wires the nav bar, the action bar
 * and the presenter to the branch navigator. Tab taps go to the presenter, and navigateTabs is the
 * view method that switches branch; branch changes in turn update the selected tab and the action
 * bar's title and up arrow. Fragments reach navigation through the host interfaces, each of which
 * returns a fresh navigator over the shared branchedNavigation.
 */
package net.obrino.jiraconnectandroid.home;

import android.app.Fragment;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasFragmentInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

import net.obrino.jiraconnectandroid.agile.entity.AgileAccount;
import net.obrino.jiraconnectandroid.core.CoreApp;
import net.obrino.jiraconnectandroid.core.trash.HomeOuterNavigationProvider;
import net.obrino.jiraconnectandroid.core.trash.IFilterModulesNavigation;
import net.obrino.jiraconnectandroid.core.trash.IssueSearchFragmentHost;
import net.obrino.jiraconnectandroid.core.trash.IssueShortcutsNavigationHost;
import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.core.utils.lang.ObjectUtils;
import net.obrino.jiraconnectandroid.core.utils.navigation.UrlNavigationInteractor;
import net.obrino.jiraconnectandroid.filter.filters.FiltersFragment;
import net.obrino.jiraconnectandroid.filter.listing.FilterListingFragment;
import net.obrino.jiraconnectandroid.home.navigation.BranchedNavigation;
import net.obrino.jiraconnectandroid.home.navigation.FragmentNavHost;
import net.obrino.jiraconnectandroid.home.navigators.FilterListingHomeNavigator;
import net.obrino.jiraconnectandroid.home.navigators.FilterShortcutsHomeNavigator;
import net.obrino.jiraconnectandroid.home.navigators.IssueSearchHomeNavigator;
import net.obrino.jiraconnectandroid.home.navigators.ProfileSubmodulesHomeNavigator;
import net.obrino.jiraconnectandroid.profile.home.ProfileHomeFragment;
import net.obrino.jiraconnectandroid.project.picker.ProjectPickerFragment;
import net.obrino.shortcuts.main.presentation.ShortcutsFragment;

public class HomeActivity extends AppCompatActivity implements
        HomeContract.View,
        HasSupportFragmentInjector, HasFragmentInjector,
        IssueShortcutsNavigationHost,
        FilterListingFragment.Host,
        IssueSearchFragmentHost,
        ProfileHomeFragment.Host {

    /**
     * Package-visible so HomeActivity_MembersInjector can assign these fields; they stay null
     * until AndroidInjection.inject runs in onCreate.
     */
    @Inject HomeContract.Presenter homePresenter;
    @Inject HomeOuterNavigationProvider intentsProvider;
    @Inject HomeOuterFragmentFactory fragmentFactory;
    @Inject IFilterModulesNavigation filterNavigation;
    @Inject DispatchingAndroidInjector<androidx.fragment.app.Fragment> supportFragmentInjector;
    @Inject DispatchingAndroidInjector<Fragment> fragmentInjector;
    @Inject UrlNavigationInteractor urlNavigationInteractor;

    private BottomNavigationView navigationView;

    @Override
    public AndroidInjector<androidx.fragment.app.Fragment> supportFragmentInjector() {
        return supportFragmentInjector;
    }

    @Override
    public AndroidInjector<Fragment> fragmentInjector() {
        return fragmentInjector;
    }

    /**
     * Built when the activity object is constructed, so the CoreApp.Companion.getString title
     * lookups run at that moment. The dashboards supplier reads fragmentFactory only when it is
     * invoked, so it sees the injected value provided it is invoked after AndroidInjection.inject
     * in onCreate.
     */
    private final BranchedNavigation branchedNavigation = new BranchedNavigation.Builder()
            .setFragmentPlaceId(R.id.frame_container)
            .setHomeBranchId(R.id.home_issues_branch)
            .addBranch(
                    new BranchedNavigation.Branch(
                            R.id.home_issues_branch,
                            CoreApp.Companion.getString(R.string.home),
                            () -> new ShortcutsFragment()
                    )
            )
            .addBranch(new BranchedNavigation.Branch(
                    R.id.home_filters_branch,
                    CoreApp.Companion.getString(R.string.common_concepts_filters),
                    () -> new FragmentNavHost(new FiltersFragment())
            ))
            .addBranch(new BranchedNavigation.Branch(
                    R.id.home_profile_branch,
                    CoreApp.Companion.getString(R.string.text_profile),
                    () -> new FragmentNavHost(new ProfileHomeFragment())
            ))
            .addBranch(new BranchedNavigation.Branch(
                    R.id.home_agile_branch,
                    "Projects",
                    () -> new ProjectPickerFragment()
            ))
            .addBranch(new BranchedNavigation.Branch(
                    R.id.home_dashboards_branch,
                    CoreApp.Companion.getString(R.string.dashboards),
                    () -> {
                        return fragmentFactory.newInstanceOfDashboardsFragment();
                    }
            ))
            .build();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection must come before super.onCreate, because super.onCreate may restore fragments
        // that ask this activity's injectors for their dependencies.
        AndroidInjection.inject(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The deep link is processed before the navigation views are wired.
        if (getIntent().hasExtra("deepLink")) {
            String deepLink = getIntent().getStringExtra("deepLink");
            LogUtilities.log("Navigate to deepLink=%s", deepLink);
            urlNavigationInteractor.processDeepLink(this, deepLink);
        }

        navigationView = (BottomNavigationView) findViewById(R.id.bottomNavigationView);

        navigationView.setOnNavigationItemSelectedListener(item -> {
            // Reselecting the current tab does nothing. This check also stops the
            // setSelectedItemId call from the branch-changed listener from sending the presenter a
            // second click, because by then the current branch already equals the item.
            if (branchedNavigation.getCurrentBranchId() != item.getItemId()) {
                homePresenter.clickNavigationItem(item.getItemId());
            }
            // Returning true marks the tapped item as selected.
            return true;
        });

        branchedNavigation.setOnBranchStackChangeListener((showUp, title) -> {
            ActionBar actionBar = ObjectUtils.requireNonNull(getSupportActionBar());
            actionBar.setDisplayHomeAsUpEnabled(showUp);
            // A null title leaves the previous title in place.
            if (title != null) {
                actionBar.setTitle(title);
            }
        });
        branchedNavigation.setOnBranchChangedListener(navigationView::setSelectedItemId);
        // Restores the branch stacks from savedInstanceState, if there is one, before the
        // presenter receives the view.
        branchedNavigation.onCreate(savedInstanceState, this, getSupportFragmentManager());
        homePresenter.setView(this, getLifecycle(), savedInstanceState);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow behaves exactly like back, so it follows the branch rules in
        // onBackPressed.
        onBackPressed();
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-syncs the highlighted tab with the current branch each time the activity returns to
        // the foreground.
        navigationView.setSelectedItemId(branchedNavigation.getCurrentBranchId());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the branch stacks into the same bundle that onCreate later passes to
        // branchedNavigation.onCreate.
        branchedNavigation.saveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // Back on a non-home branch whose stack has nothing left to pop returns to the home branch
        // instead of leaving; for example, on profile with only its root fragment showing, back
        // jumps to the issues home branch. Any other case gets the default back handling.
        if (!branchedNavigation.isHomeBranch() && !branchedNavigation.checkCurrentBranchHasBackStack()) {
            branchedNavigation.navigateHome();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public String getIssueKey() {
        // Returns null when the launching intent has no issueKey extra.
        return getIntent().getStringExtra("issueKey");
    }

    @Override
    public String getRoutingIssueKey() {
        return getIntent().getStringExtra("routingIssueKey");
    }

    @Override
    public void navigateTabs(int branchId) {
        branchedNavigation.navigateBranch(branchId);
    }

    @Override
    public IssueShortcutsNavigationHost.Navigator getFiltersHomeNavigator() {
        // Each call returns a new navigator, and all of them share this activity's
        // branchedNavigation.
        return new FilterShortcutsHomeNavigator(branchedNavigation, intentsProvider, filterNavigation);
    }

    @Override
    public FilterListingFragment.Host.Navigator getFilterListingNavigator() {
        return new FilterListingHomeNavigator(branchedNavigation, filterNavigation);
    }

    @Override
    public IssueSearchFragmentHost.Navigator getIssueSearchNavigator() {
        return new IssueSearchHomeNavigator(branchedNavigation, intentsProvider);
    }

    @Override
    public ProfileHomeFragment.Host.Navigator getProfileHomeSubmodulesNavigator(ProfileHomeFragment fragment) {
        return new ProfileSubmodulesHomeNavigator(fragment, branchedNavigation, intentsProvider);
    }

    @Override
    public void showProgress() {
        // Progress states are reported as short toasts rather than as an on-screen indicator.
        Toast.makeText(this, "Processing", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideProgress() {
        Toast.makeText(this, "Done", Toast.LENGTH_SHORT).show();
    }

    @Override public void navigateIssueDetails(String issueKey) {
        // Issue details open in a separate activity, with null passed as the third intent
        // argument.
        startActivity(intentsProvider.createIssueDetailsIntent(this, issueKey, null));
    }

    @Override public void navigateIssueSearch(String jql) {
        startActivity(intentsProvider.createIssueSearchIntent(this, jql));
    }

    @Override public void navigateAgile(String jql, AgileAccount agileAccount) {
        Bundle args = new Bundle();
        // Switches branch inside this activity, unlike the two methods above, which start new
        // activities.
        branchedNavigation.navigateBranch(R.id.home_agile_branch, args);
    }
}
