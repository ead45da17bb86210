/*
 * Provides a base ArrayAdapter for picker lists. It can make rows clickable, wraps row 0 in a
 * vertical container with an optional inflated header, and holds a placeholder item when the list
 * is empty. Subclasses build their own row views and pass them through getView(context, position,
 * view). The chainable setters must be called before rows are built, because getView reads their
 * current state.
 */
package net.obrino.jiraconnectandroid.jiraconnect.jiraFields;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import net.obrino.jiraconnectandroid.core.utils.lang.Consumer;

public abstract class BasePickerAdapter<T> extends ArrayAdapter<T>{

    private AdapterView.OnItemClickListener onItemClickListener;
    private boolean hasChangePermission;
    private boolean isHeaderEnabled = false;
    private int headerViewId = -1;
    private Consumer<View> headerInitializationAction;
    /**
     * True when the list was empty at construction and the subclass's dummy object was inserted.
     */
    protected boolean hasDummyObject = false;

    public BasePickerAdapter(Context context, int textViewResourceId, List<T> objects) {
        // A null list is replaced before reaching super, so the adapter and the dummy insertion
        // below work on the same list.
        super(context, textViewResourceId, objects = (objects != null ? objects : new ArrayList<T>()));
        if (objects == null) {
            objects = new ArrayList<>();
        }

        if (objects.isEmpty()) {
            hasDummyObject = true;
            // getDummyObject runs inside this constructor, before the subclass's own fields are
            // initialized, so implementations must not depend on them.
            objects.add(getDummyObject());
        }
    }

    /**
     * Wraps a subclass-built row view, and row 0 gets a fresh container on every call.
     */
    protected View getView(Context context, int position, View originalView) {
        // Is any onItemClick Behavior defined?
        if (onItemClickListener != null && hasChangePermission) {
            // Clicks are forwarded only when both a listener and change permission are set, with a
            // null parent view and an id of 0.
            originalView.setOnClickListener(view -> onItemClickListener.onItemClick(null, originalView, position, 0));
        }

        if (position == 0) {

            ViewGroup viewWithHeader = initParentContainer(context);

            // A header appears only if it is enabled, has an initialization action and has a
            // layout id other than -1.
            if (isHeaderEnabled && headerInitializationAction != null && headerViewId != -1) {
                View headerView = getHeaderView(context, viewWithHeader);
                viewWithHeader.addView(headerView);
            }

            viewWithHeader.addView(originalView);

            return viewWithHeader;
        } else {
            return originalView;
        }
    }

    @Override
    public int getCount() {
        // The count includes the dummy item when one was inserted.
        return super.getCount();
    }

    private View getHeaderView(Context context, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        // Inflated without attaching to the parent, so the caller decides where it goes. The
        // action then fills it in before it is returned.
        View headerView = inflater.inflate(headerViewId, parent, false);
        headerInitializationAction.accept(headerView);
        return headerView;
    }

    private ViewGroup initParentContainer(Context context) {
        ViewGroup parent = new LinearLayout(context);
        ((LinearLayout)parent).setOrientation(LinearLayout.VERTICAL);
        return parent;
    }

    public BasePickerAdapter setHeaderEnabled(boolean headerEnabled) {
        this.isHeaderEnabled = headerEnabled;
        return this;
    }

    public BasePickerAdapter setHeaderInitialization(int headerViewId, Consumer<View> headerInitializationAction) {
        this.headerViewId = headerViewId;
        this.headerInitializationAction = headerInitializationAction;
        return this;
    }

    public BasePickerAdapter setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public BasePickerAdapter setHasChangePermission(boolean hasChangePermission) {
        this.hasChangePermission = hasChangePermission;
        return this;
    }

    protected abstract T getDummyObject();
}
