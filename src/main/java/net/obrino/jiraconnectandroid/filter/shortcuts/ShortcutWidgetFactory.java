/*
 * Turns one ShortcutItem into a clickable ShortcutWidget whose name, tint and optional icon come
 * from that item.
 */
package net.obrino.jiraconnectandroid.filter.shortcuts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.obrino.jiraconnectandroid.core.utils.lang.Consumer;
import net.obrino.jiraconnectandroid.filter.R;
import net.obrino.jiraconnectandroid.filter.core.FilterColorGenerator;

public class ShortcutWidgetFactory {

    public static View createView(LayoutInflater inflater, ViewGroup parent, ShortcutItem shortcutItem, Consumer<ShortcutItem> clickFunc) {
        // The layout's root must be a ShortcutWidget or this cast fails; attachToRoot is false, so
        // the caller must add the view to parent itself.
        ShortcutWidget widget = (ShortcutWidget) inflater.inflate(R.layout.filters_home_filter_item, parent, false);
        widget.setName(shortcutItem.getTitle());
        // The tint is derived from the item's describe content, not from its title.
        int color = FilterColorGenerator.getColorForFilter(shortcutItem.getDescribeContent(), inflater.getContext());
        widget.setIconTintColor(color);
        String iconUrl = shortcutItem.getIcon();
        // Without an icon URL the widget keeps the icon it was inflated with.
        if (iconUrl != null) {
            widget.setIconFromUrl(iconUrl);
        }
        widget.setOnClickListener(v -> clickFunc.accept(shortcutItem));
        return widget;
    }
}
