/*
 * Dagger module that gives ProfileUserFragment its own injector and, inside that scope, provides
 * the fragment's presenter.
 */
package net.obrino.jiraconnectandroid.profile.user;

import dagger.Provides;
import dagger.android.ContributesAndroidInjector;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.core.errors.ErrorHandler;
import net.obrino.jiraconnectandroid.core.utils.ExactViewModelFactory;

@dagger.Module
public abstract class ProfileUserBuilder {
    @ContributesAndroidInjector(modules = ScopeModule.class)
    public abstract ProfileUserFragment profileUserFragment();

    @dagger.Module
    static class ScopeModule {
        /**
         * The presenter comes from ExactViewModelFactory scoped to the fragment. Providers are
         * passed rather than instances, so the user provider, log out and error handler are
         * resolved only when the lambda runs.
         */
        @Provides
        static ProfileUserPresenter presenter(
                ProfileUserFragment fragment,
                Provider<ProfileUserLogOut> logOut,
                Provider<ProfileUserProvider> user,
                Provider<ErrorHandler> error
        ) {
            return ExactViewModelFactory.createInScopeOf(
                    fragment,
                    () -> new ProfileUserPresenter(user.get(), logOut.get(), error.get())
            );
        }
    }
}
