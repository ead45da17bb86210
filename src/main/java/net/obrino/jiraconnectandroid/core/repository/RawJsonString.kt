package net.obrino.jiraconnectandroid.core.repository

/**
 * A JSON value kept as its raw text (see [RawJsonStringAdapter]), to be parsed later.
 */
data class RawJsonString(val raw: String)
