/*
 * Binds a header row made of a title and a determinate progress bar, whose visibility and level
 * come from HeaderViewModel. The holder tints the bar's progress drawable once, when it is
 * constructed, and each later bind only updates the text, the visibility and the progress value.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.adapters;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.List;

import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.BaseDelegatedAdapter;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.BaseViewHolder;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.HeaderViewModel;

public class HeaderDelegatedAdapter extends BaseDelegatedAdapter<HeaderDelegatedAdapter.HeaderViewHolder, HeaderViewModel> {

    @Override
    protected void onBindViewHolder(View itemView, HeaderViewModel viewModel, HeaderViewHolder viewHolder) {
        viewHolder.header.setText(viewModel.headerText);
        viewHolder.progressBar.setVisibility(viewModel.isProgressVisible() ? View.VISIBLE : View.GONE);
        // Progress is set even when the bar is hidden, so the level is already current when the
        // bar becomes visible.
        viewHolder.progressBar.setProgress(viewModel.getProgress());
    }

    /**
     * Header rows subscribe to nothing, so recycling needs no cleanup.
     */
    @Override
    public void onRecycled(HeaderViewHolder holder) {
    }

    @Override
    protected HeaderViewHolder createViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public boolean isForViewType(@NonNull List<?> items, int position) {
        return items.get(position) instanceof HeaderViewModel;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.issue_details_row_header;
    }

    static final class HeaderViewHolder extends BaseViewHolder {
        TextView header;
        ProgressBar progressBar;

        HeaderViewHolder(View view) {
            super(view);
            header = view.findViewById(R.id.header_text);
            progressBar = view.findViewById(R.id.progressBar);

            // mutate() gives this bar its own drawable state, so the colour filter does not spread
            // to other views that share the same drawable resource.
            Drawable drawable = progressBar.getProgressDrawable().mutate();
            // MULTIPLY blends colorPrimarySecond with the drawable's own pixels, which tints the
            // bar rather than painting it in one flat colour.
            drawable.setColorFilter(ContextCompat.getColor(progressBar.getContext(), R.color.colorPrimarySecond), PorterDuff.Mode.MULTIPLY);
            progressBar.setProgressDrawable(drawable);
        }
    }
}
