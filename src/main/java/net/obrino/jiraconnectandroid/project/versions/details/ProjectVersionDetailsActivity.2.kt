package net.obrino.jiraconnectandroid.project.versions.details

/**
 * Bundle keys for the version details screen; sender and receiver must use these same strings.
 */
const val projectIdBundleKey = "projectId"
const val projectKeyBundleKey = "projectKey"
const val versionBundleKey = "version"
