/*
 * Stores a setting's value by id and gives it back as the starting value.
 */
package net.obrino.jiraconnectandroid.profile.debug

interface SettingSaver<T> {

    fun save(id: String, item: T)

    fun getInitialValue(id: String): T
}
