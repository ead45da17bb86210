/*
 * Lists filters in a RecyclerView with a search box that narrows the rows by name, and forwards
 * row and star clicks to the injected presenter as filter ids. The adapter is built once in
 * onCreate and attached to each new list in onViewCreated. The query is kept in savedQueryText,
 * survives saved state and is reapplied when the menu is rebuilt. Presenter callbacks replace all
 * rows, flip one row's star, show an error dialog, or ask the Host's navigator to open an issue
 * search.
 */
package net.obrino.jiraconnectandroid.filter.listing;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;

import javax.inject.Inject;

import net.obrino.jiraconnectandroid.core.trash.Filter;
import net.obrino.jiraconnectandroid.core.utils.DialogAlerts;
import net.obrino.jiraconnectandroid.core.utils.android.FragmentUtils;
import net.obrino.jiraconnectandroid.core.utils.lang.MappingUtils;
import net.obrino.jiraconnectandroid.core.utils.listing.ItemsRendererAdapter;
import net.obrino.jiraconnectandroid.core.utils.listing.ListMarginsDecorator;
import net.obrino.jiraconnectandroid.filter.R;

public class FilterListingFragment extends Fragment implements FilterListingContract.View {
    private static final String KEY_QUERY_TEXT = "KEY_QUERY_TEXT";
    @Inject
    FilterListingContract.Presenter presenter;
    private SearchView searchView;
    private ItemsRendererAdapter<FilterItem> allFiltersAdapter;
    private String savedQueryText;

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the presenter field is set before any later
        // callback can use it, including the click lambdas built in onCreate.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (savedInstanceState != null) {
            // This stays null when no query was saved, and onCreateOptionsMenu only restores a
            // non-empty value.
            savedQueryText = savedInstanceState.getString(KEY_QUERY_TEXT);
        }
        allFiltersAdapter = new ItemsRendererAdapter<>(new FilterItemRenderer(
            filterItem -> presenter.clickFilter(filterItem.getFilterId()),
            filterItem -> presenter.clickToggleFavourite(filterItem.getFilterId())
        ));
        // Matching is a case-insensitive substring test on the name: the query "bug" keeps "Open
        // Bugs" and drops "Sprint".
        allFiltersAdapter.setItemFilter((item, query) -> item.getFilterName().toLowerCase().contains(query.toLowerCase()));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the latest typed query, or the value restored in onCreate if nothing has been
        // typed since.
        outState.putString(KEY_QUERY_TEXT, savedQueryText);
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.filters_discovering_fragment, container, false);
    }

    @Override
    public void onViewCreated(android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.filters_discovering_list);
        recyclerView.setAdapter(allFiltersAdapter);
        recyclerView.addItemDecoration(new ListMarginsDecorator(8));
        // Any change of scroll state, including the start of a drag, removes focus from the search
        // view. The null check covers scrolls that happen before the options menu exists.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (searchView != null) {
                    searchView.clearFocus();
                }
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.filters_dicovering_menu, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.filters_discovering_search_action).getActionView();
        this.searchView = searchView;

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to SearchView's default behaviour;
                // filtering already happens on every text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                savedQueryText = query;
                allFiltersAdapter.filter(query);
                return true;
            }
        });
        // The listener is set first, so setQuery here also runs onQueryTextChange and reapplies
        // the saved filter. Passing false means the query is not submitted.
        if (!TextUtils.isEmpty(savedQueryText)) {
            searchView.setIconified(false);
            searchView.setQuery(savedQueryText, false);
        }
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Hands this view and the fragment's lifecycle to the presenter once the adapter and the
        // list are already in place.
        presenter.setView(this, getLifecycle());
    }

    @Override
    public void showFiltersProgress() {

    }

    @Override
    public void showFiltersLoaded(List<Filter> filters) {
        // Clearing before adding makes each load replace the rows instead of appending to them;
        // the list is then told to redraw.
        allFiltersAdapter.clear();
        allFiltersAdapter.addAll(MappingUtils.mapAllList(filters, FilterItem::new));
        allFiltersAdapter.notifyDataSetChanged();
    }

    @Override
    public void showFiltersError(String errorText) {
        DialogAlerts.showErrorAlert(this, errorText);
    }

    @Override
    public void showFilterFavouriteStatusUpdated(int filterId, boolean isFilterFavourite) {
        // Only rows whose id equals filterId are matched, and only their favourite flag is set.
        allFiltersAdapter.update("Favourite",
            item -> item.getFilterId() == filterId,
            filterItem -> filterItem.setFilterFavorite(isFilterFavourite));
    }

    @Override
    public void showNavigateIssuesSearch(Filter filter) {
        Host host = FragmentUtils.onHost(this, Host.class);
        host.getFilterListingNavigator().navigateIssueSearchByFilter(this, filter);
    }

    /**
     * Contract for whatever FragmentUtils.onHost resolves as this fragment's host: it must provide
     * a Navigator that opens an issue search for a chosen filter.
     */
    public interface Host {
        Navigator getFilterListingNavigator();

        public interface Navigator {
            void navigateIssueSearchByFilter(FilterListingFragment fragment, Filter filter);
        }
    }
}
