/*
 * Stores and reads chat messages in the SQLite table chat_item_table through Room, mapping each
 * ChatModelRes field to one of 33 columns. The constructor builds reusable writers once: a plain
 * insert, an update by id, an insert-or-update pair, a delete of all rows and a delete by id. Each
 * write method runs its writer between beginTransaction and endTransaction, so a write that throws
 * is rolled back. The read methods turn cursor rows back into ChatModelRes objects using the same
 * column names, with 0/1 integers becoming booleans and the attachments text decoded by the shared
 * Converters instance. Reads come in three forms: a LiveData that re-queries whenever
 * chat_item_table changes, blocking one-row lookups that return null when nothing matches, and a
 * suspending read of the whole table.
 */
package com.dorsanex.chat.local_db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorsanex.chat.modal.AttachmentRes;
import com.dorsanex.chat.modal.ChatModelRes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatDao_Impl implements ChatDao {
  // Database every adapter and query in this class runs against. It also supplies the transactions
  // wrapped around each write and the invalidation tracker that getAllChats listens to.
  private final RoomDatabase __db;

  // Writer for insertCurrent, built once and reused for every call. Its column list and its bind
  // method have to stay in step: the nth name in the list receives the nth bound value.
  private final EntityInsertionAdapter<ChatModelRes> __insertionAdapterOfChatModelRes;

  // One converter instance shared by every writer and reader in this class. fromAttachmentList
  // turns the attachment list into the single string stored in the attachments column, and
  // toAttachmentList turns that string back into a list.
  private final Converters __converters = new Converters();

  // Writer for updateCurrent. It rewrites every column of the row whose id matches the entity's
  // id. An entity whose id has no row changes nothing, and no row is inserted in its place.
  private final EntityDeletionOrUpdateAdapter<ChatModelRes> __updateAdapterOfChatModelRes;

  // Cached DELETE of every row. Each acquire must be paired with a release in a finally, as
  // clearDB does, so the cached statement is handed back even when the delete throws.
  private final SharedSQLiteStatement __preparedStmtOfClearDB;

  // Cached DELETE with one argument, the id to remove. It is bound freshly on each deleteById call
  // before it runs.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Writer for insertAll. Room's upsertion adapter first tries the plain INSERT built below. When
  // that insert fails on a unique constraint, it runs the UPDATE for the same object instead. An
  // existing row is therefore overwritten rather than failing the batch.
  private final EntityUpsertionAdapter<ChatModelRes> __upsertionAdapterOfChatModelRes;

  // Builds the adapters and shared statements only; no SQL runs against the database here. The
  // four bind methods below repeat one column mapping, so a change to any column must be made in
  // all four.
  public ChatDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatModelRes = new EntityInsertionAdapter<ChatModelRes>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The 33 placeholders match the 33 names in the column list by position. OR ABORT makes a
        // constraint conflict throw from the insert. insertCurrent then skips
        // setTransactionSuccessful, and its transaction is rolled back.
        return "INSERT OR ABORT INTO `chat_item_table` (`id`,`dateTime`,`videos`,`isEdited`,`androidMessage`,`createdAt`,`senderId`,`senderName`,`messageType`,`replyMessage`,`dateTimestamp`,`editCount`,`updatedAt`,`images`,`conversationId`,`messageId`,`message`,`userName`,`priority`,`userId`,`seenByUser`,`messageStatus`,`status`,`seenByAdmin`,`deleted`,`replyName`,`replyToMessageId`,`name`,`audios`,`senderType`,`category`,`contentKind`,`attachments`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ChatModelRes entity) {
        // Placeholder indexes start at 1 and follow the column list exactly; for example, index 4
        // is isEdited and index 33 is attachments. Moving a column in the query without moving its
        // bind would shift every later value into the wrong column.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getDateTime());
        statement.bindString(3, entity.getVideos());
        // SQLite has no boolean type, so each flag is written as 1 for true and 0 for false. The
        // readers below treat any non-zero value as true, so a stored 1 comes back as true and a
        // stored 0 as false.
        final int _tmp = entity.isEdited() ? 1 : 0;
        statement.bindLong(4, _tmp);
        statement.bindString(5, entity.getAndroidMessage());
        statement.bindString(6, entity.getCreatedAt());
        statement.bindString(7, entity.getSenderId());
        statement.bindString(8, entity.getSenderName());
        // messageType is an int field written with bindLong. The readers get it back with getInt.
        statement.bindLong(9, entity.getMessageType());
        statement.bindString(10, entity.getReplyMessage());
        statement.bindLong(11, entity.getDateTimestamp());
        statement.bindLong(12, entity.getEditCount());
        statement.bindString(13, entity.getUpdatedAt());
        statement.bindString(14, entity.getImages());
        statement.bindString(15, entity.getConversationId());
        statement.bindString(16, entity.getMessageId());
        statement.bindString(17, entity.getMessage());
        statement.bindString(18, entity.getUserName());
        statement.bindString(19, entity.getPriority());
        statement.bindString(20, entity.getUserId());
        // seenByUser, seenByAdmin and deleted use the same 1/0 encoding as isEdited.
        final int _tmp_1 = entity.getSeenByUser() ? 1 : 0;
        statement.bindLong(21, _tmp_1);
        statement.bindLong(22, entity.getMessageStatus());
        statement.bindString(23, entity.getStatus());
        final int _tmp_2 = entity.getSeenByAdmin() ? 1 : 0;
        statement.bindLong(24, _tmp_2);
        final int _tmp_3 = entity.getDeleted() ? 1 : 0;
        statement.bindLong(25, _tmp_3);
        statement.bindString(26, entity.getReplyName());
        // replyToMessageId is the only value checked for null before binding; a missing value is
        // written as SQL NULL. Every other text value goes straight to bindString. Callers must
        // therefore give those fields non-null strings.
        if (entity.getReplyToMessageId() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getReplyToMessageId());
        }
        statement.bindString(28, entity.getName());
        statement.bindString(29, entity.getAudios());
        statement.bindString(30, entity.getSenderType());
        statement.bindString(31, entity.getCategory());
        statement.bindString(32, entity.getContentKind());
        // The attachment list is flattened into one string by the converter before binding. The
        // readers rebuild it with toAttachmentList, so the two directions have to agree on the
        // format.
        statement.bindString(33, __converters.fromAttachmentList(entity.getAttachments()));
      }
    };
    this.__updateAdapterOfChatModelRes = new EntityDeletionOrUpdateAdapter<ChatModelRes>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Assigns all 33 columns, id included, then picks the row through the 34th placeholder in
        // the WHERE clause. OR ABORT makes a constraint violation throw, and updateCurrent's
        // transaction then rolls back.
        return "UPDATE OR ABORT `chat_item_table` SET `id` = ?,`dateTime` = ?,`videos` = ?,`isEdited` = ?,`androidMessage` = ?,`createdAt` = ?,`senderId` = ?,`senderName` = ?,`messageType` = ?,`replyMessage` = ?,`dateTimestamp` = ?,`editCount` = ?,`updatedAt` = ?,`images` = ?,`conversationId` = ?,`messageId` = ?,`message` = ?,`userName` = ?,`priority` = ?,`userId` = ?,`seenByUser` = ?,`messageStatus` = ?,`status` = ?,`seenByAdmin` = ?,`deleted` = ?,`replyName` = ?,`replyToMessageId` = ?,`name` = ?,`audios` = ?,`senderType` = ?,`category` = ?,`contentKind` = ?,`attachments` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ChatModelRes entity) {
        // Indexes 1 to 33 repeat the insert mapping for the SET clause. This method and the insert
        // bind above must change together, or the update would write values into the wrong
        // columns.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getDateTime());
        statement.bindString(3, entity.getVideos());
        final int _tmp = entity.isEdited() ? 1 : 0;
        statement.bindLong(4, _tmp);
        statement.bindString(5, entity.getAndroidMessage());
        statement.bindString(6, entity.getCreatedAt());
        statement.bindString(7, entity.getSenderId());
        statement.bindString(8, entity.getSenderName());
        statement.bindLong(9, entity.getMessageType());
        statement.bindString(10, entity.getReplyMessage());
        statement.bindLong(11, entity.getDateTimestamp());
        statement.bindLong(12, entity.getEditCount());
        statement.bindString(13, entity.getUpdatedAt());
        statement.bindString(14, entity.getImages());
        statement.bindString(15, entity.getConversationId());
        statement.bindString(16, entity.getMessageId());
        statement.bindString(17, entity.getMessage());
        statement.bindString(18, entity.getUserName());
        statement.bindString(19, entity.getPriority());
        statement.bindString(20, entity.getUserId());
        final int _tmp_1 = entity.getSeenByUser() ? 1 : 0;
        statement.bindLong(21, _tmp_1);
        statement.bindLong(22, entity.getMessageStatus());
        statement.bindString(23, entity.getStatus());
        final int _tmp_2 = entity.getSeenByAdmin() ? 1 : 0;
        statement.bindLong(24, _tmp_2);
        final int _tmp_3 = entity.getDeleted() ? 1 : 0;
        statement.bindLong(25, _tmp_3);
        statement.bindString(26, entity.getReplyName());
        // Same null handling as the insert: an absent reply id clears the column to NULL rather
        // than keeping the old value.
        if (entity.getReplyToMessageId() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getReplyToMessageId());
        }
        statement.bindString(28, entity.getName());
        statement.bindString(29, entity.getAudios());
        statement.bindString(30, entity.getSenderType());
        statement.bindString(31, entity.getCategory());
        statement.bindString(32, entity.getContentKind());
        statement.bindString(33, __converters.fromAttachmentList(entity.getAttachments()));
        // The 34th placeholder is the WHERE id, the same value bound at index 1, so the row keeps
        // its key. For example, an entity with id x changes only the row whose id is x, and
        // changes zero rows if no row has x.
        statement.bindString(34, entity.getId());
      }
    };
    // Takes no arguments, so the cached statement is reused as-is on every clearDB call.
    this.__preparedStmtOfClearDB = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM chat_item_table";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deleting an id that is not present changes no rows and raises no error.
        final String _query = "DELETE FROM chat_item_table WHERE id =?";
        return _query;
      }
    };
    // The insert half of the upsert uses plain INSERT. SQLite's default conflict handling still
    // makes it throw on a constraint violation, and that exception is what tells the upsertion
    // adapter to switch to the update half below.
    this.__upsertionAdapterOfChatModelRes = new EntityUpsertionAdapter<ChatModelRes>(new EntityInsertionAdapter<ChatModelRes>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `chat_item_table` (`id`,`dateTime`,`videos`,`isEdited`,`androidMessage`,`createdAt`,`senderId`,`senderName`,`messageType`,`replyMessage`,`dateTimestamp`,`editCount`,`updatedAt`,`images`,`conversationId`,`messageId`,`message`,`userName`,`priority`,`userId`,`seenByUser`,`messageStatus`,`status`,`seenByAdmin`,`deleted`,`replyName`,`replyToMessageId`,`name`,`audios`,`senderType`,`category`,`contentKind`,`attachments`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ChatModelRes entity) {
        // Same 33-column mapping as insertCurrent's writer. It is owned by the upsert wrapper and
        // used only from insertAll.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getDateTime());
        statement.bindString(3, entity.getVideos());
        final int _tmp = entity.isEdited() ? 1 : 0;
        statement.bindLong(4, _tmp);
        statement.bindString(5, entity.getAndroidMessage());
        statement.bindString(6, entity.getCreatedAt());
        statement.bindString(7, entity.getSenderId());
        statement.bindString(8, entity.getSenderName());
        statement.bindLong(9, entity.getMessageType());
        statement.bindString(10, entity.getReplyMessage());
        statement.bindLong(11, entity.getDateTimestamp());
        statement.bindLong(12, entity.getEditCount());
        statement.bindString(13, entity.getUpdatedAt());
        statement.bindString(14, entity.getImages());
        statement.bindString(15, entity.getConversationId());
        statement.bindString(16, entity.getMessageId());
        statement.bindString(17, entity.getMessage());
        statement.bindString(18, entity.getUserName());
        statement.bindString(19, entity.getPriority());
        statement.bindString(20, entity.getUserId());
        final int _tmp_1 = entity.getSeenByUser() ? 1 : 0;
        statement.bindLong(21, _tmp_1);
        statement.bindLong(22, entity.getMessageStatus());
        statement.bindString(23, entity.getStatus());
        final int _tmp_2 = entity.getSeenByAdmin() ? 1 : 0;
        statement.bindLong(24, _tmp_2);
        final int _tmp_3 = entity.getDeleted() ? 1 : 0;
        statement.bindLong(25, _tmp_3);
        statement.bindString(26, entity.getReplyName());
        // An item whose reply id is null writes SQL NULL here, and through the update half as well
        // when the insert conflicts.
        if (entity.getReplyToMessageId() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getReplyToMessageId());
        }
        statement.bindString(28, entity.getName());
        statement.bindString(29, entity.getAudios());
        statement.bindString(30, entity.getSenderType());
        statement.bindString(31, entity.getCategory());
        statement.bindString(32, entity.getContentKind());
        statement.bindString(33, __converters.fromAttachmentList(entity.getAttachments()));
      }
    }, new EntityDeletionOrUpdateAdapter<ChatModelRes>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Plain UPDATE that the upsertion adapter runs for an object whose insert above hit a
        // unique conflict. It finds the existing row by the id bound at index 34.
        return "UPDATE `chat_item_table` SET `id` = ?,`dateTime` = ?,`videos` = ?,`isEdited` = ?,`androidMessage` = ?,`createdAt` = ?,`senderId` = ?,`senderName` = ?,`messageType` = ?,`replyMessage` = ?,`dateTimestamp` = ?,`editCount` = ?,`updatedAt` = ?,`images` = ?,`conversationId` = ?,`messageId` = ?,`message` = ?,`userName` = ?,`priority` = ?,`userId` = ?,`seenByUser` = ?,`messageStatus` = ?,`status` = ?,`seenByAdmin` = ?,`deleted` = ?,`replyName` = ?,`replyToMessageId` = ?,`name` = ?,`audios` = ?,`senderType` = ?,`category` = ?,`contentKind` = ?,`attachments` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ChatModelRes entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getDateTime());
        statement.bindString(3, entity.getVideos());
        final int _tmp = entity.isEdited() ? 1 : 0;
        statement.bindLong(4, _tmp);
        statement.bindString(5, entity.getAndroidMessage());
        statement.bindString(6, entity.getCreatedAt());
        statement.bindString(7, entity.getSenderId());
        statement.bindString(8, entity.getSenderName());
        statement.bindLong(9, entity.getMessageType());
        statement.bindString(10, entity.getReplyMessage());
        statement.bindLong(11, entity.getDateTimestamp());
        statement.bindLong(12, entity.getEditCount());
        statement.bindString(13, entity.getUpdatedAt());
        statement.bindString(14, entity.getImages());
        statement.bindString(15, entity.getConversationId());
        statement.bindString(16, entity.getMessageId());
        statement.bindString(17, entity.getMessage());
        statement.bindString(18, entity.getUserName());
        statement.bindString(19, entity.getPriority());
        statement.bindString(20, entity.getUserId());
        final int _tmp_1 = entity.getSeenByUser() ? 1 : 0;
        statement.bindLong(21, _tmp_1);
        statement.bindLong(22, entity.getMessageStatus());
        statement.bindString(23, entity.getStatus());
        final int _tmp_2 = entity.getSeenByAdmin() ? 1 : 0;
        statement.bindLong(24, _tmp_2);
        final int _tmp_3 = entity.getDeleted() ? 1 : 0;
        statement.bindLong(25, _tmp_3);
        statement.bindString(26, entity.getReplyName());
        if (entity.getReplyToMessageId() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getReplyToMessageId());
        }
        statement.bindString(28, entity.getName());
        statement.bindString(29, entity.getAudios());
        statement.bindString(30, entity.getSenderType());
        statement.bindString(31, entity.getCategory());
        statement.bindString(32, entity.getContentKind());
        statement.bindString(33, __converters.fromAttachmentList(entity.getAttachments()));
        // Index 34 repeats the entity's id for the WHERE clause. Without it, the update half would
        // have no row to target.
        statement.bindString(34, entity.getId());
      }
    });
  }

  // Inserts one message in its own transaction. If the insert throws, setTransactionSuccessful is
  // skipped, endTransaction in the finally rolls back, and the exception reaches the caller. Room
  // also rejects this blocking call on the main thread unless the database was built to allow it.
  @Override
  public void insertCurrent(final ChatModelRes chat) {
    // Room check that rejects a blocking call made from a coroutine context inherited from a
    // suspending transaction that this thread does not hold.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatModelRes.insert(chat);
      // Marks the transaction for commit. It must come after the write and before endTransaction,
      // which commits only when this flag is set.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates the row that has this message's id, in its own transaction. handle returns how many
  // rows changed, but that count is dropped here, so an id with no row gives the caller no signal.
  @Override
  public void updateCurrent(final ChatModelRes chat) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfChatModelRes.handle(chat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every row. The statement is acquired before the transaction and released in the outer
  // finally, so it goes back to the pool even when the delete or the commit throws. After the
  // commit, Room's invalidation tracker tells getAllChats observers to re-query, and they receive
  // an empty list.
  @Override
  public void clearDB() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearDB.acquire();
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of deleted rows, which is not used.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearDB.release(_stmt);
    }
  }

  // Deletes the row whose id equals msgId, in its own transaction. An unknown id deletes nothing,
  // and the transaction still commits.
  @Override
  public void deleteById(final String msgId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction starts. Index 1 is the single placeholder in WHERE id
    // =?.
    _stmt.bindString(_argIndex, msgId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Writes the whole list in one transaction. Each item is inserted, or updated when its insert
  // hits a unique conflict, including a conflict with an item written earlier in the same list.
  // Any other failure rolls back every item of the call. An empty list commits with no changes.
  @Override
  public void insertAll(final ArrayList<ChatModelRes> chatList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __upsertionAdapterOfChatModelRes.upsert(chatList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns a LiveData that runs the query on Room's background executor once it becomes active.
  // It runs again after each committed change to chat_item_table and emits all rows ordered by
  // dateTimestamp, smallest first. Nothing is queried until the LiveData is observed.
  @Override
  public LiveData<List<ChatModelRes>> getAllChats() {
    final String _sql = "SELECT * FROM chat_item_table ORDER BY dateTimestamp ASC";
    // Acquired once for the life of the LiveData. The same query object is reused for every
    // re-query and is released only in finalize below, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only chat_item_table, so writes to other tables do not trigger a re-query. false
    // means each re-query runs without a surrounding transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"chat_item_table"}, false, new Callable<List<ChatModelRes>>() {
      @Override
      @Nullable
      public List<ChatModelRes> call() throws Exception {
        // false skips copying the rows into an in-memory cursor first, and null passes no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by column name on each run, so the order of SELECT * does not
          // matter. getColumnIndexOrThrow throws if a named column is absent from the result.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
          final int _cursorIndexOfVideos = CursorUtil.getColumnIndexOrThrow(_cursor, "videos");
          final int _cursorIndexOfIsEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "isEdited");
          final int _cursorIndexOfAndroidMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "androidMessage");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
          final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderName");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
          final int _cursorIndexOfReplyMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "replyMessage");
          final int _cursorIndexOfDateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimestamp");
          final int _cursorIndexOfEditCount = CursorUtil.getColumnIndexOrThrow(_cursor, "editCount");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfSeenByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "seenByUser");
          final int _cursorIndexOfMessageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "messageStatus");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSeenByAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "seenByAdmin");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfReplyName = CursorUtil.getColumnIndexOrThrow(_cursor, "replyName");
          final int _cursorIndexOfReplyToMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "replyToMessageId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAudios = CursorUtil.getColumnIndexOrThrow(_cursor, "audios");
          final int _cursorIndexOfSenderType = CursorUtil.getColumnIndexOrThrow(_cursor, "senderType");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfContentKind = CursorUtil.getColumnIndexOrThrow(_cursor, "contentKind");
          final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
          // Pre-sized to the row count. An empty table yields an empty list, not null.
          final List<ChatModelRes> _result = new ArrayList<ChatModelRes>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChatModelRes _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpDateTime;
            _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
            final String _tmpVideos;
            _tmpVideos = _cursor.getString(_cursorIndexOfVideos);
            final boolean _tmpIsEdited;
            final int _tmp;
            // Any non-zero integer reads as true, matching the 1/0 written by the bind methods.
            _tmp = _cursor.getInt(_cursorIndexOfIsEdited);
            _tmpIsEdited = _tmp != 0;
            final String _tmpAndroidMessage;
            _tmpAndroidMessage = _cursor.getString(_cursorIndexOfAndroidMessage);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpSenderId;
            _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
            final String _tmpSenderName;
            _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
            final int _tmpMessageType;
            _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
            final String _tmpReplyMessage;
            _tmpReplyMessage = _cursor.getString(_cursorIndexOfReplyMessage);
            final int _tmpDateTimestamp;
            _tmpDateTimestamp = _cursor.getInt(_cursorIndexOfDateTimestamp);
            final int _tmpEditCount;
            _tmpEditCount = _cursor.getInt(_cursorIndexOfEditCount);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            final String _tmpImages;
            _tmpImages = _cursor.getString(_cursorIndexOfImages);
            final String _tmpConversationId;
            _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
            final String _tmpMessageId;
            _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            final String _tmpMessage;
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            final String _tmpUserName;
            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            final String _tmpPriority;
            _tmpPriority = _cursor.getString(_cursorIndexOfPriority);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final boolean _tmpSeenByUser;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSeenByUser);
            _tmpSeenByUser = _tmp_1 != 0;
            final int _tmpMessageStatus;
            _tmpMessageStatus = _cursor.getInt(_cursorIndexOfMessageStatus);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final boolean _tmpSeenByAdmin;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSeenByAdmin);
            _tmpSeenByAdmin = _tmp_2 != 0;
            final boolean _tmpDeleted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_3 != 0;
            final String _tmpReplyName;
            _tmpReplyName = _cursor.getString(_cursorIndexOfReplyName);
            final String _tmpReplyToMessageId;
            // Checks for SQL NULL first, so a missing reply id comes back as Java null. This
            // mirrors the bindNull branch in the writers.
            if (_cursor.isNull(_cursorIndexOfReplyToMessageId)) {
              _tmpReplyToMessageId = null;
            } else {
              _tmpReplyToMessageId = _cursor.getString(_cursorIndexOfReplyToMessageId);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpAudios;
            _tmpAudios = _cursor.getString(_cursorIndexOfAudios);
            final String _tmpSenderType;
            _tmpSenderType = _cursor.getString(_cursorIndexOfSenderType);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final String _tmpContentKind;
            _tmpContentKind = _cursor.getString(_cursorIndexOfContentKind);
            final List<AttachmentRes> _tmpAttachments;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfAttachments);
            // Rebuilds the attachment list from its stored text with the same converter the
            // writers used.
            _tmpAttachments = __converters.toAttachmentList(_tmp_4);
            // Arguments follow the constructor's parameter order, which here matches the column
            // order of the insert. Swapping two values of the same type, such as two strings,
            // would still compile but fill the wrong fields.
            _item = new ChatModelRes(_tmpId,_tmpDateTime,_tmpVideos,_tmpIsEdited,_tmpAndroidMessage,_tmpCreatedAt,_tmpSenderId,_tmpSenderName,_tmpMessageType,_tmpReplyMessage,_tmpDateTimestamp,_tmpEditCount,_tmpUpdatedAt,_tmpImages,_tmpConversationId,_tmpMessageId,_tmpMessage,_tmpUserName,_tmpPriority,_tmpUserId,_tmpSeenByUser,_tmpMessageStatus,_tmpStatus,_tmpSeenByAdmin,_tmpDeleted,_tmpReplyName,_tmpReplyToMessageId,_tmpName,_tmpAudios,_tmpSenderType,_tmpCategory,_tmpContentKind,_tmpAttachments);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each run, whether it succeeds or throws. The query object
          // stays open because later re-queries reuse it.
          _cursor.close();
        }
      }

      // Hands the query object back to Room's pool when this Callable is garbage-collected, which
      // can happen only after the LiveData holding it is no longer referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking lookup of one row by id, run on the caller's thread. Returns null when no row has
  // that id. If several rows matched, only the first one the cursor returns would be used.
  @Override
  public ChatModelRes getChatById(final String chatId) {
    final String _sql = "SELECT * FROM chat_item_table WHERE id = ?";
    // 1 is the number of arguments the query takes. acquire may return a pooled object, so it has
    // to be released, which the finally below does on every path.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, chatId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same name-based index lookup as the list readers, done once because at most one row is
      // read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
      final int _cursorIndexOfVideos = CursorUtil.getColumnIndexOrThrow(_cursor, "videos");
      final int _cursorIndexOfIsEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "isEdited");
      final int _cursorIndexOfAndroidMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "androidMessage");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderName");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfReplyMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "replyMessage");
      final int _cursorIndexOfDateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimestamp");
      final int _cursorIndexOfEditCount = CursorUtil.getColumnIndexOrThrow(_cursor, "editCount");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfSeenByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "seenByUser");
      final int _cursorIndexOfMessageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "messageStatus");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSeenByAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "seenByAdmin");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfReplyName = CursorUtil.getColumnIndexOrThrow(_cursor, "replyName");
      final int _cursorIndexOfReplyToMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "replyToMessageId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAudios = CursorUtil.getColumnIndexOrThrow(_cursor, "audios");
      final int _cursorIndexOfSenderType = CursorUtil.getColumnIndexOrThrow(_cursor, "senderType");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfContentKind = CursorUtil.getColumnIndexOrThrow(_cursor, "contentKind");
      final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
      final ChatModelRes _result;
      // moveToFirst returns false for an empty result, which sends control to the null branch
      // below.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpDateTime;
        _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
        final String _tmpVideos;
        _tmpVideos = _cursor.getString(_cursorIndexOfVideos);
        final boolean _tmpIsEdited;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEdited);
        _tmpIsEdited = _tmp != 0;
        final String _tmpAndroidMessage;
        _tmpAndroidMessage = _cursor.getString(_cursorIndexOfAndroidMessage);
        final String _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        final String _tmpSenderId;
        _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
        final String _tmpSenderName;
        _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
        final int _tmpMessageType;
        _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
        final String _tmpReplyMessage;
        _tmpReplyMessage = _cursor.getString(_cursorIndexOfReplyMessage);
        final int _tmpDateTimestamp;
        _tmpDateTimestamp = _cursor.getInt(_cursorIndexOfDateTimestamp);
        final int _tmpEditCount;
        _tmpEditCount = _cursor.getInt(_cursorIndexOfEditCount);
        final String _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        final String _tmpImages;
        _tmpImages = _cursor.getString(_cursorIndexOfImages);
        final String _tmpConversationId;
        _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        final String _tmpMessageId;
        _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        final String _tmpPriority;
        _tmpPriority = _cursor.getString(_cursorIndexOfPriority);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final boolean _tmpSeenByUser;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSeenByUser);
        _tmpSeenByUser = _tmp_1 != 0;
        final int _tmpMessageStatus;
        _tmpMessageStatus = _cursor.getInt(_cursorIndexOfMessageStatus);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        final boolean _tmpSeenByAdmin;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSeenByAdmin);
        _tmpSeenByAdmin = _tmp_2 != 0;
        final boolean _tmpDeleted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_3 != 0;
        final String _tmpReplyName;
        _tmpReplyName = _cursor.getString(_cursorIndexOfReplyName);
        final String _tmpReplyToMessageId;
        // A stored NULL reply id becomes Java null rather than an empty string.
        if (_cursor.isNull(_cursorIndexOfReplyToMessageId)) {
          _tmpReplyToMessageId = null;
        } else {
          _tmpReplyToMessageId = _cursor.getString(_cursorIndexOfReplyToMessageId);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpAudios;
        _tmpAudios = _cursor.getString(_cursorIndexOfAudios);
        final String _tmpSenderType;
        _tmpSenderType = _cursor.getString(_cursorIndexOfSenderType);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        final String _tmpContentKind;
        _tmpContentKind = _cursor.getString(_cursorIndexOfContentKind);
        final List<AttachmentRes> _tmpAttachments;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfAttachments);
        _tmpAttachments = __converters.toAttachmentList(_tmp_4);
        // Same constructor order as in the list readers, so a change to ChatModelRes's parameters
        // must be made in all three reading methods.
        _result = new ChatModelRes(_tmpId,_tmpDateTime,_tmpVideos,_tmpIsEdited,_tmpAndroidMessage,_tmpCreatedAt,_tmpSenderId,_tmpSenderName,_tmpMessageType,_tmpReplyMessage,_tmpDateTimestamp,_tmpEditCount,_tmpUpdatedAt,_tmpImages,_tmpConversationId,_tmpMessageId,_tmpMessage,_tmpUserName,_tmpPriority,_tmpUserId,_tmpSeenByUser,_tmpMessageStatus,_tmpStatus,_tmpSeenByAdmin,_tmpDeleted,_tmpReplyName,_tmpReplyToMessageId,_tmpName,_tmpAudios,_tmpSenderType,_tmpCategory,_tmpContentKind,_tmpAttachments);
      } else {
        // No matching row: callers have to handle a null result.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are both released, even when a column lookup or the
      // attachment conversion throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking read of the single row with the largest dateTime value, or null when the table is
  // empty. Unlike the list readers it sorts by dateTime, a text column written with bindString, so
  // rows are compared as strings rather than as numbers. LIMIT 1 keeps only the top row.
  @Override
  public ChatModelRes getRecentChat() {
    final String _sql = "SELECT * FROM chat_item_table ORDER BY dateTime DESC LIMIT 1";
    // 0 arguments: the query has no placeholders, so nothing is bound before it runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
      final int _cursorIndexOfVideos = CursorUtil.getColumnIndexOrThrow(_cursor, "videos");
      final int _cursorIndexOfIsEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "isEdited");
      final int _cursorIndexOfAndroidMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "androidMessage");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderName");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfReplyMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "replyMessage");
      final int _cursorIndexOfDateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimestamp");
      final int _cursorIndexOfEditCount = CursorUtil.getColumnIndexOrThrow(_cursor, "editCount");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfSeenByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "seenByUser");
      final int _cursorIndexOfMessageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "messageStatus");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSeenByAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "seenByAdmin");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfReplyName = CursorUtil.getColumnIndexOrThrow(_cursor, "replyName");
      final int _cursorIndexOfReplyToMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "replyToMessageId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAudios = CursorUtil.getColumnIndexOrThrow(_cursor, "audios");
      final int _cursorIndexOfSenderType = CursorUtil.getColumnIndexOrThrow(_cursor, "senderType");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfContentKind = CursorUtil.getColumnIndexOrThrow(_cursor, "contentKind");
      final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
      final ChatModelRes _result;
      // With LIMIT 1 the cursor holds at most one row, so one moveToFirst is enough.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpDateTime;
        _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
        final String _tmpVideos;
        _tmpVideos = _cursor.getString(_cursorIndexOfVideos);
        final boolean _tmpIsEdited;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEdited);
        _tmpIsEdited = _tmp != 0;
        final String _tmpAndroidMessage;
        _tmpAndroidMessage = _cursor.getString(_cursorIndexOfAndroidMessage);
        final String _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        final String _tmpSenderId;
        _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
        final String _tmpSenderName;
        _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
        final int _tmpMessageType;
        _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
        final String _tmpReplyMessage;
        _tmpReplyMessage = _cursor.getString(_cursorIndexOfReplyMessage);
        final int _tmpDateTimestamp;
        _tmpDateTimestamp = _cursor.getInt(_cursorIndexOfDateTimestamp);
        final int _tmpEditCount;
        _tmpEditCount = _cursor.getInt(_cursorIndexOfEditCount);
        final String _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        final String _tmpImages;
        _tmpImages = _cursor.getString(_cursorIndexOfImages);
        final String _tmpConversationId;
        _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        final String _tmpMessageId;
        _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        final String _tmpPriority;
        _tmpPriority = _cursor.getString(_cursorIndexOfPriority);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final boolean _tmpSeenByUser;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSeenByUser);
        _tmpSeenByUser = _tmp_1 != 0;
        final int _tmpMessageStatus;
        _tmpMessageStatus = _cursor.getInt(_cursorIndexOfMessageStatus);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        final boolean _tmpSeenByAdmin;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSeenByAdmin);
        _tmpSeenByAdmin = _tmp_2 != 0;
        final boolean _tmpDeleted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_3 != 0;
        final String _tmpReplyName;
        _tmpReplyName = _cursor.getString(_cursorIndexOfReplyName);
        final String _tmpReplyToMessageId;
        if (_cursor.isNull(_cursorIndexOfReplyToMessageId)) {
          _tmpReplyToMessageId = null;
        } else {
          _tmpReplyToMessageId = _cursor.getString(_cursorIndexOfReplyToMessageId);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpAudios;
        _tmpAudios = _cursor.getString(_cursorIndexOfAudios);
        final String _tmpSenderType;
        _tmpSenderType = _cursor.getString(_cursorIndexOfSenderType);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        final String _tmpContentKind;
        _tmpContentKind = _cursor.getString(_cursorIndexOfContentKind);
        final List<AttachmentRes> _tmpAttachments;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfAttachments);
        // Uses the shared converter, so the attachments here are decoded the same way as in every
        // other reader.
        _tmpAttachments = __converters.toAttachmentList(_tmp_4);
        _result = new ChatModelRes(_tmpId,_tmpDateTime,_tmpVideos,_tmpIsEdited,_tmpAndroidMessage,_tmpCreatedAt,_tmpSenderId,_tmpSenderName,_tmpMessageType,_tmpReplyMessage,_tmpDateTimestamp,_tmpEditCount,_tmpUpdatedAt,_tmpImages,_tmpConversationId,_tmpMessageId,_tmpMessage,_tmpUserName,_tmpPriority,_tmpUserId,_tmpSeenByUser,_tmpMessageStatus,_tmpStatus,_tmpSeenByAdmin,_tmpDeleted,_tmpReplyName,_tmpReplyToMessageId,_tmpName,_tmpAudios,_tmpSenderType,_tmpCategory,_tmpContentKind,_tmpAttachments);
      } else {
        // An empty table gives null here rather than throwing.
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor before releasing the query that produced it.
      _cursor.close();
      _statement.release();
    }
  }

  // Suspending one-time read of all rows, smallest dateTimestamp first. Unlike getAllChats, it
  // does not see later changes. CoroutinesRoom.execute runs the Callable on Room's query
  // dispatcher and resumes $completion with the list. The returned Object is either the suspension
  // marker or the result, as with any Kotlin suspend function called from Java.
  @Override
  public Object getAllChatsOnce(final Continuation<? super List<ChatModelRes>> $completion) {
    final String _sql = "SELECT * FROM chat_item_table ORDER BY dateTimestamp ASC";
    // A fresh query object for each call, since the method runs the query exactly once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: the read is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChatModelRes>>() {
      @Override
      @NonNull
      public List<ChatModelRes> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looked up by name, as in getAllChats. A renamed column would throw here, inside the
          // coroutine, and the exception would be delivered to the suspended caller.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
          final int _cursorIndexOfVideos = CursorUtil.getColumnIndexOrThrow(_cursor, "videos");
          final int _cursorIndexOfIsEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "isEdited");
          final int _cursorIndexOfAndroidMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "androidMessage");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
          final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderName");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
          final int _cursorIndexOfReplyMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "replyMessage");
          final int _cursorIndexOfDateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimestamp");
          final int _cursorIndexOfEditCount = CursorUtil.getColumnIndexOrThrow(_cursor, "editCount");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfSeenByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "seenByUser");
          final int _cursorIndexOfMessageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "messageStatus");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSeenByAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "seenByAdmin");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfReplyName = CursorUtil.getColumnIndexOrThrow(_cursor, "replyName");
          final int _cursorIndexOfReplyToMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "replyToMessageId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAudios = CursorUtil.getColumnIndexOrThrow(_cursor, "audios");
          final int _cursorIndexOfSenderType = CursorUtil.getColumnIndexOrThrow(_cursor, "senderType");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfContentKind = CursorUtil.getColumnIndexOrThrow(_cursor, "contentKind");
          final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
          // Starts empty, so an empty table resumes the caller with an empty list rather than
          // null.
          final List<ChatModelRes> _result = new ArrayList<ChatModelRes>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChatModelRes _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpDateTime;
            _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
            final String _tmpVideos;
            _tmpVideos = _cursor.getString(_cursorIndexOfVideos);
            final boolean _tmpIsEdited;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsEdited);
            // Same non-zero-is-true rule as the other readers.
            _tmpIsEdited = _tmp != 0;
            final String _tmpAndroidMessage;
            _tmpAndroidMessage = _cursor.getString(_cursorIndexOfAndroidMessage);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpSenderId;
            _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
            final String _tmpSenderName;
            _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
            final int _tmpMessageType;
            _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
            final String _tmpReplyMessage;
            _tmpReplyMessage = _cursor.getString(_cursorIndexOfReplyMessage);
            final int _tmpDateTimestamp;
            _tmpDateTimestamp = _cursor.getInt(_cursorIndexOfDateTimestamp);
            final int _tmpEditCount;
            _tmpEditCount = _cursor.getInt(_cursorIndexOfEditCount);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            final String _tmpImages;
            _tmpImages = _cursor.getString(_cursorIndexOfImages);
            final String _tmpConversationId;
            _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
            final String _tmpMessageId;
            _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            final String _tmpMessage;
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            final String _tmpUserName;
            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            final String _tmpPriority;
            _tmpPriority = _cursor.getString(_cursorIndexOfPriority);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final boolean _tmpSeenByUser;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSeenByUser);
            _tmpSeenByUser = _tmp_1 != 0;
            final int _tmpMessageStatus;
            _tmpMessageStatus = _cursor.getInt(_cursorIndexOfMessageStatus);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final boolean _tmpSeenByAdmin;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSeenByAdmin);
            _tmpSeenByAdmin = _tmp_2 != 0;
            final boolean _tmpDeleted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_3 != 0;
            final String _tmpReplyName;
            _tmpReplyName = _cursor.getString(_cursorIndexOfReplyName);
            final String _tmpReplyToMessageId;
            // SQL NULL becomes Java null, as in the other readers.
            if (_cursor.isNull(_cursorIndexOfReplyToMessageId)) {
              _tmpReplyToMessageId = null;
            } else {
              _tmpReplyToMessageId = _cursor.getString(_cursorIndexOfReplyToMessageId);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpAudios;
            _tmpAudios = _cursor.getString(_cursorIndexOfAudios);
            final String _tmpSenderType;
            _tmpSenderType = _cursor.getString(_cursorIndexOfSenderType);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final String _tmpContentKind;
            _tmpContentKind = _cursor.getString(_cursorIndexOfContentKind);
            final List<AttachmentRes> _tmpAttachments;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfAttachments);
            // Decodes the attachments text back into a list for each row.
            _tmpAttachments = __converters.toAttachmentList(_tmp_4);
            // One object per row, appended in cursor order, so the list keeps the ascending
            // dateTimestamp order of the query.
            _item = new ChatModelRes(_tmpId,_tmpDateTime,_tmpVideos,_tmpIsEdited,_tmpAndroidMessage,_tmpCreatedAt,_tmpSenderId,_tmpSenderName,_tmpMessageType,_tmpReplyMessage,_tmpDateTimestamp,_tmpEditCount,_tmpUpdatedAt,_tmpImages,_tmpConversationId,_tmpMessageId,_tmpMessage,_tmpUserName,_tmpPriority,_tmpUserId,_tmpSeenByUser,_tmpMessageStatus,_tmpStatus,_tmpSeenByAdmin,_tmpDeleted,_tmpReplyName,_tmpReplyToMessageId,_tmpName,_tmpAudios,_tmpSenderType,_tmpCategory,_tmpContentKind,_tmpAttachments);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if building a row throws.
          _cursor.close();
          // Released right after this single run, unlike in getAllChats, because nothing reuses
          // this query object.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list: this DAO asks Room for no type converters supplied from outside, since
  // it creates its own Converters instance in the field above.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
