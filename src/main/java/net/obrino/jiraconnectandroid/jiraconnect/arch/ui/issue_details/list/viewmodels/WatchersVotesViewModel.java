/*
 * Holds the title, value, icon and click handlers of the watchers/votes row and publishes
 * watch-state changes through an observable. The emitter is captured only when something
 * subscribes to isWatchingObservable, because Observable.create runs its lambda once per
 * subscription. A later subscription replaces the stored emitter, so setWatching only reaches the
 * latest subscriber. Before any subscription, setWatching updates the field and logs an error
 * without emitting.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels;

import android.util.Log;
import android.view.View;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class WatchersVotesViewModel extends IMutable {

    private String value;
    private int iconRes;
    private String title;
    private boolean isWatching;
    private ObservableEmitter<Boolean> isWatchingEmitter;
    private Observable<Boolean> isWatchingObservable = Observable.create(emitter -> isWatchingEmitter = emitter);
    private View.OnClickListener onRowClickListener;
    private View.OnClickListener iconClickAction;

    public String getValue() {
        return value;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean isPickEnabled() {
        // This row never opens a picker.
        return false;
    }

    public boolean isWatching() {
        return isWatching;
    }


    public void setWatching(boolean watching) {
        isWatching = watching;
        if (isWatchingEmitter != null) {
            isWatchingEmitter.onNext(watching);
        } else {
            Log.e("WatchersVOTES", "setWatching: " + watching + " isWatchingEmitter == null");
        }
    }

    public Observable<Boolean> getWatchObservable() {
        return isWatchingObservable;
    }

    public View.OnClickListener getOnRowClickListener() {
        return onRowClickListener;
    }

    public void setOnRowClickListener(View.OnClickListener onRowClickListener) {
        this.onRowClickListener = onRowClickListener;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIconClickAction(View.OnClickListener iconClickAction) {
        this.iconClickAction = iconClickAction;
    }

    public View.OnClickListener getIconClickAction() {
        return iconClickAction;
    }
}
