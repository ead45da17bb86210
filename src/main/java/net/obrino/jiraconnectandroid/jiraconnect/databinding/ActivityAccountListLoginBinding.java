/*
 * Binds the account list login screen. inflate builds the activity_account_list_login tree, and
 * bind looks up the account list, the add-account button and the logo view in that order, stopping
 * at the first one it cannot find. The logo view is not kept as a plain View but passed to
 * LayoutLogoBinding.bind, so this binding holds a nested binding for that part of the tree. The
 * root must be a ScrollView for the final cast to succeed.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.jiraconnect.R;

public final class ActivityAccountListLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView accountList;

  @NonNull
  public final Button buttonAddAccount;

  @NonNull
  public final LayoutLogoBinding logo;

  private ActivityAccountListLoginBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView accountList, @NonNull Button buttonAddAccount,
      @NonNull LayoutLogoBinding logo) {
    this.rootView = rootView;
    this.accountList = accountList;
    this.buttonAddAccount = buttonAddAccount;
    this.logo = logo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountListLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountListLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters from the parent.
    // Attaching is a separate addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_account_list_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountListLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID set for the error below.
    int id;
    missingId: {
      id = R.id.account_list;
      RecyclerView accountList = ViewBindings.findChildViewById(rootView, id);
      if (accountList == null) {
        break missingId;
      }

      id = R.id.buttonAddAccount;
      Button buttonAddAccount = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddAccount == null) {
        break missingId;
      }

      id = R.id.logo;
      View logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }
      // The found logo view is wrapped by LayoutLogoBinding.bind, and that nested binding, not the
      // raw view, is what the logo field holds.
      LayoutLogoBinding binding_logo = LayoutLogoBinding.bind(logo);

      return new ActivityAccountListLoginBinding((ScrollView) rootView, accountList, buttonAddAccount,
          binding_logo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
