/*
 * Swipe-to-refresh layout whose pull gesture can be tied to a view set through setScrollUpChild
 * rather than the default child check. Both constructors apply the same four-colour progress
 * spinner scheme.
 */
package net.obrino.jiraconnectandroid.jiraconnect.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import net.obrino.jiraconnectandroid.jiraconnect.R;

public class ScrollChildSwipeRefreshLayout extends SwipeRefreshLayout {
  private View mScrollUpChild;

  public ScrollChildSwipeRefreshLayout(Context context) {
    super(context);
    setColorSchemeResources(
        R.color.assignee_blue,
        R.color.watch_orange,
        R.color.worklog_yellow,
        R.color.comment_green);
  }

  public ScrollChildSwipeRefreshLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    setColorSchemeResources(
        R.color.assignee_blue,
        R.color.watch_orange,
        R.color.worklog_yellow,
        R.color.comment_green);
  }

  @Override
  public boolean canChildScrollUp() {
    // Once a view is registered, the pull gesture is blocked while that view can still scroll
    // toward its top (direction -1 means upward). Without a registered view the base class
    // decides.
    if (mScrollUpChild != null) {
      return ViewCompat.canScrollVertically(mScrollUpChild, -1);
    }
    return super.canChildScrollUp();
  }

  public void setScrollUpChild(View view) {
    mScrollUpChild = view;
  }
}
