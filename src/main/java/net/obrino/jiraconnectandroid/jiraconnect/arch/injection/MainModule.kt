/*
 * Dagger module that pulls in JiraconnectModule and declares SessionComponent as its subcomponent.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.injection

import dagger.Module
import net.obrino.jiraconnectandroid.app.SessionComponent

@Module(includes = [JiraconnectModule::class], subcomponents = [SessionComponent::class])
internal class MainModule
