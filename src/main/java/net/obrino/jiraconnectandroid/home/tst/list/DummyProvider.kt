/*
 * Each read of items builds a new Flow that emits one empty list of groups and then completes.
 */
package net.obrino.jiraconnectandroid.home.tst.list

import com.xwray.groupie.Group
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class DummyProvider {

    val items: Flow<List<Group>>
        get() = flowOf(emptyList())
}
