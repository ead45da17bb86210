/*
 * Generates a Dagger Android subcomponent so that FormsActivity can receive member injection.
 */
package com.fenbenia.adfkit

import com.fenbenia.adfkit.details.FormsActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class AdfUIModule {

    @ContributesAndroidInjector
    abstract fun bindFormsActivity(): FormsActivity

}
