/*
 * Binds one FilterItem to a row view. setUpView looks up the name text, tinted icon widget and
 * star toggle once per view, and render fills them from the current content. Row clicks and star
 * clicks go to the two consumers given at construction, each receiving the item the row holds at
 * the moment of the click.
 */
package net.obrino.jiraconnectandroid.filter.listing;

import android.view.View;
import android.widget.TextView;

import com.squareup.picasso.RequestCreator;

import net.obrino.jiraconnectandroid.core.utils.ImageHelper;
import net.obrino.jiraconnectandroid.core.utils.lang.Consumer;
import net.obrino.jiraconnectandroid.core.utils.listing.BasicRenderer;
import net.obrino.jiraconnectandroid.core.xmlUi.views.FadedCircleImageWidget;
import net.obrino.jiraconnectandroid.filter.R;
import net.obrino.jiraconnectandroid.filter.core.FilterColorGenerator;

public class FilterItemRenderer extends BasicRenderer<FilterItem> {
    private Consumer<FilterItem> onSelectListener;
    private Consumer<FilterItem> onToggleFavouriteListener;
    private FadedCircleImageWidget iconImageWidget;
    private StarToggleView favouriteStatusIcon;
    private TextView nameText;

    public FilterItemRenderer(Consumer<FilterItem> onSelectListener, Consumer<FilterItem> onToggleFavouriteListener) {
        this.onSelectListener = onSelectListener;
        this.onToggleFavouriteListener = onToggleFavouriteListener;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.filters_discovering_filter_item;
    }

    @Override
    protected void setUpView(View view) {
        iconImageWidget = view.findViewById(R.id.filters_discovery_filter_item_icon_widget);
        favouriteStatusIcon = view.findViewById(R.id.filters_discovery_filter_item_favourite_status_toggle);
        nameText = view.findViewById(R.id.filters_discovery_filter_item_name_text);
        // Both listeners call getContent() when the click happens rather than capturing an item
        // here, so if the content is replaced later, clicks report the new item.
        view.setOnClickListener(view1 -> onSelectListener.accept(getContent()));
        favouriteStatusIcon.setOnClickListener(view1 -> onToggleFavouriteListener.accept(getContent()));
    }

    @Override
    public void render() {
        nameText.setText(getContent().getFilterName());
        favouriteStatusIcon.setStarred(getContent().isFilterFavorite());
        // The tint is computed from the filter id and the context only, so it does not depend on
        // the name or the icon.
        iconImageWidget.setWidgetTint(FilterColorGenerator.getColorForFilter(getContent().getFilterId(), getContext()));
        if (getContent().getFilterIconUrl() != null) {
            RequestCreator requestCreator = ImageHelper.Companion.load(getContent().getFilterIconUrl());
            // ImageHelper may return null for the URL; then, as when the URL itself is null, no
            // image load is started.
            if (requestCreator != null) {
                requestCreator
                    .noPlaceholder()
                    .noFade()
                    .into(iconImageWidget);
            }
        }
    }
}
