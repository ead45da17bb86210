/*
 * Builds a comment input bar in code: an action icon at the start, a multi-line text field in the
 * middle and a submit label at the end, all inside a rounded RelativeLayout. Typing drives the
 * submit label's visibility and pushes the position of an '@' to a subject so the host can open a
 * mention picker. The host then passes the picker or attachment result to deliverResult, which
 * splices the chosen text into the field. The host must also call onSaveInstanceState and
 * restoreState to keep text, cursor and visibility level across recreation.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.custom;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.jakewharton.rxbinding.widget.RxTextView;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.JIRAConstant;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.SinglePickerField;
import net.obrino.jiraconnectandroid.utils.CommonUtilities;

public class CommentView extends FrameLayout {
    /**
     * Cursor position carried through save/restore; -1 means no position to restore.
     */
    private int selection = -1;
    private EditText editText;
    private TextView pressableText;
    private ImageView imageButton;
    /**
     * Set only from a role-picker result or restored state; null until one of those happens.
     */
    private String visibilityLevel;
    /**
     * Created in init, so every constructor has it before any text listener fires.
     */
    private Subject<Integer> mentionSubject;

    public static final int ADD_ATTACHMENT = 1;
    public static final int OPTION_MORE = 2;

    @Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ADD_ATTACHMENT, OPTION_MORE})
    public @interface ActionType {
    }

    /**
     * Read by the icon choice in init and passed to the action listener, so it decides both the
     * icon and what the host is told was tapped.
     */
    private int actionType = ADD_ATTACHMENT;

    /**
     * Fixed view ids let the RelativeLayout rules point at siblings; they must be set before the
     * layout params that reference them are built.
     */
    private static final int ID_BUTTON = 10;
    private static final int ID_EDITTEXT = 11;
    private static final int ID_IMAGE_BUTTON = 12;


    public CommentView(Context context) {
        super(context);
        init(context);
    }

    public CommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CommentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public String getVisibilityLevel() {
        return visibilityLevel;
    }

    /**
     * Swaps the icon to match the new type and tints it with the accent color.
     */
    public void setActionType(@ActionType int actionType) {
        this.actionType = actionType;

        imageButton.setImageResource(actionType == ADD_ATTACHMENT ? R.drawable.ic_action_clip : R.drawable.ic_more_vertical);
        ImageViewCompat.setImageTintList(imageButton, ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.accent)));
    }

    public Subject<Integer> getMentionObservable() {
        return mentionSubject;
    }

    public void setOnCommentClickedListener(View.OnClickListener listener) {
        pressableText.setOnClickListener(listener);
    }

    public void setOnActionClickedListener(ActionPositionClickListener listener) {
        // The listener always receives -1 as the source position, since this tap is not tied to a
        // place in the text.
        imageButton.setOnClickListener(view -> listener.onClick(-1, actionType));
    }

    public String getText() {
        return editText.getText().toString();
    }

    /**
     * Creates the three child views, wires their layout rules and starts watching text changes;
     * all public setters rely on these views existing.
     */
    private void init(Context context) {
        mentionSubject = PublishSubject.create();
        editText = new EditText(context);
        editText.setMaxLines(7);
        editText.setId(ID_EDITTEXT);
        editText.setBackground(null);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        editText.setPadding(CommonUtilities.DptoPxConversion(10), CommonUtilities.DptoPxConversion(10), 0, CommonUtilities.DptoPxConversion(10));
        editText.setHint(R.string.add_comment);

        pressableText = new TextView(context);
        pressableText.setId(ID_BUTTON);
        pressableText.setText(R.string.action_submit);
        pressableText.setClickable(true);
        pressableText.setFocusable(true);
        pressableText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        pressableText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimarySecond));
        pressableText.setVisibility(GONE);
        int padding = CommonUtilities.DptoPxConversion(5);
        pressableText.setPadding(padding,padding,padding,padding);

        imageButton = new AppCompatImageView(context);
        imageButton.setId(ID_IMAGE_BUTTON);
        imageButton.setClickable(true);
        imageButton.setImageResource(actionType == ADD_ATTACHMENT ? R.drawable.ic_action_clip : R.drawable.ic_more_vertical);

        // The edit text's rules reference the image button and submit label by id, so the ids
        // assigned above must already be in place.
        initImageButtonLayoutParams();
        initEditTextLayoutParams();
        initActionButtonLayoutParams();

        ViewGroup viewGroup = initContainer(context);
        viewGroup.addView(imageButton);
        viewGroup.addView(editText);
        viewGroup.addView(pressableText);
        addView(viewGroup);

        // Fires on every change. When the text contains '@', the index of its first occurrence is
        // emitted, e.g. "hi @bob" gives 3. The subject then completes, and a completed subject
        // ignores later values, so only the first mention is ever reported.
        RxTextView.textChanges(editText).subscribe(text -> {
            String newText = text.toString();
            if (newText.contains("@")) {
                mentionSubject.onNext(newText.indexOf("@"));
                mentionSubject.onComplete();
            }

            // Submit appears only while there is text, so an empty comment cannot be sent from
            // here.
            if (TextUtils.isEmpty(text)) {
                pressableText.setVisibility(GONE);
            } else {
                pressableText.setVisibility(VISIBLE);
            }
        });
    }

    private ViewGroup initContainer(Context context) {
        ViewGroup layout = new RelativeLayout(context);
        layout.setBackgroundResource(R.drawable.edittext_rounded_corners);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(layoutParams);

        return layout;
    }

    private void initImageButtonLayoutParams() {
        RelativeLayout.LayoutParams imageButtonParams = new RelativeLayout.LayoutParams(CommonUtilities.DptoPxConversion(25), CommonUtilities.DptoPxConversion(25));
        imageButtonParams.setMargins(CommonUtilities.DptoPxConversion(10), 0, 0, 0);
        imageButtonParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        // MATCH_PARENT is -1, the same value as RelativeLayout.TRUE, so passing it as the subject
        // turns the boolean rule on.
        imageButtonParams.addRule(RelativeLayout.CENTER_VERTICAL, LayoutParams.MATCH_PARENT);
        imageButton.setLayoutParams(imageButtonParams);
    }

    private void initActionButtonLayoutParams() {
        RelativeLayout.LayoutParams actionButtonParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        actionButtonParams.addRule(RelativeLayout.ALIGN_PARENT_END, LayoutParams.MATCH_PARENT);
        actionButtonParams.addRule(RelativeLayout.CENTER_VERTICAL, LayoutParams.MATCH_PARENT);
        pressableText.setLayoutParams(actionButtonParams);
    }

    private void initEditTextLayoutParams() {
        RelativeLayout.LayoutParams editTextParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        editTextParams.setMargins(0, CommonUtilities.DptoPxConversion(5), CommonUtilities.DptoPxConversion(5), 0);
        editTextParams.addRule(RelativeLayout.CENTER_IN_PARENT, LayoutParams.MATCH_PARENT);
        // Pins the text field between the icon on the start side and the submit label on the end
        // side, so long text wraps rather than running under them.
        editTextParams.addRule(RelativeLayout.END_OF, imageButton.getId());
        editTextParams.addRule(RelativeLayout.START_OF, pressableText.getId());
        editText.setLayoutParams(editTextParams);
    }

    public void setValue(String text) {
        editText.setText(text);
    }

    /**
     * Also records the cursor start so restoreState can put the caret back where it was.
     */
    public void onSaveInstanceState(Bundle bundle) {
        bundle.putString("commentText", editText.getText().toString());
        selection = editText.getSelectionStart();
        bundle.putInt("commentSelection", selection);
        bundle.putString("visibilityLevel", visibilityLevel);
    }


    public void restoreState(Bundle savedInstanceState) {
        if(savedInstanceState == null) {
            return;
        }

        // Text is restored before the selection because setSelection needs an index inside the new
        // text.
        editText.setText(savedInstanceState.getString("commentText"));
        // Missing key yields an empty string rather than null after a restore.
        visibilityLevel = savedInstanceState.getString("visibilityLevel", "");

        selection = savedInstanceState.getInt("commentSelection", -1);
        if(selection != -1) {
            editText.setSelection(selection);
        }
    }

    /**
     * requestCode picks the branch; a null Intent, such as from a cancelled picker, leaves the
     * field unchanged.
     */
    public void deliverResult(int requestCode, Intent data) {
        if(data == null) {
            return;
        }

        int fieldType = data.getIntExtra("fieldType", 0);

        // Checked independently of requestCode, so any result flagged as a role picker with a
        // selected item updates the visibility level.
        if(fieldType == SinglePickerField.ROLE_PICKER && data.hasExtra("selectedItem") ) {
            visibilityLevel = data.getStringExtra("selectedItem");
        }

        if(requestCode == JIRAConstant.MENTION_PICKER_REQUEST_CODE) {
            String mentionUserId = data.getStringExtra("selectedItem");
            if(TextUtils.isEmpty(mentionUserId)) {
                return;
            }

            // Strip the "username:" prefix from the selected item.
            if(mentionUserId.contains("username:")) {
                mentionUserId = mentionUserId.replace("username:", "");
            }

            // Replaces the single character at sourcePosition, normally the typed '@', with
            // "[~id]" and moves the cursor after it. E.g. "hi @" with position 3 and id bob
            // becomes "hi [~bob]", cursor at 9.
            int sourcePosition = data.getIntExtra("sourcePosition", -1);
            if(sourcePosition >= 0) {
                String currentText = editText.getText().toString();
                String mentionUserIdReplace = "[~" + mentionUserId + "]";
                editText.setText( new StringBuilder(currentText).replace(sourcePosition, sourcePosition+1, mentionUserIdReplace).toString());
                editText.setSelection(sourcePosition + mentionUserIdReplace.length());
            }
        } else if(requestCode == JIRAConstant.ADD_ATTACHMENT_TO_COMMENT) {
            int sourcePosition = data.getIntExtra("position", -1);
            String newText = data.getStringExtra("filenames");
            // With no position the insert goes at the end: StringBuilder.replace clamps an end
            // past the length, so replace(len, len+1, x) appends x. Given a position, one
            // character there is replaced by the filenames.
            if(sourcePosition < 0) {
                sourcePosition = editText.getText().toString().length();
            }
            String currentText = editText.getText().toString();
            editText.setText( new StringBuilder(currentText).replace(sourcePosition, sourcePosition+1, newText).toString());
            editText.setSelection(sourcePosition + newText.length());
        }
    }

    /**
     * Sets both clickable and enabled so the label neither takes taps nor looks active while
     * disabled.
     */
    public void setCommentActionEnabled(Boolean enabled) {
        pressableText.setClickable(enabled);
        pressableText.setEnabled(enabled);
    }

    public interface ActionPositionClickListener {
        void onClick(int sourcePosition, @ActionType int actionType);
    }
}
