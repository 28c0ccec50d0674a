/*
 * Supplies what Room needs at runtime for AccountsDataBase. createOpenHelper defines schema
 * version 1 with the records table and Room's master table. createInvalidationTracker watches
 * records for LiveData queries. clearAllTables empties records. getRecordDao lazily creates one
 * RecordDaoImpl that is shared by every caller.
 */
package com.ralterix.bc.accounts.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.ralterix.bc.accounts.db.dao.RecordDao;
import com.ralterix.bc.accounts.db.dao.RecordDaoImpl;

/**
 * Written by hand in the form Room's compiler gives (the project has no annotation processor):
 * the schema of `records` and the one RecordDaoImpl.
 */
public final class AccountsDataBase_Impl extends AccountsDataBase {
  /**
   * This value is written into Room's master table when the tables are created, and is passed as
   * both identity hashes so RoomOpenHelper can compare it on open.
   */
  private static final String IDENTITY_HASH = "records-v1";

  private volatile RecordDao _recordDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The column names and types here must match what RecordDaoImpl reads and writes, and the
        // Record fields, or queries fail at runtime.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `records` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tag` TEXT, `tagId` INTEGER NOT NULL, `money` REAL NOT NULL, `date` INTEGER NOT NULL, `dateYYYY` TEXT, `dateMM` TEXT, `dateDD` TEXT, `REMARK` TEXT, `type` INTEGER NOT NULL)");
        _db.execSQL(RoomMasterTable.CREATE_QUERY);
        _db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `records`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Room's base class needs mDatabase set and invalidation tracking started on each open
        // before observed queries can be notified.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only records is tracked, so LiveData queries refresh on changes to that table.
    return new InvalidationTracker(this, "records");
  }

  @Override
  public void clearAllTables() {
    // This throws when called on the main thread, because the delete runs synchronously.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `records`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction has ended, so deleted rows are flushed from the
      // write-ahead log into the main file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
    }
  }

  @Override
  public RecordDao getRecordDao() {
    // Double-checked locking: the volatile field lets the fast path skip the lock once the DAO
    // exists, and the second check inside the lock stops two threads from each creating one.
    if (_recordDao != null) {
      return _recordDao;
    } else {
      synchronized (this) {
        if (_recordDao == null) {
          _recordDao = new RecordDaoImpl(this);
        }
        return _recordDao;
      }
    }
  }
}
