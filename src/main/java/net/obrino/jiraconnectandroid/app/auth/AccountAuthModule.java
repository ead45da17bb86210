/*
 * Dagger module that exposes the AccountDao by asking the AppDatabase for it, so anything that
 * injects AccountDao needs an AppDatabase binding.
 */
package net.obrino.jiraconnectandroid.app.auth;

import dagger.Provides;

import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.AppDatabase;
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.dao.AccountDao;

@dagger.Module
public class AccountAuthModule {

    @Provides
    public AccountDao getAccountDao(AppDatabase appDatabase) {
        return appDatabase.accountDao();
    }
}
