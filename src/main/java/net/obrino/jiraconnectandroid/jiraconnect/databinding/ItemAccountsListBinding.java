/*
 * Exposes the views of the item_accounts_list layout: a FrameLayout root containing background and
 * foreground RelativeLayouts, account name, URL and delete-action AppCompatTextViews, an
 * AppCompatImageView chevron, a cloud ImageView and an email TextView. inflate creates the layout
 * and routes it through bind, which fills all eight fields or throws. Callers keep the returned
 * object and reach each view through its field, and they reach the FrameLayout itself through
 * getRoot.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.jiraconnect.R;

public final class ItemAccountsListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView accountName;

    @NonNull
    public final AppCompatTextView accountUrl;

    @NonNull
    public final AppCompatTextView actionDelete;

    @NonNull
    public final RelativeLayout background;

    @NonNull
    public final AppCompatImageView chevron;

    @NonNull
    public final ImageView cloud;

    @NonNull
    public final TextView email;

    @NonNull
    public final RelativeLayout foreground;

    private ItemAccountsListBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatTextView accountName, @NonNull AppCompatTextView accountUrl,
            @NonNull AppCompatTextView actionDelete, @NonNull RelativeLayout background,
            @NonNull AppCompatImageView chevron, @NonNull ImageView cloud, @NonNull TextView email,
            @NonNull RelativeLayout foreground) {
        this.rootView = rootView;
        this.accountName = accountName;
        this.accountUrl = accountUrl;
        this.actionDelete = actionDelete;
        this.background = background;
        this.chevron = chevron;
        this.cloud = cloud;
        this.email = email;
        this.foreground = foreground;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAccountsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAccountsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the FrameLayout root itself, while parent,
        // when given, still provides layout params. The explicit addView below runs only for
        // attachToParent true and relies on a non-null parent.
        View root = inflater.inflate(R.layout.item_accounts_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAccountsListBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error.
        int id;
        // Lookup order is account_name, account_url, action_delete, background, chevron, cloud,
        // email, foreground, and a null result at any step skips the rest. For example, a layout
        // lacking both chevron and email reports only chevron: the break happens at the fifth
        // lookup with id equal to R.id.chevron.
        missingId: {
            id = R.id.account_name;
            AppCompatTextView accountName = ViewBindings.findChildViewById(rootView, id);
            if (accountName == null) {
                break missingId;
            }

            id = R.id.account_url;
            AppCompatTextView accountUrl = ViewBindings.findChildViewById(rootView, id);
            if (accountUrl == null) {
                break missingId;
            }

            id = R.id.action_delete;
            AppCompatTextView actionDelete = ViewBindings.findChildViewById(rootView, id);
            if (actionDelete == null) {
                break missingId;
            }

            id = R.id.background;
            RelativeLayout background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.chevron;
            AppCompatImageView chevron = ViewBindings.findChildViewById(rootView, id);
            if (chevron == null) {
                break missingId;
            }

            id = R.id.cloud;
            ImageView cloud = ViewBindings.findChildViewById(rootView, id);
            if (cloud == null) {
                break missingId;
            }

            id = R.id.email;
            TextView email = ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }

            id = R.id.foreground;
            RelativeLayout foreground = ViewBindings.findChildViewById(rootView, id);
            if (foreground == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast; a layout whose top-level view is
            // another type throws a ClassCastException even when all eight children exist.
            return new ItemAccountsListBinding((FrameLayout) rootView, accountName, accountUrl,
                    actionDelete, background, chevron, cloud, email, foreground);
        }
        // getResourceName maps the int id to its package:type/entry name, so the message names the
        // view, for example ending in id/chevron, rather than showing a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
