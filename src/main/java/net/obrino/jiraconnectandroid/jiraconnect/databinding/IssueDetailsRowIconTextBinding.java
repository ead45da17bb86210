/*
 * Gives typed access to the seven child views of the issue_details_row_icon_text layout: a
 * LinearLayout container, a FrameLayout icon container, two ImageViews, a CircleImageView, and
 * title and value TextViews, all under a RelativeLayout root. Either inflate overload builds the
 * tree and hands it to bind. bind looks up every child and constructs the binding only when all
 * seven are found, otherwise it throws.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import net.obrino.jiraconnectandroid.jiraconnect.R;

public final class IssueDetailsRowIconTextBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView iconBig;

    @NonNull
    public final FrameLayout iconContainer;

    @NonNull
    public final CircleImageView iconRound;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView value;

    private IssueDetailsRowIconTextBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout container, @NonNull ImageView icon, @NonNull ImageView iconBig,
            @NonNull FrameLayout iconContainer, @NonNull CircleImageView iconRound,
            @NonNull TextView title, @NonNull TextView value) {
        this.rootView = rootView;
        this.container = container;
        this.icon = icon;
        this.iconBig = iconBig;
        this.iconContainer = iconContainer;
        this.iconRound = iconRound;
        this.title = title;
        this.value = value;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IssueDetailsRowIconTextBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's own layout_ size attributes are not applied until some parent adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IssueDetailsRowIconTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching makes the call return the inflated root itself; parent, if
        // given, only shapes its layout params. Attaching happens on the next line, and it
        // dereferences parent, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.issue_details_row_icon_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IssueDetailsRowIconTextBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error.
        int id;
        // Lookups run in a fixed order: container, icon, icon_big, icon_container, icon_round,
        // title, value. The first null result breaks out with id still holding that view's id. For
        // example, if only icon_round is absent, the four earlier lookups succeed, the break
        // leaves id equal to R.id.icon_round, and the exception names that view.
        missingId: {
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.icon_big;
            ImageView iconBig = ViewBindings.findChildViewById(rootView, id);
            if (iconBig == null) {
                break missingId;
            }

            id = R.id.icon_container;
            FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
            if (iconContainer == null) {
                break missingId;
            }

            id = R.id.icon_round;
            CircleImageView iconRound = ViewBindings.findChildViewById(rootView, id);
            if (iconRound == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.value;
            TextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            // Reaching this line means every lookup above returned a view; the root must also be a
            // RelativeLayout or the cast throws a ClassCastException.
            return new IssueDetailsRowIconTextBinding((RelativeLayout) rootView, container, icon,
                    iconBig, iconContainer, iconRound, title, value);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // ends in something like id/icon_round instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
