/*
 * Dagger module of @Binds declarations that map four core interfaces to app classes:
 * AccessProvider to AuthManager, AuthAccessProvider to AppAuthAccessProvider,
 * AgileAccountLocalSource to AccountLocalSource, and CoreAccountRepository to
 * AccountRepositoryImpl. The methods are abstract; Dagger reads each parameter type as the class
 * to supply whenever the return type is requested.
 */
package net.obrino.jiraconnectandroid.app.auth;

import dagger.Binds;

import net.obrino.jiraconnectandroid.agile.AgileAccountLocalSource;
import net.obrino.jiraconnectandroid.app.auth.account.AccountRepositoryImpl;
import net.obrino.jiraconnectandroid.app.auth.account.local.AccountLocalSource;
import net.obrino.jiraconnectandroid.core.auth.AccessProvider;
import net.obrino.jiraconnectandroid.core.auth.AuthAccessProvider;
import net.obrino.jiraconnectandroid.core.repository.CoreAccountRepository;

@dagger.Module
public abstract class AuthAppModule {

    @Binds
    public abstract AccessProvider accessProvider(AuthManager authManager);

    @Binds
    public abstract AuthAccessProvider accountRepository(AppAuthAccessProvider appAuthAccessProvider);

    @Binds
    public abstract AgileAccountLocalSource agileAccountLocalSource(AccountLocalSource accountLocalSource);

    @Binds
    public abstract CoreAccountRepository coreAccountRepository(AccountRepositoryImpl accountRepository);
}
