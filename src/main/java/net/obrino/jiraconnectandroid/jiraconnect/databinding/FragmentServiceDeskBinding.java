/*
 * Holds the three views of the fragment_service_desk layout, found by ID under its LinearLayout
 * root: the progress bar, the queue list and the project key text. inflate creates the layout and
 * passes it to bind. bind either returns a binding with every view present or throws an exception
 * that names the first missing ID.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

import net.obrino.jiraconnectandroid.jiraconnect.R;

/**
 * Binding for fragment_service_desk: the queue list, the progress bar and the project key text.
 */
public final class FragmentServiceDeskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView queuesListView;

  @NonNull
  public final TextView sdProjectText;

  private FragmentServiceDeskBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView queuesListView,
      @NonNull TextView sdProjectText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.queuesListView = queuesListView;
    this.sdProjectText = sdProjectText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceDeskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added afterwards, so root is the inflated view
    // itself; attachToParent true with a null parent fails with a NullPointerException on addView.
    View root = inflater.inflate(R.layout.fragment_service_desk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceDeskBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so a break leaves id on the missing view; the views
    // are checked in the order progress bar, queue list, project text.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.queuesListView;
      RecyclerView queuesListView = ViewBindings.findChildViewById(rootView, id);
      if (queuesListView == null) {
        break missingId;
      }

      id = R.id.sdProjectText;
      TextView sdProjectText = ViewBindings.findChildViewById(rootView, id);
      if (sdProjectText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentServiceDeskBinding((LinearLayout) rootView, progressBar, queuesListView,
          sdProjectText);
    }
    // The message carries the full resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
