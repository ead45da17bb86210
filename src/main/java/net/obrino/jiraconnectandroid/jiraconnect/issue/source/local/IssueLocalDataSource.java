/*
 * Stores issues in ActiveAndroid tables and answers issue queries offline. getIssues maps each
 * operation to a select, newest update first, paged with offset and limit. Basic search builds its
 * query from the Search attached to the operation. Saving replaces any stored row with the same
 * key, together with its linked Watch row, inside a transaction. Every issue handed out gets
 * init() first. Read errors become onDataNotAvailable.
 */
package net.obrino.jiraconnectandroid.jiraconnect.issue.source.local;

import android.text.TextUtils;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.From;
import com.activeandroid.query.Select;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.jiraconnect.SearchActivity;
import net.obrino.jiraconnectandroid.jiraconnect.issue.source.IssueDataSource;
import net.obrino.jiraconnectandroid.model.Issue;
import net.obrino.jiraconnectandroid.model.Search;
import net.obrino.jiraconnectandroid.model.Watch;
import net.obrino.jiraconnectandroid.utils.CommonUtilities;

import org.apache.commons.lang3.math.NumberUtils;
import org.json.JSONArray;
import org.json.JSONException;

public class IssueLocalDataSource implements IssueDataSource {

	private static IssueLocalDataSource INSTANCE;

	public static IssueLocalDataSource getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new IssueLocalDataSource();
		}
		return INSTANCE;
	}

	public static void destroyInstance() {
		INSTANCE = null;
	}

	// Prevent direct instantiation.
	private IssueLocalDataSource() {
	}

	@Override
	public void getIssues(Operation operation, int startAt, int maxResults, LoadIssuesCallback callback) {

		List<Issue> issues;

		try {
			// The stored user name is compared with the Assignee and Reporter columns below.
			String mMyUserName = CommonUtilities.getUserName(MyApplication.getContext());

			switch (operation) {

				case ASSIGNED_TO_ME:
					issues = new Select()
							.all()
							.from(Issue.class)
							.where("Assignee = ?", mMyUserName)
							.orderBy("UpdatedDate DESC")
							.offset(startAt)
							.limit(maxResults)
							.execute();
					break;
				case REPORTED_BY_ME:
					issues = new Select()
							.all()
							.from(Issue.class)
							.where("Reporter = ?", mMyUserName)
							.orderBy("UpdatedDate DESC")
							.offset(startAt)
							.limit(maxResults)
							.execute();
					break;
				case RECENTLY_UPDATED:
					issues = new Select()
							.all()
							.from(Issue.class)
							.orderBy("UpdatedDate DESC")
							.offset(startAt)
							.limit(maxResults)
							.execute();
					break;
				case WATCHED_ISSUES:
					// The inner join keeps only issues whose linked Watch row has IsWatching set.
					issues = new Select()
							.all()
							.from(Issue.class)
							.innerJoin(Watch.class).on("Watches.id = Issues.Watch")
							.where("Watches.IsWatching = ?", true)
							.orderBy("UpdatedDate DESC")
							.offset(startAt)
							.limit(maxResults)
							.execute();

					break;
				case BASIC_SEARCH:

					Search search = operation.getSearch();

					// Basic search depends on a Search attached earlier to the shared enum
					// constant through setSearch.
					if (search == null)  {
						callback.onDataNotAvailable();
						return;
					}

					issues = getIssuesByBasicSearch(search, startAt, maxResults);

					break;
				// RECENT_ISSUES, RUNNING_ISSUES, JQL and FILTER have no local query, so offline
				// they always end as not available.
				default:
					issues = null;
					break;
			}

			// An empty page is reported the same way as a failure, so a caller paging past the end
			// gets onDataNotAvailable.
			if (issues == null || issues.size() == 0) {
				callback.onDataNotAvailable();
			} else {
				for (Issue issue : issues) {
					issue.init();
				}
				// The count passed on is startAt plus this page's size, not the number of rows
				// stored. For example, startAt 20 with 15 rows gives 35.
				callback.onIssuesLoaded(issues, startAt + issues.size());
			}
		} catch (Exception e) {
			// Any exception counts as no data, including the NullPointerException that switching
			// on a null operation throws.
			callback.onDataNotAvailable();
		}
	}

	@Override
	public void saveIssues(List<Issue> issues) {
		try {
			// The whole batch commits together. The finally block ends the transaction, which is
			// rolled back if setTransactionSuccessful was not reached.
			ActiveAndroid.beginTransaction();
			for (Issue issue : issues) {
				// Null issues and issues without a key are skipped, because the key is what
				// identifies the row to replace.
				if (issue == null) continue;
				// We overwrite existing objects
				String issueKey = issue.getKey();
				if (issueKey == null) continue;

				// Delete First, store later (overwrites)
				List<Issue> oldIssues = new Select().from(Issue.class).where("Key = ?", issueKey).execute();
				if (oldIssues != null && oldIssues.size() > 0) {
					// Only the first stored row with this key is removed, together with its Watch
					// row, before the new one is saved.
					Issue oldIssue = oldIssues.get(0);
					// Delete first, save later
					Watch oldWatch = oldIssue.getWatch();
					if (oldWatch != null) {
						oldWatch.delete();
					}
					oldIssue.delete();
				}
				// Avoid duplicates
				issue.save();
			}
			ActiveAndroid.setTransactionSuccessful();
		} finally {
			ActiveAndroid.endTransaction();
		}
	}

	@Override
	public void deleteIssues() {
		// Issues and watches are cleared as two separate statements, outside any transaction.
		new Delete().from(Issue.class).execute();
		new Delete().from(Watch.class).execute();
	}

	@Override
	public void getIssue(String issueKey, LoadIssueCallback callback) {

		if (issueKey == null) {
			callback.onDataNotAvailable();
			return;
		}

		try {

			List<Issue> issues = new Select().from(Issue.class).where("Key = ?", issueKey).execute();
			if (issues != null && issues.size() > 0) {

				Issue issue = issues.get(0);
				issue.init();
				callback.onIssueLoaded(issue);

			} else {
				callback.onDataNotAvailable();
			}
		} catch (Exception e) {
			callback.onDataNotAvailable();
		}
	}

	@Override
	public void saveIssue(Issue issue) {

		if (issue == null) return;
		String issueKey = issue.getKey();
		if (issueKey == null) return;
		try {
			ActiveAndroid.beginTransaction();
			// Applies the same delete-then-save replacement as saveIssues, for a single issue in
			// its own transaction.
			List<Issue> oldIssues = new Select().from(Issue.class).where("Key = ?", issueKey).execute();
			if (oldIssues != null && oldIssues.size() > 0) {
				Issue oldIssue = oldIssues.get(0);
				// Delete first, save later
				Watch oldWatch = oldIssue.getWatch();
				if (oldWatch != null) {
					oldWatch.delete();
				}
				oldIssue.delete();
			}
			issue.save();
			ActiveAndroid.setTransactionSuccessful();
		} finally {
			ActiveAndroid.endTransaction();
		}
	}

	private List<Issue> getIssuesByBasicSearch(Search search, int startAt, int maxResults) {

		// The query field is read as a JSON array string, such as ["ABC-12","foo"].
		String mKeywords = search.getQueryField();
		String mProject = search.getProjectField();

		List<String> mJIRAKeys = new ArrayList<>();
		List<String> mKeywordsList = new ArrayList<>();

		// We try to split the normal search query into
		// - JIRA Keys
		// - Keywords matching summary, description, searching
		// Keywords are not yet used in this method

		if (mKeywords != null && !mKeywords.equals("") && !mKeywords.equals("[]")) {

			StringBuilder commaSepValueBuilder = new StringBuilder();

			try {
				JSONArray mKeywordsJSONArray = new JSONArray(mKeywords);

				//Looping through serialized input string & form comma separated values...

				for (int i = 0; i < mKeywordsJSONArray.length(); i++) {
					// For ["ABC-12","foo"], the builder holds "ABC-12,foo,", and the trailing
					// comma is cut below.
					commaSepValueBuilder.append(mKeywordsJSONArray.getString(i) + ",");
				}

			} catch (JSONException e) {
				// Invalid JSON leaves the builder empty, so no keys or keywords come from this
				// step.
				e.printStackTrace();
			}

			// One non-empty element already gives a length of at least 2. An array holding only ""
			// yields "," and is skipped.
			if (commaSepValueBuilder.length() > 1) {

				//Removing last comma...
				String mUpdatedQueryString = commaSepValueBuilder.toString().substring(0, commaSepValueBuilder.length() - 1);

				// When a key is recognised, the whole string becomes the single key. Otherwise its
				// comma-separated pieces are kept as keywords.
				String jiraKey = SearchActivity.getJIRAKey(mUpdatedQueryString);
				if (jiraKey != null) {
					mJIRAKeys.add(jiraKey);
				} else {
					String[] keywordsArray = mUpdatedQueryString.split(",");
					for (String keyword : keywordsArray) {
						String s = keyword.trim();
						if (!s.equals("")) mKeywordsList.add(keyword);
					}
				}
			}
		}

		// All whitespace is removed, so [ "12", "15" ] becomes ["12","15"].
		String mQuery = mKeywords == null ? "" : mKeywords.replaceAll("\\s+", "");
		// True when there is no project or the query is empty, [] or [""]. In that case the
		// project is applied later as a plain column filter.
		boolean mAllProjects = mProject == null || mQuery.equals("") || mQuery.equals("[]") || mQuery.equals("[\"\"]");

		// Now in case this is a search for a Project, and a list of Project Keys,
		// we want to construct these Jira Keys ourselves

		if (!mAllProjects) {
			try {
				// Removes empty entries that have a following item, so ["","12"] becomes ["12"].
				JSONArray keywordsArray = new JSONArray(mQuery.replace("\"\",", ""));

				List<String> mProjectKeys = new ArrayList<>();
				boolean isNumbers = true;

				// With project ABC and ["12","15"], the keys become ABC-12 and ABC-15, replacing
				// any key found earlier. A single non-numeric entry keeps the earlier keys
				// instead.
				for (int i = 0; i < keywordsArray.length(); i++) {
					String key = keywordsArray.getString(i).trim();
					if (NumberUtils.isNumber(key)) {
						mProjectKeys.add(mProject + "-" + key);
					} else {
						isNumbers = false;
						break;
					}
				}
				if (isNumbers) {
					mJIRAKeys.clear();
					mJIRAKeys.addAll(mProjectKeys);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		// Now construct the query statement
		// Preparing the from part
		From from = new Select().all().from(Issue.class);

		// The keys are OR-ed together, and the method returns here. The field filters and sort
		// order below are not applied to a key search.
		if (!mJIRAKeys.isEmpty()) {
			// Prepare the first part of the statement
			for (int i = 0; i < mJIRAKeys.size(); i++) {
				String key = mJIRAKeys.get(i);
				if (i == 0) {
					from = from.where("Key = ?", key);
				} else {
					from = from.or("Key  = ?", key);
				}
			}
			// We do not support keywords yet here
			return from
					.offset(startAt)
					.limit(maxResults)
					.execute();
		}

		String mVersion = search.getVersionField();
		String mType = search.getTypeField();
		String mStatus = search.getStatusField();
		String mAssignee = search.getAssigneeField();
		String mComponents = search.getComponentsField();
		String mSortBy = search.getSortByField();
		Search.Order mOrder = search.getOrder();

		// Now prepare the where conditions
		Map<String, String[]> conditionsMap = new HashMap<>();
		// For example, project ABC with an empty query filters on ProjectKey = ABC.
		if (mAllProjects && !TextUtils.isEmpty(mProject)) {
			conditionsMap.put("(ProjectKey = ?)", new String[] {mProject});
		}
		if (!TextUtils.isEmpty(mVersion)) {
			// The version is matched as a substring in either version column, so it needs two
			// bound parameters.
			conditionsMap.put("(FixVersion like ? or AffectedVersion like ?)", new String[] {"%" + mVersion + "%", "%" + mVersion + "%"});
		}
		if (!TextUtils.isEmpty(mType)) {
			conditionsMap.put("(IssueTypeName = ?)", new String[] {mType});
		}
		if (!TextUtils.isEmpty(mStatus)) {
			conditionsMap.put("(Status = ?)", new String[] {mStatus});
		}
		if (!TextUtils.isEmpty(mAssignee)) {
			conditionsMap.put("(Assignee = ?)", new String[] {mAssignee});
		}
		if (!TextUtils.isEmpty(mComponents)) {
			conditionsMap.put("(Components like ?)", new String[] {"%" + mComponents + "%"});
		}

		// Do we mind about the sort ?
		String orderBy = null;
		if (!TextUtils.isEmpty(mSortBy)) {
			orderBy = mSortBy;
			orderBy += " ";
			// Any order that is set and is not ASC sorts descending. A missing order sorts
			// ascending.
			orderBy += mOrder != null && mOrder != Search.Order.ASC ? "DESC" : "ASC";
		}

		// Now prepare the from query part
		boolean isFirst = true;
		// The HashMap gives no fixed order, but the first condition goes in through where and the
		// rest are joined with AND, so the order does not change the matching rows.
		for (String where : conditionsMap.keySet()) {
			String[] parameters = conditionsMap.get(where);
			if (isFirst) {
				if (orderBy != null) {
					from.where(where, parameters).orderBy(orderBy);
				} else {
					from.where(where, parameters);
				}
				isFirst = false;
			} else {
				if (orderBy != null) {
					from.and(where, parameters).orderBy(orderBy);
				} else {
					from.and(where, parameters);
				}
			}
		}
		// The sort is applied even when no condition was added, for example a search that has only
		// a sort field.
		if (orderBy != null) {
			from.orderBy(orderBy);
		}

		// Paging is applied last, so startAt and maxResults count rows after filtering and
		// sorting.
		return from
				.offset(startAt)
				.limit(maxResults)
				.execute();
	}
}
