/*
 * Lets Dagger generate an Android injector subcomponent so AdvancedSearchFragment can receive
 * injected dependencies.
 */
package net.obrino.jiraconnectandroid.home.di

import dagger.Module
import dagger.android.ContributesAndroidInjector

import net.obrino.jiraconnectandroid.home.search.AdvancedSearchFragment

@Module
interface HomeUIModule {
    @ContributesAndroidInjector
    fun bindAdvancedSearchFragment(): AdvancedSearchFragment
}
