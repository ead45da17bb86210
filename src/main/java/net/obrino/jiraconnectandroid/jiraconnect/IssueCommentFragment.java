/*
 * Shows an issue's comments in a list and opens the comment editor for the current user's own
 * comments. onCreate builds a display list and a raw list from the inherited issue, and hands both
 * list objects to an IssueCommentArrayAdapter. Both lists pass through getOrganizedComments, which
 * writes the issue key into each comment's JSON, or puts in one empty Comment when there are none.
 * When the host activity's intent has "reload" set to true, onResume fetches the issue again and
 * refills those same list objects, so the adapter shows the new comments after
 * notifyDataSetChanged. The fragment listens on the comment event bus from onCreate until onDetach
 * or onDestroy, and redraws the list on SDCommentPropertiesEvent.
 */
package net.obrino.jiraconnectandroid.jiraconnect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import net.obrino.jiraconnectandroid.jiraconnect.edit.EditCommentActivity;
import net.obrino.jiraconnectandroid.jiraconnect.events.SDCommentPropertiesEvent;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.JIRAConstant;
import net.obrino.jiraconnectandroid.model.Comment;
import net.obrino.jiraconnectandroid.model.Issue;
import net.obrino.jiraconnectandroid.utils.AsyncRestClient;
import net.obrino.jiraconnectandroid.utils.BusOfCommentFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IssueCommentFragment extends IssueDetailFragment implements AdapterView.OnItemClickListener
{
	/**
	 * The same list object the adapter displays; it is refilled in place and never replaced, or
	 * the adapter would keep showing the old list.
	 */
	private ArrayList<Comment> comments;
	/**
	 * Index-aligned with comments; both the row click handler and the adapter's touch handler look
	 * up the comment to edit here by position.
	 */
	private ArrayList<Comment> rawComments;
	private EventBus           cfBus = BusOfCommentFragment.getInstance();
	private ArrayAdapter       commentListAdapter;
	private ListView           commentListView;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		// issue comes from IssueDetailFragment and may be null; getComments then yields a list
		// holding only the placeholder comment.
		comments = getComments(issue);
		rawComments = getRawComments(issue);
		boolean isServiceDeskIssue = issue != null ? issue.isServiceDeskIssue() : false;
		commentListAdapter = new IssueCommentArrayAdapter(getActivity(), isServiceDeskIssue,
		                                                  R.layout.fragment_comment_list, comments, rawComments);

		// The registration check stops a second onCreate on the same fragment from registering it
		// on the bus twice.
		if (!cfBus.isRegistered(this))
			cfBus.register(this);

	}

	/**
	 * The context must be an Activity because of the cast. Without comment JSON the editor is
	 * still started, just with no extras. The result goes to the activity under
	 * ISSUE_ACTIONS_REQUEST_CODE; this fragment's own onActivityResult does nothing.
	 */
	public static void editCommentAction(Context context, Comment comment, boolean isServiceDeskComment)
	{
		Intent intent = new Intent(context, EditCommentActivity.class);
		if (comment != null && comment.getJson() != null) {
			intent.putExtra("comment", comment.getJson().toString());
			intent.putExtra("isServiceDesk", isServiceDeskComment);
		}
		((Activity)context).startActivityForResult(intent, JIRAConstant.ISSUE_ACTIONS_REQUEST_CODE);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Stored in fields inherited from IssueDetailFragment.
		this.inflater = inflater;
		this.container = container;
		// Fragment initialization
		View rootView = inflater.inflate(R.layout.fragment_comment_list, container, false);

		commentListView = (ListView) rootView.findViewById(R.id.comment_listView);
		commentListView.setAdapter(commentListAdapter);
		commentListView.setOnItemClickListener(new ListView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Uses the raw comment at the clicked position and applies the same own-comment
				// test as the adapter, so only the current user's comments open the editor.
				Comment rawComment = rawComments.get(position);
				if (rawComment.getAuthorAvatarUrl() != null) {
					String author = null;
					try {
						author = rawComment.getJson().getJSONObject("author").getString("name");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					if (author != null && author.equals(AsyncRestClient.getInstance().getUserName())) {
						editCommentAction(getActivity(), rawComment, issue.isServiceDeskIssue());
					}
				}
			}
		});
		// Lets the activity's swipe-to-refresh start only when the list is scrolled fully to the
		// top. Example: if the first row is scrolled 20 px up, its top is -20, so refresh is
		// disabled even though firstVisibleItem is 0.
		commentListView.setOnScrollListener(new AbsListView.OnScrollListener()
		{
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// getActivity returns null once the fragment is detached, and the cast below needs
				// the host to be an IssueDetailActivity.
				if (getActivity() == null)
					return;

				int topRowVerticalPosition =
						(commentListView != null && commentListView.getChildCount() != 0) ? commentListView.getChildAt(0).getTop() : 0;

				((IssueDetailActivity)getActivity()).setSwipeRefreshLayoutEnable((firstVisibleItem == 0) &&
						                                                                 (topRowVerticalPosition >= 0));
			}
		});
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The refetch runs only when the host activity's intent asks for it with the "reload"
		// extra.
		if (getActivity().getIntent().getBooleanExtra("reload", false) == true) {
			AsyncRestClient.getInstance().getIssueWithKey(MyApplication.getContext(), issue.getKey(), new
				                                             AsyncHttpResponseHandler() {
					                                             @Override
					                                             public void onSuccess(int statusCode, Header[] headers,
					                                                                   byte[] responseBody)
					                                             {
						                                             try {
							                                             String jsonString = new String(responseBody, "UTF-8");
							                                             JSONObject jsonObject = new JSONObject(jsonString);
							                                             // The response is read as a search result: the first
							                                             // entry of "issues" becomes the new Issue, and its
							                                             // "names" object supplies the custom field labels.
							                                             JSONArray issues = jsonObject.getJSONArray("issues");
							                                             JSONObject issue = (JSONObject) issues.get(0);
							                                             Issue newIssue = new Issue(issue);
							                                             JSONObject names = new JSONObject(jsonString).getJSONObject("names");

							                                             newIssue.setCustomFieldLabels(names);
							                                             // Must come before getComments and getRawComments,
							                                             // because getOrganizedComments stamps comments with
							                                             // the key from this field, not from its argument.
							                                             IssueCommentFragment.this.issue = newIssue;
							                                             ArrayList<Comment> newComments = getComments(newIssue);
							                                             ArrayList<Comment> newRawComments = getRawComments(newIssue);
							                                             // Clearing and refilling in place keeps the
							                                             // adapter's list objects the same; both lists are
							                                             // rebuilt from the same issue, so they stay aligned.
							                                             comments.clear();
							                                             comments.addAll(newComments);
							                                             rawComments.clear();
							                                             rawComments.addAll(newRawComments);
							                                             commentListAdapter.notifyDataSetChanged();

							                                             Log.d("MainActivity", "logged");
						                                             }
						                                             catch (Exception e) {
							                                             return;
						                                             }


					                                             }

					                                             @Override
					                                             public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
					                                             {

					                                             }
				                                             }
		                                                        );
		}
	}

	/**
	 * A null issue gives an empty list, which getOrganizedComments turns into one placeholder
	 * comment.
	 */
	public ArrayList<Comment> getComments(Issue issue)
	{
		ArrayList<Comment> comments = issue != null ? issue.getComments() : new ArrayList<Comment>();
		return getOrganizedComments(comments);
	}

	public ArrayList<Comment> getRawComments(Issue issue)
	{
		ArrayList<Comment> rawComments = issue != null ? issue.getRawComments() : new ArrayList<Comment>();
		return getOrganizedComments(rawComments);
	}

	/**
	 * Works on the list it is given. An empty list is swapped for a new list with one Comment
	 * built from an empty JSON object, so the adapter still has a row 0 to draw the header. A
	 * non-empty list is returned as is, after each comment's JSON gets an "issueKey" entry taken
	 * from the issue field. That field is not null here, because a null issue always yields an
	 * empty list.
	 */
	private ArrayList<Comment> getOrganizedComments(ArrayList<Comment> rawComments)
	{
		if (rawComments.size() == 0)
		{
			rawComments = new ArrayList<Comment>();
			rawComments.add(new Comment(new JSONObject()));
		} else
			for (int i = 0; i < rawComments.size(); i++)
			{
				JSONObject commentJson = rawComments.get(i).getJson();
				try
				{
					commentJson.put("issueKey", issue.getKey());
					rawComments.get(i).setJson(commentJson);
				} catch (JSONException e)
				{
					e.printStackTrace();
				}
			}
		return rawComments;
	}

	@Override public void onActivityResult(int requestCode, int resultCode, Intent result)
	{
	}

	/**
	 * greenrobot's EventBus calls onEvent methods by parameter type; this one just redraws the
	 * rows from the current lists.
	 */
	public void onEvent(SDCommentPropertiesEvent event)
	{
		commentListAdapter.notifyDataSetChanged();
	}

	/**
	 * Unregistering happens in both onDetach and onDestroy; the isRegistered guard makes whichever
	 * runs second do nothing.
	 */
	@Override
	public void onDetach()
	{
		super.onDetach();
		//unregister BUS
		if (cfBus.isRegistered(this))
			cfBus.unregister(this);
	}


	@Override
	public void onDestroy()
	{
		super.onDestroy();
		//unregister BUS
		if (cfBus.isRegistered(this))
			cfBus.unregister(this);

	}
}
