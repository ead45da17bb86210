/*
 * Base activity for screens that pick values for one issue field. onCreate reads the issue key,
 * field key, action, header mode and change permission from the launching Intent. A subclass then
 * passes its adapter to onCreateAdapter. That call grants or withholds change permission and
 * optionally adds a vote or watch header row. Tapping that row calls the issue actions interactor
 * and, on success, finishes with RESULT_OK. doneButtonAction adds shared extras to the subclass's
 * result Intent.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Inject;

import net.obrino.jiraconnectandroid.core.utils.JSONHelper;
import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.core.utils.lang.Consumer;
import net.obrino.jiraconnectandroid.jiraconnect.MasterActivity;
import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueActionsInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.BasePickerAdapter;

public class BasePickerActivity extends MasterActivity {

    public static final String HEADER_MODE = "headerMode";
    public static final String HEADER_WATCH = "watch";
    public static final String HEADER_VOTE = "vote";
    public static final String HEADER_OFF = "off";
    public static final String HAS_CHANGE_PERMISSION = "hasChangePermission";
    /**
     * One of HEADER_WATCH, HEADER_VOTE or HEADER_OFF. It is set to HEADER_OFF when the Intent has
     * no headerMode extra.
     */
    private String headerMode;
    /**
     * Label of the action that opened the picker. The header rows compare it with localized
     * strings to learn whether the user has already voted or is already watching.
     */
    private String action;
    protected String issueKey;
    protected String fieldKey;
    protected boolean hasChangePermission;
    private BasePickerAdapter adapter;

    @Retention(RetentionPolicy.SOURCE)
    public @interface headerMode {
    }

    @Inject
    IssueActionsInteractor issueActionsInteractor;
    @Inject public IssueInteractor issueInteractor;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fieldKey = getIntent().getStringExtra("fieldKey");
        // A missing extra means the user may change the field.
        hasChangePermission = getIntent().getBooleanExtra(HAS_CHANGE_PERMISSION, true);
        if (getIntent().hasExtra(HEADER_MODE)) {
            headerMode = getIntent().getStringExtra(HEADER_MODE);
        } else {
            headerMode = HEADER_OFF;
        }
        action = getIntent().getStringExtra("action");
        issueKey = getIntent().getStringExtra("issueKey");
    }

    /**
     * Must run after onCreate, because it reads headerMode and hasChangePermission from the
     * Intent. Any header mode other than vote or watch turns the header off.
     */
    protected void onCreateAdapter(BasePickerAdapter adapter) {
        this.adapter = adapter;
        adapter.setHasChangePermission(hasChangePermission);
        switch (headerMode) {
            case HEADER_VOTE:
                adapter.setHeaderEnabled(true);
                adapter.setHeaderInitialization(R.layout.item_header_picker, initVoteHeader());
                break;
            case HEADER_WATCH:
                adapter.setHeaderEnabled(true);
                adapter.setHeaderInitialization(R.layout.item_header_picker, initWatchHeader());
                break;
            case HEADER_OFF:
            default:
                adapter.setHeaderEnabled(false);
        }
    }

    private Consumer<View> initVoteHeader() {
        return view -> {
            // The current vote state is inferred from the action label alone. The same flag later
            // goes to voteAction so the interactor can toggle from it.
            boolean voted = (!TextUtils.isEmpty(action) && action.equalsIgnoreCase(MyApplication.getStringByRes(R.string.votes_unvote)));
            ((TextView) view.findViewById(R.id.textView_singlePicker)).setText(!voted ? R.string.votes_vote : R.string.votes_unvote);
            ImageView selectedIcon = (ImageView) view.findViewById(R.id.selected);
            selectedIcon.setImageResource(voted ? R.drawable.ic_check_box_filled : R.drawable.ic_check_box_blank);
            ImageViewCompat.setImageTintList(selectedIcon, ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), R.color.colorPrimary)));
            view.setOnClickListener(v -> {
                // On success the picker closes with RESULT_OK unless it is already finishing.
                // Errors are only printed, and the screen stays open.
                issueActionsInteractor.voteAction(issueKey, voted).subscribe(s -> {
                    if (!isFinishing()) {
                        setResult(RESULT_OK);
                        finish();
                    }
                }, Throwable::printStackTrace);
            });
        };
    }

    private Consumer<View> initWatchHeader() {
        return view -> {
            // Watching is inferred the same way as voting, by a case-insensitive comparison with
            // the unwatch label. That flag picks the text, the icon and the argument passed to
            // watchAction.
            boolean watching = (!TextUtils.isEmpty(action) && action.equalsIgnoreCase(MyApplication.getStringByRes(R.string.action_unwatch)));
            ((TextView) view.findViewById(R.id.textView_singlePicker)).setText(watching ? R.string.watchers_stop_watching : R.string.watchers_start_watching);
            ImageView selectedIcon = (ImageView) view.findViewById(R.id.selected);
            selectedIcon.setImageResource(watching ? R.drawable.ic_outline_visibility_off : R.drawable.ic_outline_visibility);
            ImageViewCompat.setImageTintList(selectedIcon, ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), R.color.colorPrimary)));
            view.setOnClickListener(v -> {
                issueActionsInteractor.watchAction(issueKey, watching).subscribe(s -> {
                    if (!isFinishing()) {
                        setResult(RESULT_OK);
                        finish();
                    }
                }, Throwable::printStackTrace);
            });
        };
    }

    /**
     * Subclasses call this with their result Intent before returning it. Without change
     * permission, the activity is set to RESULT_CANCELED and finishing starts. The field key, and
     * any commentText extra, are copied so the caller gets them back.
     */
    protected void doneButtonAction(Intent resultIntent) {
        if (!hasChangePermission) {
            setResult(RESULT_CANCELED);
            finish();
        }
        if (!TextUtils.isEmpty(fieldKey)) {
            resultIntent.putExtra("fieldKey", fieldKey);
        }
        if (getIntent().hasExtra("commentText")) {
            resultIntent.putExtra("commentText", getIntent().getStringExtra("commentText"));

        }
    }

    /**
     * Chooses the key name for a selection. A JSON object containing "accountId": maps to "id",
     * and so does the exact string "accountId". Everything else keeps fieldKey, e.g. ("assignee",
     * "{\"name\":\"x\"}") gives "assignee".
     */
    public static String getInternalKey(String fieldKey, String selection) {
        LogUtilities.log("PICKER - getInternal defaultKey=%s\nselection=%s", fieldKey, selection);
        if ((JSONHelper.isValidJsonObject(selection) && selection.contains("\"accountId\":"))
                || selection.equals("accountId")
        ) {
            return "id";
        }
        return fieldKey;
    }
}
