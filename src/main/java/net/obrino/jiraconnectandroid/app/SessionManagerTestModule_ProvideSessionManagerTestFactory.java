/*
 * Supplies the SessionManagerTest binding by handing a SessionManagerTestImpl to
 * SessionManagerTestModule.provideSessionManagerTest. get() goes through provideInstance, which
 * pulls the implementation from its provider, then through proxyProvideSessionManagerTest, which
 * calls the module and rejects a null result. The factory keeps no instance of its own, so each
 * get() repeats that whole path.
 */
package net.obrino.jiraconnectandroid.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.di.SessionManagerTest;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class SessionManagerTestModule_ProvideSessionManagerTestFactory implements Factory<SessionManagerTest> {
    // The module instance whose provideSessionManagerTest does the binding.
    private final SessionManagerTestModule module;

    // Read on each get(), not in the constructor, so the implementation is resolved only when a
    // SessionManagerTest is asked for.
    private final Provider<SessionManagerTestImpl> sessionManagerTestImplProvider;

    // Only stores its arguments; neither the module nor the provider is called here.
    public SessionManagerTestModule_ProvideSessionManagerTestFactory(SessionManagerTestModule module,
                                                           Provider<SessionManagerTestImpl> sessionManagerTestImplProvider) {
        this.module = module;
        this.sessionManagerTestImplProvider = sessionManagerTestImplProvider;
    }

    @Override
    public SessionManagerTest get() {
        return provideInstance(module, sessionManagerTestImplProvider);
    }

    public static SessionManagerTest provideInstance(SessionManagerTestModule module,
                                                     Provider<SessionManagerTestImpl> sessionManagerTestImplProvider) {
        // Resolves the implementation first, then lets the module turn it into the
        // SessionManagerTest binding.
        return proxyProvideSessionManagerTest(module, sessionManagerTestImplProvider.get());
    }

    // Returns a new factory on every call, since each factory is tied to a given module and
    // provider.
    public static SessionManagerTestModule_ProvideSessionManagerTestFactory create(SessionManagerTestModule module,
                                                                         Provider<SessionManagerTestImpl> sessionManagerTestImplProvider) {
        return new SessionManagerTestModule_ProvideSessionManagerTestFactory(module, sessionManagerTestImplProvider);
    }

    public static SessionManagerTest proxyProvideSessionManagerTest(SessionManagerTestModule instance,
                                                                    SessionManagerTestImpl sessionManagerTestImpl) {
        // A null result from the module fails here with a NullPointerException carrying this
        // message, rather than being passed on to dependents.
        return Preconditions.checkNotNull(instance.provideSessionManagerTest(sessionManagerTestImpl), "Cannot return null from a non-@Nullable @Provides method");
    }
}
