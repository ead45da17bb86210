package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import net.obrino.jiraconnectandroid.core.ui.maps.MapsActivity;
import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.BaseDelegatedAdapter;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.BaseViewHolder;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.TitleValueIconViewModel;

/**
 * General title/value row with an optional icon in one of three styles: round, square or big.
 * Tapping the icon container opens MapsActivity when the model has valid coordinates; otherwise it
 * runs the model's icon click action, if there is one. initIcon picks which single icon view is
 * visible and lets the model load the image into it. WatchersDelegatedAdapter reuses this holder
 * and layout, together with the holder's disposable container.
 */
public class TitleValueIconAdapter extends BaseDelegatedAdapter<TitleValueIconAdapter.TitleValueViewHolder, TitleValueIconViewModel> {

    @Override
    protected void onBindViewHolder(View itemView, TitleValueIconViewModel viewModel, TitleValueViewHolder viewHolder) {
        viewHolder.title.setText(viewModel.getTitle());
        viewHolder.value.setText(viewModel.getValue());
        // The lambda captures this bind's model, and it replaces the previous listener, so clicks
        // always act on the row currently shown.
        viewHolder.iconContainer.setOnClickListener(v -> {
            if (!viewModel.hasValidCoordinates()) {
                // A null action leaves the tap without effect.
                if (viewModel.getIconClickAction() != null) {
                    viewModel.getIconClickAction().onClick(v);
                }
            } else {
                Intent mapIntent = new Intent(v.getContext(), MapsActivity.class);
                // Extras keyed "title" and "location" carry the row title and the model's
                // coordinates to the map screen.
                mapIntent.putExtra("title", viewModel.getTitle());
                mapIntent.putExtra("location", viewModel.getCoordinates());

                v.getContext().startActivity(mapIntent);
            }
        });

        initIcon(viewModel, viewHolder);
    }

    @Override
    public void onRecycled(TitleValueViewHolder holder) {
    }

    private void initIcon(TitleValueIconViewModel viewModel, TitleValueViewHolder viewHolder) {
        // Round shows when the icon is visible, rounded and not big; square when visible, not
        // rounded and not big; big when visible, not rounded and big. Rounded together with big
        // shows no icon at all. For example, visible, not rounded and big gives VISIBLE only for
        // iconBig.
        int showRound = viewModel.isIconVisible() && viewModel.isIconRounded() && !viewModel.isIconBig() ? View.VISIBLE : View.GONE;
        int showSquare = viewModel.isIconVisible() && !viewModel.isIconRounded() && !viewModel.isIconBig() ? View.VISIBLE : View.GONE;
        int showBig = viewModel.isIconVisible() && !viewModel.isIconRounded() && viewModel.isIconBig() ? View.VISIBLE : View.GONE;

        // All three visibilities are set on each bind, so a reused holder never keeps an icon from
        // its previous row.
        viewHolder.iconCircle.setVisibility(showRound);
        viewHolder.icon.setVisibility(showSquare);
        viewHolder.iconBig.setVisibility(showBig);

        // At most one flag can be VISIBLE, so the model loads its image into one view at most, and
        // into none when the icon is hidden.
        if (showRound == View.VISIBLE) {
            viewModel.showImage(viewHolder.iconCircle);
        } else if (showSquare == View.VISIBLE) {
            viewModel.showImage(viewHolder.icon);
        } else if (showBig == View.VISIBLE) {
            viewModel.showImage(viewHolder.iconBig);
        }
    }

    @Override
    protected TitleValueViewHolder createViewHolder(View view) {
        return new TitleValueViewHolder(view);
    }

    @Override
    public boolean isForViewType(@NonNull List<?> items, int position) {
        return items.get(position) instanceof TitleValueIconViewModel;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.issue_details_row_icon_text;
    }

    static final class TitleValueViewHolder extends BaseViewHolder {
        /**
         * Collects subscriptions added with addToDisposable; clear disposes them but leaves the
         * container usable for the next bind.
         */
        private CompositeDisposable compositeDisposable = new CompositeDisposable();

        View titleContainer;
        TextView title;
        TextView value;
        ImageView icon;
        ImageView iconBig;

        View iconContainer;
        CircleImageView iconCircle;

        TitleValueViewHolder(View view) {
            super(view);
            titleContainer = view.findViewById(R.id.container);
            title = view.findViewById(R.id.title);
            value = view.findViewById(R.id.value);
            icon = view.findViewById(R.id.icon);
            iconBig = view.findViewById(R.id.icon_big);

            iconContainer = view.findViewById(R.id.icon_container);
            iconCircle = view.findViewById(R.id.icon_round);
        }

        public void clear() {
            compositeDisposable.clear();
        }

        public void addToDisposable(Disposable disposable) {
            compositeDisposable.add(disposable);
        }
    }
}
