/*
 * Builds ProfileUserPresenter through ScopeModule.presenter. get() resolves the fragment right
 * away but passes the other three providers on unresolved, so ScopeModule decides when they are
 * read. The static create, provideInstance and proxyPresenter methods let callers use the same
 * path with or without an instance of this factory.
 */
package net.obrino.jiraconnectandroid.profile.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.errors.ErrorHandler;

public final class ProfileUserBuilder_ScopeModule_PresenterFactory implements Factory<ProfileUserPresenter> {
    /**
     * Each field holds a provider, not a value, and every get() calls ScopeModule.presenter again
     * with them.
     */
    private final Provider<ProfileUserFragment> fragmentProvider;

    private final Provider<ProfileUserLogOut> logOutProvider;

    private final Provider<ProfileUserProvider> userProvider;

    private final Provider<ErrorHandler> errorHandlerProvider;

    public ProfileUserBuilder_ScopeModule_PresenterFactory(Provider<ProfileUserFragment> fragmentProvider,
            Provider<ProfileUserLogOut> logOutProvider, Provider<ProfileUserProvider> userProvider,
            Provider<ErrorHandler> errorHandlerProvider) {
        this.fragmentProvider = fragmentProvider;
        this.logOutProvider = logOutProvider;
        this.userProvider = userProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public ProfileUserPresenter get() {
        return provideInstance(fragmentProvider, logOutProvider, userProvider, errorHandlerProvider);
    }

    public static ProfileUserPresenter provideInstance(Provider<ProfileUserFragment> fragmentProvider, Provider<ProfileUserLogOut> logOutProvider,
            Provider<ProfileUserProvider> userProvider, Provider<ErrorHandler> errorHandlerProvider) {
        // Only the fragment is resolved here, because ScopeModule.presenter takes the fragment
        // directly and the rest as Provider.
        return proxyPresenter(fragmentProvider.get(), logOutProvider, userProvider, errorHandlerProvider);
    }

    public static ProfileUserBuilder_ScopeModule_PresenterFactory create(Provider<ProfileUserFragment> fragmentProvider,
            Provider<ProfileUserLogOut> logOutProvider, Provider<ProfileUserProvider> userProvider,
            Provider<ErrorHandler> errorHandlerProvider) {
        return new ProfileUserBuilder_ScopeModule_PresenterFactory(fragmentProvider, logOutProvider, userProvider, errorHandlerProvider);
    }

    public static ProfileUserPresenter proxyPresenter(ProfileUserFragment fragment, Provider<ProfileUserLogOut> logOutProvider,
            Provider<ProfileUserProvider> userProvider, Provider<ErrorHandler> errorHandlerProvider) {
        // If the module method returns null, checkNotNull throws with this message instead of
        // letting null reach the graph.
        return Preconditions.checkNotNull(ProfileUserBuilder.ScopeModule.presenter(fragment, logOutProvider, userProvider, errorHandlerProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
