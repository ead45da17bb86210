/*
 * Base fragment that has Dagger inject it on attach. It exposes the injected dispatcher so child
 * fragments can be injected from this fragment's component.
 */
package net.obrino.jiraconnectandroid.core.utils.injection

import android.content.Context
import androidx.fragment.app.Fragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.AndroidSupportInjection
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

open class BaseScopedFragment : Fragment(), HasSupportFragmentInjector {

    @Inject
    lateinit var supportFragmentInjector: DispatchingAndroidInjector<Fragment>

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach fills the fields before the superclass attach work and
        // any later callbacks run.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = supportFragmentInjector
}
