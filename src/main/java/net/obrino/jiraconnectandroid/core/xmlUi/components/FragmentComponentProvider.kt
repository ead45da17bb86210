/*
 * Wraps one existing Fragment as a component provider, so getItems emits exactly that fragment
 * once. isEnabled defers to the fragment when it implements one of the two enablement interfaces,
 * and otherwise reports true.
 */
package net.obrino.jiraconnectandroid.core.xmlUi.components

import android.os.Bundle

import androidx.fragment.app.Fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class FragmentComponentProvider(
    private val fragmentRef: Fragment,
    override val componentTitle: String,
    override val componentKey: String
) : ComponentProvider<Fragment> {

    /**
     * IEnabled is checked before IEnabledJava, so a fragment that implements both uses IEnabled's
     * answer. Because fragmentRef is a private val, the smart casts allow the direct calls.
     */
    override suspend fun isEnabled(args: Bundle): Boolean {
        return if(fragmentRef is IEnabled) {
            fragmentRef.isEnabled(args)
        } else if (fragmentRef is IEnabledJava) {
            fragmentRef.isEnabled(args)
        } else true
    }

    override suspend fun getItems(scope: CoroutineScope): Flow<Fragment> = flowOf(fragmentRef)
    override fun type() = ComponentProvider.Type.Fragment
    override fun toString(): String {
        return "FragmentComponentProvider ($componentTitle)"
    }
}
