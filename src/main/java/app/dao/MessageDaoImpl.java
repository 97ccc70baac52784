/*
 * Reads and writes rows of the message table through the RoomDatabase given to the constructor.
 * Writes go through five statement helpers that are built once and kept in fields. Each write
 * acquires its helper's statement, binds arguments, executes inside a transaction and releases the
 * statement in a finally block. Reads build a pooled RoomSQLiteQuery and run it without a
 * transaction, map each cursor row into a MessageBean by column name, and then close the cursor
 * and release the query in finally. Every method calls assertNotMainThread before querying, so
 * callers run them off the main thread unless the database allows main-thread queries.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;

import com.sysalor.aichat.mvvm.model.db.entity.MessageBean;

import java.util.ArrayList;
import java.util.List;

public final class MessageDaoImpl implements MessageDao {
    /**
     * Every field is assigned once in the constructor and shared by all calls; the helpers reuse
     * compiled statements between calls, so each method releases what it acquires.
     */
    public final RoomDatabase __db;
    public final MessageInsertAdapter __insertAdapter;
    public final MessageDeleteAll __preparedStmtOfDeleteAll;
    /**
     * This helper deletes by expert_id, not by row id, and deleteById is the method here that uses
     * it.
     */
    public final MessageDeleteByExpert __preparedStmtOfDeleteById;
    public final MessageContentUpdater __preparedStmtOfUpdateContent;
    /**
     * This helper writes msg_status, and updateTime is the method here that uses it.
     */
    public final MessageStatusUpdater __preparedStmtOfUpdateTime;

    /**
     * Builds every statement helper against the same database, so all of them run inside that
     * database's transactions.
     */
    public MessageDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapter = new MessageInsertAdapter(__db);
        this.__preparedStmtOfUpdateTime = new MessageStatusUpdater(__db);
        this.__preparedStmtOfUpdateContent = new MessageContentUpdater(__db);
        this.__preparedStmtOfDeleteById = new MessageDeleteByExpert(__db);
        this.__preparedStmtOfDeleteAll = new MessageDeleteAll(__db);
    }

    /**
     * Runs one INSERT OR REPLACE for the bean in its own transaction and returns what
     * executeInsert gives: the row id that was written, or -1 if no row was inserted.
     */
    @Override
    public final long insert(MessageBean msgBean) {
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            MessageInsertAdapter _adapter = this.__insertAdapter;
            SupportSQLiteStatement _stmt = _adapter.acquire();
            long _result;
            try {
                _adapter.bind(_stmt, msgBean);
                _result = _stmt.executeInsert();
            } finally {
                _adapter.release(_stmt);
            }
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * The argument is matched against expert_id, so this removes every message of that expert
     * rather than a single row; zero matches changes nothing and is not an error.
     */
    @Override
    public final void deleteById(int expertId) {
        this.__db.assertNotMainThread();
        // The shared statement is acquired and bound before the transaction starts. The finally
        // block ends the transaction first and then releases the statement, so the statement goes
        // back even when execution throws.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteById.acquire();
        _stmt.bindLong(1, expertId);
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // This line is reached only if the delete did not throw; otherwise endTransaction
            // rolls the delete back.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteById.release(_stmt);
        }
    }

    /**
     * Deletes all rows of the message table, for every expert, in one transaction.
     */
    @Override
    public final void clear() {
        this.__db.assertNotMainThread();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * Rewrites msg_content of the row whose id matches; if no row matches, nothing changes. A null
     * content is stored as SQL NULL, which the read methods map back to a null string.
     */
    @Override
    public final void updateContent(String content, long id) {
        this.__db.assertNotMainThread();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateContent.acquire();
        if (content == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, content);
        }
        // Slot 1 is the content and slot 2 the id, following the order of the placeholders in the
        // UPDATE text.
        _stmt.bindLong(2, id);
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateContent.release(_stmt);
        }
    }

    /**
     * Writes status into msg_status of the row with the given id. For example, updateTime(3, 7)
     * sets msg_status to 3 on row 7 only, and an id that matches no row updates nothing.
     */
    @Override
    public final void updateTime(int status, long id) {
        this.__db.assertNotMainThread();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateTime.acquire();
        _stmt.bindLong(1, status);
        _stmt.bindLong(2, id);
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateTime.release(_stmt);
        }
    }

    /**
     * The argument is matched against expert_id, and the newest of that expert's messages by
     * time_stamp is returned, or null if the expert has none. With rows at time_stamp 100 and 250
     * for expert 4, findById(4) returns the 250 row; ties on time_stamp come back in no defined
     * order.
     */
    @Override
    public final MessageBean findById(int expertId) {
        MessageBean _result;
        // The second argument to acquire is the number of placeholders in the query and must match
        // the binds that follow.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM message WHERE expert_id=? order by time_stamp desc limit 1", 1);
        _statement.bindLong(1, expertId);
        this.__db.assertNotMainThread();
        // No transaction is opened for reads. The cursor and the pooled query are freed in
        // finally, so an exception while mapping still releases both.
        Cursor _cursor = this.__db.query(_statement);
        try {
            // Columns are looked up by name, so a table missing any of these columns makes
            // getColumnIndexOrThrow throw before any row is read.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfExpertId = CursorUtil.getColumnIndexOrThrow(_cursor, "expert_id");
            int _cursorIndexOfRoleIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "role_index");
            int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
            int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "from_type");
            int _cursorIndexOfMsgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_content");
            int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_type");
            int _cursorIndexOfMsgFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_file_path");
            int _cursorIndexOfMsgDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_duration");
            int _cursorIndexOfMsgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_status");
            // moveToFirst is false on an empty result, and that is what turns no match into a null
            // return.
            if (_cursor.moveToFirst()) {
                // The arguments are positional: id, expert_id, role_index, time_stamp, from_type,
                // msg_content, msg_type, msg_file_path, msg_duration, msg_status. Only the two
                // text columns are checked for NULL, and reordering them here changes which field
                // each value lands in.
                _result = new MessageBean(_cursor.getLong(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfExpertId), _cursor.getInt(_cursorIndexOfRoleIndex), _cursor.getLong(_cursorIndexOfTimeStamp), _cursor.getInt(_cursorIndexOfFromType), _cursor.isNull(_cursorIndexOfMsgContent) ? null : _cursor.getString(_cursorIndexOfMsgContent), _cursor.getInt(_cursorIndexOfMsgType), _cursor.isNull(_cursorIndexOfMsgFilePath) ? null : _cursor.getString(_cursorIndexOfMsgFilePath), _cursor.getFloat(_cursorIndexOfMsgDuration), _cursor.getInt(_cursorIndexOfMsgStatus));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Pages backward from a time stamp. It returns up to limit messages of the expert passed as
     * kind whose time_stamp is strictly below baseTs, newest first, after skipping offset of them.
     * With stamps 100, 200, 300 and 400, baseTs 350 and limit 2, offset 0 yields 300 then 200, and
     * offset 1 yields 200 then 100. The strict less-than leaves out the message at exactly baseTs.
     */
    @Override
    public final List<MessageBean> getWindow(int kind, long baseTs, int limit, int offset) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM message WHERE expert_id=? and time_stamp<? order by time_stamp desc limit ? offset ?", 4);
        _statement.bindLong(1, kind);
        _statement.bindLong(2, baseTs);
        // In SQLite a negative limit means no upper bound, so limit -1 returns every older
        // message.
        _statement.bindLong(3, limit);
        _statement.bindLong(4, offset);
        this.__db.assertNotMainThread();
        Cursor _cursor = this.__db.query(_statement);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfExpertId = CursorUtil.getColumnIndexOrThrow(_cursor, "expert_id");
            int _cursorIndexOfRoleIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "role_index");
            int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
            int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "from_type");
            int _cursorIndexOfMsgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_content");
            int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_type");
            int _cursorIndexOfMsgFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_file_path");
            int _cursorIndexOfMsgDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_duration");
            int _cursorIndexOfMsgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_status");
            // getCount only sizes the list; an empty result gives an empty list, never null.
            List<MessageBean> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                MessageBean _item = new MessageBean(_cursor.getLong(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfExpertId), _cursor.getInt(_cursorIndexOfRoleIndex), _cursor.getLong(_cursorIndexOfTimeStamp), _cursor.getInt(_cursorIndexOfFromType), _cursor.isNull(_cursorIndexOfMsgContent) ? null : _cursor.getString(_cursorIndexOfMsgContent), _cursor.getInt(_cursorIndexOfMsgType), _cursor.isNull(_cursorIndexOfMsgFilePath) ? null : _cursor.getString(_cursorIndexOfMsgFilePath), _cursor.getFloat(_cursorIndexOfMsgDuration), _cursor.getInt(_cursorIndexOfMsgStatus));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Offset paging over one expert's messages, newest first. With limit 20 and offset 40 it
     * returns the 41st through 60th newest rows. Rows added between calls shift those offsets, so
     * consecutive pages can overlap, whereas getWindow anchors on a time stamp.
     */
    @Override
    public final List<MessageBean> getPage(int kind, int limit, int offset) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM message WHERE expert_id=? order by time_stamp desc limit ? offset ?", 3);
        _statement.bindLong(1, kind);
        _statement.bindLong(2, limit);
        _statement.bindLong(3, offset);
        this.__db.assertNotMainThread();
        Cursor _cursor = this.__db.query(_statement);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfExpertId = CursorUtil.getColumnIndexOrThrow(_cursor, "expert_id");
            int _cursorIndexOfRoleIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "role_index");
            int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
            int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "from_type");
            int _cursorIndexOfMsgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_content");
            int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_type");
            int _cursorIndexOfMsgFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_file_path");
            int _cursorIndexOfMsgDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_duration");
            int _cursorIndexOfMsgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_status");
            List<MessageBean> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                MessageBean _item = new MessageBean(_cursor.getLong(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfExpertId), _cursor.getInt(_cursorIndexOfRoleIndex), _cursor.getLong(_cursorIndexOfTimeStamp), _cursor.getInt(_cursorIndexOfFromType), _cursor.isNull(_cursorIndexOfMsgContent) ? null : _cursor.getString(_cursorIndexOfMsgContent), _cursor.getInt(_cursorIndexOfMsgType), _cursor.isNull(_cursorIndexOfMsgFilePath) ? null : _cursor.getString(_cursorIndexOfMsgFilePath), _cursor.getFloat(_cursorIndexOfMsgDuration), _cursor.getInt(_cursorIndexOfMsgStatus));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the whole conversation of one expert with no limit, oldest time_stamp first, which
     * is the reverse of getPage's order.
     */
    @Override
    public final List<MessageBean> getByKind(int kind) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM message WHERE expert_id=? order by time_stamp asc", 1);
        _statement.bindLong(1, kind);
        this.__db.assertNotMainThread();
        Cursor _cursor = this.__db.query(_statement);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfExpertId = CursorUtil.getColumnIndexOrThrow(_cursor, "expert_id");
            int _cursorIndexOfRoleIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "role_index");
            int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
            int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "from_type");
            int _cursorIndexOfMsgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_content");
            int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_type");
            int _cursorIndexOfMsgFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_file_path");
            int _cursorIndexOfMsgDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_duration");
            int _cursorIndexOfMsgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_status");
            List<MessageBean> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                MessageBean _item = new MessageBean(_cursor.getLong(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfExpertId), _cursor.getInt(_cursorIndexOfRoleIndex), _cursor.getLong(_cursorIndexOfTimeStamp), _cursor.getInt(_cursorIndexOfFromType), _cursor.isNull(_cursorIndexOfMsgContent) ? null : _cursor.getString(_cursorIndexOfMsgContent), _cursor.getInt(_cursorIndexOfMsgType), _cursor.isNull(_cursorIndexOfMsgFilePath) ? null : _cursor.getString(_cursorIndexOfMsgFilePath), _cursor.getFloat(_cursorIndexOfMsgDuration), _cursor.getInt(_cursorIndexOfMsgStatus));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Picks the row with the highest id among rows whose from_type is 2, across all experts, or
     * returns null if none exists. The query orders by id, not by time_stamp, so the result
     * follows id order even where the time stamps disagree.
     */
    @Override
    public final MessageBean getLatest() {
        MessageBean _result;
        // The query has no placeholders, hence the argument count of 0.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM message WHERE from_type =2 order by id desc limit 1", 0);
        this.__db.assertNotMainThread();
        Cursor _cursor = this.__db.query(_statement);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfExpertId = CursorUtil.getColumnIndexOrThrow(_cursor, "expert_id");
            int _cursorIndexOfRoleIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "role_index");
            int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
            int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "from_type");
            int _cursorIndexOfMsgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_content");
            int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_type");
            int _cursorIndexOfMsgFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_file_path");
            int _cursorIndexOfMsgDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_duration");
            int _cursorIndexOfMsgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_status");
            // An empty result leaves moveToFirst false and gives a null return, as in findById.
            if (_cursor.moveToFirst()) {
                _result = new MessageBean(_cursor.getLong(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfExpertId), _cursor.getInt(_cursorIndexOfRoleIndex), _cursor.getLong(_cursorIndexOfTimeStamp), _cursor.getInt(_cursorIndexOfFromType), _cursor.isNull(_cursorIndexOfMsgContent) ? null : _cursor.getString(_cursorIndexOfMsgContent), _cursor.getInt(_cursorIndexOfMsgType), _cursor.isNull(_cursorIndexOfMsgFilePath) ? null : _cursor.getString(_cursorIndexOfMsgFilePath), _cursor.getFloat(_cursorIndexOfMsgDuration), _cursor.getInt(_cursorIndexOfMsgStatus));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every row of every expert, with no WHERE or ORDER BY, so the list comes in whatever
     * order SQLite returns.
     */
    @Override
    public final List<MessageBean> getAll() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM message", 0);
        this.__db.assertNotMainThread();
        Cursor _cursor = this.__db.query(_statement);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfExpertId = CursorUtil.getColumnIndexOrThrow(_cursor, "expert_id");
            int _cursorIndexOfRoleIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "role_index");
            int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
            int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "from_type");
            int _cursorIndexOfMsgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_content");
            int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_type");
            int _cursorIndexOfMsgFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_file_path");
            int _cursorIndexOfMsgDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_duration");
            int _cursorIndexOfMsgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_status");
            // The list is presized from the cursor's count; an empty table yields an empty list.
            List<MessageBean> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                MessageBean _item = new MessageBean(_cursor.getLong(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfExpertId), _cursor.getInt(_cursorIndexOfRoleIndex), _cursor.getLong(_cursorIndexOfTimeStamp), _cursor.getInt(_cursorIndexOfFromType), _cursor.isNull(_cursorIndexOfMsgContent) ? null : _cursor.getString(_cursorIndexOfMsgContent), _cursor.getInt(_cursorIndexOfMsgType), _cursor.isNull(_cursorIndexOfMsgFilePath) ? null : _cursor.getString(_cursorIndexOfMsgFilePath), _cursor.getFloat(_cursorIndexOfMsgDuration), _cursor.getInt(_cursorIndexOfMsgStatus));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The query filters on from_type 2 and msg_status 101 across all experts and sets no ORDER BY,
     * so the list order is whatever SQLite returns.
     */
    @Override
    public final List<MessageBean> getAllOrdered() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM message WHERE from_type =2 and msg_status = 101", 0);
        this.__db.assertNotMainThread();
        Cursor _cursor = this.__db.query(_statement);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfExpertId = CursorUtil.getColumnIndexOrThrow(_cursor, "expert_id");
            int _cursorIndexOfRoleIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "role_index");
            int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
            int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "from_type");
            int _cursorIndexOfMsgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_content");
            int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_type");
            int _cursorIndexOfMsgFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_file_path");
            int _cursorIndexOfMsgDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_duration");
            int _cursorIndexOfMsgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_status");
            // If nothing matches, the list is empty rather than null.
            List<MessageBean> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                MessageBean _item = new MessageBean(_cursor.getLong(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfExpertId), _cursor.getInt(_cursorIndexOfRoleIndex), _cursor.getLong(_cursorIndexOfTimeStamp), _cursor.getInt(_cursorIndexOfFromType), _cursor.isNull(_cursorIndexOfMsgContent) ? null : _cursor.getString(_cursorIndexOfMsgContent), _cursor.getInt(_cursorIndexOfMsgType), _cursor.isNull(_cursorIndexOfMsgFilePath) ? null : _cursor.getString(_cursorIndexOfMsgFilePath), _cursor.getFloat(_cursorIndexOfMsgDuration), _cursor.getInt(_cursorIndexOfMsgStatus));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the messages of one expert whose ids appear in the list. Ids that belong to another
     * expert or to no row are dropped, and the result order does not follow the list order. The
     * SQL text is built on each call because the IN list needs one placeholder per id.
     */
    @Override
    public final List<MessageBean> getByIds(int kind, List<Long> ids) {
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT * FROM message WHERE expert_id=");
        _stringBuilder.append("?");
        _stringBuilder.append(" and id IN (");
        // For ids [5, 9, 12] the loop produces "expert_id=? and id IN (?,?,?)" and an argument
        // count of 4. With an empty list it adds no placeholders, the count is 1, and only kind is
        // bound.
        int _inputSize = ids.size();
        // one placeholder per id, comma separated
        for (int _i = 0; _i < _inputSize; _i++) {
            _stringBuilder.append("?");
            if (_i < _inputSize - 1) {
                _stringBuilder.append(",");
            }
        }
        _stringBuilder.append(")");
        // One slot for kind plus one per id; this count must equal the number of placeholders
        // written above.
        int _argCount = 1 + _inputSize;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _argCount);
        // Ids start at slot 2 because slot 1 holds kind, so for [5, 9, 12] they land in slots 2, 3
        // and 4.
        int _argIndex = 1 + 1;
        _statement.bindLong(1, kind);
        for (Long _item : ids) {
            // A null element is bound as SQL NULL, and because id IN (NULL) never matches, that
            // entry adds no row.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item.longValue());
            }
            _argIndex++;
        }
        this.__db.assertNotMainThread();
        Cursor _cursor = this.__db.query(_statement);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfExpertId = CursorUtil.getColumnIndexOrThrow(_cursor, "expert_id");
            int _cursorIndexOfRoleIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "role_index");
            int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
            int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "from_type");
            int _cursorIndexOfMsgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_content");
            int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_type");
            int _cursorIndexOfMsgFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_file_path");
            int _cursorIndexOfMsgDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_duration");
            int _cursorIndexOfMsgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_status");
            List<MessageBean> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                MessageBean _item2 = new MessageBean(_cursor.getLong(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfExpertId), _cursor.getInt(_cursorIndexOfRoleIndex), _cursor.getLong(_cursorIndexOfTimeStamp), _cursor.getInt(_cursorIndexOfFromType), _cursor.isNull(_cursorIndexOfMsgContent) ? null : _cursor.getString(_cursorIndexOfMsgContent), _cursor.getInt(_cursorIndexOfMsgType), _cursor.isNull(_cursorIndexOfMsgFilePath) ? null : _cursor.getString(_cursorIndexOfMsgFilePath), _cursor.getFloat(_cursorIndexOfMsgDuration), _cursor.getInt(_cursorIndexOfMsgStatus));
                _result.add(_item2);
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released, as in the other reads.
            _cursor.close();
            _statement.release();
        }
    }
}
