/*
 * Loads one issue's worklogs or change history through IssueInteractor and exposes them as
 * LiveData for the list screen, plus one-shot Router events for editing a worklog. setInteractor
 * must come before any getter that fetches, since the fetch methods use interactor directly. Each
 * call to getWorklogsLiveData or getHistoryLiveData starts a new fetch but returns the same lazily
 * created LiveData. Each fetch stores the issue key, which onEditWorklogActionSelected and
 * updateResult reuse; Rx subscriptions are collected in compositeDisposable and cleared in
 * onCleared.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.worklog;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.core.utils.lang.Consumer;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueInteractor;
import net.obrino.jiraconnectandroid.core.events.SingleLiveEvent;
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.Account;
import net.obrino.jiraconnectandroid.jiraconnect.arch.utils.Router;
import net.obrino.jiraconnectandroid.jiraconnect.edit.EditWorklogActivity;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.JIRAConstant;
import net.obrino.jiraconnectandroid.model.History;
import net.obrino.jiraconnectandroid.model.Worklog;

@SuppressWarnings({"WeakerAccess", "unused"})
public class WebviewListViewModel extends ViewModel {

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private IssueInteractor interactor;
    // Map keyed "normal" and "raw", the keys WorklogListAdapter.setData reads.
    private MutableLiveData<Map<String, List<Worklog>>> issueLiveData;
    private MutableLiveData<List<History>> issueHistoryLiveData;
    private SingleLiveEvent<Boolean> progressObservable;
    private String issueKey;
    private SingleLiveEvent<Router> routerObservable;

    public void setInteractor(IssueInteractor interactor) {
        this.interactor = interactor;
    }

    public WebviewListViewModel() {
        // Field initializers have not set it, so this branch always runs and the event exists
        // before any fetch posts to it.
        if (progressObservable == null) {
            progressObservable = new SingleLiveEvent<>();
        }
    }

    public LiveData<Map<String, List<Worklog>>> getWorklogsLiveData(String issueKey) {
        if (issueLiveData == null) {
            issueLiveData = new MutableLiveData<>();
        }

        // Fetches on every call, so a new activity observing again, as after rotation, triggers a
        // reload.
        this.getIssueWorklogs(issueKey);

        return issueLiveData;
    }

    public LiveData<List<History>> getHistoryLiveData(String issueKey) {
        if (issueHistoryLiveData == null) {
            issueHistoryLiveData = new MutableLiveData<>();
        }

        this.getIssueHistory(issueKey);

        return issueHistoryLiveData;
    }

    public SingleLiveEvent<Router> getRouterObservable() {
        if (routerObservable == null) {
            routerObservable = new SingleLiveEvent<>();
        }
        return routerObservable;
    }

    private void getIssueWorklogs(String issueKey) {
        this.issueKey = issueKey;
        progressObservable.postValue(true);
        Disposable disposable = interactor.getIssue(issueKey)
                .subscribe(issue -> {
                    if (issue == null) {
                        return;
                    }

                    // Both lists travel in one map so the adapter gets them together: "normal"
                    // entries are displayed, "raw" entries are handed to the edit action.
                    Map<String, List<Worklog>> all = new HashMap<>();
                    all.put("normal", issue.getWorklogs());
                    all.put("raw", issue.getRawWorklogs());

                    issueLiveData.postValue(all);
                    progressObservable.postValue(false);
                }, (e) -> {
                    LogUtilities.log("ERROR fetching issue worklogs\n%s", e.getMessage());
                    progressObservable.postValue(false);
                });
        compositeDisposable.add(disposable);
    }

    private void getIssueHistory(String issueKey) {
        // setValue, unlike postValue, must run on the main thread; this fetch is started from the
        // activity's onCreate.
        progressObservable.setValue(true);
        this.issueKey = issueKey;
        // Callback-based, so this request is not added to compositeDisposable and is not cancelled
        // in onCleared.
        interactor.getIssueHistory(issueKey, issue -> {
            if (issue == null) {
                return;
            }
            progressObservable.postValue(false);
            issueHistoryLiveData.postValue(issue.getRawHistory());
        });

    }

    @Override
    protected void onCleared() {
        super.onCleared();
        compositeDisposable.clear();
    }

    public void getCurrentUser(Consumer<Account> consumer) {
        // On error the consumer is never called, so the adapter's current user stays unset.
        Disposable disposable = interactor.getLastAccount().subscribe(consumer::accept, (e) -> {
            e.printStackTrace();
            LogUtilities.log("ERROR fetching last account\n%s", e.getMessage());
        });
        compositeDisposable.add(disposable);
    }


    public void onEditWorklogActionSelected(Worklog worklog) {
        Router router = new Router(EditWorklogActivity.class);
        router.setRequestCode(JIRAConstant.ISSUE_ACTIONS_REQUEST_CODE);
        Bundle bundle = router.getExtras();
        // The key comes from the last fetch and is null if nothing has been fetched.
        bundle.putString("key", issueKey);
        // Without worklog JSON, the edit screen receives only the "key" extra.
        if (worklog != null && worklog.getJson() != null) {
            bundle.putString("worklog", worklog.getJson().toString());
        }
        // Relies on getRouterObservable having created the event first, as the activity does in
        // onCreate.
        routerObservable.postValue(router);
    }

    public void updateResult(Intent data) {
        // An already stored key wins; the intent's "issueKey" is used only when none was stored.
        issueKey = issueKey != null ? issueKey : data.getStringExtra("issueKey");
        getIssueWorklogs(issueKey);
    }
}
