package net.obrino.jiraconnectandroid.core.utils.listing;

import com.pedrogomez.renderers.ListAdapteeCollection;
import com.pedrogomez.renderers.RVRendererAdapter;
import com.pedrogomez.renderers.Renderer;
import com.pedrogomez.renderers.RendererBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.obrino.jiraconnectandroid.core.utils.lang.Consumer;
import net.obrino.jiraconnectandroid.core.utils.lang.Function;

/**
 * A list adapter of one renderer that keeps all its items and shows those that match the current
 * query.
 */
public class ItemsRendererAdapter<T> extends RVRendererAdapter<T> {

    public interface ItemFilter<T> {
        boolean matches(T item, String query);
    }

    private final List<T> allItems = new ArrayList<>();
    private ItemFilter<T> itemFilter;
    private String query = "";

    public ItemsRendererAdapter(Renderer<T> renderer) {
        super(new RendererBuilder<>(renderer), new ListAdapteeCollection<>());
    }

    public void setItemFilter(ItemFilter<T> itemFilter) {
        this.itemFilter = itemFilter;
    }

    /**
     * Shows the items that match the query; an empty or null query shows all.
     */
    public void filter(String query) {
        this.query = query == null ? "" : query;
        applyFilter();
        notifyDataSetChanged();
    }

    @Override
    public void clear() {
        allItems.clear();
        super.clear();
    }

    @Override
    public boolean addAll(Collection<? extends T> items) {
        allItems.addAll(items);
        applyFilter();
        return true;
    }

    /**
     * Changes the items that match, and redraws the shown ones with the payload.
     */
    public void update(String payload, Function<T, Boolean> predicate, Consumer<T> change) {
        for (T item : allItems) {
            if (Boolean.TRUE.equals(predicate.process(item))) {
                change.accept(item);
            }
        }
        for (int i = 0; i < getItemCount(); i++) {
            if (Boolean.TRUE.equals(predicate.process(getItem(i)))) {
                notifyItemChanged(i, payload);
            }
        }
    }

    private void applyFilter() {
        getCollection().clear();
        for (T item : allItems) {
            if (query.isEmpty() || itemFilter == null || itemFilter.matches(item, query)) {
                getCollection().add(item);
            }
        }
    }
}
