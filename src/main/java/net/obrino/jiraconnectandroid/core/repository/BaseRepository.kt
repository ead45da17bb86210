/*
 * Marker interface with two type parameters and no members.
 */
package net.obrino.jiraconnectandroid.core.repository

interface BaseRepository<T, K>
