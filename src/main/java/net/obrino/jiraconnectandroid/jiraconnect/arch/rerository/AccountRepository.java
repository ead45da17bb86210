/*
 * Stores and reads Account rows through the Room account DAO, exposing them as RxJava types and
 * LiveData. Writes run through ExecutorHelper.doInBackground, and the void variants start them at
 * once. Reads either return the DAO query directly or turn the account list into a stream of
 * single accounts. The last-account lookups select the account whose isLast flag is set.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.rerository;

import androidx.lifecycle.LiveData;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.AppDatabase;
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.DbHelper;
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.ExecutorHelper;
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.Account;
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.AccountWithUser;

@Deprecated
public class AccountRepository {

    /**
     * Single database handle, set once by either constructor; every DAO call goes through it.
     */
    private AppDatabase database;

    @Inject
    public AccountRepository(AppDatabase appDatabase) {
        database = appDatabase;
    }

    /**
     * For callers outside dependency injection: resolves the database from the application
     * context.
     */
    public AccountRepository() {
        this(DbHelper.getDatabase(MyApplication.getContext()));
    }

    public Single<List<Account>> getAccounts() {
        return database.accountDao().getAccounts();
    }

    /**
     * Starts the write immediately and returns nothing, so callers cannot observe completion or
     * errors.
     */
    public void upsert(Account account) {
        upsertCompletable(account).subscribe();
    }


    public Completable upsertCompletable(Account account) {
        LogUtilities.log("AccountRepository updating account " + account);

        // Inserts first; a return of -1 means no row was inserted, so the existing row is updated
        // instead, giving insert-or-update in one background task.
        return ExecutorHelper.doInBackground(() -> {
            long id = database.accountDao().insert(account);
            if (id == -1) {
                database.accountDao().update(account);
            }
        });
    }


    public void deleteAccount(Account account) {
        LogUtilities.log("AccountRepository deleting account " + account);
        ExecutorHelper.doInBackground(() -> database.accountDao().delete(account)).subscribe(() -> {
        });
    }


    public Observable<Account> getLastAccountObservable() {
        LogUtilities.log("AccountRepository get last account");
        return getAccountObservable().filter(Account::isLast);
    }

    /**
     * Emits the first account with isLast set, or completes empty if there is none; no scheduler
     * is applied, so the caller picks the thread.
     */
    public Maybe<Account> getCurrentAccount() {
        return database.accountDao().getAccounts()
                .flattenAsObservable(accounts -> accounts)
                .filter(Account::isLast)
                .firstElement();
    }


    /**
     * Runs the query on the io scheduler, delivers on the main thread and flattens the list so
     * each account is a separate emission; an empty table completes without items.
     */
    public Observable<Account> getAccountObservable() {
        LogUtilities.log("AccountRepository get account");
        return database.accountDao().getAccounts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toFlowable()
                .flatMapIterable(accounts -> accounts)
                .toObservable();
    }

    public LiveData<List<AccountWithUser>> getAccountsLiveData() {
        return database.accountDao().getListAccountsLiveData();
    }

}
