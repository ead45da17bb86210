package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.adapters.IDelegateAdapter;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.IViewModel;

/**
 * each viewHolder for each type should inherit from this sub
 *
 * @param <VH> the view holder type
 * @param <T> the item type
 */
public abstract class BaseDelegatedAdapter<VH extends BaseViewHolder, T extends IViewModel> implements IDelegateAdapter<VH, T> {

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View root = inflater.inflate(getLayoutId(), parent, false);
        VH localViewHolder = createViewHolder(root);
        localViewHolder.setListener((item, view) -> onBindViewHolder(view, (T) item, localViewHolder));
        return localViewHolder;
    }

    @Override
    public final void onBindViewHolder(VH holder, List<T> items, int position) {
        holder.bind(items.get(position));
    }

    protected abstract @LayoutRes
    int getLayoutId();

    protected abstract void onBindViewHolder(View view, T item, VH holder);

    /**
     * Returns the concrete viewHolder from the extend sub class
     */

    protected abstract VH createViewHolder(View root);
}
