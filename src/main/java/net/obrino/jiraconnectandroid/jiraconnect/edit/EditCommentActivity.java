/*
 * Screen for writing a new issue comment, or for editing or deleting an existing one; editing mode
 * is chosen when a serialized comment arrives in the intent. onCreate reads the issue key, the
 * comment JSON and the service-desk flag, pre-fills the text and the visibility label, and for
 * service-desk comments asks the server whether the comment carries an internal flag. The
 * visibility button opens a role picker, and typing a single '@' opens a user picker;
 * onActivityResult folds each pick back into visibilityLevel or into the text. Save and delete
 * both go through the shared REST client with one handler, which finishes with RESULT_OK on
 * success or shows an error toast on failure.
 */
package net.obrino.jiraconnectandroid.jiraconnect.edit;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.HashMap;

import net.obrino.jiraconnectandroid.jiraconnect.MasterActivity;
import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.JIRAConstant;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.LocalSinglePickerActivity;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.LocalSinglePickerField;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.SinglePickerActivity;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.SinglePickerField;
import net.obrino.jiraconnectandroid.model.Comment;
import net.obrino.jiraconnectandroid.utils.AsyncRestClient;
import net.obrino.jiraconnectandroid.utils.CommonUtilities;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class EditCommentActivity extends MasterActivity {
    /**
     * Taken from the key extra or, failing that, from the comment JSON's issueKey. The part before
     * the first '-' is sent to the pickers as the project.
     */
    private String key;
    private Comment comment;      // comment to be edited, only used in edit mode
    private EditText commentText; // edit text field where user can enter the new comment

    /**
     * Sent with every save. It is empty for all users, holds a role name from the role picker, or
     * holds "internal" or "external" in service-desk mode.
     */
    private String visibilityLevel = "";
    private Button visibilityButton;
    private Button deleteButton;
    private AsyncRestClient client;

    /**
     * Switches which visibility picker opens, the starting label, and the flag passed to the edit
     * and create calls.
     */
    private boolean isServiceDeskComment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_comment);
        initActionBar(getSupportActionBar());
        Intent i = getIntent();
        client = AsyncRestClient.getInstance();

        if (i.hasExtra("isServiceDesk")) {
            isServiceDeskComment = i.getBooleanExtra("isServiceDesk", false);
        }

        // At least one of key or comment is required; if both are missing, the result is
        // RESULT_CANCELED.
        if (!i.hasExtra("key") && !i.hasExtra("comment")) {
            // key or comment must always be present
            setResult(RESULT_CANCELED);
            finish();
        }

        if (i.hasExtra("key")) {
            key = i.getStringExtra("key");
        }

        if (i.hasExtra("comment")) {
            String jsonString = i.getStringExtra("comment");
            try {
                JSONObject json = new JSONObject(jsonString);
                comment = new Comment(json);
                JSONObject commentJson = comment.getJson();

                // An explicit key extra wins over the issueKey stored inside the comment.
                key = (TextUtils.isEmpty(key)) ? commentJson.getString("issueKey") : key;

                // A visibility.value in the comment seeds visibilityLevel. For example,
                // {"visibility":{"value":"Developers"}} puts Developers into the label.
                if (!commentJson.isNull("visibility")) {
                    JSONObject visibility = commentJson.getJSONObject("visibility");
                    if (!visibility.isNull("value"))
                        visibilityLevel = visibility.getString("value");
                }

                // Check if there is a property that indicates it is an internal comment in a service
                // desk.
                if (isServiceDeskComment) client.getExistingServiceDeskCommentProperty(
                        this,
                        comment.getId(),
                        new AsyncHttpResponseHandler() {

                            @Override
                            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                                // The property request is asynchronous; a null or empty body means
                                // no property, and the visibility read from the comment is kept.
                                if (response == null)
                                    return;
                                String jsonString = new String(response);
                                if (jsonString.isEmpty())
                                    return;

                                try {
                                    JSONObject json = new JSONObject(jsonString);
                                    if (json.has("value")) {
                                        JSONObject value = json.getJSONObject("value");
                                        // Only a true value.internal changes anything, and only
                                        // when the comment had no visibility of its own, so an
                                        // existing visibility value takes precedence.
                                        if (value.has("internal") && value.getBoolean("internal")) {
                                            if (visibilityLevel.trim().equals("")) {
                                                visibilityLevel = "internal";
                                                // visibilityButton is assigned further down in this
                                                // same onCreate.
                                                visibilityButton.setText(getString(R.string.internal_comment));
                                            }
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                                // do nothing
                            }
                        });

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        visibilityButton = (Button) findViewById(R.id.comment_visibility);
        deleteButton = (Button) findViewById(R.id.comment_delete);
        // In create mode the delete button stays without a click action; a listener is attached
        // below only when a comment is being edited.
        deleteButton.setOnClickListener(null);

        // Service-desk comments start with the respond-to-customer label whatever visibilityLevel
        // holds. Otherwise {option} in the template becomes the level, or the all-users text when
        // the level is empty.
        String newVisibilityLabel = isServiceDeskComment ? getString(R.string.respond_to_customer) :
                getString(R.string.comment_visibility)
                        .replace("{option}", StringUtils.isEmpty(visibilityLevel) ?
                                getString(R.string.all_users) :
                                visibilityLevel);
        commentText = (EditText) findViewById(R.id.editComment);

        if (comment != null) {
            deleteButton.setText(getString(R.string.comment_delete));
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String commentId;
                    JSONObject json = comment.getJson();

                    // Without an id there is nothing to delete, so the click is ignored before any
                    // progress dialog appears.
                    if (!json.has("id"))
                        return;

                    try {
                        commentId = json.getString("id");
                        showProgressDialog(EditCommentActivity.this);
                        // Uses the shared handler, so a successful delete ends the screen with
                        // RESULT_OK exactly as a save does.
                        client.deleteComment(EditCommentActivity.this, key, commentId, handler);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

            // Gives a null body an empty value so that toString below has an object to call.
            if (comment.getComment() == null)
                comment.setComment("");

            commentText.setText(comment.getComment().toString());
        }

        visibilityButton.setText(newVisibilityLabel);
        visibilityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isServiceDeskComment) {
                    Intent visibilityIntent = new Intent(EditCommentActivity.this, LocalSinglePickerActivity.class);
                    visibilityIntent.putExtra("fieldType", LocalSinglePickerField.JSD_ROLE_PICKER);
                    // The result is read in onActivityResult, where only "internal" and "external"
                    // change the visibility.
                    visibilityIntent.putExtra("data", new byte[0]);
                    visibilityIntent.putExtra("labelText", "");
                    startActivityForResult(visibilityIntent, JIRAConstant.LOCAL_SINGLE_PICKER_REQUEST_CODE);
                } else {
                    Intent visibilityIntent = new Intent(EditCommentActivity.this, SinglePickerActivity.class);
                    visibilityIntent.putExtra("fieldType", SinglePickerField.ROLE_PICKER);
                    HashMap<String, String> paramsMap = new HashMap<String, String>();
                    // The project is the key up to the first hyphen; for example, ABC-123 gives
                    // ABC, which goes into the picker's query map.
                    paramsMap.put("project", key.split("-")[0].trim());
                    visibilityIntent.putExtra("queryMap", paramsMap);
                    startActivityForResult(visibilityIntent, JIRAConstant.SINGLE_PICKER_REQUEST_CODE);
                }
            }
        });

        commentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //Check to see if mention used
                if (count == 1 && s.toString().substring(start, start + count).equals("@")) {
                    Intent mention = new Intent(EditCommentActivity.this, SinglePickerActivity.class);
                    mention.putExtra("labelText", getString(R.string.mention));
                    mention.putExtra("fieldType", SinglePickerField.USER_PICKER);
                    HashMap<String, String> paramsMap = new HashMap<String, String>();
                    paramsMap.put("project", key.split("-")[0].trim());
                    mention.putExtra("queryMap", paramsMap);
                    // The '@' position is passed out and back so the result can replace exactly
                    // that character.
                    mention.putExtra("sourcePosition", start);
                    startActivityForResult(mention, JIRAConstant.MENTION_PICKER_REQUEST_CODE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.edit_comment, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The save case breaks to the final return false; only the home case returns true.
        switch (id) {
            case R.id.done_action:
                onClickSaveButton();
                break;
            case android.R.id.home:
                finish();
                return true;
        }

        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Role picker result: a missing selectedItem keeps the previous level, and an empty level
        // is shown as all users.
        if (resultCode == RESULT_OK && requestCode == JIRAConstant.SINGLE_PICKER_REQUEST_CODE) {
            int fieldTypeId = data.getIntExtra("fieldType", 0);
            if (fieldTypeId == SinglePickerField.ROLE_PICKER) {
                if (data.hasExtra("selectedItem")) {
                    visibilityLevel = data.getStringExtra("selectedItem");
                }
            }
            // "All Users Selected"
            if (visibilityLevel.trim().equals("")) {
                visibilityButton.setText(getString(R.string.comment_visibility)
                        .replace("{option}", getString(R.string.all_users)));
                return;
            }
            String s = getString(R.string.comment_visibility).replace("{option}", visibilityLevel);
            visibilityButton.setText(s);
        }

        if (resultCode == RESULT_OK && requestCode == JIRAConstant.LOCAL_SINGLE_PICKER_REQUEST_CODE) {
            int fieldTypeId = data.getIntExtra("fieldType", 0);
            if (fieldTypeId == LocalSinglePickerField.JSD_ROLE_PICKER) {
                if (data.hasExtra("selectedItem")) {
                    String selected_item = data.getStringExtra("selectedItem");
                    // Any other value, or none, leaves both the visibility and the label
                    // unchanged.
                    if (selected_item == null) return;
                    if (selected_item.equals("internal")) {
                        visibilityLevel = "internal";
                        visibilityButton.setText(getString(R.string.internal_comment));
                        return;
                    } else if (selected_item.equals("external")) {
                        visibilityLevel = "external";
                        visibilityButton.setText(getString(R.string.respond_to_customer));
                        return;
                    }

                }
            }
        }

        if (resultCode == RESULT_OK && requestCode == JIRAConstant.MENTION_PICKER_REQUEST_CODE) {
            //Check if user mentioned.
            if (data == null) return;
            String username = "";
            username = data.getStringExtra("selectedItem");
            if (username != null && !username.equals("")) {
                // Strips a username: prefix from the picked value; for example, "username:abc"
                // becomes abc.
                if (username.contains("username:")) {
                    username = username.replace("username:", "");
                }
                // With the -1 default, nothing is inserted if the picker did not return the
                // position.
                int position = data.getIntExtra("sourcePosition", -1);
                if (position >= 0) {
                    String commentText_str = commentText.getText().toString();
                    String mentionReplace = "[~" + username + "]";
                    // Replaces the single '@' at position with [~name]. For example, "hi @" with
                    // the '@' at position 3 and name abc becomes "hi [~abc]".
                    commentText_str = new StringBuilder(commentText_str).replace(position, position + 1, mentionReplace).toString();
                    commentText.setText(commentText_str);
                    //Move cursor to end of inserted mention
                    commentText.setSelection(position + mentionReplace.length());
                }
            }
        }
    }


    /**
     * Handles the save button click (marked as done), i.e. committing the new comment text to the
     * Jira instance.
     */
    public void onClickSaveButton() {
        // Stops before showing any progress when there is no connection.
        if (!checkInternetConnection(this)) return;

        showProgressDialog(this);

        // edit mode
        if (comment != null) {
            String commentId;
            JSONObject commentJson = comment.getJson();

            // comment id must be present
            if (!commentJson.has("id"))
                return;

            try {
                commentId = commentJson.getString("id");
                // The service-desk flag and visibilityLevel travel with the new text, so picker
                // choices made on this screen apply to the edit.
                client.editComment(this, key, commentId, commentText.getText().toString(), isServiceDeskComment, visibilityLevel, handler);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // create mode
        } else {
            // With no comment loaded, a new comment is posted under key with the same text, flag
            // and visibility.
            client.setComment(getBaseContext(), key, commentText.getText().toString(), isServiceDeskComment, visibilityLevel, handler);
        }
    }

    /**
     * Shared by create, edit and delete. Success closes the screen with RESULT_OK and the
     * launching intent; failure keeps the screen open with the text intact.
     */
    private AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] response) {
            hideProgressDialog(EditCommentActivity.this);
            Toast.makeText(EditCommentActivity.this, getString(R.string.success), Toast.LENGTH_LONG).show();
            Intent intent = getIntent();
            setResult(RESULT_OK, intent);
            finish();
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            hideProgressDialog(EditCommentActivity.this);
            // The error text is built from the response body by CommonUtilities.
            String message = CommonUtilities.getErrorMessage(EditCommentActivity.this, responseBody);
            Toast.makeText(EditCommentActivity.this, message, Toast.LENGTH_LONG).show();
        }
    };
}
