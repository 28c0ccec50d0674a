/*
 * Stores and reads rows of the `records` table through Room on the RoomDatabase passed to the
 * constructor. Inserts go through one insertion adapter built in the constructor and run inside a
 * transaction. The time-range and per-tag queries return LiveData whose callable reruns whenever
 * Room's invalidation tracker reports a change to `records`. Each reuses one prepared statement
 * that is released only when the callable is finalized. The two yearly totals run once on the
 * calling thread and release their statement as soon as the rows are read. Type 1 rows feed the
 * expend methods and type 2 rows the income ones.
 */
package com.ralterix.bc.accounts.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import com.ralterix.bc.accounts.db.entity.Record;
import bookkeeping.chart.data.db.model.MonthAmount;
import bookkeeping.chart.data.db.model.TagAmount;

public final class RecordDaoImpl implements RecordDao {
  /**
   * Database shared by every query and by the insertion adapter; all cursors and transactions in
   * this class are opened on it.
   */
  private final RoomDatabase __db;

  /**
   * Holds the prepared INSERT for `records`; insert uses it only inside its own transaction.
   */
  private final EntityInsertionAdapter<Record> __insertionAdapterOfRecord;

  public RecordDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecord = new EntityInsertionAdapter<Record>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so a record whose id is still 0 is inserted with
        // a NULL id rather than 0, while any other id is inserted as given. OR ABORT makes a
        // constraint conflict, such as an existing id, abort this statement with an exception.
        return "INSERT OR ABORT INTO `records` (`id`,`tag`,`tagId`,`money`,`date`,`dateYYYY`,`dateMM`,`dateDD`,`REMARK`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Record value) {
        // Placeholders are bound in the same order as the column list above: slot 1 is id and slot
        // 10 is type. A null string field is bound as SQL NULL instead of being passed to
        // bindString.
        stmt.bindLong(1, value.id);
        if (value.tag == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.tag);
        }
        stmt.bindLong(3, value.tagId);
        stmt.bindDouble(4, value.money);
        stmt.bindLong(5, value.date);
        if (value.dateYYYY == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.dateYYYY);
        }
        if (value.dateMM == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.dateMM);
        }
        if (value.dateDD == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.dateDD);
        }
        if (value.REMARK == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.REMARK);
        }
        stmt.bindLong(10, value.type);
      }
    };
    // The delete, update and delete-by-id statements are created but not kept.
    new EntityDeletionOrUpdateAdapter<Record>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `records` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Record value) {
        stmt.bindLong(1, value.id);
      }
    };
    new EntityDeletionOrUpdateAdapter<Record>(__db) {
      @Override
      public String createQuery() {
        // Every column, id included, is overwritten. The row is matched by the id bound last in
        // slot 11, which is the same value written to slot 1, so the row keeps its key.
        return "UPDATE OR ABORT `records` SET `id` = ?,`tag` = ?,`tagId` = ?,`money` = ?,`date` = ?,`dateYYYY` = ?,`dateMM` = ?,`dateDD` = ?,`REMARK` = ?,`type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Record value) {
        stmt.bindLong(1, value.id);
        if (value.tag == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.tag);
        }
        stmt.bindLong(3, value.tagId);
        stmt.bindDouble(4, value.money);
        stmt.bindLong(5, value.date);
        if (value.dateYYYY == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.dateYYYY);
        }
        if (value.dateMM == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.dateMM);
        }
        if (value.dateDD == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.dateDD);
        }
        if (value.REMARK == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.REMARK);
        }
        stmt.bindLong(10, value.type);
        stmt.bindLong(11, value.id);
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM records where id = ?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list: none of the columns read or written here need a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final Record rec) {
    // Room throws here if the call is made from inside a suspending transaction. Otherwise the
    // insert runs in a plain blocking transaction on this thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecord.insert(rec);
      // This is reached only if the insert did not throw. When it is skipped, endTransaction in
      // the finally block rolls the insert back instead of committing it.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Record>> queryByTimeRange(final long start, final long end) {
    // Both bounds are inclusive. With start 100 and end 200, rows dated 100 and 200 are both
    // returned, newest date first.
    final String _sql = "SELECT * FROM records where date >=  ? and date <= ? order by date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    _statement.bindLong(_argIndex, end);
    // The callable is rerun each time `records` is invalidated and produces a fresh list for
    // observers. The false flag means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"records"}, false, new Callable<List<Record>>() {
      @Override
      public List<Record> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on every run, so the mapping below does not
          // depend on the column order of `SELECT *`. A missing column throws instead of reading
          // the wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
          final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDateYYYY = CursorUtil.getColumnIndexOrThrow(_cursor, "dateYYYY");
          final int _cursorIndexOfDateMM = CursorUtil.getColumnIndexOrThrow(_cursor, "dateMM");
          final int _cursorIndexOfDateDD = CursorUtil.getColumnIndexOrThrow(_cursor, "dateDD");
          final int _cursorIndexOfREMARK = CursorUtil.getColumnIndexOrThrow(_cursor, "REMARK");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // The list is sized from the cursor's row count. An empty range yields an empty list,
          // not null.
          final List<Record> _result = new ArrayList<Record>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Record _item;
            _item = new Record();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfTag)) {
              _item.tag = null;
            } else {
              _item.tag = _cursor.getString(_cursorIndexOfTag);
            }
            _item.tagId = _cursor.getInt(_cursorIndexOfTagId);
            _item.money = _cursor.getFloat(_cursorIndexOfMoney);
            _item.date = _cursor.getLong(_cursorIndexOfDate);
            if (_cursor.isNull(_cursorIndexOfDateYYYY)) {
              _item.dateYYYY = null;
            } else {
              _item.dateYYYY = _cursor.getString(_cursorIndexOfDateYYYY);
            }
            if (_cursor.isNull(_cursorIndexOfDateMM)) {
              _item.dateMM = null;
            } else {
              _item.dateMM = _cursor.getString(_cursorIndexOfDateMM);
            }
            if (_cursor.isNull(_cursorIndexOfDateDD)) {
              _item.dateDD = null;
            } else {
              _item.dateDD = _cursor.getString(_cursorIndexOfDateDD);
            }
            if (_cursor.isNull(_cursorIndexOfREMARK)) {
              _item.REMARK = null;
            } else {
              _item.REMARK = _cursor.getString(_cursorIndexOfREMARK);
            }
            _item.type = _cursor.getInt(_cursorIndexOfType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is shared by every rerun of call, so it is released only when the callable
        // itself is garbage collected, not after each query.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<TagAmount>> getExpendByTag() {
    // One row comes out per tagId with that tag's summed money, largest total first. For example,
    // two type 1 rows with tagId 4 and money 12.5 and 7.5 give one TagAmount with money 20. Within
    // a group, SQLite takes tag from one of the group's rows.
    final String _sql = "SELECT tag, tagId, type, SUM(money) as money FROM records where type = 1 group by tagId order by money DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"records"}, false, new Callable<List<TagAmount>>() {
      @Override
      public List<TagAmount> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<TagAmount> _result = new ArrayList<TagAmount>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TagAmount _item;
            _item = new TagAmount();
            // Columns are read by position, so indexes 0 to 3 must follow the SELECT order of tag,
            // tagId, type and money.
            if (_cursor.isNull(0)) {
              _item.tag = null;
            } else {
              _item.tag = _cursor.getString(0);
            }
            _item.tagId = _cursor.getInt(1);
            // the type column is read but not stored
            _cursor.getInt(2);
            _item.money = _cursor.getFloat(3);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<MonthAmount> getExpendByYear(final int year) {
    // The int year is bound against dateYYYY, and the months are returned in descending dateMM
    // order. For example, type 1 rows in month 3 with money 10 and 5, and one in month 1 with
    // money 2, give two entries: month 3 with 15, then month 1 with 2.
    final String _sql = "SELECT dateMM, SUM(money) as money FROM records where dateYYYY = ? and type = 1  group by dateMM order by dateMM DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, year);
    // This query is synchronous: it reads the cursor directly on the calling thread rather than
    // through LiveData.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<MonthAmount> _result = new ArrayList<MonthAmount>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MonthAmount _item;
        _item = new MonthAmount();
        _item.month = _cursor.getInt(0);
        _item.money = _cursor.getFloat(1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement serves a single call, so it is released together with the cursor in the
      // finally block, even when reading throws.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<TagAmount>> getIncomeByTag() {
    // Same as getExpendByTag, but totals type 2 records.
    final String _sql = "SELECT tag, tagId, type, SUM(money) as money FROM records where type = 2 group by tagId order by money DESC";
    // The statement has no arguments to bind, and like the other LiveData queries it is held until
    // the callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"records"}, false, new Callable<List<TagAmount>>() {
      @Override
      public List<TagAmount> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<TagAmount> _result = new ArrayList<TagAmount>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TagAmount _item;
            _item = new TagAmount();
            if (_cursor.isNull(0)) {
              _item.tag = null;
            } else {
              _item.tag = _cursor.getString(0);
            }
            _item.tagId = _cursor.getInt(1);
            // the type column is read but not stored
            _cursor.getInt(2);
            // Index 3 is the SUM(money) alias, so each TagAmount carries the group's total rather
            // than a single row's amount.
            _item.money = _cursor.getFloat(3);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<MonthAmount> getIncomeByYear(final int year) {
    // Same as getExpendByYear, but sums type 2 records.
    final String _sql = "SELECT dateMM, SUM(money) as money FROM records where dateYYYY = ? and type = 2  group by dateMM order by dateMM DESC";
    // Only the year is bound. Months with no type 2 rows produce no entry at all, not an entry
    // with zero.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, year);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<MonthAmount> _result = new ArrayList<MonthAmount>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MonthAmount _item;
        _item = new MonthAmount();
        _item.month = _cursor.getInt(0);
        _item.money = _cursor.getFloat(1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing the statement here, after the cursor is closed, matches getExpendByYear; each
      // call acquires its own statement.
      _statement.release();
    }
  }
}
