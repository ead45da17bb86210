/*
 * Adds a new IssueCoreErrorsDescriber to Dagger's multibound set of ErrorDescriber instances;
 * @JvmStatic makes the provider a static method.
 */
package net.obrino.jiraconnectandroid.issue.core.errors

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import kotlin.jvm.JvmStatic
import net.obrino.jiraconnectandroid.core.errors.ErrorDescriber

@Module
object IssueCoreErrorsModule {

    @Provides @JvmStatic @IntoSet
    fun errorDescriber(): ErrorDescriber = IssueCoreErrorsDescriber()
}
