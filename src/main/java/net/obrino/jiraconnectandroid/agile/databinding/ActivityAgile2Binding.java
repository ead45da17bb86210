/*
 * Wraps a layout whose root view is itself a FragmentContainerView, so the binding exposes that
 * one view both as its root and as fragmentContainerView. Callers either inflate the layout
 * through one of the two inflate methods, both of which end in bind, or pass an existing view
 * straight to bind.
 */
package net.obrino.jiraconnectandroid.agile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import net.obrino.jiraconnectandroid.agile.R;

@SuppressWarnings("ALL")
public final class ActivityAgile2Binding implements ViewBinding {
    @NonNull
    private final FragmentContainerView rootView;

    @NonNull
    public final FragmentContainerView fragmentContainerView;

    private ActivityAgile2Binding(@NonNull FragmentContainerView rootView, @NonNull FragmentContainerView fragmentContainerView) {
        this.rootView = rootView;
        this.fragmentContainerView = fragmentContainerView;
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAgile2Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the root gets no layout params from a parent and is
        // returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAgile2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the parent only supplies layout params and the inflated
        // root itself is returned. When attachToParent is true, parent must be non-null or addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_agile2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAgile2Binding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup is needed because the root is the container, so both fields hold the
        // same object. A root of any other type fails here with ClassCastException.
        FragmentContainerView fragmentContainerView = (FragmentContainerView) rootView;

        return new ActivityAgile2Binding((FragmentContainerView) rootView, fragmentContainerView);
    }
}
