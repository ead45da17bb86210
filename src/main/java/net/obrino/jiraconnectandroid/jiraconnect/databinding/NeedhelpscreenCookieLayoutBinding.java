/*
 * Wraps the needhelpscreen_cookie_layout layout, a LinearLayout root holding a single Switch with
 * the id cookieBasedAuthSwitch. inflate creates the view tree and always hands it to bind. bind
 * finds the switch and returns the binding, or throws if the switch is absent.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.jiraconnect.R;

public final class NeedhelpscreenCookieLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Switch cookieBasedAuthSwitch;

    private NeedhelpscreenCookieLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull Switch cookieBasedAuthSwitch) {
        this.rootView = rootView;
        this.cookieBasedAuthSwitch = cookieBasedAuthSwitch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NeedhelpscreenCookieLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NeedhelpscreenCookieLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the LinearLayout itself is returned; adding it to parent happens
        // only on request and then needs a non-null parent.
        View root = inflater.inflate(R.layout.needhelpscreen_cookie_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NeedhelpscreenCookieLayoutBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error.
        int id;
        // With a single required child, a failed lookup can only mean cookieBasedAuthSwitch is
        // missing, and the exception message names that id.
        missingId: {
            id = R.id.cookieBasedAuthSwitch;
            Switch cookieBasedAuthSwitch = ViewBindings.findChildViewById(rootView, id);
            if (cookieBasedAuthSwitch == null) {
                break missingId;
            }

            // The root must be a LinearLayout; a different root type throws a ClassCastException
            // here.
            return new NeedhelpscreenCookieLayoutBinding((LinearLayout) rootView,
                    cookieBasedAuthSwitch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
