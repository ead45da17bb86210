/*
 * Shows starred and default filter shortcuts, plus actions to scan an issue key from a QR code,
 * list filters, open the activity stream, search and create issues. Dagger injects the presenter
 * in onAttach, and the view is bound to it in onActivityCreated. The presenter fills the two
 * DistributedFlexboxLayout containers, tile clicks go back to it, and it routes through the Router
 * methods to the host's navigator. The camera permission passes through
 * FilterShortcutsFragmentPermissionsDispatcher, and the scan result returns in onActivityResult.
 * init switches the screen into project mode.
 */
package net.obrino.jiraconnectandroid.filter.shortcuts;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProviders;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;

import javax.inject.Inject;

import net.obrino.jiraconnectandroid.core.trash.Filter;
import net.obrino.jiraconnectandroid.core.trash.IssueShortcutsNavigationHost;
import net.obrino.jiraconnectandroid.core.trash.PresetFilter;
import net.obrino.jiraconnectandroid.core.ui.qrcode.QrCodeScannerActivity;
import net.obrino.jiraconnectandroid.core.utils.DialogAlerts;
import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.core.utils.android.FragmentUtils;
import net.obrino.jiraconnectandroid.core.xmlUi.appBar.AppBar;
import net.obrino.jiraconnectandroid.core.xmlUi.appBar.AppBarParameters;
import net.obrino.jiraconnectandroid.core.xmlUi.appBar.AppBarViewModel;
import net.obrino.jiraconnectandroid.core.xmlUi.components.InitializableJava;
import net.obrino.jiraconnectandroid.filter.R;

import org.jetbrains.annotations.NotNull;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class FilterShortcutsFragment extends Fragment implements FilterShortcutsContract.View, InitializableJava {
    /**
     * Checked in onActivityResult to pick out the scanner's result. It is separate from the
     * permission request code used by the dispatcher.
     */
    private static final int REQUEST_CODE_ISSUE_KEY_SCANNER = 1;

    /**
     * Filled by FilterShortcutsFragment_MembersInjector during the inject call in onAttach. It is
     * null before that.
     */
    @Inject
    FilterShortcutsContract.Presenter presenter;

    private DistributedFlexboxLayout starredShortcutsContainer, defaultShortcutsContainer;
    private View starredFiltersIsEmptyMessage;
    private AppBarViewModel appBarViewModel;
    /**
     * Set to true by init. From then on showStaredShortcuts returns without touching the starred
     * views.
     */
    private boolean isProject = false;
    /**
     * group and title are hidden in project mode by init.
     */
    private View group;
    private View title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are never called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection has to finish before onActivityCreated, which calls the presenter.
        AndroidSupportInjection.inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.filters_home_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        LogUtilities.log("Shortcuts screen started");
        // Taken from the activity's scope, so the app bar state is shared with the activity. It
        // stays null if the fragment has no activity, and then the app bar setup below is skipped.
        this.appBarViewModel = getActivity() != null ?
                ViewModelProviders.of(getActivity()).get(AppBarViewModel.class) : null;
        super.onViewCreated(view, savedInstanceState);

        starredShortcutsContainer = view.findViewById(R.id.filters_home_starred_filters_container);
        starredFiltersIsEmptyMessage = view.findViewById(R.id.filters_home_starred_filters_empty_message_container);
        defaultShortcutsContainer = view.findViewById(R.id.filters_home_default_filters_container);

        // The dispatcher either starts the scanner at once or first asks for CAMERA, and finishes
        // in onRequestPermissionsResult.
        view.findViewById(R.id.filters_home_scan_issue_key_action).setOnClickListener(view1 ->
                FilterShortcutsFragmentPermissionsDispatcher.startIssueKeyScannerForResultWithPermissionCheck(this));

        view.findViewById(R.id.filters_home_open_all_filters_action).setOnClickListener(view1 ->
                FragmentUtils.onHost(this, IssueShortcutsNavigationHost.class)
                        .getFiltersHomeNavigator().navigateFilterListing(this));

        view.findViewById(R.id.filters_home_open_activity_stream_action).setOnClickListener(view1 ->
                FragmentUtils.onHost(this, IssueShortcutsNavigationHost.class)
                        .getFiltersHomeNavigator().navigateActivityStream(this));

        // The edit button opens the same filter listing as the open-all-filters action.
        view.findViewById(R.id.filters_home_starred_edit_button).setOnClickListener(view1 ->
                FragmentUtils.onHost(this, IssueShortcutsNavigationHost.class)
                        .getFiltersHomeNavigator().navigateFilterListing(this));

        this.group = view.findViewById(R.id.group);
        this.title = view.findViewById(R.id.filters_home_default_filters_overline);

        // Bound to the view lifecycle scope, so the app bar work ends when this view is destroyed.
        if (appBarViewModel!=null)
            appBarViewModel.setParams(
                    LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()),
                    new AppBarParameters(null,null, AppBar.NavigationType.Back, true));
    }

    @Override
    public void onCreateOptionsMenu(@NotNull Menu menu, @NotNull MenuInflater inflater) {
        // Removes items already in the menu, so only this fragment's menu items show.
        menu.clear();
        inflater.inflate(R.menu.filters_home_menu, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        if (item.getItemId() == R.id.filters_home_navigate_search) {
            // The fresh search carries the presenter's current project key.
            FragmentUtils.onHost(this, IssueShortcutsNavigationHost.class).getFiltersHomeNavigator().navigateIssueSearchFresh(this, presenter.getProject());
            return true;
        }
        if (item.getItemId() == R.id.create) {
            FragmentUtils.onHost(this, IssueShortcutsNavigationHost.class).getFiltersHomeNavigator().navigateCreateIssue(this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Binds this view to the presenter with the fragment's lifecycle. The presenter is already
        // injected by this point, because onAttach runs first.
        presenter.setView(this, getLifecycle());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads the shortcuts each time the fragment is shown again after being hidden.
        if (!hidden)
            presenter.clickRefresh();
    }

    /**
     * Called only by the dispatcher, once CAMERA is granted.
     */
    @NeedsPermission({Manifest.permission.CAMERA})
    void startIssueKeyScannerForResult() {
        // Open the camera to let the user scan the QR code.
        startActivityForResult(
                QrCodeScannerActivity.getDefaultCallingIntent(requireActivity()),
                REQUEST_CODE_ISSUE_KEY_SCANNER
        );
    }

    /**
     * Called by the dispatcher when CAMERA was refused but the system would still show a
     * rationale.
     */
    @OnPermissionDenied({Manifest.permission.CAMERA})
    void onCameraDenied() {
        Toast.makeText(requireContext(), R.string.permission_camera_denied, Toast.LENGTH_SHORT).show();
    }

    /**
     * Called by the dispatcher when CAMERA was refused and no rationale would be shown.
     */
    @OnNeverAskAgain({Manifest.permission.CAMERA})
    void onCameraNeverAskAgain() {
        Toast.makeText(requireContext(), R.string.permission_camera_neverask, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null scan result shows nothing. Otherwise the text is split on "?" and only the first
        // part, trimmed, is used. For example, "ABC-1?x" gives "ABC-1", which is passed to
        // getJIRAKeyFromQrCode.
        if (requestCode == REQUEST_CODE_ISSUE_KEY_SCANNER) {
            String qrCodeResult = QrCodeScannerActivity.getResultFromExtra(resultCode, data);

            String jqlSegments[] = qrCodeResult == null ? new String[0] : qrCodeResult.split("\\?");

            if (qrCodeResult != null && jqlSegments.length > 0) {
                String issueKey = QrCodeScannerActivity.getJIRAKeyFromQrCode(jqlSegments[0].trim());

                // A key must be longer than one character to open a search by key. Otherwise a
                // Failure toast is shown.
                if (issueKey != null && issueKey.length() >1) {
                    Toast.makeText(requireContext(), "Success", Toast.LENGTH_LONG).show();

                    FragmentUtils
                            .onHost(this, IssueShortcutsNavigationHost.class)
                            .getFiltersHomeNavigator()
                            .navigateIssueSearchByKey(this, issueKey);
                } else {
                    Toast.makeText(requireContext(), "Failure", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the outcome to the dispatcher, which starts the scan or shows the matching denial
        // toast.
        FilterShortcutsFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void showStaredFiltersProgress() {
        // Progress is shown by making the current starred tiles unclickable. They stay that way
        // until showStaredShortcuts replaces them.
        for (int i = 0; i< starredShortcutsContainer.getChildCount(); i++)
            starredShortcutsContainer.getChildAt(i).setClickable(false);
    }

    @Override
    public void showStaredShortcuts(List<ShortcutItem> list) {
        if (isProject)
            return;
        // For an empty list the container is hidden and the empty message shown. The old tiles
        // stay in the hidden container.
        starredShortcutsContainer.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        starredFiltersIsEmptyMessage.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);

        if (list.isEmpty())
            return;

        LayoutInflater layoutInflater = LayoutInflater.from(starredShortcutsContainer.getContext());
        // The tiles are rebuilt from scratch on each call, and every tile's click goes to
        // presenter.clickShortcut.
        starredShortcutsContainer.removeAllViews();
        for (ShortcutItem item: list){
            starredShortcutsContainer.addView(ShortcutWidgetFactory.createView(
                    layoutInflater,
                    starredShortcutsContainer,
                    item,
                    shortcutItem -> presenter.clickShortcut(shortcutItem)));
        }
    }
    @Override
    public void showDefaultShortcuts(List<ShortcutItem> list) {
        // Default shortcuts ignore project mode and are always rebuilt in full.
        LayoutInflater layoutInflater = LayoutInflater.from(starredShortcutsContainer.getContext());
        defaultShortcutsContainer.removeAllViews();
        for (ShortcutItem item: list){
            defaultShortcutsContainer.addView(ShortcutWidgetFactory.createView(
                    layoutInflater,
                    starredShortcutsContainer,
                    item,
                    shortcutItem -> presenter.clickShortcut(shortcutItem)));
        }
    }

    @Override
    public void routeIssuesSearch(Filter filter) {
        // Logs the filter's JQL before handing the saved filter to the host's navigator.
        LogUtilities.log("Navigate to issueSearch jql= ".concat(filter.getJql()));

        FragmentUtils.onHost(this, IssueShortcutsNavigationHost.class)
                .getFiltersHomeNavigator()
                .navigateIssueSearchByFilter(this, filter);
    }

    @Override
    public void routeIssuesSearch(PresetFilter filter) {
        // Same as the saved filter route, but uses the preset filter navigation.
        LogUtilities.log("Navigate to issueSearch jql= ".concat(filter.getJql()));

        FragmentUtils.onHost(this, IssueShortcutsNavigationHost.class)
                .getFiltersHomeNavigator()
                .navigateIssueSearchByPresetFilter(this, filter);
    }

    @Override
    public void showUnknownError(String message) {
        DialogAlerts.showErrorAlert(this, message);
    }

    /**
     * Must run after onViewCreated: it uses the view lifecycle owner, appBarViewModel, and the
     * group and title views set there. Project mode is turned on whether or not a bundle is given,
     * and only the projectKey reaches the presenter.
     */
    @Override
    public void init(Bundle data) {
        appBarViewModel.setParams(
                LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()),
                new AppBarParameters(null, null, AppBar.NavigationType.Back, true));
        LogUtilities.log("shortcuts- init");

        if (data != null)
            presenter.initProject(data.getString("projectKey"));
        else
            LogUtilities.e("Project key is not initialized, ignoring");

        isProject = true;
        group.setVisibility(View.GONE);
        title.setVisibility(View.GONE);
    }
}
