/*
 * Turns the actions available on a single issue (assign, comment, worklog, watch, edit,
 * transition, attach, subtask, link, share, add watchers, delete) into screens or server calls.
 * Each method reads the issue given to the constructor and usually starts an activity for a
 * result, so the picked value comes back through the caller's onActivityResult under one of the
 * JIRAConstant request codes. Watch, transition, link and delete talk to the shared
 * AsyncRestClient singleton and act again inside its asynchronous callbacks. Most methods cast the
 * stored context to Activity, so it has to be one.
 */
package net.obrino.jiraconnectandroid.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.HashMap;

import net.obrino.jiraconnectandroid.jiraconnect.AttachmentActivity;
import net.obrino.jiraconnectandroid.jiraconnect.CreateIssueActivity;
import net.obrino.jiraconnectandroid.jiraconnect.EditIssueActivity;
import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.utils.ApprovalTransitionHelper;
import net.obrino.jiraconnectandroid.jiraconnect.dummy.DummyActivity;
import net.obrino.jiraconnectandroid.jiraconnect.edit.EditCommentActivity;
import net.obrino.jiraconnectandroid.jiraconnect.edit.EditWorklogActivity;
import net.obrino.jiraconnectandroid.jiraconnect.events.IssueDeteledEvent;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.JIRAConstant;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.LocalSinglePickerActivity;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.LocalSinglePickerField;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.MultiPickerActivity;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.MultiPickerField;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.SinglePickerActivity;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.SinglePickerField;
import net.obrino.jiraconnectandroid.model.Issue;
import net.obrino.jiraconnectandroid.model.Watch;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class IssueActionUtilities {

	/**
	 * Cast to Activity by every method except startShareAction and startAssigneeAction, and used
	 * for dialogs, toasts and string lookups.
	 */
	private Context context;
	/**
	 * Source of the key, project, type, watch state and cached transition metadata for every
	 * action.
	 */
	private Issue issue;

	public IssueActionUtilities(Context _context, Issue _issue) {
		context = _context;
		issue = _issue;
	}

	//Action for assigning an issue
	public void startAssigneeAction(Activity activity) {
		// The picker gets the issue key through this query map, which scopes its assignee query to
		// this issue.
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("issueKey", issue.getKey());

		// Launched from the activity argument rather than the stored context, and answered under
		// SINGLE_PICKER_REQUEST_CODE instead of ISSUE_ACTIONS_REQUEST_CODE.
		Intent intent = new Intent(activity, SinglePickerActivity.class);
		intent.putExtra("fieldType", SinglePickerField.ASSIGNEE_PICKER);
		intent.putExtra("queryMap", hashMap);
		activity.startActivityForResult(intent, JIRAConstant.SINGLE_PICKER_REQUEST_CODE);
	}

	//Action for commenting on an issue
	public void startCommentAction() {
		Intent intent = new Intent(context, EditCommentActivity.class);
		intent.putExtra("key", issue.getKey());
		// The comment screen is told whether this is a service desk issue in addition to the key.
		intent.putExtra("isServiceDesk", issue.isServiceDeskIssue());
		((Activity)context).startActivityForResult(intent, JIRAConstant.ISSUE_ACTIONS_REQUEST_CODE);
	}

	//Action for adding a worklog on an issue
	public void startWorklogAction() {
		Intent intent = new Intent(context, EditWorklogActivity.class);
		intent.putExtra("key", issue.getKey());
		((Activity)context).startActivityForResult(intent, JIRAConstant.ISSUE_ACTIONS_REQUEST_CODE);
	}

	//Action for watching/unwatching an issue
	public void startWatchAction() {
		final AsyncRestClient asyncRestClient = AsyncRestClient.getInstance();
		// The dialog is shown before the request and dismissed only inside the callbacks below.
		final ProgressDialog progressDialog = new ProgressDialog(context);
		progressDialog.setMessage(context.getString(R.string.progress_message));
		progressDialog.show();

		// A missing watch object falls to the else branch, so an issue with no watch data gets a
		// watch request, never an unwatch.
		Watch watch = issue.getWatch();

		if(watch != null && watch.isWatching()) {
			// Unwatching sends the stored user name along with the key, while watching sends only
			// the key.
			String userName = CommonUtilities.getUserName(context);

			asyncRestClient.unwatchIssue(context, issue.getKey(), userName, new AsyncHttpResponseHandler() {
				@Override
				public void onSuccess(int i, Header[] headers, byte[] bytes) {
					Toast.makeText(context, context.getString(R.string.action_unwatch_success_message), Toast.LENGTH_LONG).show();
					((Activity)context).startActivityForResult(new Intent(context, DummyActivity.class), JIRAConstant.ISSUE_ACTIONS_REQUEST_CODE);
					// Checking isShowing first means dismiss is only called on a dialog that is
					// still on screen.
					if(progressDialog.isShowing()) {
						progressDialog.dismiss();
					}
				}

				@Override
				public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
					// The generic error text comes from the shortcuts module's resources, not this
					// module's R.
					Toast.makeText(context, context.getString(net.obrino.shortcuts.R.string.error_message), Toast.LENGTH_LONG).show();
					if(progressDialog.isShowing()) {
						progressDialog.dismiss();
					}
				}
			});
		}
		else {
			asyncRestClient.watchIssue(context, issue.getKey(), new AsyncHttpResponseHandler() {
				@Override
				public void onSuccess(int i, Header[] headers, byte[] bytes) {
					Toast.makeText(context, context.getString(R.string.action_watch_success_message), Toast.LENGTH_LONG).show();
					((Activity)context).startActivityForResult(new Intent(context, DummyActivity.class), JIRAConstant.ISSUE_ACTIONS_REQUEST_CODE);
					if(progressDialog.isShowing()) {
						progressDialog.dismiss();
					}
				}

				@Override
				public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
					Toast.makeText(context, context.getString(net.obrino.shortcuts.R.string.error_message), Toast.LENGTH_LONG).show();
					if(progressDialog.isShowing()) {
						progressDialog.dismiss();
					}
				}
			});
		}
	}

	//Action for creating an issue
	public void createIssueAction() {
		Intent intent = new Intent(context, CreateIssueActivity.class);
		((Activity)context).startActivityForResult(intent, JIRAConstant.ISSUE_ACTIONS_REQUEST_CODE);
	}

	//Action for editing an issue
	public void editIssueAction() {
		Intent intent = new Intent(context, EditIssueActivity.class);
		intent.putExtra("issueKey", issue.getKey());
		((Activity)context).startActivityForResult(intent, JIRAConstant.ISSUE_ACTIONS_REQUEST_CODE);
	}

	//Action for transitioning an issue
	public void startTransitionAction() {
		// Final so the asynchronous callback below can fill in the data extra and launch it.
		final Intent intent = new Intent(context, LocalSinglePickerActivity.class);
		final ApprovalTransitionHelper helper = new ApprovalTransitionHelper(issue);
		// A null result is the case where no transition metadata is cached on the issue yet, so it
		// is fetched first.
		String transitionMetaWithApprovals = helper.getTransitionMetaWithApprovals(issue.getTransitionMeta());
		intent.putExtra("fieldType", LocalSinglePickerField.TRANSITION_PICKER);
		intent.putExtra("fieldKey", context.getString(R.string.status));

		try {
			if (transitionMetaWithApprovals == null) {
				AsyncRestClient.getInstance().getTransitionMeta(context, issue.getKey(), new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int i, Header[] headers, byte[] bytes) {
						String jsonString = new String(bytes);
						// Storing the response on the issue lets a later call on the same issue
						// take the cached branch and skip the request.
						issue.setTransitionMeta(jsonString);

						try {
							String data = helper.getTransitionMetaWithApprovals(issue.getTransitionMeta());
							// Only the "transitions" value is passed, compressed into a string
							// extra; compress can throw IOException, caught below.
							intent.putExtra("data", CommonUtilities.compress(new JSONObject(data).getString("transitions")));
							((Activity) context).startActivityForResult(intent, JIRAConstant.LOCAL_SINGLE_PICKER_REQUEST_CODE);

						} catch (IOException e) {
							e.printStackTrace();
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {

					}
				});
			} else {
				// Same launch as in the callback, but done synchronously with the cached metadata.
				intent.putExtra("data", CommonUtilities.compress(new JSONObject(transitionMetaWithApprovals).getString("transitions")));
				((Activity) context).startActivityForResult(intent, JIRAConstant.LOCAL_SINGLE_PICKER_REQUEST_CODE);
			}
		} catch (IOException e) {
			// These catches cover only the synchronous path; the callback above has its own, since
			// it runs after this method returns.
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	//Action for uploading an attachment
	@Deprecated
	public void startAttachmentAction() {
		Intent intent = new Intent(context, AttachmentActivity.class);
		intent.putExtra("issueKey", issue.getKey());
		((Activity)context).startActivityForResult(intent, JIRAConstant.ISSUE_ACTIONS_REQUEST_CODE);
	}

	//Action for creating a sub task
	public void startCreateSubtaskAction() {
		Intent intent = new Intent(context, CreateIssueActivity.class);
		// The flag plus the parent's key, project and type tell the create screen to build a
		// subtask under this issue.
		intent.putExtra("isCreateSubTaskAction", true);
		intent.putExtra("issueKey", issue.getKey());
		intent.putExtra("projectKey", issue.getProjectKey());
		intent.putExtra("issueType", issue.getUrlIssueType());
		((Activity)context).startActivityForResult(intent, JIRAConstant.ISSUE_ACTIONS_REQUEST_CODE);
	}

	//Action for creating an issue link
	public void startCreateLinkAction() {
		final Intent intent = new Intent(context, LocalSinglePickerActivity.class);
		intent.putExtra("fieldType", LocalSinglePickerField.LINK_TYPE_PICKER);

		AsyncHttpResponseHandler responseHandler = new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int i, Header[] headers, byte[] bytes) {
				String jsonString = new String(bytes);

				try {
					// An empty response or one without "issueLinkTypes" opens no picker at all.
					if (!CommonUtilities.isEmptyJSON(jsonString)) {
						JSONObject object = new JSONObject(jsonString);

						if (object.has("issueLinkTypes")) {
							// The text is parsed a second time here, and only the issueLinkTypes
							// array is compressed and passed on.
							intent.putExtra("data", CommonUtilities.compress(new JSONObject(jsonString).getJSONArray("issueLinkTypes").toString()));
							((Activity) context).startActivityForResult(intent, JIRAConstant.LOCAL_SINGLE_PICKER_REQUEST_CODE);
						}
					}
				} catch (IOException e) {
					e.printStackTrace();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {

			}
		};

		AsyncRestClient.getInstance().getIssueLinkTypes(responseHandler);
	}

	public void startShareAction() {
		// For a key such as ABC-1 this yields the client's base URL followed by "/browse/ABC-1".
		String url = AsyncRestClient.getInstance().getBaseUrl() + "/browse/" + issue.getKey();

		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		sendIntent.putExtra(Intent.EXTRA_TEXT, url);
		// Uses plain startActivity, so no result comes back from the share chooser.
		context.startActivity(Intent.createChooser(sendIntent, context.getString(net.obrino.jiraconnectandroid.home.R.string.share)));
	}

	//Action for adding watchers to an issue
	public void addWatchersAction() {
		Intent intent = new Intent(context, MultiPickerActivity.class);
		// The label and share strings come from the home module's resources, not this module's R.
		intent.putExtra("labelText", context.getString(net.obrino.jiraconnectandroid.home.R.string.action_add_watchers));
		intent.putExtra("fieldType", MultiPickerField.WATCHERS_PICKER);
		intent.putExtra("fieldKey", "watchers_picker");
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("issueKey", issue.getKey());
		intent.putExtra("queryMap", hashMap);
		((Activity)context).startActivityForResult(intent, JIRAConstant.MULTI_PICKER_REQUEST_CODE);
	}

	//Action for deleting an issue
	public void deleteIssueAction() {
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
		dialogBuilder.setTitle(context.getString(R.string.delete_issue));
		dialogBuilder.setMessage(context.getString(R.string.delete_issue_message));
		dialogBuilder.setPositiveButton(context.getString(net.obrino.shortcuts.R.string.ok_button_text), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The delete request is built inside the click handler, so nothing is sent unless
				// the user confirms.
				AsyncHttpResponseHandler responseHandler = new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(int i, Header[] headers, byte[] bytes) {
						//Notify listeners that the issue was deleted
						EventBus.getDefault().post(new IssueDeteledEvent());
					}

					@Override
					public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
						// The toast text is derived from the server's error body rather than a
						// fixed string.
						Toast.makeText(context, CommonUtilities.getErrorMessage(context, bytes), Toast.LENGTH_LONG).show();
					}
				};
				AsyncRestClient.getInstance().deleteIssue(issue.getKey(), responseHandler);
			}
		});
		dialogBuilder.setNegativeButton(context.getString(net.obrino.shortcuts.R.string.action_cancel), null);

		//Present dialog only if the activity has not finished yet
		if (!((Activity) context).isFinishing())
			dialogBuilder.create().show();
	}
}
