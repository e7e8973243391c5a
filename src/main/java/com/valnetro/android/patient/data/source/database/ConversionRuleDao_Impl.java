/*
 * Reads and writes ConversionRuleRow records in the ConversionRuleRow table of the RoomDatabase
 * passed in; each record is an id with a slope, an intercept and a type string. The constructor
 * builds an insertion adapter and a deletion adapter once, and insertOrReplaceAll and delete wrap
 * those adapters in a transaction. getAll runs a plain SELECT and maps each cursor row back into a
 * ConversionRuleRow. Every method first asserts that it is not inside a suspending transaction.
 */
package com.valnetro.android.patient.data.source.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valnetro.android.patient.patientactivity.ConversionRuleRow;

import java.util.ArrayList;
import java.util.List;

public final class ConversionRuleDao_Impl implements ConversionRuleDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ConversionRuleRow> __insertionAdapterOfConversionRuleRow;

  private final EntityDeletionOrUpdateAdapter<ConversionRuleRow> __deletionAdapterOfConversionRuleRow;

  public ConversionRuleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE overwrites a row whose id already exists instead of raising a conflict.
    // For example, saving id 3 twice leaves one row that holds the second call's values.
    this.__insertionAdapterOfConversionRuleRow = new EntityInsertionAdapter<ConversionRuleRow>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ConversionRuleRow` (`id`,`slope`,`intercept`,`type`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConversionRuleRow value) {
        stmt.bindLong(1, value.getId());
        stmt.bindDouble(2, value.getSlope());
        stmt.bindDouble(3, value.getIntercept());
        // bindString is not given a null, so a null type is bound with bindNull instead.
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
      }
    };
    // Deletion matches on id alone, so the slope, intercept and type of the passed row play no
    // part. A row whose id is not stored deletes nothing.
    this.__deletionAdapterOfConversionRuleRow = new EntityDeletionOrUpdateAdapter<ConversionRuleRow>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ConversionRuleRow` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConversionRuleRow value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void insertOrReplaceAll(ConversionRuleRow... conversionRuleRows) {
    __db.assertNotSuspendingTransaction();
    // Running the whole batch in one transaction makes it all-or-nothing. If any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back every row of that call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfConversionRuleRow.insert(conversionRuleRows);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(ConversionRuleRow conversionRuleRow) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfConversionRuleRow.handle(conversionRuleRow);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ConversionRuleRow> getAll() {
    final String _sql = "SELECT * FROM ConversionRuleRow";
    // The query has zero bind arguments. The statement comes from Room's pool and is handed back
    // by release in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // instead of reading the wrong position.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSlope = CursorUtil.getColumnIndexOrThrow(_cursor, "slope");
      final int _cursorIndexOfIntercept = CursorUtil.getColumnIndexOrThrow(_cursor, "intercept");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // The list is presized to the cursor's row count. An empty table yields an empty list, not
      // null.
      final List<ConversionRuleRow> _result = new ArrayList<ConversionRuleRow>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ConversionRuleRow _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final float _tmpSlope;
        // Slope and intercept are read with getFloat, so values bound as doubles on insert come
        // back narrowed to float precision.
        _tmpSlope = _cursor.getFloat(_cursorIndexOfSlope);
        final float _tmpIntercept;
        _tmpIntercept = _cursor.getFloat(_cursorIndexOfIntercept);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item = new ConversionRuleRow(_tmpId,_tmpSlope,_tmpIntercept,_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
