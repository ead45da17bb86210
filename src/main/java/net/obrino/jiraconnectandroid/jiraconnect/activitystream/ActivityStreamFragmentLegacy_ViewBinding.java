/*
 * Binds the legacy fragment's three views from an inflated layout and routes the list's item
 * clicks to target.action. It fails at once if a required view is missing or has the wrong type.
 * unbind reverses this only once: it nulls the fields, removes the click listener, and throws if
 * called a second time.
 */
package net.obrino.jiraconnectandroid.jiraconnect.activitystream;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.jiraconnect.view.ScrollChildSwipeRefreshLayout;

public class ActivityStreamFragmentLegacy_ViewBinding implements Unbinder {
  private ActivityStreamFragmentLegacy target;

  private View entriesListView;

  public ActivityStreamFragmentLegacy_ViewBinding(final ActivityStreamFragmentLegacy target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.entries_list, "field 'listView' and method 'action'");
    target.listView = Utils.castView(view, R.id.entries_list, "field 'listView'", ListView.class);
    // Kept so that unbind can still remove the click listener after target.listView has been
    // cleared.
    entriesListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Only position is forwarded; the clicked view and row id are ignored.
        target.action(position);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", ScrollChildSwipeRefreshLayout.class);
    target.noEntriesView = Utils.findRequiredView(source, R.id.noEntries, "field 'noEntriesView'");
  }

  @Override
  public void unbind() {
    ActivityStreamFragmentLegacy target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.swipeRefreshLayout = null;
    target.noEntriesView = null;

    ((AdapterView<?>) entriesListView).setOnItemClickListener(null);
    entriesListView = null;
  }
}
