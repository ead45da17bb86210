/*
 * Binds a footer row in the issue details list, showing a header text, a progress spinner and an
 * optional start icon taken from a FooterViewModel. The base adapter inflates the layout from
 * getLayoutId and wraps it through createViewHolder, then calls onBindViewHolder for each row that
 * isForViewType claims.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.BaseDelegatedAdapter;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.BaseViewHolder;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.FooterViewModel;

public class FooterDelegatedAdapter extends BaseDelegatedAdapter<FooterDelegatedAdapter.FooterViewHolder, FooterViewModel> {

    @Override
    protected void onBindViewHolder(View itemView, FooterViewModel viewModel, FooterViewHolder viewHolder) {
        viewHolder.header.setText(viewModel.headerText);
        viewHolder.progressBar.setVisibility(viewModel.isProgressVisible() ? View.VISIBLE : View.GONE);
        // The icon shows only when the model asks for it and no progress is showing, so the
        // spinner and the icon never appear together; for example, iconVisible true with
        // progressVisible true gives GONE.
        viewHolder.icon.setVisibility(viewModel.isIconVisible() && !viewModel.isProgressVisible() ? View.VISIBLE : View.GONE);
        // The image resource is set even while the icon is hidden, so the view always holds the
        // current model's image.
        viewHolder.icon.setImageResource(viewModel.iconRes);
    }

    /**
     * Footer rows hold no subscriptions, so there is nothing to release on recycling.
     */
    @Override
    public void onRecycled(FooterViewHolder holder) {
    }

    @Override
    protected FooterViewHolder createViewHolder(View view) {
        return new FooterViewHolder(view);
    }

    @Override
    public boolean isForViewType(@NonNull List<?> items, int position) {
        return items.get(position) instanceof FooterViewModel;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.issue_details_row_footer;
    }

    /**
     * Caches the three child views once, when the holder is created, so binding does not search
     * the view tree again.
     */
    static final class FooterViewHolder extends BaseViewHolder {
        ImageView icon;
        TextView header;
        ProgressBar progressBar;

        FooterViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.footer_start_icon);
            header = view.findViewById(R.id.header_text);
            progressBar = view.findViewById(R.id.progressBar);
        }
    }
}
