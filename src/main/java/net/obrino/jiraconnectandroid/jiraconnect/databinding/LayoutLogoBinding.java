/*
 * Binds the layout_logo layout, whose root is itself an AppCompatImageView with no children to
 * look up. bind therefore only null-checks and casts the root. Both getRoot and the toolbarLogo
 * field return that same view.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import net.obrino.jiraconnectandroid.jiraconnect.R;

public final class LayoutLogoBinding implements ViewBinding {
    @NonNull
    private final AppCompatImageView rootView;

    @NonNull
    public final AppCompatImageView toolbarLogo;

    private LayoutLogoBinding(@NonNull AppCompatImageView rootView,
            @NonNull AppCompatImageView toolbarLogo) {
        this.rootView = rootView;
        this.toolbarLogo = toolbarLogo;
    }

    @Override
    @NonNull
    public AppCompatImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLogoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLogoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_logo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLogoBinding bind(@NonNull View rootView) {
        // Unlike the other bindings there is no child lookup that could fail, so a null root is
        // the only case reported by name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The logo is the root, so one cast supplies both constructor arguments; a root of any
        // other type throws a ClassCastException here.
        AppCompatImageView toolbarLogo = (AppCompatImageView) rootView;
        return new LayoutLogoBinding((AppCompatImageView) rootView, toolbarLogo);
    }
}
