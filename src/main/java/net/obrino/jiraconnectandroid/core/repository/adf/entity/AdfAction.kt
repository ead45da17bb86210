/*
 * Sealed marker type that only this module and package can implement.
 */
package net.obrino.jiraconnectandroid.core.repository.adf.entity

sealed interface AdfAction
