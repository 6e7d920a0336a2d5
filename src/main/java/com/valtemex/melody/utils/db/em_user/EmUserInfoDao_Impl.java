/*
 * Data access for the em_user_info table, keyed by hxUid. getEmUserBean reads one row
 * synchronously on the calling thread. The other four methods are suspend functions seen from
 * Java: each takes a Continuation and hands its work to CoroutinesRoom.execute, which runs it and
 * resumes the coroutine with the result. The writes reuse one prepared update statement and one
 * insertion adapter, both built in the constructor for this database.
 */
package com.valtemex.melody.utils.db.em_user;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valtemex.melody.utils.db.LocalEmUserBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class EmUserInfoDao_Impl implements EmUserInfoDao {
    private final RoomDatabase db;

    private final EntityInsertionAdapter<LocalEmUserBean> insertionAdapterOfLocalEmUserBean;

    private final SharedSQLiteStatement preparedStmtOfUpdate;

    public EmUserInfoDao_Impl(RoomDatabase __db) {
        this.db = __db;
        this.insertionAdapterOfLocalEmUserBean = new EntityInsertionAdapter<LocalEmUserBean>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE makes insert an upsert on hxUid: a second insert for the same
                // id replaces that row's nickname and avatar.
                return "INSERT OR REPLACE INTO `em_user_info` (`hxUid`,`nickname`,`avatar`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LocalEmUserBean value) {
                stmt.bindString(1, value.getHxUid());
                stmt.bindString(2, value.getNickname());
                stmt.bindString(3, value.getAvatar());
            }
        };
        // The update is compiled once and lent out. Each acquire must be paired with a release, as
        // update does in its finally.
        this.preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "update em_user_info set nickname = ? , avatar = ? where hxUid = ?";
            }
        };
    }

    @Override
    public LocalEmUserBean getEmUserBean(final String name) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from em_user_info where hxUid = ?", 1);
        _statement.bindString(1, name);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // When no row matches the id, the result is null rather than an exception.
            if (!_cursor.moveToFirst()) {
                return null;
            }
            // Column indexes are looked up by name, so the result does not depend on the table's
            // column order.
            return new LocalEmUserBean(
                    _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "hxUid")),
                    _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "nickname")),
                    _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "avatar")));
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Object queryAllHxUids(final Continuation<? super List<String>> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select hxUid from em_user_info", 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false runs the read outside a transaction. The cancellation signal lets the query stop
        // if the coroutine is cancelled.
        return CoroutinesRoom.execute(this.db, false, _cancellationSignal, new Callable<List<String>>() {
            @Override
            public List<String> call() {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final List<String> _result = new ArrayList<String>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // A null cell is read as null instead of being passed to getString.
                        _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object queryHxUid(final String hxUid, final Continuation<? super String> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select hxUid from em_user_info where hxUid = ?", 1);
        _statement.bindString(1, hxUid);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.db, false, _cancellationSignal, new Callable<String>() {
            @Override
            public String call() {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // The result is null when no row matches, so the call serves as an existence
                    // check that returns the id itself.
                    return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getString(0) : null;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final String hxUid, final String nickName, final String avatarUrl,
            final Continuation<? super Unit> continuation) {
        // true runs the callable on Room's transaction executor.
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement _stmt = preparedStmtOfUpdate.acquire();
                // Binds follow the SQL order: nickname, avatar, then hxUid for the where clause.
                // An id with no row changes nothing, and no row is inserted.
                _stmt.bindString(1, nickName);
                _stmt.bindString(2, avatarUrl);
                _stmt.bindString(3, hxUid);
                db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                    // The statement goes back to its shared slot even if the update throws.
                    preparedStmtOfUpdate.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final LocalEmUserBean classInfo, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                db.beginTransaction();
                try {
                    // The transaction commits only if insert returns; if it throws, endTransaction
                    // rolls back.
                    insertionAdapterOfLocalEmUserBean.insert(classInfo);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }
}
