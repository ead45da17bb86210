/*
 * Timer row with a title, a live value text and a start/stop toggle. The holder builds a
 * CustomToggleButton in code, places it in the icon container and hides the static icon. Each bind
 * routes toggle changes to TimerViewModel.setActivated and subscribes to the model's value stream
 * to update the text, disposing the previous subscription first. onRecycled disposes the current
 * subscription.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.custom.CustomToggleButton;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.BaseDelegatedAdapter;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.BaseViewHolder;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.TimerViewModel;

public class TimerDelegatedAdapter extends BaseDelegatedAdapter<TimerDelegatedAdapter.TimerViewHolder, TimerViewModel> {

    @Override
    protected void onBindViewHolder(View itemView, TimerViewModel viewModel, TimerViewHolder viewHolder) {
        viewHolder.title.setText(MyApplication.getStringByRes(R.string.timer_title));
        viewHolder.value.setText(viewModel.getValue());
        // The toggle mode is restored from the model before the listener is replaced.
        viewHolder.customToggleButton.setMode(viewModel.isActivated());

        // The listener is replaced on every bind, so a reused holder reports toggles only to the
        // model it now shows.
        viewHolder.customToggleButton.setOnCheckedChangedListener(viewModel::setActivated);
        // Without this, a reused holder would keep receiving values from its previous model, and
        // two streams would write into the same text view.
        if (viewHolder.timerDisposable != null) {
            viewHolder.timerDisposable.dispose();
        }
        // Each emitted string replaces the value text through setValue.
        viewHolder.timerDisposable = viewModel.getValueObservable().subscribe(viewHolder::setValue);
    }

    @Override
    protected TimerViewHolder createViewHolder(View view) {
        return new TimerViewHolder(view);
    }

    @Override
    public void onRecycled(TimerViewHolder holder) {
        // clear expects a bind to have run already, since timerDisposable is assigned only in
        // onBindViewHolder.
        holder.clear();
    }

    @Override
    public boolean isForViewType(@NonNull List<?> items, int position) {
        return items.get(position) instanceof TimerViewModel;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.issue_details_row_icon_text;
    }


    static final class TimerViewHolder extends BaseViewHolder {
        /**
         * Subscription to the bound model's value stream; it stays null until the first bind.
         */
        Disposable timerDisposable;
        ViewGroup container;
        CustomToggleButton customToggleButton;
        TextView title;
        TextView value;

        TimerViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.icon_container);
            title = view.findViewById(R.id.title);
            value = view.findViewById(R.id.value);

            // Must run after container is found, because initTimerView adds the toggle to it.
            initTimerView(view);
            // The shared icon-text layout has an icon slot that the toggle takes over in this row.
            view.findViewById(R.id.icon).setVisibility(View.GONE);
        }

        public void clear() {
            timerDisposable.dispose();
        }

        /**
         * interval emits 0, 1, 2, and so on, one value per second; observeOn delivers each value
         * on the main thread so subscribers can touch views.
         */
        public Observable<Long> initTimerObservable() {
            return Observable.interval(1000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread());
        }

        private void initTimerView(View view) {
            customToggleButton = new CustomToggleButton(view.getContext());
            // When off, the button shows the timer_start text in green; when on, it shows the
            // timer_stop text in red.
            customToggleButton.setmColorOff(ContextCompat.getColor(view.getContext(), R.color.timer_start_green));
            customToggleButton.setmColorOn(ContextCompat.getColor(view.getContext(), R.color.timer_stop_red));
            customToggleButton.setTextStyle("caps");
            customToggleButton.setmTextOff(MyApplication.getStringByRes(R.string.timer_start));
            customToggleButton.setmTextOn(MyApplication.getStringByRes(R.string.timer_stop));
            container.addView(customToggleButton);
        }

        public void setValue(String value) {
            this.value.setText(value);
        }
    }
}
