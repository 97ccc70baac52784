/*
 * Stores, lists and removes usage_record rows, each holding an id and a record time. The write
 * methods bind every bean in turn to one acquired adapter statement inside a single transaction,
 * so a batch commits or rolls back as a whole. The read method maps each cursor row into a new
 * UsageRecordBean through its setters.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;

import com.sysalor.aichat.mvvm.model.db.entity.UsageRecordBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Usage record access. Each method passes its work and the continuation to CoroutinesRoom.execute and
 * returns that call's result.
 */
public final class UsageRecordDaoImpl implements UsageRecordDao {
    public final RoomDatabase __db;
    public final UsageRecordDeleteAdapter __deletionAdapterOfUsageRecordBean;
    public final UsageRecordInsertAdapter __insertionAdapterOfUsageRecordBean;

    /**
     * Both adapters are created once here and shared by every call.
     */
    public UsageRecordDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUsageRecordBean = new UsageRecordInsertAdapter(__db);
        this.__deletionAdapterOfUsageRecordBean = new UsageRecordDeleteAdapter(__db);
    }

    /**
     * Inserts or replaces every bean in one transaction. The true flag tells CoroutinesRoom that
     * the work is transactional, and the caller suspends until it finishes. An empty array commits
     * a transaction that changed nothing.
     */
    @Override
    public final Object insertRecords(final UsageRecordBean[] usageRecordBeanArr, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                UsageRecordDaoImpl.this.__db.beginTransaction();
                try {
                    UsageRecordInsertAdapter _adapter = UsageRecordDaoImpl.this.__insertionAdapterOfUsageRecordBean;
                    SupportSQLiteStatement _stmt = _adapter.acquire();
                    try {
                        // One statement is rebound for each bean. If any insert throws,
                        // setTransactionSuccessful is skipped and endTransaction rolls back the
                        // earlier inserts of the batch as well.
                        for (UsageRecordBean _bean : usageRecordBeanArr) {
                            _adapter.bind(_stmt, _bean);
                            _stmt.executeInsert();
                        }
                    } finally {
                        // The statement is released before success is marked, so it returns to the
                        // adapter even when a bind or insert fails.
                        _adapter.release(_stmt);
                    }
                    UsageRecordDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    UsageRecordDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Deletes each bean's row by id within one transaction. A bean whose id matches no row is
     * passed over, because executeUpdateDelete then just reports zero rows.
     */
    @Override
    public final Object deleteRecords(final UsageRecordBean[] usageRecordBeanArr, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                UsageRecordDaoImpl.this.__db.beginTransaction();
                try {
                    UsageRecordDeleteAdapter _adapter = UsageRecordDaoImpl.this.__deletionAdapterOfUsageRecordBean;
                    SupportSQLiteStatement _stmt = _adapter.acquire();
                    try {
                        for (UsageRecordBean _bean : usageRecordBeanArr) {
                            // Only the id is bound, so the bean's other fields play no part in
                            // which row is deleted.
                            _adapter.bind(_stmt, _bean);
                            _stmt.executeUpdateDelete();
                        }
                    } finally {
                        _adapter.release(_stmt);
                    }
                    UsageRecordDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    UsageRecordDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Reads every usage_record row into new beans, in the order SQLite returns them; an empty
     * table gives an empty list. The false flag marks a read that needs no transaction.
     */
    @Override
    public final Object getAllRecords(Continuation<? super List<UsageRecordBean>> continuation) {
        // The query is acquired outside the callable and released in the callable's finally block,
        // after the cursor is closed.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from usage_record", 0);
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<List<UsageRecordBean>>() {
            @Override
            public List<UsageRecordBean> call() throws Exception {
                UsageRecordDaoImpl usageRecordDaoImpl = UsageRecordDaoImpl.this;
                Cursor query = usageRecordDaoImpl.__db.query(acquire);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "record_time");
                    ArrayList<UsageRecordBean> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        UsageRecordBean usageRecordBean = new UsageRecordBean();
                        // id is read as an int and record_time as a long, matching the types the
                        // setters take.
                        usageRecordBean.setId(query.getInt(columnIndexOrThrow));
                        usageRecordBean.setRecordTime(query.getLong(columnIndexOrThrow2));
                        arrayList.add(usageRecordBean);
                    }
                    return arrayList;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }
}
