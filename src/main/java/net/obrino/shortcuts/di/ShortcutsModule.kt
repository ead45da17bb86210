/*
 * Dagger module that binds ConfigurationRepositoryImpl wherever ConfigurationRepository is
 * requested, and pulls in ShortcutsProviderModule's providers.
 */
package net.obrino.shortcuts.di

import dagger.Binds
import dagger.Module
import net.obrino.shortcuts.main.ConfigurationRepository
import net.obrino.shortcuts.main.data.ConfigurationRepositoryImpl

@Module(includes = [ShortcutsProviderModule::class])
abstract class ShortcutsModule {

    /// configuration

    @Binds
    abstract fun provideConfiguration(repo: ConfigurationRepositoryImpl): ConfigurationRepository
}
