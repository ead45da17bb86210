/*
 * Exposes a single read-only url string and nothing else.
 */
package net.obrino.jiraconnectandroid.core.di

interface SessionManagerTest {

    val url: String
}
