/*
 * Reads and writes Account and User rows. The constructor builds one insertion, deletion and
 * update adapter per entity; the insert and update adapters fill their statements through the
 * shared bindAccount or bindUser helpers, and every write method wraps its adapter call in a
 * transaction. Reads come in blocking, coroutine, RxJava Maybe and LiveData forms, and all of them
 * turn cursor rows into entities through readAccount or readUser. A column change therefore needs
 * one edit in each binder and each reader. Groups pass through a ListOfStringsConverter in both
 * directions.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.converters.ListOfStringsConverter;
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.Account;
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.AccountWithUser;
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.User;

/**
 * Room implementation of AccountDao over the tables "accounts" and "User". Every query value is
 * bound as a parameter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AccountDao_Impl extends AccountDao {
  // The database that every adapter and query runs against; it also provides the transactions and
  // the invalidation tracker.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Account> __insertionAdapterOfAccount;

  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  // One converter instance serves both bindUser and readUser, turning the groups list into the
  // TEXT column and back.
  private final ListOfStringsConverter __listOfStringsConverter = new ListOfStringsConverter();

  private final EntityDeletionOrUpdateAdapter<Account> __deletionAdapterOfAccount;

  private final EntityDeletionOrUpdateAdapter<User> __deletionAdapterOfUser;

  private final EntityDeletionOrUpdateAdapter<Account> __updateAdapterOfAccount;

  private final EntityDeletionOrUpdateAdapter<User> __updateAdapterOfUser;

  public AccountDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccount = new EntityInsertionAdapter<Account>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns a uid of 0 into NULL, so an Account that was never saved gets a fresh
        // AUTOINCREMENT id. Because of OR IGNORE, a row whose id already exists is skipped and
        // insertAndReturnId yields -1.
        return "INSERT OR IGNORE INTO `accounts` (`id`,`username`,`base_url`,`user_secret`,`auth_type`,`cookie`,`auto_login`,`allow_storing_password`,`last`,`can_delete`,`innerKey`,`can_change_auth_type`,`is_deactivated`,`site_name`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final Account entity) {
        bindAccount(statement, entity);
      }
    };
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The same rule applies to User: a uid of 0 lets SQLite choose the id.
        return "INSERT OR IGNORE INTO `User` (`uid`,`accountGUID`,`accountId`,`email`,`name`,`avatarUrl`,`displayName`,`timeZone`,`groups`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final User entity) {
        bindUser(statement, entity);
      }
    };
    this.__deletionAdapterOfAccount = new EntityDeletionOrUpdateAdapter<Account>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Matches only on the primary key, so the entity's other fields may be stale. If no row
        // has that id, nothing is deleted.
        return "DELETE FROM `accounts` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final Account entity) {
        statement.bindLong(1, entity.getUid());
      }
    };
    this.__deletionAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `User` WHERE `uid` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final User entity) {
        statement.bindLong(1, entity.getUid());
      }
    };
    this.__updateAdapterOfAccount = new EntityDeletionOrUpdateAdapter<Account>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Every column, id included, is rewritten from the entity. The row keeps its key only
        // because the WHERE value bound at index 15 is the same uid, one past the 14 SET values
        // from bindAccount.
        return "UPDATE OR ABORT `accounts` SET `id` = ?,`username` = ?,`base_url` = ?,`user_secret` = ?,`auth_type` = ?,`cookie` = ?,`auto_login` = ?,`allow_storing_password` = ?,`last` = ?,`can_delete` = ?,`innerKey` = ?,`can_change_auth_type` = ?,`is_deactivated` = ?,`site_name` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final Account entity) {
        bindAccount(statement, entity);
        statement.bindLong(15, entity.getUid());
      }
    };
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `User` SET `uid` = ?,`accountGUID` = ?,`accountId` = ?,`email` = ?,`name` = ?,`avatarUrl` = ?,`displayName` = ?,`timeZone` = ?,`groups` = ? WHERE `uid` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final User entity) {
        bindUser(statement, entity);
        statement.bindLong(10, entity.getUid());
      }
    };
  }

  // Turns a Java null into SQL NULL, because binding a null string directly is rejected.
  private static void bindString(final SupportSQLiteStatement statement, final int index, final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  // Indices 1 to 14 follow the column order shared by the INSERT and UPDATE statements, so both
  // adapters can use this one binder. Boolean getters are written as 1 or 0; for example, isLast()
  // returning true writes 1 into last.
  private void bindAccount(final SupportSQLiteStatement statement, final Account entity) {
    statement.bindLong(1, entity.getUid());
    bindString(statement, 2, entity.getEncryptedUsername());
    bindString(statement, 3, entity.getUrl());
    bindString(statement, 4, entity.getEnryptedPassword());
    statement.bindLong(5, entity.getAuthType());
    bindString(statement, 6, entity.getEncryptedCookie());
    statement.bindLong(7, entity.isAutoLoginEnabled() ? 1 : 0);
    statement.bindLong(8, entity.isAllowStoringPassword() ? 1 : 0);
    statement.bindLong(9, entity.isLast() ? 1 : 0);
    statement.bindLong(10, entity.canDelete() ? 1 : 0);
    bindString(statement, 11, entity.getInnerKey());
    statement.bindLong(12, entity.canChangeAuthType() ? 1 : 0);
    statement.bindLong(13, entity.isDeactivated() ? 1 : 0);
    bindString(statement, 14, entity.getSiteName());
  }

  private void bindUser(final SupportSQLiteStatement statement, final User entity) {
    statement.bindLong(1, entity.getUid());
    statement.bindLong(2, entity.getAccountGUID());
    bindString(statement, 3, entity.getAccountId());
    bindString(statement, 4, entity.getEmail());
    bindString(statement, 5, entity.getName());
    bindString(statement, 6, entity.getAvatarUrl());
    bindString(statement, 7, entity.getDisplayName());
    bindString(statement, 8, entity.getTimeZone());
    // The groups list is stored as one TEXT value produced by the converter.
    bindString(statement, 9, __listOfStringsConverter.listToString(entity.getGroups()));
  }

  @Override
  public long insertAccount(final Account account) {
    // Rejects the call when the current context belongs to a suspending Room transaction, because
    // blocking calls cannot join it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The result is the new row id, or -1 when OR IGNORE skipped the row. The transaction
      // commits only if this line did not throw.
      final long _result = __insertionAdapterOfAccount.insertAndReturnId(account);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertUser(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfUser.insertAndReturnId(user);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAccount(final Account account) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of affected rows, which is discarded here, so deleting an
      // unknown id is silent.
      __deletionAdapterOfAccount.handle(account);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUser(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAccount(final Account account) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With OR ABORT, a constraint failure throws and undoes this statement, and the finally
      // block then ends the transaction without committing.
      __updateAdapterOfAccount.handle(account);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUser(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object getListAccountsSuspended(final Continuation<? super List<? extends Account>> $completion) {
    // Coroutine read of all accounts. The query runs off the caller's thread, and the
    // CancellationSignal lets a cancelled coroutine stop it.
    final String _sql = "SELECT * FROM accounts";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Account>>() {
      @Override
      @NonNull
      public List<Account> call() throws Exception {
        try {
          return readAccounts(_statement);
        } finally {
          // Released after the read so the pooled RoomSQLiteQuery can be reused; this statement
          // serves this one call only.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Maybe<List<Account>> getListAccounts() {
    final String _sql = "SELECT * FROM accounts";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs on each subscription, not when this method is called. It emits a list, which
    // is empty when there are no accounts, rather than completing without a value.
    return Maybe.fromCallable(new Callable<List<Account>>() {
      @Override
      public List<Account> call() throws Exception {
        return readAccounts(_statement);
      }

      @Override
      protected void finalize() {
        // The pooled statement goes back only when this callable is garbage collected, because
        // repeated subscriptions reuse it.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<AccountWithUser>> getListAccountsLiveData() {
    final String _sql = "SELECT * FROM accounts";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reruns whenever User or accounts changes. The true argument runs the callable inside a
    // transaction, so the accounts and their users come from one snapshot.
    return __db.getInvalidationTracker().createLiveData(new String[] {"User", "accounts"}, true, new Callable<List<AccountWithUser>>() {
      @Override
      public List<AccountWithUser> call() throws Exception {
        // The two reads, accounts first and then their users, share this transaction, and
        // readUsersOf depends on the accounts list just read.
        __db.beginTransaction();
        try {
          final List<Account> _accounts = readAccounts(_statement);
          final Map<Integer, User> _users = readUsersOf(_accounts);
          final List<AccountWithUser> _result = new ArrayList<AccountWithUser>(_accounts.size());
          for (Account _account : _accounts) {
            // An account without a User row gets null as its user, because the map has no entry
            // for its id.
            _result.add(new AccountWithUser(_account, _users.get(_account.getUid())));
          }
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public User getAccountUser(final int accountId) {
    // Looks the user up by accountGUID, which holds the account's id. Only the first matching row
    // is read.
    final String _sql = "SELECT * FROM User WHERE accountGUID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, accountId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // moveToFirst is false on an empty result, which gives null instead of reading an absent
      // row.
      return _cursor.moveToFirst() ? readUser(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getLastAccount(final Continuation<? super Account> $completion) {
    // The highest id is taken as the latest account, because new rows get ever larger
    // AUTOINCREMENT ids. The last flag column plays no part here.
    final String _sql = "SELECT * FROM accounts ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Account>() {
      @Override
      public Account call() throws Exception {
        try {
          final List<Account> _accounts = readAccounts(_statement);
          // LIMIT 1 yields zero or one row, so an empty table resumes the coroutine with null.
          return _accounts.isEmpty() ? null : _accounts.get(0);
        } finally {
          _statement.release();
        }
      }
    }, $completion);
  }

  private List<Account> readAccounts(final RoomSQLiteQuery statement) {
    final Cursor _cursor = DBUtil.query(__db, statement, false, null);
    try {
      // getCount sizes the list once. Rows are added in cursor order, which depends on the query's
      // ORDER BY, if any.
      final List<Account> _result = new ArrayList<Account>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(readAccount(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  private static String getStringOrNull(final Cursor cursor, final int index) {
    // An index of -1 means the column is absent from the cursor; both that and SQL NULL yield
    // null.
    return index == -1 || cursor.isNull(index) ? null : cursor.getString(index);
  }

  private static boolean getBoolean(final Cursor cursor, final int index) {
    // An absent column reads as false, and any non-zero value, not just 1, reads as true.
    return index != -1 && cursor.getInt(index) != 0;
  }

  private Account readAccount(final Cursor cursor) {
    final Account _item = new Account();
    // The key column is required, so a cursor without id throws. Other columns are optional and
    // fall back to null, false or 0 when missing.
    _item.setUid(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id")));
    _item.setEncryptedUsername(getStringOrNull(cursor, CursorUtil.getColumnIndex(cursor, "username")));
    _item.setUrl(getStringOrNull(cursor, CursorUtil.getColumnIndex(cursor, "base_url")));
    _item.setEnryptedPassword(getStringOrNull(cursor, CursorUtil.getColumnIndex(cursor, "user_secret")));
    final int _authType = CursorUtil.getColumnIndex(cursor, "auth_type");
    // auth_type is NOT NULL in the table, so 0 appears only when the column is missing from the
    // cursor.
    _item.setAuthType(_authType == -1 ? 0 : cursor.getInt(_authType));
    _item.setEncryptedCookie(getStringOrNull(cursor, CursorUtil.getColumnIndex(cursor, "cookie")));
    _item.setAutoLoginEnabled(getBoolean(cursor, CursorUtil.getColumnIndex(cursor, "auto_login")));
    _item.setAllowStoringPassword(getBoolean(cursor, CursorUtil.getColumnIndex(cursor, "allow_storing_password")));
    _item.setLast(getBoolean(cursor, CursorUtil.getColumnIndex(cursor, "last")));
    _item.setCanDelete(getBoolean(cursor, CursorUtil.getColumnIndex(cursor, "can_delete")));
    _item.setInnerKey(getStringOrNull(cursor, CursorUtil.getColumnIndex(cursor, "innerKey")));
    _item.setCanChangeAuthType(getBoolean(cursor, CursorUtil.getColumnIndex(cursor, "can_change_auth_type")));
    _item.setDeactivated(getBoolean(cursor, CursorUtil.getColumnIndex(cursor, "is_deactivated")));
    _item.setSiteName(getStringOrNull(cursor, CursorUtil.getColumnIndex(cursor, "site_name")));
    return _item;
  }

  private User readUser(final Cursor cursor) {
    final User _item = new User();
    // uid and accountGUID are required here, unlike the optional text columns below.
    _item.setUid(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "uid")));
    _item.setAccountGUID(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "accountGUID")));
    _item.setAccountId(getStringOrNull(cursor, CursorUtil.getColumnIndex(cursor, "accountId")));
    _item.setEmail(getStringOrNull(cursor, CursorUtil.getColumnIndex(cursor, "email")));
    _item.setName(getStringOrNull(cursor, CursorUtil.getColumnIndex(cursor, "name")));
    _item.setAvatarUrl(getStringOrNull(cursor, CursorUtil.getColumnIndex(cursor, "avatarUrl")));
    _item.setDisplayName(getStringOrNull(cursor, CursorUtil.getColumnIndex(cursor, "displayName")));
    _item.setTimeZone(getStringOrNull(cursor, CursorUtil.getColumnIndex(cursor, "timeZone")));
    // A NULL groups column reaches the converter as null, and the converter's result decides what
    // getGroups returns.
    _item.setGroups(__listOfStringsConverter.stringToList(getStringOrNull(cursor, CursorUtil.getColumnIndex(cursor, "groups"))));
    return _item;
  }

  /**
   * The users whose accountGUID is the id of one of the accounts, by that id.
   */
  private Map<Integer, User> readUsersOf(final List<Account> accounts) {
    // Empty input returns the empty map at once, because an IN list with no placeholders is not
    // valid SQL.
    final Map<Integer, User> _result = new HashMap<Integer, User>();
    if (accounts.isEmpty()) {
      return _result;
    }
    // One ? per account keeps every id a bound parameter; for 3 accounts, the SQL ends in IN
    // (?,?,?).
    final StringBuilder _sql = new StringBuilder("SELECT * FROM `User` WHERE `accountGUID` IN (");
    for (int i = 0; i < accounts.size(); i++) {
      _sql.append(i == 0 ? "?" : ",?");
    }
    _sql.append(")");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql.toString(), accounts.size());
    for (int i = 0; i < accounts.size(); i++) {
      // Placeholder i + 1 gets the id of account i, because SQLite parameters count from 1.
      _statement.bindLong(i + 1, accounts.get(i).getUid());
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      while (_cursor.moveToNext()) {
        final User _user = readUser(_cursor);
        // Keyed by accountGUID, so if two users share an account, the one read later replaces the
        // earlier one.
        _result.put(_user.getAccountGUID(), _user);
      }
    } finally {
      _cursor.close();
      _statement.release();
    }
    return _result;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters have to be supplied from outside for this DAO, because the groups
    // converter is created inside it.
    return Collections.emptyList();
  }
}
