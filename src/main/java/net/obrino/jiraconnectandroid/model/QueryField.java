/*
 * Keeps the raw query text and extracts the first token shaped like word characters, a hyphen and
 * digits. For example, "see PROJ-12 now" gives "PROJ-12". When nothing matches, jiraKey stays
 * null.
 */
package net.obrino.jiraconnectandroid.model;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QueryField {

	private String queryField;
	private String jiraKey;
	
	public QueryField(String queryField) {
		this.queryField = queryField;

		Pattern pattern = Pattern.compile("(\\w+?-\\d+)");
		Matcher matcher = pattern.matcher(queryField);

		if (matcher.find()) {
			System.out.println("found: " + matcher.group(1));
			this.jiraKey = matcher.group(1);
		}
	}
	
	public String getJiraKey() {
		return this.jiraKey;
	}
	
	public String getQuery() {
		return queryField;
	}
}
