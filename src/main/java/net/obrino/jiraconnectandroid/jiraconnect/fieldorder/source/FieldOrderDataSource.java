package net.obrino.jiraconnectandroid.jiraconnect.fieldorder.source;

import net.obrino.jiraconnectandroid.jiraconnect.fieldorder.FieldOrder;

public interface FieldOrderDataSource {

	/**
	 * The screen the field order is for. Enum constants are singletons, so the project key and
	 * issue type set on one are shared by every caller of that operation until overwritten.
	 */
	enum Operation {
		CREATE,
		EDIT,
		VIEW;

		private String mProjectKey;
		private String mIssueTypeId;

		public String getProjectKey() {
			return mProjectKey;
		}

		public void setProjectKey(String projectKey) {
			mProjectKey = projectKey;
		}

		public String getIssueTypeId() {
			return mIssueTypeId;
		}

		public void setIssueTypeId(String issueTypeId) {
			mIssueTypeId = issueTypeId;
		}
	}

	interface LoadFieldOrderCallback {
		void onFieldOrderLoaded(FieldOrder fieldOrder);

		void onDataNotAvailable();
	}

	void getFieldOrder(Operation operation, LoadFieldOrderCallback callback);

	void saveFieldOrder(FieldOrder fieldOrder);

	void deleteFieldOrder(Operation operation);
}
