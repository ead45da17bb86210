/*
 * Supplies the app's built-in filters from resources rather than the network. Nine presets with
 * ids -1 to -9 are built once in the constructor, each pairing a fixed JQL query with a localized
 * name and an icon, and getDefaultPresetFilters replays them. A tenth, the running-issues filter
 * with id -10, is built on demand from JQL supplied by RunningIssueAppApi.
 */
package net.obrino.jiraconnectandroid.filter.core.data;

import android.content.Context;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import net.obrino.jiraconnectandroid.core.CoreApp;
import net.obrino.jiraconnectandroid.core.trash.PresetFilter;
import net.obrino.jiraconnectandroid.filter.R;
import net.obrino.jiraconnectandroid.filter.core.PresetFilterRepository;

public class PresetFilterResourceRepository implements PresetFilterRepository {

    private final RunningIssueAppApi runningIssueAppApi;
    private final List<PresetFilter> presets;

    @Inject
    public PresetFilterResourceRepository(Context context, RunningIssueAppApi runningIssueAppApi) {
        this.runningIssueAppApi = runningIssueAppApi;
        // Names are read from the string resources once, here, so they reflect the context's
        // configuration at construction time. Arrays.asList gives a fixed-size list, so presets
        // cannot be added or removed later.
        this.presets = Arrays.asList(
                fromResources(-1, R.string.filters_my_open_issues_filter_name, R.drawable.ic_filter_my_open_issues, "assignee = currentUser() AND resolution = Unresolved order by updated DESC", context),
                fromResources(-2, R.string.filters_reported_by_me_filter_name, R.drawable.ic_filter_issues_reported_by_me, "reporter = currentUser() order by created DESC", context),
                fromResources(-3, R.string.filters_all_issues_filter_name, R.drawable.ic_filter_all_issues, "order by created DESC", context),
                fromResources(-4, R.string.filters_open_issues_filter_name, R.drawable.ic_filter_open_issues, "resolution = Unresolved order by priority DESC,updated DESC", context),
                fromResources(-5, R.string.filters_done_issues_filter_name, R.drawable.ic_filter_done_issues, "statusCategory = Done order by updated DESC", context),
                fromResources(-6, R.string.filters_viewd_recently_filter_name, R.drawable.ic_filter_viewed_recently, "issuekey in issueHistory() order by lastViewed DESC", context),
                fromResources(-7, R.string.filters_created_recently_filter_name, R.drawable.ic_filter_created_recently, "created >= -1w order by created DESC", context),
                fromResources(-8, R.string.filters_resolved_recently_filter_name, R.drawable.ic_filter_resolved_recently, "resolutiondate >= -1w order by updated DESC", context),
                fromResources(-9, R.string.filters_updated_recently_filter_name, R.drawable.ic_filter_updated_recently, "updated >= -1w order by updated DESC", context)
        );
    }

    @Override
    public Observable<PresetFilter> getDefaultPresetFilters() {
        // Each subscription emits the same nine instances in list order.
        return Observable.fromIterable(presets);
    }

    @Override
    public Maybe<PresetFilter> getRunningIssuesFilter() {
        // When getRunningIssuesAsJql completes empty, there is no running-issues filter. Its name
        // and icon are resolved through CoreApp.context, not the injected context.
        return runningIssueAppApi.getRunningIssuesAsJql()
                .map(jql -> fromResources(-10, R.string.timer_running_issues, R.drawable.ic_filter_running, jql, CoreApp.context));
    }

    /**
     * The icon is stored as its full resource name in the package:type/entry form, not as the
     * numeric id.
     */
    private static PresetFilter fromResources(int id, int nameRes, int iconRes, String jql, Context context) {
        return new PresetFilter(
                jql,
                context.getResources().getString(nameRes),
                context.getResources().getResourceName(iconRes),
                id
        );
    }

}
