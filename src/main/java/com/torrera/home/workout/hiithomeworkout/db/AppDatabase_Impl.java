/*
 * Room's concrete database: it builds the SQLite open helper for schema version 1, checks that the
 * stored table matches the expected three-column layout, and hands out one lazily built
 * RecordDao_Impl bound to this database. The open callback stores the opened database and starts
 * invalidation tracking before user callbacks run. Every query the DAO issues goes through the
 * helper created here.
 */
package com.torrera.home.workout.hiithomeworkout.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile, so a DAO that one thread publishes in recordDao is seen fully built by other threads
   * that read it outside the lock.
   */
  private volatile RecordDao _recordDao;

  @Override
  public void clearAllTables() {
    // Clearing runs blocking SQL, so a call from the main thread fails at once instead of stalling
    // the UI.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL(StringDecoder.decode(""));
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction in finally rolls back a failed statement instead of leaving the
      // connection inside an open transaction. The follow-up query and statement still run
      // afterwards.
      super.endTransaction();
      _db.query(StringDecoder.decode("")).close();
      // Skipped while an outer transaction is still open on this connection, so it runs only once
      // the database is back in autocommit mode.
      if (!_db.inTransaction()) {
        _db.execSQL(StringDecoder.decode(""));
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views are registered, so change tracking covers only the single table
    // name passed last.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decode(""));
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) fixes the schema version at 1. The two strings after the delegate are the
    // identity hashes RoomOpenHelper compares with those stored in the database file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL(StringDecoder.decode(""));
        _db.execSQL(StringDecoder.decode(""));
        _db.execSQL(StringDecoder.decode(""));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL(StringDecoder.decode(""));
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker is set up before user callbacks run,
        // so a callback that queries or observes finds both ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Expected layout: three non-null columns, the first being the only primary key (position
        // 1), with no foreign keys and no indices. TableInfo.equals compares this with what the
        // open database reports.
        final HashMap<String, TableInfo.Column> _columnsHistory = new HashMap<String, TableInfo.Column>(3);
        _columnsHistory.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1));
        _columnsHistory.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0));
        _columnsHistory.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistory = new TableInfo(StringDecoder.decode(""), _columnsHistory, _foreignKeysHistory, _indicesHistory);
        final TableInfo _existingHistory = TableInfo.read(_db, StringDecoder.decode(""));
        // Any mismatch aborts opening with an exception that prints both layouts, rather than
        // letting DAOs read a table of the wrong shape.
        if (! _infoHistory.equals(_existingHistory)) {
          throw new IllegalStateException(StringDecoder.decode("") + _infoHistory + StringDecoder.decode("") + _existingHistory);
        }
      }
    }, StringDecoder.decode(""), StringDecoder.decode(""));
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public RecordDao recordDao() {
    // Double-checked locking: the unlocked read serves the common case, and the second check under
    // the lock stops two racing threads from each building a DAO.
    if (_recordDao != null) {
      return _recordDao;
    } else {
      synchronized(this) {
        if(_recordDao == null) {
          _recordDao = new RecordDao_Impl(this);
        }
        return _recordDao;
      }
    }
  }
}
