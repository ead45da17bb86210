/*
 * Supplies a new raw-deflate Inflater and Deflater to Dagger on every request, since no scope
 * annotation is applied.
 */
package net.obrino.shortcuts.di

import dagger.Module
import dagger.Provides
import java.util.zip.Deflater
import java.util.zip.Inflater

@Module
class ShortcutsProviderModule {

    /// helpers

    @Provides
    fun providesInflater(): Inflater {
        return Inflater(true)
    }

    @Provides
    fun providesDeflater(): Deflater {
        // Level 5 with nowrap true matches the raw format above.
        return Deflater(5, true)
    }
}
