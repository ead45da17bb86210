/*
 * Defines the contract shared by the issue repository and its local and remote sources. Lists are
 * fetched per Operation with startAt/maxResults paging, and single issues are fetched by key.
 * Results come back through callbacks that either carry data or signal onDataNotAvailable.
 */
package net.obrino.jiraconnectandroid.jiraconnect.issue.source;

import java.util.List;

import net.obrino.jiraconnectandroid.model.Issue;
import net.obrino.jiraconnectandroid.model.Search;

public interface IssueDataSource {

	enum Operation {
		REPORTED_BY_ME,
		ASSIGNED_TO_ME,
		RECENTLY_UPDATED,
		RECENT_ISSUES,
		RUNNING_ISSUES,
		WATCHED_ISSUES,
		JQL,
		BASIC_SEARCH,
		FILTER;


		/**
		 * Enum constants are single shared objects. A filter or search set here stays attached to
		 * that constant for every caller until it is set again.
		 */
		private String mJqlFilter;
		public String getJqlFilter() {
			return mJqlFilter;
		}
		public void setJqlFilter(String jqlFilter) {
			mJqlFilter = jqlFilter;
		}
		private Search mSearch;
		public Search getSearch() {
			return mSearch;
		}

		public void setSearch(Search aSearch) {
			mSearch = aSearch;
		}
	}

	interface LoadIssuesCallback {
		void onIssuesLoaded(List<Issue> tasks, int totalIssuesCount);
		void onDataNotAvailable();
	}

	interface LoadIssueCallback {
		void onIssueLoaded(Issue task);
		void onDataNotAvailable();
	}

	void getIssues(Operation operation, int startAt, int maxResults, LoadIssuesCallback callback);

	void getIssue(String issueKey, LoadIssueCallback callback);

	void saveIssues(List<Issue> issue);

	void saveIssue(Issue issue);

	void deleteIssues();
}
