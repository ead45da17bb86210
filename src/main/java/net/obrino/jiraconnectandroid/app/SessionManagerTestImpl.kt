/*
 * Implements SessionManagerTest by reading url from the injected session CoreAccount on every
 * access.
 */
package net.obrino.jiraconnectandroid.app

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.di.SessionManagerTest
import net.obrino.jiraconnectandroid.core.entity.CoreAccount

class SessionManagerTestImpl @Inject constructor(private val coreAccount: CoreAccount) : SessionManagerTest {

    override val url: String
        get() = coreAccount.url
}
