/*
 * Has dagger.android generate an injector subcomponent so AssetsActivity can be injected.
 */
package com.fenbenia.assets.di

import com.fenbenia.assets.AssetsActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class AssetsUIModule {

    @ContributesAndroidInjector
    abstract fun bindAssetsActivity(): AssetsActivity
}
