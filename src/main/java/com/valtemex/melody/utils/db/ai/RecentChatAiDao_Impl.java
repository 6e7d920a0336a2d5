/*
 * Reads and writes rows of the recent_ai_chat table through a Room database, copying each row to
 * and from a RecentChatAiBean with eleven columns. Writes go through an insert-or-replace adapter
 * and a shared delete statement; both are built once in the constructor, reused on every call, and
 * each write runs in its own transaction. The four read methods bind their arguments to a pooled
 * RoomSQLiteQuery, walk the cursor, copy every column into a new bean, and close the cursor and
 * release the query in a finally block. Each method first calls assertNotSuspendingTransaction
 * before touching the database.
 */
package com.valtemex.melody.utils.db.ai;

import android.database.Cursor;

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

/**
 * Implements RecentChatAiDao against one RoomDatabase. The three final fields are set once in the
 * constructor and shared by every later call, so one instance serves all callers of this table.
 */
public final class RecentChatAiDao_Impl implements com.valtemex.melody.utils.db.ai.RecentChatAiDao {
    /**
     * Owns the transactions and compiles the statements used below; every read and write in this
     * class goes through it.
     */
    private final RoomDatabase db;

    /**
     * Builds and binds the insert statement. Because it uses INSERT OR REPLACE, a bean whose
     * values clash with an existing row's unique or primary key replaces that row instead of
     * failing.
     */
    private final EntityInsertionAdapter<RecentChatAiBean> insertionAdapterOfRecentChatAiBean;

    /**
     * Compiled delete-by-userId statement that is reused across calls. Each acquire must be paired
     * with a release so the statement can be handed out again on the next delete.
     */
    private final SharedSQLiteStatement preparedStmtOfDelete;

    /**
     * Stores the database and builds the insert adapter and delete statement. No SQL runs here;
     * each statement is compiled from its createQuery string when it is first used.
     */
    public RecentChatAiDao_Impl(RoomDatabase __db) {
        this.db = __db;
        this.insertionAdapterOfRecentChatAiBean = new EntityInsertionAdapter<RecentChatAiBean>(__db) {

            @Override
            public String createQuery() {
                // Eleven placeholders in column order. bind() below must fill positions 1 to 11 in
                // exactly this order, so adding or moving a column means changing both this string
                // and bind().
                return "INSERT OR REPLACE INTO `recent_ai_chat` (`userId`,`nickname`,`gender`,`avatar`,`resume`,`authDetail`,`updateTime`,`updateMsgTime`,`lastResponse`,`lastResponseId`,`hasNew`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RecentChatAiBean value) {
                // userId, gender, updateTime and updateMsgTime are bound with bindLong and no null
                // check, because their getters feed the long and int values directly.
                stmt.bindLong(1, value.getUserId());
                // Each nullable text column gets bindNull when its getter returns null, so the row
                // stores SQL NULL. Binding a null String with bindString would throw instead.
                if (value.getNickname() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getNickname());
                }
                stmt.bindLong(3, value.getGender());
                if (value.getAvatar() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getAvatar());
                }
                if (value.getResume() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getResume());
                }
                if (value.getAuthDetail() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getAuthDetail());
                }
                stmt.bindLong(7, value.getUpdateTime());
                stmt.bindLong(8, value.getUpdateMsgTime());
                if (value.getLastResponse() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getLastResponse());
                }
                // lastResponseId is a boxed Long. A null becomes SQL NULL, and any other value is
                // unboxed into bindLong. Without the check, a null would throw a
                // NullPointerException on unboxing.
                if (value.getLastResponseId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getLastResponseId());
                }
                // SQLite has no boolean type, so hasNew is stored as 1 for true and 0 for false.
                // The query methods read it back as true for any non-zero value.
                final int _tmp;
                _tmp = value.getHasNew() ? 1 : 0;
                stmt.bindLong(11, _tmp);
            }
        };
        this.preparedStmtOfDelete = new SharedSQLiteStatement(__db) {

            @Override
            public String createQuery() {
                // Deletes every row whose userId matches the bound value. If no row matches,
                // nothing changes and no error is raised.
                final String _query = "delete from recent_ai_chat where userId=?";
                return _query;
            }
        };
    }

    /**
     * Writes one bean inside a transaction. setTransactionSuccessful runs only if the adapter
     * returns normally. If the adapter throws, endTransaction in the finally block rolls the
     * insert back and the exception reaches the caller.
     */
    @Override
    public void insert(final RecentChatAiBean recentChatAiBean) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.insertionAdapterOfRecentChatAiBean.insert(recentChatAiBean);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Removes the rows for userId. The statement is acquired and bound before the transaction
     * opens. It is released in the finally block after endTransaction, so a failing update still
     * returns it for the next call.
     */
    @Override
    public void delete(final long userId) {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.preparedStmtOfDelete.acquire();
        // Position 1 matches the single placeholder in the delete query.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        this.db.beginTransaction();
        try {
            // The count of affected rows is discarded, so callers cannot tell whether any row
            // existed for this userId.
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.preparedStmtOfDelete.release(_stmt);
        }
    }

    /**
     * Returns every row with the given userId as a new list, which is empty when none match. The
     * query has no ORDER BY, so if several rows share a userId their order is not fixed.
     */
    @Override
    public List<RecentChatAiBean> query(final long userId) {
        final String _sql = "select * from recent_ai_chat where userId=?";
        // Takes a pooled query sized for one argument. It is released in the finally block after
        // the cursor is closed; otherwise the pooled object would not be reused.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        this.db.assertNotSuspendingTransaction();
        // Runs the query without an explicit transaction. The false argument asks DBUtil not to
        // copy the cursor, and the null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop. A missing column
            // throws IllegalArgumentException here rather than reading the wrong field later.
            // Looking up by name also means the order of columns in "select *" does not matter.
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
            final int _cursorIndexOfResume = CursorUtil.getColumnIndexOrThrow(_cursor, "resume");
            final int _cursorIndexOfAuthDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "authDetail");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfUpdateMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateMsgTime");
            final int _cursorIndexOfLastResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "lastResponse");
            final int _cursorIndexOfLastResponseId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastResponseId");
            final int _cursorIndexOfHasNew = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNew");
            // Capacity is preset to the row count so the list does not grow while it fills. For a
            // cursor with no rows the loop below never runs and an empty list is returned.
            final List<RecentChatAiBean> _result = new ArrayList<RecentChatAiBean>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final RecentChatAiBean _item;
                // A fresh bean per row, so beans in the returned list never share state with each
                // other.
                _item = new RecentChatAiBean();
                final long _tmpUserId;
                _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                _item.setUserId(_tmpUserId);
                final String _tmpNickname;
                // Nullable text columns are checked with isNull first, so SQL NULL stays null in
                // the bean instead of depending on what getString returns for NULL.
                if (_cursor.isNull(_cursorIndexOfNickname)) {
                    _tmpNickname = null;
                } else {
                    _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
                }
                _item.setNickname(_tmpNickname);
                final int _tmpGender;
                _tmpGender = _cursor.getInt(_cursorIndexOfGender);
                _item.setGender(_tmpGender);
                final String _tmpAvatar;
                if (_cursor.isNull(_cursorIndexOfAvatar)) {
                    _tmpAvatar = null;
                } else {
                    _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                }
                _item.setAvatar(_tmpAvatar);
                final String _tmpResume;
                if (_cursor.isNull(_cursorIndexOfResume)) {
                    _tmpResume = null;
                } else {
                    _tmpResume = _cursor.getString(_cursorIndexOfResume);
                }
                _item.setResume(_tmpResume);
                final String _tmpAuthDetail;
                if (_cursor.isNull(_cursorIndexOfAuthDetail)) {
                    _tmpAuthDetail = null;
                } else {
                    _tmpAuthDetail = _cursor.getString(_cursorIndexOfAuthDetail);
                }
                _item.setAuthDetail(_tmpAuthDetail);
                final long _tmpUpdateTime;
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _item.setUpdateTime(_tmpUpdateTime);
                final long _tmpUpdateMsgTime;
                _tmpUpdateMsgTime = _cursor.getLong(_cursorIndexOfUpdateMsgTime);
                _item.setUpdateMsgTime(_tmpUpdateMsgTime);
                final String _tmpLastResponse;
                if (_cursor.isNull(_cursorIndexOfLastResponse)) {
                    _tmpLastResponse = null;
                } else {
                    _tmpLastResponse = _cursor.getString(_cursorIndexOfLastResponse);
                }
                _item.setLastResponse(_tmpLastResponse);
                final Long _tmpLastResponseId;
                // The isNull check keeps a missing lastResponseId as null. getLong alone returns 0
                // for a NULL column, which would look the same as a real id of 0.
                if (_cursor.isNull(_cursorIndexOfLastResponseId)) {
                    _tmpLastResponseId = null;
                } else {
                    _tmpLastResponseId = _cursor.getLong(_cursorIndexOfLastResponseId);
                }
                _item.setLastResponseId(_tmpLastResponseId);
                final boolean _tmpHasNew;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfHasNew);
                // Any non-zero stored value maps to true. For example, 1 and 5 both read as true,
                // and only 0 reads as false. This mirrors the 1/0 encoding in bind().
                _tmpHasNew = _tmp != 0;
                _item.setHasNew(_tmpHasNew);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released back to the pool, both on a normal
            // return and when an exception is thrown.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns all rows, newest updateTime first. Rows with equal updateTime come back in whatever
     * order SQLite produces. Every row in the table is loaded into memory at once.
     */
    @Override
    public List<RecentChatAiBean> queryAll() {
        final String _sql = "select * from recent_ai_chat order by updateTime desc";
        // Zero arguments, so nothing is bound before the query runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
            final int _cursorIndexOfResume = CursorUtil.getColumnIndexOrThrow(_cursor, "resume");
            final int _cursorIndexOfAuthDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "authDetail");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfUpdateMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateMsgTime");
            final int _cursorIndexOfLastResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "lastResponse");
            final int _cursorIndexOfLastResponseId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastResponseId");
            final int _cursorIndexOfHasNew = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNew");
            // The row-to-bean mapping below is the same as in query(), field for field. A schema
            // change must be applied to all four read methods alike.
            final List<RecentChatAiBean> _result = new ArrayList<RecentChatAiBean>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final RecentChatAiBean _item;
                _item = new RecentChatAiBean();
                final long _tmpUserId;
                _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                _item.setUserId(_tmpUserId);
                final String _tmpNickname;
                if (_cursor.isNull(_cursorIndexOfNickname)) {
                    _tmpNickname = null;
                } else {
                    _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
                }
                _item.setNickname(_tmpNickname);
                final int _tmpGender;
                _tmpGender = _cursor.getInt(_cursorIndexOfGender);
                _item.setGender(_tmpGender);
                final String _tmpAvatar;
                if (_cursor.isNull(_cursorIndexOfAvatar)) {
                    _tmpAvatar = null;
                } else {
                    _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                }
                _item.setAvatar(_tmpAvatar);
                final String _tmpResume;
                if (_cursor.isNull(_cursorIndexOfResume)) {
                    _tmpResume = null;
                } else {
                    _tmpResume = _cursor.getString(_cursorIndexOfResume);
                }
                _item.setResume(_tmpResume);
                final String _tmpAuthDetail;
                if (_cursor.isNull(_cursorIndexOfAuthDetail)) {
                    _tmpAuthDetail = null;
                } else {
                    _tmpAuthDetail = _cursor.getString(_cursorIndexOfAuthDetail);
                }
                _item.setAuthDetail(_tmpAuthDetail);
                final long _tmpUpdateTime;
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _item.setUpdateTime(_tmpUpdateTime);
                final long _tmpUpdateMsgTime;
                _tmpUpdateMsgTime = _cursor.getLong(_cursorIndexOfUpdateMsgTime);
                _item.setUpdateMsgTime(_tmpUpdateMsgTime);
                final String _tmpLastResponse;
                if (_cursor.isNull(_cursorIndexOfLastResponse)) {
                    _tmpLastResponse = null;
                } else {
                    _tmpLastResponse = _cursor.getString(_cursorIndexOfLastResponse);
                }
                _item.setLastResponse(_tmpLastResponse);
                final Long _tmpLastResponseId;
                if (_cursor.isNull(_cursorIndexOfLastResponseId)) {
                    _tmpLastResponseId = null;
                } else {
                    _tmpLastResponseId = _cursor.getLong(_cursorIndexOfLastResponseId);
                }
                _item.setLastResponseId(_tmpLastResponseId);
                final boolean _tmpHasNew;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfHasNew);
                // Same non-zero-is-true rule as in the other read methods.
                _tmpHasNew = _tmp != 0;
                _item.setHasNew(_tmpHasNew);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns up to 30 rows in updateTime-descending order, starting at the row offset given by
     * page.
     */
    @Override
    public List<RecentChatAiBean> queryPage(final int page) {
        // The bound value is the LIMIT offset and 30 is the fixed count. page 0 returns rows 1 to
        // 30, page 5 returns rows 6 to 35, and page 30 returns rows 31 to 60. An offset past the
        // last row yields an empty list.
        final String _sql = "select * from recent_ai_chat order by updateTime desc limit ?,30 ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The int argument is widened to long for binding. It is used as the offset as given,
        // without any multiplication.
        _statement.bindLong(_argIndex, page);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
            final int _cursorIndexOfResume = CursorUtil.getColumnIndexOrThrow(_cursor, "resume");
            final int _cursorIndexOfAuthDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "authDetail");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfUpdateMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateMsgTime");
            final int _cursorIndexOfLastResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "lastResponse");
            final int _cursorIndexOfLastResponseId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastResponseId");
            final int _cursorIndexOfHasNew = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNew");
            // The list is sized from the cursor count, which is at most 30 because of the LIMIT.
            final List<RecentChatAiBean> _result = new ArrayList<RecentChatAiBean>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final RecentChatAiBean _item;
                _item = new RecentChatAiBean();
                final long _tmpUserId;
                _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                _item.setUserId(_tmpUserId);
                final String _tmpNickname;
                if (_cursor.isNull(_cursorIndexOfNickname)) {
                    _tmpNickname = null;
                } else {
                    _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
                }
                _item.setNickname(_tmpNickname);
                final int _tmpGender;
                _tmpGender = _cursor.getInt(_cursorIndexOfGender);
                _item.setGender(_tmpGender);
                final String _tmpAvatar;
                if (_cursor.isNull(_cursorIndexOfAvatar)) {
                    _tmpAvatar = null;
                } else {
                    _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                }
                _item.setAvatar(_tmpAvatar);
                final String _tmpResume;
                if (_cursor.isNull(_cursorIndexOfResume)) {
                    _tmpResume = null;
                } else {
                    _tmpResume = _cursor.getString(_cursorIndexOfResume);
                }
                _item.setResume(_tmpResume);
                final String _tmpAuthDetail;
                if (_cursor.isNull(_cursorIndexOfAuthDetail)) {
                    _tmpAuthDetail = null;
                } else {
                    _tmpAuthDetail = _cursor.getString(_cursorIndexOfAuthDetail);
                }
                _item.setAuthDetail(_tmpAuthDetail);
                final long _tmpUpdateTime;
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _item.setUpdateTime(_tmpUpdateTime);
                final long _tmpUpdateMsgTime;
                _tmpUpdateMsgTime = _cursor.getLong(_cursorIndexOfUpdateMsgTime);
                _item.setUpdateMsgTime(_tmpUpdateMsgTime);
                final String _tmpLastResponse;
                if (_cursor.isNull(_cursorIndexOfLastResponse)) {
                    _tmpLastResponse = null;
                } else {
                    _tmpLastResponse = _cursor.getString(_cursorIndexOfLastResponse);
                }
                _item.setLastResponse(_tmpLastResponse);
                final Long _tmpLastResponseId;
                if (_cursor.isNull(_cursorIndexOfLastResponseId)) {
                    _tmpLastResponseId = null;
                } else {
                    _tmpLastResponseId = _cursor.getLong(_cursorIndexOfLastResponseId);
                }
                _item.setLastResponseId(_tmpLastResponseId);
                final boolean _tmpHasNew;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfHasNew);
                // hasNew decodes here the same way as in query() and queryAll().
                _tmpHasNew = _tmp != 0;
                _item.setHasNew(_tmpHasNew);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns at most four rows, those with the largest updateTime. Fewer come back when the table
     * holds fewer than four rows.
     */
    @Override
    public List<RecentChatAiBean> queryTopFour() {
        // The offset 0 and count 4 are fixed in the SQL, so no arguments are bound; compare
        // queryPage, which binds its offset.
        final String _sql = "select * from recent_ai_chat order by updateTime desc limit 0,4 ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
            final int _cursorIndexOfResume = CursorUtil.getColumnIndexOrThrow(_cursor, "resume");
            final int _cursorIndexOfAuthDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "authDetail");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfUpdateMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateMsgTime");
            final int _cursorIndexOfLastResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "lastResponse");
            final int _cursorIndexOfLastResponseId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastResponseId");
            final int _cursorIndexOfHasNew = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNew");
            // The list is sized from the cursor count, which here is between 0 and 4.
            final List<RecentChatAiBean> _result = new ArrayList<RecentChatAiBean>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final RecentChatAiBean _item;
                _item = new RecentChatAiBean();
                final long _tmpUserId;
                _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                _item.setUserId(_tmpUserId);
                final String _tmpNickname;
                if (_cursor.isNull(_cursorIndexOfNickname)) {
                    _tmpNickname = null;
                } else {
                    _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
                }
                _item.setNickname(_tmpNickname);
                final int _tmpGender;
                _tmpGender = _cursor.getInt(_cursorIndexOfGender);
                _item.setGender(_tmpGender);
                final String _tmpAvatar;
                if (_cursor.isNull(_cursorIndexOfAvatar)) {
                    _tmpAvatar = null;
                } else {
                    _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                }
                _item.setAvatar(_tmpAvatar);
                final String _tmpResume;
                if (_cursor.isNull(_cursorIndexOfResume)) {
                    _tmpResume = null;
                } else {
                    _tmpResume = _cursor.getString(_cursorIndexOfResume);
                }
                _item.setResume(_tmpResume);
                final String _tmpAuthDetail;
                if (_cursor.isNull(_cursorIndexOfAuthDetail)) {
                    _tmpAuthDetail = null;
                } else {
                    _tmpAuthDetail = _cursor.getString(_cursorIndexOfAuthDetail);
                }
                _item.setAuthDetail(_tmpAuthDetail);
                final long _tmpUpdateTime;
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _item.setUpdateTime(_tmpUpdateTime);
                final long _tmpUpdateMsgTime;
                _tmpUpdateMsgTime = _cursor.getLong(_cursorIndexOfUpdateMsgTime);
                _item.setUpdateMsgTime(_tmpUpdateMsgTime);
                final String _tmpLastResponse;
                if (_cursor.isNull(_cursorIndexOfLastResponse)) {
                    _tmpLastResponse = null;
                } else {
                    _tmpLastResponse = _cursor.getString(_cursorIndexOfLastResponse);
                }
                _item.setLastResponse(_tmpLastResponse);
                final Long _tmpLastResponseId;
                if (_cursor.isNull(_cursorIndexOfLastResponseId)) {
                    _tmpLastResponseId = null;
                } else {
                    _tmpLastResponseId = _cursor.getLong(_cursorIndexOfLastResponseId);
                }
                _item.setLastResponseId(_tmpLastResponseId);
                final boolean _tmpHasNew;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfHasNew);
                _tmpHasNew = _tmp != 0;
                _item.setHasNew(_tmpHasNew);
                _result.add(_item);
            }
            // Returned in updateTime-descending order, so index 0 holds the most recently updated
            // row.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reports an empty list of type converters. Every column maps to a type handled directly:
     * long, int, String, a nullable Long, or a boolean stored as an integer.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
