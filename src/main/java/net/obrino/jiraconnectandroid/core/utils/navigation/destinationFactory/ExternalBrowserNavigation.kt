/*
 * Marker contract for url navigation that opens an external browser.
 */
package net.obrino.jiraconnectandroid.core.utils.navigation.destinationFactory

interface ExternalBrowserNavigation : UrlNavigation
