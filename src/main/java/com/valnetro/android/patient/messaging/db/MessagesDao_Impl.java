/*
 * Reads and writes chat messages in the messages table through a Room database. Two insert
 * adapters share one binder and differ only in how they handle a conflicting id.
 * storeDepartingMessage uses the abort variant and returns the new row id, while persistMessages
 * uses the replace variant for a whole list. Each write runs inside its own transaction, committed
 * only when the insert finishes. queryAllMessagesWithLimit returns a live page of rows, newest
 * first, rebuilt from the cursor on every change of the table.
 */
package com.valnetro.android.patient.messaging.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Observable;

import java.lang.Exception;
import java.lang.Override;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for ChatMessageDb rows of the messages table; every write runs in its own transaction.
 */
public final class MessagesDao_Impl implements MessagesDao {
  private final RoomDatabase __db;

  /**
   * Abort-on-conflict insert, used by storeDepartingMessage: a row whose non-zero id already
   * exists makes the insert throw instead of overwriting the stored row.
   */
  private final EntityInsertionAdapter<ChatMessageDb> __insertionAdapterOfChatMessageDb;

  /**
   * Replace-on-conflict insert, used by persistMessages: a row with an existing id replaces the
   * stored one, so the same list can be written twice without error.
   */
  private final EntityInsertionAdapter<ChatMessageDb> __insertionAdapterOfChatMessageDb_1;

  public MessagesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatMessageDb = new EntityInsertionAdapter<ChatMessageDb>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is bound as 0 only when set; autoGenerate takes 0 as "no id", hence nullif.
        return "INSERT OR ABORT INTO `messages` (`id`,`message`,`created_at`,`type`,`sent`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatMessageDb value) {
        bindChatMessageDb(stmt, value);
      }
    };
    this.__insertionAdapterOfChatMessageDb_1 = new EntityInsertionAdapter<ChatMessageDb>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `messages` (`id`,`message`,`created_at`,`type`,`sent`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatMessageDb value) {
        bindChatMessageDb(stmt, value);
      }
    };
  }

  /**
   * Binds one message to the five placeholders in the column order id, message, created_at, type,
   * sent, which both insert statements share.
   */
  private static void bindChatMessageDb(SupportSQLiteStatement stmt, ChatMessageDb value) {
    stmt.bindLong(1, value.getId());
    // A null message or type is bound as NULL, but the table declares both columns NOT NULL, so
    // such a row fails the insert under either conflict rule.
    if (value.getMessage() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getMessage());
    }
    stmt.bindLong(3, value.getCreatedAt());
    if (value.getType() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getType());
    }
    final int _tmp;
    // SQLite has no boolean column, so sent is stored as 1 for true and 0 for false; the query
    // maps any non-zero value back to true.
    _tmp = value.getSent() ? 1 : 0;
    stmt.bindLong(5, _tmp);
  }

  @Override
  public long storeDepartingMessage(final ChatMessageDb message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back.
      // On success the returned value is the row id SQLite stored, which for an id of 0 is a newly
      // assigned one.
      long _result = __insertionAdapterOfChatMessageDb.insertAndReturnId(message);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void persistMessages(final List<ChatMessageDb> messages) {
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list, so a failing row rolls back every row of it; an empty
    // list commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatMessageDb_1.insert(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Observable<List<ChatMessageDb>> queryAllMessagesWithLimit(final int limit, final int offset) {
    // Example: a limit of 20 with an offset of 40 skips the 40 newest rows and returns the next
    // 20, still newest first.
    final String _sql = "select * from messages order by created_at desc limit ? offset ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    // Emits the rows now and again after every change of the messages table, until disposed.
    return RxRoom.createObservable(__db, new String[]{"messages"}, new Callable<List<ChatMessageDb>>() {
      @Override
      public List<ChatMessageDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
          // Column indices are looked up once per run of the query, and a missing column throws
          // before any row is read.
          final List<ChatMessageDb> _result = new ArrayList<ChatMessageDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChatMessageDb _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpMessage;
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final boolean _tmpSent;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSent);
            _tmpSent = _tmp != 0;
            _item = new ChatMessageDb(_tmpId,_tmpMessage,_tmpCreatedAt,_tmpType,_tmpSent);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is reused by every re-run of call, so it is released only when the callable
      // itself is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
