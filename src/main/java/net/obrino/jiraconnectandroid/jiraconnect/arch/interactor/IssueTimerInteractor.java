/*
 * Keeps per-issue timer state in SharedPreferences. It stores a start timestamp and a start date
 * under keys built from the issue key, plus one string listing every issue whose timer was
 * started. saveTimerStart appends the issue to that list and writes both values,
 * getTimerForIssueKey reads them back as a Timer in a Single, and clearTimer drops the issue from
 * the list and deletes both values. The prefs field must be set before any method is called, since
 * every method reads it.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.interactor;

import android.content.SharedPreferences;

import io.reactivex.Single;

import java.util.Arrays;

import javax.inject.Inject;

import net.obrino.jiraconnectandroid.core.utils.LogUtilities;

public class IssueTimerInteractor {

    @Inject
    SharedPreferences prefs;
    /**
     * The list puts SEPARATOR before each key, for example ":&A:&B", so a non-empty list always
     * starts with a separator.
     */
    public static final String TIMER_ISSUE_KEYS = "timer_issue_keys";
    public static final String SEPARATOR = ":&";
    public static final String TIMER_POSTFIX = "_timer";
    public static final String TIMESTAMP_PREFIX = "time_";
    public static final String DATE_PREFIX = "date_";

    @Inject
    public IssueTimerInteractor() { /* empty */ }

    public Single<Timer> getTimerForIssueKey(String key) {
        // For issue A the two keys are "time_A_timer" and "date_A_timer". An absent value reads as
        // "".
        String time = prefs.getString(TIMESTAMP_PREFIX + key + TIMER_POSTFIX, "");
        String timeStart = prefs.getString(DATE_PREFIX + key + TIMER_POSTFIX, "");

        // Only the start date decides whether a record exists. A missing timestamp with a present
        // date still yields a Timer whose timestamp is "".
        if (timeStart.isEmpty()) {
            return Single.error(new Exception("No timer record found for issue " + key));
        }

        return Single.just(new Timer(time, timeStart));
    }

    public void saveTimerStart(Timer timer, String issueKey) {
        LogUtilities.log("Timer start, saving state");

        String issueKeys = prefs.getString(TIMER_ISSUE_KEYS, "");
        // When the key is already listed, the list is kept as is, but both values below are still
        // overwritten, so a second start replaces the first one.
        if (containsKey(issueKeys, issueKey)) {
            LogUtilities.log("timer error, issue %s already has started timer", issueKey);
        } else {
            LogUtilities.log("timer, saving issue with key %s, list=%s", issueKey, issueKeys);
            // Starting from an empty list this gives "" + ":&" + "A" = ":&A".
            issueKeys = issueKeys.concat(SEPARATOR).concat(issueKey);
        }

        // These are three separate edits, each applied asynchronously, not one combined write.
        prefs.edit().putString(TIMER_ISSUE_KEYS, issueKeys).apply();
        prefs.edit().putString(TIMESTAMP_PREFIX + issueKey + TIMER_POSTFIX, timer.timeStamp).apply();
        prefs.edit().putString(DATE_PREFIX + issueKey + TIMER_POSTFIX, timer.dateStart).apply();
    }

    public void clearTimer(String issueKey) {
        LogUtilities.log("Timer stop, clearing data");

        String issueKeys = prefs.getString(TIMER_ISSUE_KEYS, "");
        if (containsKey(issueKeys, issueKey)) {
            LogUtilities.log("timer, clearing issue %s from key list %s", issueKey, issueKeys);
            // Trailing separator lets the replace match whole keys only
            String newKeys = issueKeys.concat(SEPARATOR)
                    .replace(SEPARATOR.concat(issueKey).concat(SEPARATOR), SEPARATOR);
            // Removing A from ":&A:&B": appending gives ":&A:&B:&", the replace gives ":&B:&", and
            // trimming the trailing separator gives ":&B". Removing the only key, ":&A", ends as
            // "".
            newKeys = newKeys.substring(0, newKeys.length() - SEPARATOR.length());
            prefs.edit().putString(TIMER_ISSUE_KEYS, newKeys).apply();
        } else {
            LogUtilities.log("timer error, issue with key %s has no started timers", issueKey);
        }

        // The values are removed even when the key was not in the list.
        prefs.edit().remove(TIMESTAMP_PREFIX + issueKey + TIMER_POSTFIX).apply();
        prefs.edit().remove(DATE_PREFIX + issueKey + TIMER_POSTFIX).apply();
    }

    // Exact match against the separator-delimited key list
    private static boolean containsKey(String issueKeys, String issueKey) {
        // Splitting ":&A:&B" gives "", "A" and "B". The leading empty element comes from the
        // leading separator.
        return Arrays.asList(issueKeys.split(SEPARATOR)).contains(issueKey);
    }

    public static class Timer {
        /**
         * Package-visible so saveTimerStart can read it directly.
         */
        String timeStamp;
        String dateStart;

        public Timer(String timeStamp, String dateStart) {
            this.timeStamp = timeStamp;
            this.dateStart = dateStart;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getDateStart() {
            return dateStart;
        }
    }
}
