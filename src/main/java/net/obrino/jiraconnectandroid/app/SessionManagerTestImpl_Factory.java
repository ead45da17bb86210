/*
 * Dagger factory that builds a SessionManagerTestImpl from a CoreAccount. get and provideInstance
 * pull a CoreAccount from the held Provider on every call, so each call yields a new instance.
 * create wraps a Provider in the factory, and newSessionManagerTestImpl builds directly from an
 * account already in hand.
 */
package net.obrino.jiraconnectandroid.app;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.entity.CoreAccount;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class SessionManagerTestImpl_Factory implements Factory<SessionManagerTestImpl> {
    private final Provider<CoreAccount> coreAccountProvider;

    public SessionManagerTestImpl_Factory(Provider<CoreAccount> coreAccountProvider) {
        this.coreAccountProvider = coreAccountProvider;
    }

    @Override
    public SessionManagerTestImpl get() {
        // Builds a new instance on every call; this factory keeps no cache.
        return provideInstance(coreAccountProvider);
    }

    public static SessionManagerTestImpl provideInstance(Provider<CoreAccount> coreAccountProvider) {
        return new SessionManagerTestImpl(coreAccountProvider.get());
    }

    public static SessionManagerTestImpl_Factory create(Provider<CoreAccount> coreAccountProvider) {
        return new SessionManagerTestImpl_Factory(coreAccountProvider);
    }

    // Skips the Provider entirely, for callers that already hold the CoreAccount.
    public static SessionManagerTestImpl newSessionManagerTestImpl(CoreAccount coreAccount) {
        return new SessionManagerTestImpl(coreAccount);
    }
}
