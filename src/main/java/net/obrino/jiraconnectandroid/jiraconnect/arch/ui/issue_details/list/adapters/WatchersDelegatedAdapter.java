/*
 * Watchers/votes row that reuses TitleValueIconAdapter's holder and icon-text layout. Binding sets
 * the title and the click handlers, then draws the watch state through updateUI. It subscribes to
 * getWatchObservable so that every emission redraws the row. The subscription sits in the holder's
 * CompositeDisposable and is cleared in onRecycled.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.adapters;

import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import java.util.List;

import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.BaseDelegatedAdapter;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.WatchersVotesViewModel;
import net.obrino.jiraconnectandroid.utils.CommonUtilities;

public class WatchersDelegatedAdapter extends BaseDelegatedAdapter<TitleValueIconAdapter.TitleValueViewHolder, WatchersVotesViewModel> {

    @Override
    public void onRecycled(TitleValueIconAdapter.TitleValueViewHolder holder) {
        // Without clearing, the old model's stream would keep redrawing a holder that now shows a
        // different row.
        holder.clear();
    }

    @Override
    public boolean isForViewType(@NonNull List<?> items, int position) {
        return items.get(position) instanceof WatchersVotesViewModel;
    }

    @Override
    protected void onBindViewHolder(View itemView, WatchersVotesViewModel viewModel, TitleValueIconAdapter.TitleValueViewHolder viewHolder) {
        // A minimum width of 40 dp with centred text keeps short counts in a box of steady size.
        viewHolder.value.setMinimumWidth(CommonUtilities.DptoPxConversion(40));
        viewHolder.value.setGravity(Gravity.CENTER);

        // Both listeners are replaced on each bind and point at the current model's actions.
        viewHolder.icon.setOnClickListener(viewModel.getIconClickAction());
        viewHolder.titleContainer.setOnClickListener(viewModel.getOnRowClickListener());
        viewHolder.title.setText(viewModel.getTitle());

        updateUI(itemView, viewModel, viewHolder);

        // The emitted value itself is ignored; updateUI reads isWatching and getValue from the
        // model again.
        viewHolder.addToDisposable(viewModel.getWatchObservable()
                .subscribe(watching -> updateUI(itemView, viewModel, viewHolder)));
    }

    private void updateUI(View itemView, WatchersVotesViewModel viewModel, TitleValueIconAdapter.TitleValueViewHolder viewHolder) {
        // Watching gives white text on a blue rounded shape and an accent-tinted icon; not
        // watching gives black text on grey and a black icon.
        viewHolder.value.setTextColor(ContextCompat.getColor(itemView.getContext(), viewModel.isWatching() ? R.color.white : R.color.black));
        viewHolder.value.setBackground(ContextCompat.getDrawable(itemView.getContext(), viewModel.isWatching() ? R.drawable.shape_solid_blue_rounded_corners : R.drawable.shape_solid_grey_rounded_corners));
        // The icon resource is read from the model again on each update, together with the value
        // text.
        viewHolder.icon.setImageResource(viewModel.getIconRes());
        ImageViewCompat.setImageTintList(viewHolder.icon, viewModel.isWatching() ? ColorStateList.valueOf(ContextCompat.getColor(itemView.getContext(), R.color.accent)) : ColorStateList.valueOf(ContextCompat.getColor(itemView.getContext(), R.color.black)));
        viewHolder.value.setText(viewModel.getValue());
    }

    @Override
    protected TitleValueIconAdapter.TitleValueViewHolder createViewHolder(View view) {
        return new TitleValueIconAdapter.TitleValueViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.issue_details_row_icon_text;
    }
}
