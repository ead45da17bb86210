/*
 * Builds ProfileUserPresenter directly from its @Inject constructor and reads all three providers
 * on every get(). Unlike the ScopeModule route, this path involves neither the fragment nor the
 * view-model factory. newProfileUserPresenter builds a presenter from ready values.
 */
package net.obrino.jiraconnectandroid.profile.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.errors.ErrorHandler;

public final class ProfileUserPresenter_Factory implements Factory<ProfileUserPresenter> {
    private final Provider<ProfileUserProvider> userProvider;

    private final Provider<ProfileUserLogOut> logOutProvider;

    private final Provider<ErrorHandler> errorHandlerProvider;

    public ProfileUserPresenter_Factory(Provider<ProfileUserProvider> userProvider,
            Provider<ProfileUserLogOut> logOutProvider, Provider<ErrorHandler> errorHandlerProvider) {
        this.userProvider = userProvider;
        this.logOutProvider = logOutProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public ProfileUserPresenter get() {
        return provideInstance(userProvider, logOutProvider, errorHandlerProvider);
    }

    public static ProfileUserPresenter provideInstance(Provider<ProfileUserProvider> userProvider,
            Provider<ProfileUserLogOut> logOutProvider, Provider<ErrorHandler> errorHandlerProvider) {
        // Each call yields a new presenter with freshly resolved dependencies, fetched in the
        // order user provider, log out, then error handler.
        return new ProfileUserPresenter(userProvider.get(), logOutProvider.get(), errorHandlerProvider.get());
    }

    public static ProfileUserPresenter_Factory create(Provider<ProfileUserProvider> userProvider,
            Provider<ProfileUserLogOut> logOutProvider, Provider<ErrorHandler> errorHandlerProvider) {
        return new ProfileUserPresenter_Factory(userProvider, logOutProvider, errorHandlerProvider);
    }

    /**
     * Lets callers that already hold the dependencies skip the providers entirely.
     */
    public static ProfileUserPresenter newProfileUserPresenter(ProfileUserProvider userProvider,
            ProfileUserLogOut logOut, ErrorHandler errorHandler) {
        return new ProfileUserPresenter(userProvider, logOut, errorHandler);
    }
}
