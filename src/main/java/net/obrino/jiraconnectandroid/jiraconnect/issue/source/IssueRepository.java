/*
 * Routes issue reads by connectivity, checked at each call. When online, the remote source answers
 * and its results are copied into the local store. When offline, the local store answers. All
 * local writes are skipped unless MyApplication.isCachingAvailable() is true. A shared instance
 * comes from getInstance, and destroyInstance drops it.
 */
package net.obrino.jiraconnectandroid.jiraconnect.issue.source;

import java.util.ArrayList;
import java.util.List;

import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.model.Issue;
import net.obrino.jiraconnectandroid.utils.NetworkUtils;

public class IssueRepository implements IssueDataSource {

	private final IssueDataSource mIssuesRemoteDataSource;

	private final IssueDataSource mIssuesLocalDataSource;

	private static IssueRepository INSTANCE = null;

	public IssueRepository(IssueDataSource issueRemoteDataSource, IssueDataSource issuesLocalDataSource) {
		mIssuesRemoteDataSource = issueRemoteDataSource;
		mIssuesLocalDataSource = issuesLocalDataSource;
	}

	/**
	 * Once an instance exists, the sources passed here are ignored until destroyInstance clears
	 * the field.
	 */
	public static IssueRepository getInstance(IssueDataSource issueRemoteDataSource, IssueDataSource issueLocalDataSource) {
		if (INSTANCE == null) {
			INSTANCE = new IssueRepository(issueRemoteDataSource, issueLocalDataSource);
		}
		return INSTANCE;
	}

	public static void destroyInstance() {
		INSTANCE = null;
	}

	@Override
	public void getIssues(Operation operation, int startAt, int maxResults, final LoadIssuesCallback callback) {

		// A remote failure is passed straight to the caller as onDataNotAvailable. The cached data
		// is not tried instead.
		if (NetworkUtils.isConnected()) {
			getIssuesFromRemoteDataSource(operation, startAt, maxResults, callback);
		} else {
			mIssuesLocalDataSource.getIssues(operation, startAt, maxResults, new LoadIssuesCallback() {
				@Override
				public void onIssuesLoaded(List<Issue> issues, int totalIssuesCount) {
					// The caller receives a new list, so adding or removing entries in it leaves
					// the source's list unchanged.
					callback.onIssuesLoaded(new ArrayList<>(issues), totalIssuesCount);
				}

				@Override
				public void onDataNotAvailable() {
					callback.onDataNotAvailable();
				}
			});
		}
	}

	@Override
	public void getIssue(String issueKey, final LoadIssueCallback callback) {

		if (NetworkUtils.isConnected()) {
			getIssueFromRemoteDataSource(issueKey, callback);
		} else {
			mIssuesLocalDataSource.getIssue(issueKey, new LoadIssueCallback() {
				@Override
				public void onIssueLoaded(Issue issue) {
					// A null issue from the local store is turned into onDataNotAvailable, so
					// callers never get a null issue through onIssueLoaded.
					if (issue == null) {
						callback.onDataNotAvailable();
					} else {
						callback.onIssueLoaded(issue);
					}
				}

				@Override
				public void onDataNotAvailable() {
					callback.onDataNotAvailable();
				}
			});
		}
	}

	@Override
	public void saveIssues(List<Issue> issues) {
		// With caching off, save and delete calls become no-ops, and the local store stays as it
		// was.
		if (!MyApplication.isCachingAvailable()) return;
		mIssuesLocalDataSource.saveIssues(issues);
	}

	@Override
	public void saveIssue(Issue issue) {
		if (!MyApplication.isCachingAvailable()) return;
		mIssuesLocalDataSource.saveIssue(issue);
	}

	@Override
	public void deleteIssues() {
		if (!MyApplication.isCachingAvailable()) return;
		mIssuesLocalDataSource.deleteIssues();
	}

	private void getIssuesFromRemoteDataSource(Operation operation, int startAt, int maxResults, final LoadIssuesCallback callback) {
		mIssuesRemoteDataSource.getIssues(operation, startAt, maxResults, new LoadIssuesCallback() {
			@Override
			public void onIssuesLoaded(List<Issue> issues, int totalIssuesCount) {
				// The cache is written before the caller is notified, so a reload from inside the
				// callback already sees these issues offline.
				updateLocalDataSource(issues);
				callback.onIssuesLoaded(new ArrayList<>(issues), totalIssuesCount);
			}

			@Override
			public void onDataNotAvailable() {
				callback.onDataNotAvailable();
			}
		});
	}

	private void getIssueFromRemoteDataSource(String issueKey, final LoadIssueCallback callback) {
		mIssuesRemoteDataSource.getIssue(issueKey, new LoadIssueCallback() {
			@Override
			public void onIssueLoaded(Issue issue) {
				// The issue is cached even if it is null. The local saveIssue returns at once for
				// a null issue or a null key.
				updateLocalDataSource(issue);
				callback.onIssueLoaded(issue);
			}

			@Override
			public void onDataNotAvailable() {
				callback.onDataNotAvailable();
			}
		});
	}

	private void updateLocalDataSource(List<Issue> issues) {
		if (!MyApplication.isCachingAvailable()) return;
		mIssuesLocalDataSource.saveIssues(issues);
	}

	private void updateLocalDataSource(Issue issues) {
		if (!MyApplication.isCachingAvailable()) return;
		mIssuesLocalDataSource.saveIssue(issues);
	}
}
