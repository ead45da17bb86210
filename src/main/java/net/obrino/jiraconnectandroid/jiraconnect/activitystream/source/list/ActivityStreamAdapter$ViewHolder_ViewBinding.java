/*
 * Binds an ActivityStreamAdapter.ViewHolder's fields to views found by id in an inflated row, and
 * nulls them all again on unbind.
 */
package net.obrino.jiraconnectandroid.jiraconnect.activitystream.source.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.obrino.jiraconnectandroid.jiraconnect.R;

public class ActivityStreamAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActivityStreamAdapter.ViewHolder target;

  public ActivityStreamAdapter$ViewHolder_ViewBinding(ActivityStreamAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view is not of the requested
    // type, and the quoted field name goes into that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.activity_entry_title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.activity_entry_time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.activity_entry_content, "field 'content'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.activity_entry_icon, "field 'avatar'", ImageView.class);
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
  }

  @Override
  public void unbind() {
    ActivityStreamAdapter.ViewHolder target = this.target;
    // Unbinding works only once, since target is nulled below and a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.time = null;
    target.content = null;
    target.avatar = null;
    target.root = null;
  }
}
