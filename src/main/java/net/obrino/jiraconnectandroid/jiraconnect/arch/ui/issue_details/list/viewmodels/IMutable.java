/*
 * Base for editable issue rows: it holds the field key, inner key, schema and the picker's
 * selection. It turns a selection into the JSON sent to the server through a pluggable action. A
 * picker result arrives through updateValues, which by default stores the result map as the
 * selection; getJsonDataToUpdate then runs the action on a row. Clicks go to a custom listener or
 * to the issue interactor's picker. An optional update listener supplies a Completable.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels;

import android.content.Context;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.Map;

import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.JIRAComponentUtilities;
import net.obrino.jiraconnectandroid.model.Issue;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class IMutable extends IViewModel {

    // value SELECTED in the picker to send to server
    protected Map<String, String> selection;
    /**
     * Drives onItemClicked only. isPickEnabled() is left to subclasses and may report something
     * different.
     */
    protected boolean isPickEnabled = false;
    protected String fieldKey;
    protected String innerKey;
    protected String schema;
    protected String extras;
    private Action<IMutable> updateJsonAction;
    private OnClickListener listener;
    private UpdateListener updateAction;

    /**
     * A null key leaves picking off and makes setUpdateJsonAction a no-op.
     */
    public IMutable(String key) {
        setFieldKey(key);
    }

    public IMutable() {
        this(null);
    }

    public IMutable setOnClickListener(OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    public String getSchema() {
        return schema == null ? "" : schema;
    }

    public void setSchema(String schema) {
        this.schema = schema;
    }

    public void setSelection(Map<String, String> selection) {
        this.selection = selection;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public Map<String, String> getSelection() {
        return selection;
    }

    public void setFieldKey(String fieldKey) {
        // Picking is on exactly when a key is given.
        this.isPickEnabled = fieldKey != null;
        this.fieldKey = fieldKey;
    }

    public void setFieldKey(String fieldKey, boolean isPickEnabled) {
        this.fieldKey = fieldKey;
        this.isPickEnabled = isPickEnabled;
    }

    public String getInnerKey() {
        return innerKey;
    }

    public void setInnerKey(String innerKey) {
        this.innerKey = innerKey;
    }

    public String getFieldKey() {
        return fieldKey;
    }

    public Observable<? extends IMutable> updateValues(DataHelper.Data data, IssueInteractor issueInteractor) {
        // The data map itself becomes the selection, replacing any earlier one.
        setSelection(data.getMap());
        return Observable.just(this);
    }

    public JSONObject getJsonDataToUpdate(IMutable from) {
        JSONObject object = null;
        // Returns null when no action is set or when both keys are null. It also returns null when
        // the action throws a JSONException, which is printed.
        if (this.updateJsonAction != null && (fieldKey != null || innerKey != null)) {
            try {
                Action<IMutable> action = this.updateJsonAction;
                object = action.accept(from);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return object;
    }

    public void setUpdateJsonAction(Action<IMutable> action) {
        // Silently ignored when there is no field key, so setFieldKey must be called first.
        if (fieldKey == null) return;
        this.updateJsonAction = action;
    }

    public void onItemClicked(Context context, IssueInteractor interactor, JIRAComponentUtilities util, Issue issue) {
        // A custom listener always wins. The picker opens only when the pick flag is set;
        // otherwise nothing happens.
        if (listener == null && isPickEnabled) {
            interactor.showPicker(util, fieldKey, issue);
        } else if (listener != null) {
            listener.onClick(context, issue, util, interactor);
        }
    }

    public boolean hasUpdateAction() {
        return updateAction != null;
    }

    public Completable starUpdateObservable(Issue issue, IssueInteractor issueInteractor){
        // Callers must check hasUpdateAction first. The listener receives this row as its data.
        return updateAction.doTheMagic(IMutable.this, issue, issueInteractor);
    }

    public void setUpdateAction(UpdateListener updateAction) {
        this.updateAction = updateAction;
    }

    public interface Action<V> {
        JSONObject accept(V from) throws JSONException;
    }

    public interface OnClickListener {
        void onClick(Context context, Issue issue, JIRAComponentUtilities util, IssueInteractor interactor);
    }

    public interface UpdateListener{
        Completable doTheMagic(IMutable data, Issue issue, IssueInteractor interactor);
    }
}
