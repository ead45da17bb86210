/*
 * Holds an issue suggestion: its key, plus an optional summary text and type avatar.
 */
package net.obrino.jiraconnectandroid.issue.core

class SuggestedIssue(val key: String, val summaryText: String?, val typeAvatar: String?)
