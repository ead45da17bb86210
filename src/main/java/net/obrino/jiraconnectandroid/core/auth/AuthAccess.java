/*
 * Groups one account's id, server base URL and Authentication. It also judges whether the server
 * is cloud-hosted from the URL's host suffix.
 */
package net.obrino.jiraconnectandroid.core.auth;

import net.obrino.jiraconnectandroid.core.entity.JiraAccountId;

public class AuthAccess {

    private JiraAccountId jiraAccountId;
    private String baseUrl;
    private Authentication authentication;

    public AuthAccess(JiraAccountId jiraAccountId, String baseUrl, Authentication authentication) {
        this.jiraAccountId = jiraAccountId;
        this.baseUrl = baseUrl;
        this.authentication = authentication;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public JiraAccountId getJiraAccountId() {
        return jiraAccountId;
    }

    public boolean isCloudUrl() {
        return baseUrl.endsWith(".atlassian.net") || baseUrl.endsWith(".jira.com");
    }

    public Authentication getAuthentication() {
        return authentication;
    }
}
