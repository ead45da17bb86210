/*
 * Loads, updates and edits issues for the issue screens, using RxJava streams over the REST
 * repository. A screen can hand an issue to the next one through the application object:
 * putIssueInApplicationScope stores it, and getIssue or getPartialIssue take it once and clear it
 * when the key matches. Otherwise updateIssue(Issue, String) fetches the issue and copies the
 * cached field-order and SLA data over from the previous copy. showPicker loads missing edit meta
 * before editFieldAction opens a field editor, and showTransitionPicker does the same for
 * transition meta. Subscriptions started by these pickers go into one CompositeDisposable that
 * clear() disposes.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.interactor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Toast;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import net.obrino.jiraconnectandroid.core.network.utils.Result;
import net.obrino.jiraconnectandroid.core.repository.forms.FormsInteractor;
import net.obrino.jiraconnectandroid.core.repository.forms.entity.AvailableForm;
import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.core.utils.lang.Consumer;
import net.obrino.jiraconnectandroid.jiraconnect.CoroutinesObservableAdapter;
import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.AccountRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.issue.IssueRestRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.issue.IssueTransitionRESTRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.util.Interactor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.Account;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.decorators.AssetsRxInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.utils.ApprovalTransitionHelper;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.JIRAComponent;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.JIRAComponentUtilities;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.JIRAConstant;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.LocalSinglePickerActivity;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.LocalSinglePickerField;
import net.obrino.jiraconnectandroid.model.Issue;
import net.obrino.jiraconnectandroid.utils.CommonUtilities;
import net.obrino.jiraconnectandroid.utils.IssueActionUtilities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IssueInteractor implements Interactor {

    @Inject IssueRestRepository rest;
    @Inject Context context;
    @Inject AccountRepository accountRepository;
    @Inject IssueTimerInteractor issueTimerInteractor;

    public AssetsRxInteractor getAssetsInteractor() {
        return assetsInteractor;
    }

    @Inject IssueActionsInteractor issueActionsInteractor;
    @Inject PermissionsInteractor permissionsInteractor;
    @Inject InsightInteractor insightInteractor;
    @Inject StagilInteractor stagilInteractor;
    @Inject AssetsRxInteractor assetsInteractor;
    @Inject FormsInteractor formsInteractor;
    @Inject CoroutinesObservableAdapter adapter;
    /**
     * Holds the subscriptions started by showPicker and showTransitionPicker so clear() can cancel
     * them. After clear() the container stays disposed, and RxJava disposes anything added to it
     * later at once.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Inject
    public IssueInteractor() {
    }

    /**
     * lastOrError only emits once the account observable completes, and it passes on the last
     * item. If the source completes with no item, the Single fails with NoSuchElementException.
     */
    public Single<Account> getLastAccount() {
        return accountRepository.getLastAccountObservable().lastOrError();
    }

    /**
     * Passes issueId before issueKey to the adapter, the reverse of this method's own parameter
     * order.
     */
    public Observable<Result<?>> uploadSelectedForm(String issueKey, int issueId, AvailableForm form) {
        return adapter.runFormsRequest(formsInteractor, issueId, issueKey, form);
    }

    /**
     * Edit meta is fetched at most once for each Issue object. When it is missing, it is loaded on
     * the IO thread, stored on the issue, and the editor opens on the main thread. A load error is
     * only logged, and no editor opens.
     */
    public void showPicker(final JIRAComponentUtilities componentUtilities, final String key, final Issue i) {
        if (i.getEditMeta() == null) {
            Disposable meta = rest
                    .getMeta(i.getKey())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(meta1 -> {
                        i.setEditMeta(meta1);
                        editFieldAction(componentUtilities, i, key);
                    }, e -> LogUtilities.log("something went wrong", e));

            compositeDisposable.add(meta);

        } else {
            editFieldAction(componentUtilities, i, key);
        }
    }

    /**
     * Parses the issue's edit meta and looks in its "fields" object for the entry named filterKey.
     * It builds a JIRAComponent from that entry with the map below as context, fills it with the
     * issue's current values and clicks it to open the editor. If no entry matches, nothing opens.
     */
    private void editFieldAction(JIRAComponentUtilities componentUtilities, Issue i, String key) {
        final HashMap<String, String> map = new HashMap<>();
        // request participants are looked up in the edit meta under the issue's own field id
        String filterKey = key.contains("request-participants") ? i.getRequestParticipantsField() : key;
        // The issue id is turned into a string by concatenation, so an id of 10042 is stored as
        // "10042".
        map.put("issueKey", i.getKey());
        map.put("issueId", i.getId_() + "");
        map.put("projectId", i.getProjectId());
        map.put("componentType", "activity");
        try {
            // Meta that isn't valid JSON, or has no "fields" object, throws a JSONException. The
            // catch below takes it, so no editor opens.
            JSONObject json = new JSONObject(i.getEditMeta());
            final JSONObject buffer = json.getJSONObject("fields");
            if (buffer.length() != 0) {
                // Streams the field ids one by one on the calling thread. The filter lets through
                // at most one id, because keys in a JSON object are unique.
                Observable.fromIterable(buffer::keys)
                        .filter(filterKey::equals)
                        .subscribe(c -> {
                            final JSONObject fieldJSON1 = buffer.getJSONObject(c);
                            // For the issue type, only types of the same kind are offered: a
                            // subtask (parent set) keeps subtask types and a standard issue keeps
                            // the others. For example, allowedValues [Bug subtask=false, Sub-task
                            // subtask=true] on a subtask leaves only Sub-task. Options with no
                            // "subtask" flag are always dropped.
                            if (key.equals("issuetype") && fieldJSON1 != null && fieldJSON1.has("allowedValues")) {
                                boolean toSubtask = i.getParent() != null;
                                JSONArray temp = new JSONArray();
                                JSONArray allowedValues = fieldJSON1.getJSONArray("allowedValues");
                                for (int j = 0; j < allowedValues.length(); j++) {
                                    JSONObject option = allowedValues.getJSONObject(j);
                                    if (option.has("subtask") && option.getBoolean("subtask") == toSubtask) {
                                        temp.put(option);
                                    }
                                }
                                // If no option is left, a toast says so and the editor is not
                                // opened.
                                if (temp.length() == 0) {
                                    Toast.makeText(context, context.getString(R.string.no_other_option), Toast.LENGTH_LONG).show();
                                    return;
                                }
                                // The filtered list replaces allowedValues only in this freshly
                                // parsed copy. The issue's stored edit-meta string is unchanged,
                                // so the filter runs again on the next call.
                                fieldJSON1.put("allowedValues", temp);
                            }
                            JIRAComponent jiraComponent = componentUtilities.buildComponent(key, fieldJSON1, map);
                            // When buildComponent returns null, no editor opens.
                            if (jiraComponent != null) {
                                JIRAComponent jiraComponentPopulated = componentUtilities.getPopulatedComponent(jiraComponent, i.getFields());
                                jiraComponentPopulated.performClick();
                            }
                        });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clear() {
        // The guard makes a second call a no-op.
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    /**
     * The check runs when the Maybe is subscribed, not when this method is called. A key match
     * takes the handed-over issue and clears the slot, so it is used once. Returning null from
     * fromCallable makes the Maybe complete empty.
     */
    public Maybe<Issue> getPartialIssue(String key) {
        return Maybe.fromCallable(() -> {
            Issue i = MyApplication.getInstance().getData();
            if (i != null && key.equals(i.getKey())) {
                MyApplication.getInstance().setData(null);
                return i;
            }
            return null;
        });
    }


    /**
     * With an issue from the activity, its SLA downloader Completable runs first. updateIssue then
     * reloads the issue and carries the SLA responses the downloader stored on it over to the new
     * copy. If the downloader fails, the reload is never subscribed and the error is passed on.
     */
    public Single<Issue> getFullIssue(Issue issueFromActivity, String key) {
        if (issueFromActivity == null) {
            return updateIssue(null, key);
        } else {
            return issueFromActivity.createSLAFieldsDataDownloader()
                    .andThen(
                            updateIssue(issueFromActivity, key)
                    );
        }
    }


    /**
     * Unlike getPartialIssue, this checks the handed-over issue right away, when the method is
     * called. On a key match it returns that issue without a network call and clears the slot.
     * Otherwise it loads the issue by key.
     */
    public Single<Issue> getIssue(String key) {
        Issue i = ((MyApplication) context.getApplicationContext()).getData();
        if (i != null && key.equals(i.getKey())) {
            ((MyApplication) context.getApplicationContext()).setData(null);
            return Single.just(i);
        }

        return updateIssue(null, key);
    }

    /**
     * Builds an Issue from the history response and passes it to consumer. Errors are swallowed,
     * so on failure consumer is never called.
     */
    public void getIssueHistory(String key, Consumer<Issue> consumer){
        rest.getIssueWithHistory(key)
        .subscribe((json) -> consumer.accept(new Issue(json)), (err) -> {});
    }


    /**
     * Without the add-on flag in "JiraPrefs", this returns "" and makes no request. With the flag,
     * the issue's cached response is reused. It is fetched only when null or empty, and the
     * fetched value is not stored on the issue here.
     */
    public Single<String> getFieldsOrdering(Issue claim, String operation) {
        SharedPreferences settings = MyApplication.getContext().getSharedPreferences(
                "JiraPrefs", 0);
        // The preference key is the account URL followed by the constant, so the flag is stored
        // per account.
        boolean hasAddOn = settings.getBoolean(MyApplication.accountUrl + MyApplication.HAS_ADD_ON_PREFS, false);
        if (!hasAddOn) {
            return Single.just("");
        }

        if (TextUtils.isEmpty(claim.getFieldOrderResponse())) {
            return rest.getFieldsOrdering(claim, operation);
        } else {
            return Single.just(claim.getFieldOrderResponse());
        }
    }

    /**
     * Fails at once on a null key or payload. Otherwise it runs the REST update on the IO thread.
     * On success it shows a toast on the main thread, and the returned Completable then completes
     * through doFinally. On failure the error goes out through tryOnError, and the onComplete that
     * doFinally calls after it is ignored.
     */
    public Completable updateIssue(String key, JSONObject jsonDataToUpdate) {

        if (key == null || jsonDataToUpdate == null) {
            Log.e("FENBENIA", "updateIssue: key == null || jsonDataToUpdate == null");
            return Completable.error(new Exception("updateIssue: key == null || jsonDataToUpdate == null"));
        }

        LogUtilities.log("updating issue %s with json\n%s", key, jsonDataToUpdate.toString());

        return Completable.create(emitter ->
                rest
                        .updateIssue(key, jsonDataToUpdate)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(emitter::onComplete)
                        .subscribe(() -> {
                            Toast.makeText(MyApplication.getContext(),
                                    R.string.jira_component_edit_issue_success, Toast.LENGTH_LONG).show();
                        }, e -> {
                            emitter.tryOnError(e);
                        })
        );

    }

    /**
     * Fetches the issue JSON on an IO thread and builds the new Issue on a computation thread. The
     * new Issue takes the previous copy's comments if it has none of its own. It also takes the
     * field-order and SLA values the response doesn't carry, and any that are null are skipped.
     * The custom field labels come from the response's "names" object.
     */
    public Single<Issue> updateIssue(Issue currentClaim, String key) {
        return Single.create(emitter -> emitter.setDisposable(
                rest.getIssue(key)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.computation())
                        .subscribe(json -> {
                            // falls back to the previous issue if the response cannot be parsed
                            Issue i = currentClaim;
                            try {
                                String fieldOrderResponse = null;
                                boolean slaFieldsDownloaded = false;
                                String slaTargetResponse = null;
                                String slaRequestTypesResponse = null;
                                String slaRequestTypeChannel = null;

                                // The cached values are read before parsing, so they survive even
                                // though the new Issue replaces the old one.
                                if (currentClaim != null) {
                                    fieldOrderResponse = currentClaim.getFieldOrderResponse();
                                    slaFieldsDownloaded = currentClaim.isSlaFieldsDownloaded();
                                    slaTargetResponse = currentClaim.getSlaTargetResponse();
                                    slaRequestTypesResponse = currentClaim.getSlaRequestTypesResponse();
                                    slaRequestTypeChannel = currentClaim.getSlaRequestTypeChannel();
                                }

                                i = new Issue(new JSONObject(json));
                                if (!i.hasComments() && currentClaim != null && currentClaim.hasComments()) {
                                    i.setComments(currentClaim.getComments());
                                }

                                if (fieldOrderResponse != null) {
                                    i.setFieldOrderResponse(fieldOrderResponse);
                                }

                                // Always set: without a previous issue this is false, so the SLA
                                // data counts as not downloaded.
                                i.setSlaFieldsDownloaded(slaFieldsDownloaded);

                                if (slaTargetResponse != null) {
                                    i.setSlaTargetResponse(slaTargetResponse);
                                }

                                if (slaRequestTypesResponse != null) {
                                    i.setSlaRequestTypesResponse(slaRequestTypesResponse);
                                }

                                if (slaRequestTypeChannel != null) {
                                    i.setSlaRequestTypeChannel(slaRequestTypeChannel);
                                }

                                // A response with no "names" object throws here, after i already
                                // holds the new Issue. The catch then only prints the error, and
                                // the issue is emitted without labels.
                                i.setCustomFieldLabels(new JSONObject(json).getJSONObject("names"));
                            } catch (Exception e) {
                                e.printStackTrace();
                                // An error is emitted only when there is nothing to fall back on.
                                // That happens when parsing fails and there was no previous issue.
                                // If there was a previous issue, it is emitted unchanged.
                                if (i == null) {
                                    emitter.tryOnError(e);
                                    return;
                                }
                            }
                            // Skips the result if the subscriber has already disposed.
                            // setDisposable above also cancels the REST call in that case.
                            if (!emitter.isDisposed()) {
                                emitter.onSuccess(i);
                            }
                        }, e -> {
                            // A network error is logged and passed on as is, with no fallback to
                            // currentClaim.
                            LogUtilities.log("loading issue with key %s ERROR: %s", key, e.getMessage());
                            emitter.onError(e);
                        })));
    }

    /**
     * Clears the handed-over issue before starting, so getIssue or getPartialIssue in the new
     * screen load from REST unless an issue is put back first.
     */
    public static void startActivity(Context context, Intent intent) {
        ((MyApplication) context.getApplicationContext()).setData(null);
        context.startActivity(intent);
    }

    /**
     * Opens LocalSinglePickerActivity for a result. The "data" extra holds the "transitions"
     * array, taken from the transition meta as extended by ApprovalTransitionHelper. When the
     * helper returns null, the meta is loaded first, stored on the issue and run through the
     * helper again. context must be an Activity, or the cast throws ClassCastException.
     */
    public void showTransitionPicker(Context context, Issue i) {
        Intent intent = new Intent(context, LocalSinglePickerActivity.class);
        ApprovalTransitionHelper helper = new ApprovalTransitionHelper(i);

        String data = helper.getTransitionMetaWithApprovals(i.getTransitionMeta());
        intent.putExtra("fieldType", LocalSinglePickerField.TRANSITION_PICKER);
        intent.putExtra("fieldKey", MyApplication.getStringByRes(R.string.status));
        try {
            if (data == null) {
                // If loading the meta fails, the error is ignored and the picker is not opened.
                compositeDisposable.add(IssueTransitionRESTRepository.getTransitionMeta(i.getKey()).subscribe(meta -> {
                    i.setTransitionMeta(meta);
                    try {
                        String loadedData
                                = helper.getTransitionMetaWithApprovals(i.getTransitionMeta());
                        // Only the "transitions" array is put into the extra, compressed by
                        // CommonUtilities.compress.
                        intent.putExtra("data",
                                CommonUtilities.compress(new JSONObject(loadedData).getString("transitions")));
                        ((Activity) context).startActivityForResult(intent, JIRAConstant.LOCAL_SINGLE_PICKER_REQUEST_CODE);

                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }, e -> {
                }));
            } else {
                intent.putExtra("data",
                        CommonUtilities.compress(new JSONObject(data).getString("transitions")));
                ((Activity) context).startActivityForResult(intent, JIRAConstant.LOCAL_SINGLE_PICKER_REQUEST_CODE);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing unless the issue has a non-empty cached request-types response. That one JSON
     * object is wrapped in an array as the only option. If it fails to parse, the array stays
     * empty and a picker is still built with no options.
     */
    public void showSDRequestTypePicker(final Context ctx, Issue i, final JIRAComponentUtilities utilities) {

        final String slaRequestTypesResponse = i.getSlaRequestTypesResponse();

        if (slaRequestTypesResponse == null) {
            return;
        }
        if (slaRequestTypesResponse.isEmpty()) {
            return;
        }

        JSONArray sdRequestTypes = new JSONArray();
        try {
            sdRequestTypes.put(new JSONObject(slaRequestTypesResponse));
        } catch (JSONException err) {
            err.printStackTrace();
        }

        JIRAComponent jiraComponent =
                new LocalSinglePickerField(ctx, MyApplication.getStringByRes(R.string.request_type),
                        sdRequestTypes, 151,
                        false, "value");

        jiraComponent.setLabelText(MyApplication.getStringByRes(R.string.request_type));

        // Opens the picker by clicking each child of the component's view. That view must be a
        // ViewGroup, or the cast throws ClassCastException.
        for (int i2 = 0; i2 < ((ViewGroup) jiraComponent.getView()).getChildCount(); i2++) {
            ((ViewGroup) jiraComponent.getView()).getChildAt(i2).performClick();

        }
    }

    /**
     * The SLA downloader is subscribed only after the update completes. If the update fails, the
     * reload is skipped and the error is passed on.
     */
    public Completable setSlaRequestType(Issue i, String data) {
        // The request types are read again, so the reloaded issue shows the new one.
        return rest.updateSLARequestType(i.getId_(), data).andThen(i.createSLAFieldsDataDownloader());
    }

    /**
     * Compares the action label with localized strings and calls the matching IssueActionUtilities
     * method. The first match wins, and an unknown label does nothing. Both the watch and the
     * unwatch label start the same watch action.
     */
    public void startEditAction(IssueActionUtilities util, String action) {
        if (equals(action, R.string.action_edit)) {
            util.editIssueAction();
        } else if (equals(action, R.string.action_worklog)) {
            util.startWorklogAction();
        } else if (equals(action, R.string.action_transition)) {
            util.startTransitionAction();
        } else if (equals(action, R.string.attachments)) {
            util.startAttachmentAction();
        } else if (equals(action, R.string.create_subtask)) {
            util.startCreateSubtaskAction();
        } else if (equals(action, R.string.create_link)) {
            util.startCreateLinkAction();
        } else if (equals(action, R.string.action_watch) || equals(action, R.string.action_unwatch)) {
            util.startWatchAction();
        } else if (equals(action, R.string.action_create)) {
            util.createIssueAction();
        } else if (equals(action, R.string.action_comment)) {
            util.startCommentAction();
        } else if (equals(action, R.string.action_add_watchers)) {
            util.addWatchersAction();
        } else if (equals(action, R.string.share)) {
            util.startShareAction();
        } else if (equals(action, R.string.delete)) {
            util.deleteIssueAction();
        }
    }

    /**
     * TextUtils.equals returns false when a null action is compared with a resource string.
     */
    private boolean equals(String s, int res) {
        return TextUtils.equals(s, MyApplication.getStringByRes(res));
    }

    /**
     * The slot holds one issue. A later call replaces it, and getIssue or getPartialIssue clear it
     * on a key match.
     */
    public void putIssueInApplicationScope(Issue i) {
        ((MyApplication) MyApplication.getContext().getApplicationContext()).setData(i);
    }

    public IssueTimerInteractor getTimer() {
        return issueTimerInteractor;
    }

    public IssueActionsInteractor getActions() {
        return issueActionsInteractor;
    }


    public Single<String> getVoters(String keyOrId) {
        return rest.getVoters(keyOrId);
    }

    public Single<String> getWatchers(String keyOrId) {
        return rest.getWatchers(keyOrId);
    }

    /**
     * A null or empty query lists the users assignable for this component. Any other query
     * searches through the component's "autoCompleteUrl" entry. For example, query "" with startAt
     * 0 and batchSize 50 asks for the first 50 assignable users.
     */
    public Single<String> getUsers(HashMap<String, String> jiraComponent, String query, int startAt, int batchSize) {
        if (TextUtils.isEmpty(query)) {
            return rest.getAssignableUsers(jiraComponent, query, startAt, batchSize);
        }
        return rest.getUsers(query, jiraComponent.get("autoCompleteUrl"), startAt, batchSize);
    }

    /**
     * map runs on the main thread because observeOn comes before it. It collects the "name" of
     * each entry under "watchers", keeping their order. A missing "watchers" or "name" key throws
     * JSONException, and the Single fails.
     */
    public Single<List<String>> getWatchersList(String keyOrId) {
        return getWatchers(keyOrId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(json -> {
                    JSONArray watchersArray = new JSONObject(json).getJSONArray("watchers");
                    List<String> watchers = new ArrayList<>(watchersArray.length());
                    for (int i = 0; i < watchersArray.length(); i++) {
                        watchers.add(watchersArray.getJSONObject(i).getString("name"));
                    }
                    return watchers;
                });
    }

    public PermissionsInteractor getPermissionsInteractor() {
        return permissionsInteractor;
    }

    public InsightInteractor getInsightInteractor() {
        return insightInteractor;
    }

    public StagilInteractor getStagilInteractor() {
        return stagilInteractor;
    }
}
