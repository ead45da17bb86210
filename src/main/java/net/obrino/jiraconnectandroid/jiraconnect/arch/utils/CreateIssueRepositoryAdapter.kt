/*
 * Declares a class with no members, constructor arguments or behaviour.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.utils

class CreateIssueRepositoryAdapter
