/*
 * Holds the state of an issue detail screen and hands it to the view through LiveData fields and
 * one-shot event channels. The issue interactor, data factory and issue key must be set before
 * getIssueLiveData is first called, and that call must come before any method that reads
 * issueLiveData. That first call loads the issue. Each loaded issue is turned by the data factory
 * into list rows sorted by priority. Results from pickers and other screens come back through
 * deliverResult and are applied to the matching row or sent to the server, and then the issue is
 * reloaded. Navigation is asked for by posting Router values that the view carries out.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import net.obrino.jiraconnectandroid.core.CoreApp;
import net.obrino.jiraconnectandroid.core.network.utils.Result;
import net.obrino.jiraconnectandroid.core.repository.forms.entity.AvailableForm;
import net.obrino.jiraconnectandroid.core.ui.image.ImageSelectorActivity;
import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.core.utils.lang.Consumer;
import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.jiraconnect.TransitionActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueCommentInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.issue.IssueTransitionRESTRepository;
import net.obrino.jiraconnectandroid.core.events.SingleLiveEvent;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.factory.FactoryClient;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.factory.FormsSectionFactory;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.Clickable;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.CommentViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.DataHelper;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.FooterViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.IMutable;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.IViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.worklog.WebViewListActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.utils.ApprovalTransitionHelper;
import net.obrino.jiraconnectandroid.jiraconnect.arch.utils.Router;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.JIRAComponentUtilities;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.JIRAConstant;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.MultiPickerActivity;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.MultiPickerField;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.SinglePickerActivity;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.SinglePickerField;
import net.obrino.jiraconnectandroid.model.Issue;
import net.obrino.jiraconnectandroid.model.Watch;
import net.obrino.jiraconnectandroid.utils.AsyncRestClient;
import net.obrino.jiraconnectandroid.utils.IssueActionUtilities;

import org.json.JSONException;
import org.json.JSONObject;

public class IssueDetailViewModel extends ViewModel {

    /**
     * Posted on the toast channel right after the error text when the first load fails; it is a
     * marker, not text to display.
     */
    public static final String FINISH_MESSAGE = "!FINISH";
    public static final Integer REQUEST_CODE_UPDATE = 10203040;
    /**
     * Request code on the Router that uploadAttachentAction sends to the image selector.
     */
    public static final Integer REQUEST_CODE_SELECT_ATTACHMENTS = 908079;
    /**
     * Set only when the full issue arrives, not from the partial issue; the form upload in
     * subscribeForPickerResult reads its key and id.
     */
    private Issue _issue;
    /**
     * Posted from doPrepareJob with whether the loaded permissions include ADD_COMMENTS.
     */
    protected SingleLiveEvent<Boolean> commentBottomBarVisibility = new SingleLiveEvent<>();
    private MutableLiveData<List<IViewModel>> rowsObservable;
    /**
     * Rows of the current issue; deliverResult, getCommentPosition and subscribeForPickerResult
     * search it, and positions sent to the item listener are indexes into it.
     */
    private List<IViewModel> issueRows;
    private JIRAComponentUtilities componentUtil;
    private String issueKey;
    private SingleLiveEvent<Boolean> progressObservable;
    private CompositeDisposable compositeDisposable;
    private MutableLiveData<Issue> issueLiveData;
    private FactoryClient dataFactory;
    private IssueInteractor issueInteractor;
    private MutableLiveData<Boolean> commentButtonVisible;
    private OnItemChangedListener itemChangedListener;
    private IssueCommentInteractor issueCommentInteractor;
    private SingleLiveEvent<Router> routerObservable;
    /**
     * Created only by its getter, so getCommentVidgetObservable must have run before a successful
     * comment posts to it.
     */
    private SingleLiveEvent<String> commentVidgetObservable;
    private SingleLiveEvent<String> toastObservable;
    /**
     * Created only by getCommentActionEnabled; submitComment posts to it without a null check, so
     * the getter must have been called first.
     */
    private SingleLiveEvent<Boolean> commentActionEnabled;
    /**
     * Created only by getCommentAdditionalDialogObservable, which must run before a comment
     * failure mentioning a role is reported here.
     */
    private SingleLiveEvent<Boolean> commentPrivacyObservable;
    /**
     * Keeps a result that arrived before any rows existed; onRowsUpdated replays it, and it is
     * cleared only when a matching row accepts the update.
     */
    private ResultValueHolder resutHolder;

    /**
     * Creates the row list, the disposable container, the comment interactor and the progress,
     * router and toast channels; the rest is supplied through setters or lazy getters.
     */
    public IssueDetailViewModel() {
        super();
        if (this.issueRows == null) {
            this.issueRows = new ArrayList<>();
        }
        this.compositeDisposable = new CompositeDisposable();
        if (rowsObservable == null) {
            rowsObservable = new MutableLiveData<>();
        }
        if (this.progressObservable == null) {
            progressObservable = new SingleLiveEvent<>();
        }
        if (this.issueCommentInteractor == null) {
            this.issueCommentInteractor = new IssueCommentInteractor();
        }
        if (this.routerObservable == null) {
            this.routerObservable = new SingleLiveEvent<>();
        }
        if (this.toastObservable == null) {
            this.toastObservable = new SingleLiveEvent<>();
        }
    }

    public void setIssueKey(String issueKy) {
        this.issueKey = issueKy;
    }

    public void setComponentUtil(JIRAComponentUtilities componentUtil) {
        this.componentUtil = componentUtil;
    }

    public MutableLiveData<List<IViewModel>> getRowsObservable() {
        return rowsObservable;
    }

    public void setInteractor(IssueInteractor inta) {
        this.issueInteractor = inta;
    }

    /**
     * Passes every Router the factory emits on to routerObservable, so navigation asked for by
     * rows reaches the view; errors from that stream are dropped.
     */
    public void setDataFactory(FactoryClient dataFactory) {
        this.dataFactory = dataFactory;
        dataFactory.getRouterObservable().subscribe(router -> this.routerObservable.postValue(router), throwable -> {

        });
    }

    public SingleLiveEvent<String> getCommentVidgetObservable() {
        if (this.commentVidgetObservable == null) {
            this.commentVidgetObservable = new SingleLiveEvent<>();
        }
        return commentVidgetObservable;
    }

    public SingleLiveEvent<Boolean> getCommentActionEnabled() {
        if (commentActionEnabled == null) {
            commentActionEnabled = new SingleLiveEvent<>();
        }
        return commentActionEnabled;
    }

    public SingleLiveEvent<String> getToastObservable() {
        return toastObservable;
    }

    public SingleLiveEvent<Router> getRouterObservable() {
        return this.routerObservable;
    }

    /**
     * Only the first call starts loading; later calls return the same LiveData. getPartialIssue's
     * issue is published and turned into rows. In doOnEvent, a success also starts the full load:
     * getFullIssue, then doPrepareJob adds permissions and field ordering, and the result is
     * stored in _issue, published and turned into rows. The partial issue takes its own path, so
     * the screen can fill in before the full load ends. A failed partial load posts the error and
     * then FINISH_MESSAGE; a failed full load posts only the error.
     */
    public LiveData<Issue> getIssueLiveData() {
        if (issueLiveData == null) {
            issueLiveData = new MutableLiveData<>();
          issueInteractor.getPartialIssue(issueKey)
                    .doOnEvent((issue, throwable) -> {
                        // On a failed partial load the full load is skipped; the error handler
                        // below reports it.
                        if (throwable != null) {
                            return;
                        }
              issueInteractor.getFullIssue(issue, issueKey)
                        .flatMap(this::doPrepareJob)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(issue1 -> {
                            _issue = issue1;
                            issueLiveData.setValue(issue1);
                            updateRows(issue1);
                        }, d -> {
                            LogUtilities.log(d.getMessage());
                            toastObservable.postValue(d.getMessage());
                        });
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(issue -> {
                        issueLiveData.setValue(issue);
                        updateRows(issue);
                    }, throwable -> {
                        LogUtilities.log(throwable.getMessage());
                        toastObservable.postValue(throwable.getMessage());
                        toastObservable.postValue(FINISH_MESSAGE);
                    });
        }
        return issueLiveData;
    }

    public SingleLiveEvent<Boolean> observeProgress() {
        return progressObservable;
    }

    /**
     * A row may be both IMutable and Clickable, and then both handlers run; clicks on mutable rows
     * are ignored while componentUtil is null.
     */
    public void onItemClicked(IViewModel itemView, Context context) {
        if (itemView instanceof IMutable) {
            if (componentUtil != null) {
                IMutable mutable = (IMutable) itemView;
                mutable.onItemClicked(context, issueInteractor, componentUtil, issueLiveData.getValue());
                LogUtilities.log(mutable.getFieldKey() + " pushed");
            }
        }

        if (itemView instanceof Clickable) {
            ((Clickable) itemView).onClick(context);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Unlike clear(), this also tells the issue interactor to release its work.
        this.issueInteractor.clear();
        compositeDisposable.clear();
    }

    /**
     * Drops only the subscriptions tracked in compositeDisposable.
     */
    public void clear() {
        compositeDisposable.clear();
    }

    /**
     * Routing order: a null intent is ignored, the status field goes to performTransition, request
     * participants go to a direct REST call, and any other field key goes to the rows whose key
     * matches.
     */
    public void deliverResult(int requestCode, Intent data) {
        if (data == null) {
            return;
        }
        String fieldKey = data.getStringExtra("fieldKey");
        if (TextUtils.equals(fieldKey, MyApplication.getStringByRes(R.string.status))) {
            performTransition(requestCode, data);
            return;
        }

        if (TextUtils.equals(fieldKey, "sd-request-participants")) {
            this.requestParticipantsAction(data);
            return;
        }

        DataHelper.Data incomingData = DataHelper.convertData(data);
        LogUtilities.log("delivering result to fieldkey=" + fieldKey);

        // With no rows yet the result is held; only the latest held result survives, because a
        // later one overwrites it.
        if (issueRows.isEmpty()) {
            resutHolder = new ResultValueHolder(requestCode, data);
            return;
        }

        // Every mutable row whose field key equals the incoming one is updated, so duplicate keys
        // update each of them.
        Observable.fromIterable(issueRows).filter(viewModel -> {
            if (viewModel instanceof IMutable) {
                IMutable mutable = (IMutable) viewModel;
                if (mutable.getFieldKey() != null && mutable.getFieldKey().equals(fieldKey)) {
                    return true;
                }
            }
            return false;
        }).subscribe(viewModel -> {
            IMutable target = (IMutable) viewModel;
            target.updateValues(incomingData, issueInteractor).subscribe(mutable -> {
                resutHolder = null;
                // A row with its own update action runs it and then reloads the issue, even if the
                // action fails.
                if (mutable.hasUpdateAction()) {
                    mutable.starUpdateObservable(issueLiveData.getValue(), issueInteractor).subscribe(this::updateIssue, e -> {
                        e.printStackTrace();
                        updateIssue();
                    });
                } else {
                    // silent ends up true only when a listener is set, so the listener call below
                    // never runs on a null listener.
                    boolean silent = true;
                    if (itemChangedListener != null) {
                        silent = true;
                    } else {
                        silent = false;
                    }
                    if (silent) {
                        // Tells the listener the row's position in issueRows so the row can be
                        // redrawn before the server update.
                        itemChangedListener.onItemChanged(issueRows.indexOf(viewModel), mutable);
                    }

                    updateIssue(viewModel, silent);
                }

            }, e -> e.printStackTrace());
        });

    }

    /**
     * Sends the starting and selected participant JSON strings with the key of the loaded issue.
     * Progress is shown first and hidden in onFinish, whatever the outcome. If building the
     * request throws, for example when no issue is published yet, the catch hides progress
     * instead.
     */
    private void requestParticipantsAction(Intent data) {
        this.progressObservable.setValue(true);
        try {
            String list = data.getStringExtra("startValues");
            String updatedList = data.getStringExtra("selectedItemsJSON");
            AsyncRestClient client = AsyncRestClient.getInstance();
            AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                    LogUtilities.logSuccess("IssueDetailActivity - request participant", statusCode, response);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable error) {
                    LogUtilities.logFailure("IssueDetailActivity - request participant", statusCode, errorResponse, error);
                }

                @Override
                public void onFinish() {
                    progressObservable.setValue(false);
                }
            };

            client.updateRequestParticipants(MyApplication.getContext(),
                    list, updatedList, issueLiveData.getValue().getKey(), handler);
        } catch (Exception e) {
            progressObservable.setValue(false);
            e.printStackTrace();
        }
    }

    /**
     * Sends the row's JSON update for the loaded issue's key and then reloads the issue, whether
     * the update succeeds or fails.
     */
    private void updateIssue(IViewModel viewModel, boolean silent) {
        Issue issue = issueLiveData.getValue();
        IMutable i = (IMutable) viewModel;
        Disposable disposable = issueInteractor.updateIssue(issue.getKey(), i.getJsonDataToUpdate(i))
                .subscribe(() -> updateIssue(), e -> {
                    e.printStackTrace();
                    updateIssue();
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Reloads from the current issue and key, publishes the result on the main thread and rebuilds
     * the rows; a failed reload is ignored, so the screen keeps the old issue.
     */
    void updateIssue() {
        issueInteractor.updateIssue(issueLiveData.getValue(), issueKey)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(issue -> {
                    issueLiveData.setValue(issue);
                    updateRows(issue);
                }, runtimeException -> {

                });
    }

    /**
     * Returns the index of the first CommentViewModel, or 0 when no comment row exists.
     */
    int getCommentPosition() {
        for (IViewModel viewModel : issueRows) {
            if (viewModel instanceof CommentViewModel) {
                return issueRows.indexOf(viewModel);
            }
        }
        return 0;
    }

    MutableLiveData<Boolean> getCommentButtonVisible() {
        if (commentButtonVisible == null) {
            commentButtonVisible = new MutableLiveData<>();
        }
        return commentButtonVisible;
    }

    /**
     * The button is visible while the list sits above the comment row: with comments at index 5,
     * position 3 gives true and position 5 gives false. With no comment row the position is 0, so
     * it is never visible. getCommentButtonVisible must have created the LiveData first.
     */
    void onListPositionChanged(int position) {
        commentButtonVisible.setValue(position < getCommentPosition());
    }

    void onScrollToComments() {
        commentButtonVisible.setValue(false);
    }

    void setItemChangedListener(OnItemChangedListener listener) {
        this.itemChangedListener = listener;
    }

    /**
     * Clearing compositeDisposable cancels any earlier row build and any other tracked work before
     * the new build starts.
     */
    void updateRows(Issue issue) {
        issueRows.clear();
        compositeDisposable.clear();

        Disposable disposable = dataFactory.getIssueRows(issue)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(issueRows -> {
                    // Each batch from the factory is added to issueRows as it arrives, so lookups
                    // made during the build see the unsorted partial list.
                    this.issueRows.addAll(issueRows);
                    return issueRows;
                })
                .flatMapIterable(viewModels -> viewModels)
                .toSortedList((model, model2) -> model.getPriority() - model2.getPriority())
                .subscribe(issueRows -> {
                    progressObservable.postValue(false);
                    // The sorted list replaces the list built up by addAll, and it is published
                    // and progress hidden together.
                    this.issueRows = issueRows;
                    this.rowsObservable.setValue(issueRows);
                }, e -> e.printStackTrace());

        compositeDisposable.add(disposable);
    }

    /**
     * Replays a result held by deliverResult; if no row matches it, the holder is kept and
     * replayed again on the next call.
     */
    void onRowsUpdated() {
        if (resutHolder != null) {
            deliverResult(resutHolder.requestCode, resutHolder.intent);
        }
    }

    /**
     * selectedItem is the transition id. A null or empty id, or no published issue, does nothing.
     * An id the helper maps to both an approval and a decision submits that decision and then
     * reloads. Otherwise the extras JSON decides: an empty object runs a quick transition, and any
     * fields open TransitionActivity to collect them.
     */
    private void performTransition(int requestCode, Intent data) {
        final String selectedItem = data.getStringExtra("selectedItem");
        final String extras = data.getStringExtra("extras");

        LogUtilities.log("performing transition, selected item = %s,\nextras=%s", selectedItem, extras);
        Issue i = issueLiveData.getValue();
        if (selectedItem == null || selectedItem.equals("") || i == null) {
            return;
        }

        ApprovalTransitionHelper transitionHelper = new ApprovalTransitionHelper(i);
        String decision = transitionHelper.getApprovalDecision(selectedItem);
        String approvalId = transitionHelper.getApprovalIDForTransactionId(selectedItem);
        if (approvalId != null && decision != null) {
            IssueTransitionRESTRepository.submitApprovalDesision(approvalId, decision).subscribe(this::updateIssue,
                    e -> toastObservable.postValue(MyApplication.getStringByRes(R.string.failure)));
        } else {
            try {
                JSONObject extrasJson = new JSONObject(extras);
                if (extrasJson.length() == 0) {
                    IssueTransitionRESTRepository.executeQuickTransition(selectedItem, i.getKey())
                            .subscribe(() -> {
                                updateIssue();
                                toastObservable.postValue(MyApplication.getStringByRes(R.string.success));
                            }, throwable -> toastObservable.postValue(MyApplication.getStringByRes(R.string.failure)));
                } else {
                    // The transition screen gets the required fields, the issue's fields, key and
                    // id, the project id when fields.project.id exists, and the transition id.
                    Router router = new Router(TransitionActivity.class);
                    router.getExtras().putString("fields", extrasJson.toString());
                    if (i.getFields() != null) {
                        router.getExtras().putString("issueFields", i.getFields().toString());
                    }
                    router.getExtras().putString("issueKey", i.getKey());
                    router.getExtras().putInt("issueId", i.getId_());

                    if (i.getFields() != null) {
                        JSONObject fields = i.getFields();

                        if (fields.has("project")) {
                            JSONObject projectObject = fields.getJSONObject("project");
                            if (projectObject.has("id")) {
                                router.getExtras().putString("projectId", projectObject.getString("id"));
                            }
                        }
                    }
                    router.getExtras().putString("transitionKey", selectedItem);
                    router.setRequestCode(JIRAConstant.ISSUE_ACTIONS_REQUEST_CODE);
                    this.routerObservable.postValue(router);
                }
            } catch (JSONException e) {
                // Malformed extras JSON is logged, and no transition or navigation happens.
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the image selector for the current issue key, with REQUEST_CODE_SELECT_ATTACHMENTS as
     * its request code.
     */
    void uploadAttachentAction() {
        Router router = new Router(ImageSelectorActivity.class);
        router.setRequestCode(REQUEST_CODE_SELECT_ATTACHMENTS)
                .getExtras().putString("issueKey", issueKey);
        this.routerObservable.postValue(router);
    }

    /**
     * With no issue published, the issue is fetched by key before submitting; that fetch has no
     * error handler.
     */
    void onCommentSubmit(String text, String type) {
        if (issueLiveData.getValue() == null) {
            issueInteractor.getIssue(issueKey)
                    .subscribe(issue -> {
                        submitComment(text, type, issue);
                    });
        } else {
            submitComment(text, type, issueLiveData.getValue());
        }

    }

    /**
     * The action is enabled again on both outcomes. Success clears the comment widget and reloads
     * the issue. A failure whose message contains "role" raises the visibility dialog event.
     */
    private void submitComment(String text, String type, Issue issue) {
        // disable the comment action while the request is running
        commentActionEnabled.postValue(false);
        issueCommentInteractor.createComment(issue, text, type)
                .subscribe(() -> {
                    commentActionEnabled.postValue(true);
                    toastObservable.setValue(MyApplication.getStringByRes(R.string.success));
                    commentVidgetObservable.setValue("");
                    updateIssue();
                }, e -> {
                    commentActionEnabled.postValue(true);
                    if (e.getMessage().contains("role")) {
                        commentPrivacyObservable.setValue(true);
                    }
                });
    }

    /**
     * The mention Router and its type come from the comment interactor, using the current issue.
     */
    void onCommentMention(int type) {
        this.routerObservable.postValue(issueCommentInteractor.getMentionRouter(issueLiveData.getValue(), type));
    }

    /**
     * If fetching the issue fails, the result is still handled with a null issue.
     */
    void deliverCommentResult(Intent data) {
        if (issueLiveData.getValue() == null) {
            issueInteractor.getIssue(issueKey).subscribe(issue -> {
                createComent(issue, data);
            }, throwable -> createComent(null, data));
        } else {
            createComent(issueLiveData.getValue(), data);
        }
    }

    private void createComent(Issue issue, Intent data) {
        compositeDisposable.add(issueCommentInteractor.handleResult(issue, data)
                .subscribe(() -> {
                    updateIssue();
                    toastObservable.postValue(MyApplication.getStringByRes(R.string.success));
                    commentVidgetObservable.postValue("");
                }, throwable -> {
                    // Every picker result comes here; only one that carries a comment is reported.
                    if (data.hasExtra("commentText")) {
                        LogUtilities.log(throwable.getMessage());
                        toastObservable.postValue(MyApplication.getStringByRes(R.string.failure));
                    }
                }));
    }

    /**
     * Hands the action and a helper built around the calling activity and the published issue to
     * the interactor.
     */
    void onEditActionSelected(Activity context, String action) {
        issueInteractor.startEditAction(new IssueActionUtilities(context, issueLiveData.getValue()), action);
    }

    /**
     * A missing issue or missing watch counts as not watching, so the watch label is returned.
     */
    String getWatchString() {
        Issue i = issueLiveData.getValue();
        Watch watch = (i == null ? null : i.getWatch());
        if (watch == null) {
            watch = new Watch(false, 0);
        }
        if (watch.isWatching()) {
            return MyApplication.getStringByRes(R.string.action_unwatch);
        } else {
            return MyApplication.getStringByRes(R.string.action_watch);
        }
    }


    public SingleLiveEvent<Boolean> getCommentAdditionalDialogObservable() {
        if (commentPrivacyObservable == null) {
            commentPrivacyObservable = new SingleLiveEvent<>();
        }
        return this.commentPrivacyObservable;
    }

    /**
     * Stores the current issue in application scope through the interactor before routing to the
     * history list for this key. setValue is used here instead of postValue, so the call must come
     * from the main thread.
     */
    public void onHistoryPicked() {
        issueInteractor.putIssueInApplicationScope(issueLiveData.getValue());
        Router router = new Router(WebViewListActivity.class);
        Bundle extras = router.getExtras();
        extras.putString("issueKey", issueKey);
        extras.putString("mode", "history");
        router.setRequestCode(JIRAConstant.ISSUE_ACTIONS_REQUEST_CODE);
        this.routerObservable.setValue(router);
    }

    /**
     * Opens the watchers picker in watch mode without change permission, with the key both as an
     * extra and in the query map and the action label from getWatchString.
     */
    public void test() {
        Router router = new Router(MultiPickerActivity.class);
        Bundle extras = router.getExtras();
        extras.putString("labelText", MyApplication.getStringByRes(R.string.watchers_header));
        extras.putInt("fieldType", MultiPickerField.WATCHERS_PICKER);
        HashMap<String, String> hash = new HashMap<>();
        hash.put("issueKey", issueKey);
        extras.putBoolean("hasChangePermission", false);
        extras.putString("issueKey", issueKey);
        extras.putString("action", getWatchString());
        extras.putString("headerMode", "watch");
        extras.putSerializable("queryMap", hash);
        router.setRequestCode(JIRAConstant.MULTI_PICKER_REQUEST_CODE);
        this.routerObservable.postValue(router);
    }

    /**
     * Fetches permissions and field ordering in parallel on io threads and writes both into the
     * issue passed in, which is then emitted as it is. mergeDelayError waits for both; if either
     * fails, the error comes only after both finish, and the full issue is not published.
     */
    private Single<Issue> doPrepareJob(final Issue i) {
        List<Completable> completables = new ArrayList<>(2);
        Completable getPermissions = issueInteractor.getPermissionsInteractor().getPermissionsForIssue(issueKey).subscribeOn(Schedulers.io()).map(permissions -> {
            i.setPermissions(permissions);
            // The comment bar is shown only when the fetched permissions include ADD_COMMENTS.
            boolean visible = issueInteractor.getPermissionsInteractor().hasPermission("ADD_COMMENTS", i.getPermissions());
            commentBottomBarVisibility.postValue(visible);
            return "";
        }).toCompletable();
        Completable getFieldOrdering = issueInteractor.getFieldsOrdering(i, "view").subscribeOn(Schedulers.io()).map(result -> {
            i.setFieldOrderResponse(result);
            return "";
        }).toCompletable();
        completables.add(getPermissions);
        completables.add(getFieldOrdering);
        return Completable.mergeDelayError(completables).toSingleDefault(i);
    }

    /**
     * Runs the consumer only when an issue is published; otherwise nothing happens.
     */
    private void getIssue(Consumer<Issue> issueConsumer) {
        Issue value = issueLiveData.getValue();
        if (value != null) {
            issueConsumer.accept(value);
        }
    }

    /**
     * Opens the attachment picker for a comment, passing the chosen action as "position".
     */
    public void onCommentAttachmentAction(Integer action) {
        Router router = new Router(MultiPickerActivity.class);
        router.setRequestCode(JIRAConstant.ADD_ATTACHMENT_TO_COMMENT);
        Bundle extras = router.getExtras();
        extras.putString("issueKey", issueKey);
        extras.putInt("position", action);
        extras.putInt("fieldType", MultiPickerField.ATTACHMENT_PICKER);
        extras.putString("labelText", MyApplication.getStringByRes(R.string.attachments));
        routerObservable.postValue(router);
    }

    /**
     * Returns 2 when a loaded issue is not a service desk issue, else 1; before loading this gives
     * 1.
     */
    public int getCommentActionType() {
        boolean isVisibilityAllowed;
        if (issueLiveData.getValue() == null || issueLiveData.getValue().isServiceDeskIssue()) {
            isVisibilityAllowed = false;
        } else {
            isVisibilityAllowed = true;
        }
        return isVisibilityAllowed ? 2 : 1;
    }

    /**
     * A null or empty role title means the comment is visible to all users.
     */
    public String getCommentVisibilityLevel(String roleTitle) {
        if (TextUtils.isEmpty(roleTitle)) {
            return MyApplication.getStringByRes(R.string.all_users);
        } else {
            return roleTitle;
        }
    }

    /**
     * The project passed to the role picker is the key text before the first dash: "ABC-123" gives
     * "ABC", and a key without a dash is used whole.
     */
    public void onCommentVisibilityAction() {
        Router router = new Router(SinglePickerActivity.class);
        router.setRequestCode(JIRAConstant.SINGLE_PICKER_REQUEST_CODE);
        Bundle extras = router.getExtras();
        extras.putString("issueKey", issueKey);
        extras.putInt("fieldType", SinglePickerField.ROLE_PICKER);
        HashMap<String, String> query = new HashMap<>();
        query.put("project", issueKey.split("-")[0].trim());
        extras.putSerializable("queryMap", query);
        routerObservable.postValue(router);
    }

    /**
     * Only GET_FORMS results are handled; other types are only logged.
     */
    public void subscribeForPickerResult(Set<?> result, String type) {
        LogUtilities.log("Issue_detail Picker result received. request code=%s, items=%s", type, result.toString());
        if (FormsSectionFactory.GET_FORMS.equals(type)) {
            Observable.fromIterable(issueRows).filter(d -> {
                if (d instanceof FooterViewModel) {
                    FooterViewModel vm = (FooterViewModel) d;
                    if (vm.getType().equals(FooterViewModel.Type.Form)) {
                        return true;
                    }
                }
                return false;
            }).subscribe(d -> {
                FooterViewModel vm = (FooterViewModel) d;
                vm.setProgressVisible(true);
                itemChangedListener.onItemChanged(issueRows.indexOf(d), vm);
            });

            // Uploads the first element of the set as the chosen form. An empty set, a wrong
            // element type or no full issue in _issue throws here, and the catch below logs it.
            // Every outcome reloads the issue; a failure also shows an error toast.
            try {
                issueInteractor
                        .uploadSelectedForm(_issue.getKey(), _issue.getId_(), (AvailableForm) result.toArray()[0])
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                        formResult -> {
                            if (formResult instanceof Result.Success) {
                                LogUtilities.log("Update forms list Success");
                                updateIssue();
                            } else {
                                updateIssue();
                                CoreApp.showToastShort(R.string.error_message);
                                LogUtilities.log("Update forms list Error");
                            }
                        },
                        err -> {
                            updateIssue();
                            CoreApp.showToastShort(R.string.error_message);
                            LogUtilities.logException("Update forms Exception intercepted", err);
                        });
            } catch (Throwable t) {
                LogUtilities.logException("ERROR when trying to save form", t);
            }

        }

    }

    /**
     * True once any issue, partial or full, has been published.
     */
    public boolean isActionEnabled() {
        return this.issueLiveData.getValue() != null;
    }

    /**
     * Keeps the request code and intent of a result that arrived before any rows were built.
     */
    private class ResultValueHolder {

        private final int requestCode;
        private final Intent intent;

        ResultValueHolder(int requestCode, Intent intent) {
            this.requestCode = requestCode;
            this.intent = intent;
        }
    }

    /**
     * position is the row's index in issueRows at the time of the change.
     */
    public interface OnItemChangedListener {

        void onItemChanged(int position, IViewModel model);
    }
}
