/*
 * Draws a separator row from the static issue_detail_row_separator layout for each
 * SeparatorViewModel. The row carries no data, so binding and recycling do nothing.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.adapters;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.List;

import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.BaseDelegatedAdapter;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.BaseViewHolder;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.SeparatorViewModel;

public class SeparatorDelagatedAdapter extends BaseDelegatedAdapter<SeparatorDelagatedAdapter.SeparatorViewHolder, SeparatorViewModel> {
    @Override
    public boolean isForViewType(@NonNull List<?> items, int position) {
        // The check uses instanceof, so subclasses of SeparatorViewModel also render as
        // separators.
        return items.get(position) instanceof SeparatorViewModel;
    }

    @Override
    protected SeparatorViewHolder createViewHolder(View view) {
        return new SeparatorViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.issue_detail_row_separator;
    }

    /**
     * Left empty because the layout is fixed and the model supplies nothing to show.
     */
    @Override
    protected void onBindViewHolder(View itemView, SeparatorViewModel viewModel, SeparatorViewHolder viewHolder) {

    }

    @Override
    public void onRecycled(SeparatorViewHolder holder) {
    }

    /**
     * Has no fields; it only wraps the inflated view for the base class.
     */
    static final class SeparatorViewHolder extends BaseViewHolder {

        SeparatorViewHolder(View view) {
            super(view);
        }
    }
}
