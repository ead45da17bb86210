/*
 * Wires error handling into Dagger. The handler is built from the bound dispatcher, a fresh
 * fallback describer and whatever describers other modules add to the set. The nested Bindings
 * module supplies a singleton Crashlytics dispatcher and declares the describer set, so the set
 * resolves even when no module contributes to it.
 */
package net.obrino.jiraconnectandroid.core.errors.injection;

import dagger.Provides;
import dagger.multibindings.Multibinds;

import java.util.Set;

import javax.inject.Singleton;

import net.obrino.jiraconnectandroid.core.errors.ErrorDescriber;
import net.obrino.jiraconnectandroid.core.errors.ErrorDispatcher;
import net.obrino.jiraconnectandroid.core.errors.ErrorHandler;
import net.obrino.jiraconnectandroid.core.errors.describers.UnknownErrorDescriber;
import net.obrino.jiraconnectandroid.core.errors.dispatcher.CrashlyticsErrorDispatcher;

@dagger.Module(includes = {CoreErrorsModule.Bindings.class})
public abstract class CoreErrorsModule {

    @Provides
    public static ErrorHandler provideErrorHandler(
            ErrorDispatcher errorDispatcher,
            Set<ErrorDescriber> errorDescribers) {
        // This method has no scope, so each injection builds a new handler, while the singleton
        // dispatcher is shared.
        return new ErrorHandler(errorDispatcher, new UnknownErrorDescriber(), errorDescribers);
    }

    @dagger.Module
    public abstract static class Bindings {

        @Provides
        @Singleton
        static ErrorDispatcher errorDispatcher() {
            return new CrashlyticsErrorDispatcher();
        }

        @Multibinds
        abstract Set<ErrorDescriber> errorDescribers();

    }
}
