/*
 * Lets Dagger call AccountAuthModule.getAccountDao. Each get fetches an AppDatabase from its
 * Provider, passes it to the module method through proxyGetAccountDao, and returns the AccountDao
 * it gets back. The module instance is fixed at construction, while the database is looked up
 * again on each call.
 */
package net.obrino.jiraconnectandroid.app.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.AppDatabase;
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.dao.AccountDao;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class AccountAuthModule_GetAccountDaoFactory implements Factory<AccountDao> {
    // Held so that the module's instance method can be called; no state is read from it here.
    private final AccountAuthModule module;

    private final Provider<AppDatabase> databaseProvider;

    public AccountAuthModule_GetAccountDaoFactory(AccountAuthModule module,
                                                  Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public AccountDao get() {
        return provideInstance(module, databaseProvider);
    }

    public static AccountDao provideInstance(AccountAuthModule module,
                                             Provider<AppDatabase> databaseProvider) {
        // The database is resolved here on every call, so the DAO reflects whatever AppDatabase
        // the Provider returns at that moment.
        return proxyGetAccountDao(module, databaseProvider.get());
    }

    public static AccountAuthModule_GetAccountDaoFactory create(AccountAuthModule module,
                                                                Provider<AppDatabase> databaseProvider) {
        return new AccountAuthModule_GetAccountDaoFactory(module, databaseProvider);
    }

    public static AccountDao proxyGetAccountDao(AccountAuthModule instance, AppDatabase database) {
        // A null result from the module method throws NullPointerException with this message
        // instead of being returned, because the method is not marked @Nullable.
        return Preconditions.checkNotNull(instance.getAccountDao(database), "Cannot return null from a non-@Nullable @Provides method");
    }
}
