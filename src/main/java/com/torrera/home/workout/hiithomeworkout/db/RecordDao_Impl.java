/*
 * Implements RecordDao with two prebuilt adapters that bind a Record's fields for insert and
 * delete. Each read compiles a pooled query, binds its arguments, and maps every cursor row to a
 * new Record from its three columns. Writes run inside a transaction on the shared database. Every
 * read closes its cursor and returns its statement to the pool in finally, even when mapping
 * throws.
 */
package com.torrera.home.workout.hiithomeworkout.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public final class RecordDao_Impl implements RecordDao {
  private final RoomDatabase __db;

  /**
   * Kept for the DAO's lifetime, so each insert reuses the same adapter.
   */
  private final EntityInsertionAdapter __insertionAdapterOfRecord;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfRecord;

  public RecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecord = new EntityInsertionAdapter<Record>(__db) {
      @Override
      public String createQuery() {
        return StringDecoder.decode("");
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Record value) {
        // Argument positions 1 to 3 must follow the placeholder order of the insert statement:
        // date, then time, then calorie. A null date is bound as SQL NULL rather than throwing.
        if (value.getDate() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDate());
        }
        stmt.bindLong(2, value.getTime());
        stmt.bindDouble(3, value.getCalorie());
      }
    };
    this.__deletionAdapterOfRecord = new EntityDeletionOrUpdateAdapter<Record>(__db) {
      @Override
      public String createQuery() {
        return StringDecoder.decode("");
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Record value) {
        // Only the date is bound, so deletion identifies the row by date alone.
        if (value.getDate() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDate());
        }
      }
    };
  }

  @Override
  public void insert(final Record record) {
    // Throws if called inside a suspending transaction, which blocking DAO methods may not join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecord.insert(record);
      // Without this call the endTransaction in finally rolls the insert back, so a failed insert
      // leaves the table unchanged.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Record record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRecord.handle(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Record> getAll() {
    final String _sql = StringDecoder.decode("");
    // There are no arguments to bind, so the pooled statement is acquired with a count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column indices are looked up by name once, before the loop. A missing column throws rather
      // than reading the wrong data.
      final int _cursorIndexOfPdate = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfPtime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfPcalorie = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      // Presized to the row count. An empty table yields an empty list, never null.
      final List<Record> _result = new ArrayList<Record>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Record _item;
        final String _tmpPdate;
        _tmpPdate = _cursor.getString(_cursorIndexOfPdate);
        final long _tmpPtime;
        _tmpPtime = _cursor.getLong(_cursorIndexOfPtime);
        final float _tmpPcalorie;
        _tmpPcalorie = _cursor.getFloat(_cursorIndexOfPcalorie);
        _item = new Record(_tmpPdate,_tmpPtime,_tmpPcalorie);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing returns the statement to Room's shared pool, so it must not be used after this.
      _statement.release();
    }
  }

  @Override
  public List<Record> getThese(List<String> dates) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecoder.decode(""));
    // The SQL is built on each call because the IN list needs one placeholder per date: 3 dates
    // give "?,?,?" between the fixed prefix and suffix, bound at positions 1 to 3. An empty list
    // gives no placeholders.
    final int _inputSize = dates.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(StringDecoder.decode(""));
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : dates) {
      // A null element binds as SQL NULL, which equals nothing in an IN comparison, so it matches
      // no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfPdate = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfPtime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfPcalorie = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final List<Record> _result = new ArrayList<Record>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Record _item_1;
        final String _tmpPdate;
        _tmpPdate = _cursor.getString(_cursorIndexOfPdate);
        final long _tmpPtime;
        _tmpPtime = _cursor.getLong(_cursorIndexOfPtime);
        final float _tmpPcalorie;
        _tmpPcalorie = _cursor.getFloat(_cursorIndexOfPcalorie);
        _item_1 = new Record(_tmpPdate,_tmpPtime,_tmpPcalorie);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Record getOne(String date) {
    final String _sql = StringDecoder.decode("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (date == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, date);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfPdate = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfPtime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfPcalorie = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final Record _result;
      // Only the first row is read, and any further rows with the same date are ignored. No row
      // gives null.
      if(_cursor.moveToFirst()) {
        final String _tmpPdate;
        _tmpPdate = _cursor.getString(_cursorIndexOfPdate);
        final long _tmpPtime;
        _tmpPtime = _cursor.getLong(_cursorIndexOfPtime);
        final float _tmpPcalorie;
        _tmpPcalorie = _cursor.getFloat(_cursorIndexOfPcalorie);
        _result = new Record(_tmpPdate,_tmpPtime,_tmpPcalorie);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
