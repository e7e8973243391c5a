/*
 * Sets up the SQLite database behind ValneTroDatabase, which holds one table, ConversionRuleRow.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops, opens and validates that
 * table at schema version 1, then builds the platform open helper from the given configuration.
 * createInvalidationTracker registers the table for change tracking, and clearAllTables empties
 * the table and compacts the file. conversionRuleDao lazily builds one ConversionRuleDao_Impl
 * bound to this database and reuses it afterwards.
 */
package com.valnetro.android.patient.data.source.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class ValneTroDatabase_Impl extends ValneTroDatabase {
  /**
   * Declared volatile so that a DAO published inside the synchronized block is seen fully built by
   * threads that take the unsynchronized fast path.
   */
  private volatile ConversionRuleDao _conversionRuleDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to the delegate is the schema version this code expects to find.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // These columns must agree with the TableInfo built in onValidateSchema. id is the primary
        // key, and all four columns are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ConversionRuleRow` (`id` INTEGER NOT NULL, `slope` REAL NOT NULL, `intercept` REAL NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table keeps the identity string written on the next line. RoomOpenHelper
        // checks that string against the identity it was given when an existing file is opened.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b5ef27aad1cb3df123d6ab11fa076a60')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the table first, then tells each registered callback that a destructive migration
        // happened. The null check covers a database built without callbacks.
        _db.execSQL("DROP TABLE IF EXISTS `ConversionRuleRow`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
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
        // mDatabase is assigned before the invalidation tracker is initialised and before any
        // callback runs, so both of them see the open database.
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
        // Drops any full-text-search sync triggers before migration steps run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsConversionRuleRow = new HashMap<String, TableInfo.Column>(4);
        // The 1 after true marks id as the first primary-key column. The 0 on the other columns
        // means they are not part of the key.
        _columnsConversionRuleRow.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversionRuleRow.put("slope", new TableInfo.Column("slope", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversionRuleRow.put("intercept", new TableInfo.Column("intercept", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversionRuleRow.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConversionRuleRow = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConversionRuleRow = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConversionRuleRow = new TableInfo("ConversionRuleRow", _columnsConversionRuleRow, _foreignKeysConversionRuleRow, _indicesConversionRuleRow);
        final TableInfo _existingConversionRuleRow = TableInfo.read(_db, "ConversionRuleRow");
        if (! _infoConversionRuleRow.equals(_existingConversionRuleRow)) {
          return new RoomOpenHelper.ValidationResult(false, "ConversionRuleRow(com.valnetro.android.patient.patientactivity.ConversionRuleRow).\n"
                  + " Expected:\n" + _infoConversionRuleRow + "\n"
                  + " Found:\n" + _existingConversionRuleRow);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b5ef27aad1cb3df123d6ab11fa076a60", "b89a79fea87c289195c4891a0a921cea");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so only ConversionRuleRow is tracked for
    // invalidation.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ConversionRuleRow");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread before it opens the writable database.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If the delete fails, endTransaction still runs in finally and rolls the delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ConversionRuleRow`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint is forced once the transaction has ended. VACUUM runs only when no
      // outer transaction is still open, because SQLite does not allow VACUUM inside a
      // transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ConversionRuleDao conversionRuleDao() {
    // Double-checked locking: the unsynchronized check returns an existing DAO cheaply, and the
    // second check under the lock stops two threads from each building one.
    if (_conversionRuleDao != null) {
      return _conversionRuleDao;
    } else {
      synchronized(this) {
        if(_conversionRuleDao == null) {
          _conversionRuleDao = new ConversionRuleDao_Impl(this);
        }
        return _conversionRuleDao;
      }
    }
  }
}
