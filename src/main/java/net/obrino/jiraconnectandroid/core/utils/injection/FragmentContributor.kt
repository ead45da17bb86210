/*
 * Base for factories that each build one fragment type through onFragment.
 */
package net.obrino.jiraconnectandroid.core.utils.injection

import androidx.fragment.app.Fragment

abstract class FragmentContributor<F : Fragment> {
    /**
     * Fragment Factory method.
     */
    abstract fun onFragment(): F
}
