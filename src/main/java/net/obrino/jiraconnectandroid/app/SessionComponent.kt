/*
 * Defines the per-session subgraph. Its builder needs the CoreAccount through sessionData() before
 * build(), and SessionModule's bindings live in SessionScope.
 */
package net.obrino.jiraconnectandroid.app

import dagger.BindsInstance
import dagger.Subcomponent

import net.obrino.jiraconnectandroid.core.di.SessionScope
import net.obrino.jiraconnectandroid.core.entity.CoreAccount

@SessionScope
@Subcomponent(modules = [(SessionModule::class)])
interface SessionComponent {

    @Subcomponent.Builder
    interface Builder {

        fun build(): SessionComponent

        @BindsInstance
        fun sessionData(coreAccount: CoreAccount): Builder
    }
}
