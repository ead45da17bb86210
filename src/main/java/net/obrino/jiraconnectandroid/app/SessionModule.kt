package net.obrino.jiraconnectandroid.app

import dagger.Binds
import dagger.Module

import net.obrino.jiraconnectandroid.core.di.SessionScope
import net.obrino.jiraconnectandroid.core.entity.CoreAccount

/**
 * Includes SessionManagerTestModule, so every session graph gets the SessionManagerTest binding.
 */
@Module(includes = [(SessionManagerTestModule::class)])
interface SessionModule {
    @Binds
    @SessionScope
    fun providesCoreAccount(coreAccount: CoreAccount): CoreAccount
}
