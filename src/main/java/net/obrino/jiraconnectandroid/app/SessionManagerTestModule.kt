/*
 * Binds SessionManagerTestImpl as SessionManagerTest inside a session graph. SessionScope shares
 * one instance per SessionComponent.
 */
package net.obrino.jiraconnectandroid.app

import dagger.Module
import dagger.Provides

import net.obrino.jiraconnectandroid.core.di.SessionManagerTest
import net.obrino.jiraconnectandroid.core.di.SessionScope

@Module
class SessionManagerTestModule {
    @SessionScope
    @Provides
    fun provideSessionManagerTest(sessionManagerTestImpl: SessionManagerTestImpl): SessionManagerTest =
        sessionManagerTestImpl
}
