/*
 * Builds the time tracking section of the issue details: remaining estimate and logged rows parsed
 * from JSON entry values, a worklog link, date fields from the Default tab, and a start/stop timer
 * row. getItems chains getDateItems, the Default tab's date fields and initTimer; initTimer looks
 * up a saved timer for the issue and appends the timer row last. Clicks open the edit worklog or
 * worklog list screens. Finishing the timer sends a Router for the edit worklog screen through the
 * router subject and clears the saved timer.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.factory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;

import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.jiraconnect.IssueEntry;
import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueTimerInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.model.Tab;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.HeaderViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.IViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.SeparatorViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.TimerViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.TitleValueIconViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.worklog.WebViewListActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.utils.Router;
import net.obrino.jiraconnectandroid.jiraconnect.edit.EditWorklogActivity;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.JIRAConstant;
import net.obrino.jiraconnectandroid.model.Issue;

import org.json.JSONObject;

class TimeSectionFactory extends SectionFactory {
    public TimeSectionFactory(int priority, Subject<Router> routerSubject, IssueInteractor interactor) {
        super(priority, routerSubject, interactor);
    }

    @Override
    protected Observable<Tab> getTabForSection() {
        return Observable.empty();
    }

    public TimeSectionFactory(int priority) {
        super(priority);
    }

    @Override
    protected Observable<List<IViewModel>> getItems(Issue issue) {
        // The entry rows come first, then the Default tab's date fields. toList gathers them so
        // initTimer can append the timer row to the finished list.
        return Observable.just(issue.getTimeSpentIssueEntries())
                .flatMap(this::getDateItems)
                .flatMapIterable(list -> list)
                .concatWith(getTimeFieldsFromDefaultTab())
                .toList()
                            .toObservable()
                .flatMap(iViewModels -> initTimer(iViewModels, issue.getKey()));
    }

    /**
     * Reads tabs when subscribed, so setTabs must have been called with a non-null list first.
     * Each matching date or datetime field is marked ignored on the tab's own field object before
     * it is turned into a picker row.
     */
    private Observable<? extends IViewModel> getTimeFieldsFromDefaultTab() {
        return Observable.fromIterable(tabs)
                .filter(tab -> tab.getTitle().equalsIgnoreCase("Default"))
                .flatMapIterable(Tab::getFields)
                .filter(field -> field.getFieldType().equals("date") || field.getFieldType().equals("datetime"))
                .map(field -> {
                    field.ignored = true;
                    return field;
                })
                .flatMap(this::transformCustomItem);
    }

    /**
     * When the remaining or logged entry is missing, an entry with an empty value is added to the
     * given list, so both rows always appear. The worklog link appears only when a logged entry
     * was present originally.
     */
    private Observable<List<IViewModel>> getDateItems(List<IssueEntry> entries) {
        List<IViewModel> models = new ArrayList<>();
        boolean hasWorklog = false;

        IssueEntry remaining = getEntryFromList(entries, R.string.remaining);
        IssueEntry logged = getEntryFromList(entries, R.string.logged);
        if (remaining == null) entries.add(new IssueEntry(MyApplication.getStringByRes(R.string.remaining), ""));
        if (logged == null) {
            entries.add(new IssueEntry(MyApplication.getStringByRes(R.string.logged), ""));
            hasWorklog = false;
        } else {
            hasWorklog = true;
        }
        // Each matching entry adds its own row, so duplicate keys give duplicate rows, and a
        // second logged entry gives a second header.
        for (IssueEntry entry : entries) {
            if (isEntryMatch(entry, R.string.remaining)) {
                models.add(new TitleValueIconViewModel()
                        .setTitle(MyApplication.getStringByRes(R.string.remaining_estimate))
                        .setValue(getTextValue(entry))
                        .setOnClickListener((context, data, utilities, issueDetailRouter) -> {
                            // Unlike the logged row, this one also passes the current text and
                            // estimation=true.
                            Intent intent = new Intent(context, EditWorklogActivity.class);
                            intent.putExtra("key", data.getKey());
                            intent.putExtra("text", getTextValue(entry));
                            intent.putExtra("estimation", true);
                            ((Activity) context).startActivityForResult(intent, JIRAConstant.ISSUE_ACTIONS_REQUEST_CODE);
                        })
                );
            }

            if (isEntryMatch(entry, R.string.logged)) {
                // -1 marks an unreadable percentage and is shown as 0 in the header; the empty
                // placeholder value always gives -1.
                int percentage = getPersentageValue(entry);
                models.add(new TitleValueIconViewModel()
                        .setTitle(MyApplication.getStringByRes(R.string.logged))
                        .setValue(getTextValue(entry))
                        .setOnClickListener((context, data, utilities, dataTransferInteractor) -> {
                            Intent intent = new Intent(context, EditWorklogActivity.class);
                            intent.putExtra("key", data.getKey());
                            ((Activity) context).startActivityForResult(intent, JIRAConstant.ISSUE_ACTIONS_REQUEST_CODE);
                        })
                );
                // The header goes to index 0 so it comes before the rows already added.
                models.add(0, new HeaderViewModel(MyApplication.getStringByRes(R.string.time_tracking), percentage == -1 ? 0 : percentage));
            }
        }
        if (hasWorklog) {
            models.add(new TitleValueIconViewModel()
                    .setTitle(MyApplication.getStringByRes(R.string.worklog))
                    .setOnClickListener((context, data, utilities, interactor) -> {
                        interactor.putIssueInApplicationScope(data);
                        ((Activity) context).startActivityForResult(new Intent(context, WebViewListActivity.class).putExtra("issueKey", data.getKey()), JIRAConstant.ISSUE_ACTIONS_REQUEST_CODE);
                    }));
        }

        // This is added last at index 0, so the list starts with separator, then header. For
        // example, remaining and then logged entries give separator, header, remaining estimate,
        // logged, worklog.
        models.add(0, new SeparatorViewModel());
        return Observable.just(models);
    }

    /**
     * Emits the list once the lookup answers. With a timer found, the appended timer row carries
     * the saved start time; on an error it carries none.
     */
    private Observable<List<IViewModel>> initTimer(List<IViewModel> iViewModels, String key) {
        return Observable.create(emitter -> {
            // Without an interactor there is no timer lookup, so the list passes through without a
            // timer row.
            if (interactor == null) {
                LogUtilities.log("Timer initialization error. interactor == null");
                emitter.onNext(iViewModels);
                emitter.onComplete();
            } else {
                interactor.getTimer()
                        .getTimerForIssueKey(key)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                timer -> {
                                    LogUtilities.log("timer record found for issue " + key);
                                    iViewModels.add(getTimerViewModel(timer, key));
                                    // Skips emitting if the subscriber has gone while the lookup
                                    // ran on the io scheduler; the list has still been changed in
                                    // place.
                                    if (!emitter.isDisposed()) {
                                        emitter.onNext(iViewModels);
                                        emitter.onComplete();
                                    }
                                }, throwable -> {
                                    LogUtilities.log(throwable.getMessage());
                                    iViewModels.add(getTimerViewModel(null, key));
                                    if (!emitter.isDisposed()) {
                                        emitter.onNext(iViewModels);
                                        emitter.onComplete();
                                    }
                                }
                        );
            }
        });
    }

    /**
     * Start saves the start time under the issue key, and finish routes to the edit worklog screen
     * with the start time and the formatted duration. Tapping the row only logs.
     */
    private IViewModel getTimerViewModel(IssueTimerInteractor.Timer timer, String key) {
        TimerViewModel iViewModel = new TimerViewModel();
        if (timer != null) {
            iViewModel.setStartTime(timer.getTimeStamp(), timer.getDateStart());
        }
        iViewModel.setOnStartAction((timeStamp, dateString) -> {
            LogUtilities.log("timer started for issue " + key);
            interactor.getTimer()
                    .saveTimerStart(new IssueTimerInteractor.Timer(timeStamp, dateString), key);
        });
        iViewModel.setOnClickListener((context, data, interactor, dataTransferInteractor) -> LogUtilities.log("timer clicked isActivated = " + iViewModel.isActivated()));
        iViewModel.setOnFinishAction((timeStamp, time) -> {
            if (routerSubject != null) {
                Router router = new Router(EditWorklogActivity.class);
                Bundle bundle = router.getExtras();
                bundle.putString("key", key);
                bundle.putString("startTime", timeStamp);
                bundle.putString("timeSpend", TimerViewModel.getTimeSpendString(time));
                router.setRequestCode(JIRAConstant.ISSUE_ACTIONS_REQUEST_CODE);
                routerSubject.onNext(router);
            } else {
                LogUtilities.log("timer error router == null");
            }
            LogUtilities.log("timer for issue " + key + " finished. time spend " + time);
            // Cleared after routing, whether or not a router subject was present.
            interactor.getTimer().clearTimer(key);
        });
        return iViewModel;
    }

    /**
     * Returns the first entry that matches the resource key, or null.
     */
    private IssueEntry getEntryFromList(List<IssueEntry> entries, int entryType) {
        for (IssueEntry entry : entries) {
            if (isEntryMatch(entry, entryType))
                return entry;
        }
        return null;
    }

    /**
     * Entry values are JSON objects, and their text field is returned. Any parse failure, the
     * empty placeholder value included, gives an empty string.
     */
    private String getTextValue(IssueEntry entry) {
        try {
            JSONObject description = new JSONObject(entry.getValue());
            return description.getString("text");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Turns the fractional percentage field into a whole percent by truncation; for example, 0.999
     * gives 99. Unreadable values give -1.
     */
    private int getPersentageValue(IssueEntry entry) {
        try {
            JSONObject description = new JSONObject(entry.getValue());
            double valueFromJson = description.getDouble("percentage");
            return (int) (valueFromJson * 100);
        } catch (Exception e) {
            return -1;
        }
    }
}
