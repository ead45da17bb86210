/*
 * Gives typed access to the item_header_picker layout: a LinearLayout root holding an ImageView
 * named selected and a TextView. inflate creates the layout and routes it through bind. bind looks
 * up the two children in order and either returns the binding or throws naming the first one that
 * is absent.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.jiraconnect.R;

public final class ItemHeaderPickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView selected;

    @NonNull
    public final TextView textViewSinglePicker;

    private ItemHeaderPickerBinding(@NonNull LinearLayout rootView, @NonNull ImageView selected,
            @NonNull TextView textViewSinglePicker) {
        this.rootView = rootView;
        this.selected = selected;
        this.textViewSinglePicker = textViewSinglePicker;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHeaderPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHeaderPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the inflated LinearLayout rather than the parent; parent, if
        // non-null, only contributes layout params. attachToParent true leads to parent.addView,
        // so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.item_header_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHeaderPickerBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error.
        int id;
        // selected is looked up first, then textView_singlePicker. If only the text view is
        // missing, id ends as R.id.textView_singlePicker and the message names it.
        missingId: {
            id = R.id.selected;
            ImageView selected = ViewBindings.findChildViewById(rootView, id);
            if (selected == null) {
                break missingId;
            }

            id = R.id.textView_singlePicker;
            TextView textViewSinglePicker = ViewBindings.findChildViewById(rootView, id);
            if (textViewSinglePicker == null) {
                break missingId;
            }

            // Both children were found at this point; the root must still be a LinearLayout or the
            // cast throws a ClassCastException.
            return new ItemHeaderPickerBinding((LinearLayout) rootView, selected,
                    textViewSinglePicker);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
