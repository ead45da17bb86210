package net.obrino.jiraconnectandroid.project.create

/**
 * Internal, so code anywhere in this module can check a key against this one limit.
 */
internal const val maxKeyLength = 10
