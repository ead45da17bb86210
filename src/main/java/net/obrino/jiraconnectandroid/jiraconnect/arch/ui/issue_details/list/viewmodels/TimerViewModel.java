/*
 * Runs a work timer for a row. A start mark from SystemClock.elapsedRealtime, kept as a string,
 * feeds a once-per-second stream of HH:MM:SS text. Starting stores the marks and fires the start
 * callback. Stopping reports the start date and elapsed milliseconds to the finish callback, then
 * clears the state. getTimeSpendString separately formats a millisecond total as weeks, days,
 * hours and minutes.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels;

import android.os.SystemClock;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.core.utils.lang.BiConsumer;

public class TimerViewModel extends IMutable {
    private String title;
    private String value;
    private String startTimeStamp;
    private String startDate;
    private boolean activated;
    private BiConsumer<String, String> startAction;
    private BiConsumer<String, String> endAction;

    /**
     * Seconds are dropped. For example, "694800000" is 694800 s, 193 h and 8 days, so it gives
     * "1w1d1h0m".
     */
    public static String getTimeSpendString(String total) {
        long totalSecs = Long.parseLong(total) / 1000;
        long totalMins = totalSecs / 60;
        long totalHours = totalSecs / 3600;
        long actualSecs = totalSecs % 60;
        long actualMins = totalMins % 60;
        long actualHours = totalHours % 24;
        long totalDays = totalHours / 24;
        long totalWeeks = totalDays / 7;
        long actualDays = totalDays % 7;

        return String.format("%dw%dd%dh%dm", totalWeeks, actualDays, actualHours, actualMins);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Observable<String> getValueObservable (){
        // Each tick is delivered on the main thread and recomputes getValue. The emitted count is
        // ignored.
        return Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map((count) -> {
                    return getValue();
                });
    }

    public String getValue() {
        // An active timer without a start mark logs the error and shows "".
        if(TextUtils.isEmpty(startTimeStamp) && isActivated()) {
            LogUtilities.log("Timer ERROR: start date isEmpty");
            return "";
        }
        if(isActivated()) {
            value = getTimeInHumanReadableForm(getTimeSpend());
        }
        // An inactive timer with no stored value shows "--:--". Otherwise an inactive timer shows
        // the last value that was set.
        if(TextUtils.isEmpty(value) && !isActivated()) {
            return "--:--";
        }
        return value;
    }

    private long getTimeSpend() {
        return SystemClock.elapsedRealtime() - Long.parseLong(startTimeStamp);
    }

    private String getTimeInHumanReadableForm(long duration) {
        // Hours are not wrapped into days. For example, 3725000 ms gives 3725 s and "01:02:05".
        long totalSecs = duration / 1000;
        long actualSecs = totalSecs % 60;
        long actualMins = (totalSecs / 60) % 60;
        long actualHours = totalSecs / 3600;

        return String.format("%02d:%02d:%02d",actualHours, actualMins, actualSecs);
    }

    public void setStartTime(String startTime, String startDate) {
        this.startDate = startDate;
        // An empty start time only records the date and leaves the timer state alone.
        if(!TextUtils.isEmpty(startTime)) {
            this.startTimeStamp = startTime;
            if (startAction != null) {
                startAction.accept(startTime, startDate);
            }
            // The mark is already set at this point, so setActivated does not generate a new one.
            setActivated(true);
        }
    }

    public void setValue (String value) {
        this.value = value;
    }

    @Override
    public boolean isPickEnabled() {
        return false;
    }

    public boolean isActivated() {
        return activated;
    }

    public void setActivated(boolean activated) {
        if(activated) {
            // Starting without a mark uses the current elapsed time and wall-clock millis. This
            // goes through setStartTime and fires the start callback.
            if(TextUtils.isEmpty(startTimeStamp)) {
                setStartTime(String.valueOf(SystemClock.elapsedRealtime()), String.valueOf(System.currentTimeMillis()));
            }
        } else {
            if(!TextUtils.isEmpty(startTimeStamp)) {
                // The finish callback runs before the mark is cleared, because getTimeSpend needs
                // the mark. setOnFinishAction must have been called before a started timer is
                // stopped.
                endAction.accept(this.startDate,
                        String.valueOf(getTimeSpend()));
            }

            this.value = null;
            this.startTimeStamp = null;
        }
        this.activated = activated;
    }

    public void setOnStartAction(BiConsumer<String, String> startAction) {
        this.startAction = startAction;
    }

    public void setOnFinishAction(BiConsumer<String, String> finishAction) {
        this.endAction = finishAction;
    }
}
