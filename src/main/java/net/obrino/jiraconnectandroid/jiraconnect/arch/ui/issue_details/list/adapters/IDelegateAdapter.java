/*
 * Contract for one row type in a delegating RecyclerView adapter: isForViewType picks the delegate
 * for a position, and that delegate then creates, binds and recycles the row's holder.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public interface IDelegateAdapter<VH extends RecyclerView.ViewHolder, T> {

    void onBindViewHolder(@NonNull VH holder, @NonNull List<T> items, int position);

    @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType);

    boolean isForViewType(@NonNull List<?> items, int position);

    void onRecycled(VH holder);

}
