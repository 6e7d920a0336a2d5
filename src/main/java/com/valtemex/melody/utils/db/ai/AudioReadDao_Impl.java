/*
 * DAO for the audio_read table, keyed by id. setAudioRead upserts one row through a prepared
 * insertion adapter inside a transaction. isAudioRead returns every row stored for one AI user id.
 * Both run synchronously on the calling thread, against the database given to the constructor.
 */
package com.valtemex.melody.utils.db.ai;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class AudioReadDao_Impl implements AudioReadDao {
    private final RoomDatabase db;

    private final EntityInsertionAdapter<AudioReadBean> insertionAdapterOfAudioReadBean;

    public AudioReadDao_Impl(RoomDatabase __db) {
        this.db = __db;
        this.insertionAdapterOfAudioReadBean = new EntityInsertionAdapter<AudioReadBean>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE on the id key: marking the same id twice leaves one row,
                // holding the later aiUserId.
                return "INSERT OR REPLACE INTO `audio_read` (`id`,`aiUserId`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AudioReadBean value) {
                // Bind indexes are 1-based and follow the column order in the insert.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getAiUserId());
            }
        };
    }

    @Override
    public void setAudioRead(final AudioReadBean audio) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // The transaction is committed only if insert returns; if it throws, endTransaction
            // rolls back.
            this.insertionAdapterOfAudioReadBean.insert(audio);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public List<AudioReadBean> isAudioRead(final long aiUserId) {
        final String _sql = "select * from audio_read where aiUserId=?";
        // The pooled statement has one bind slot. It is released in finally, so it goes back to
        // the pool even when reading fails.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, aiUserId);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAiUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "aiUserId");
            final List<AudioReadBean> _result = new ArrayList<AudioReadBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AudioReadBean _item = new AudioReadBean();
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                _item.setAiUserId(_cursor.getLong(_cursorIndexOfAiUserId));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
