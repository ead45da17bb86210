/*
 * Limits FragmentContributor to fragments that are also support-fragment injector hosts, as
 * BaseScopedFragment is.
 */
package net.obrino.jiraconnectandroid.core.utils.injection

import androidx.fragment.app.Fragment
import dagger.android.support.HasSupportFragmentInjector

abstract class ScopedFragmentContributor<F> : FragmentContributor<F>()
        where F : Fragment, F : HasSupportFragmentInjector
