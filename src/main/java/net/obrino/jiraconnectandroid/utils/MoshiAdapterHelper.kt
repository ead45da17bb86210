/*
 * Builds Moshi JSON adapters from the injected instance, either for one class or, through a
 * parameterized List type, for lists of that class.
 */
package net.obrino.jiraconnectandroid.utils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import javax.inject.Inject

class MoshiAdapterHelper @Inject constructor(private val moshi: Moshi) {

    fun <T> getListAdapter(clazz: Class<T>): JsonAdapter<List<T>> {
        return moshi.adapter(Types.newParameterizedType(List::class.java, clazz))
    }

    fun <T> getAdapter(clazz: Class<T>): JsonAdapter<T> {
        return moshi.adapter(clazz)
    }
}
