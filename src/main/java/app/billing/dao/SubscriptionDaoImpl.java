/*
 * Implements subscription storage over a Room database table named subscriptions. Each write
 * method wraps its work in a Callable and passes it to CoroutinesRoom.execute along with the
 * caller's continuation. Inside, it opens a transaction, marks it successful only after every step
 * has finished, and ends it in a finally block, so a thrown exception leaves nothing committed.
 * Inserts go through the shared insertion adapter and the bulk delete through the shared delete
 * statement; the constructor builds both over the same database. getAll blocks the calling thread
 * and maps each cursor row onto a new SubscriptionStatus.
 */
package app.billing.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sysalor.googlepay.data.SubscriptionStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SubscriptionDaoImpl implements SubscriptionDao {

    /**
     * The database that every statement and transaction here runs against; both adapters are built
     * over this same instance.
     */
    public final RoomDatabase __db;

    /**
     * Holds the INSERT OR REPLACE statement used by upsert and upsertAll, so writing a record
     * whose key already exists overwrites that row instead of failing.
     */
    public final SubscriptionInsertAdapter insertionAdapter;

    /**
     * Holds the statement that removes every row of the table; deleteAll acquires it and releases
     * it on each call.
     */
    public final SubscriptionDeleteAdapter __deletionAdapterOfSubscriptionDeleteAdapter;

    public SubscriptionDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.insertionAdapter = new SubscriptionInsertAdapter(__db);
        this.__deletionAdapterOfSubscriptionDeleteAdapter = new SubscriptionDeleteAdapter(__db);
    }

    @Nullable
    @Override
    public final Object upsertAll(@NotNull final List<SubscriptionStatus> subscriptionStatuses,
            @NotNull final Continuation<? super Unit> continuation) {
        // The true argument asks Room to run the Callable as a transaction; the Callable's result
        // is delivered through the continuation.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NotNull
            public Unit call() throws Exception {
                // One transaction covers the whole list, so if any insert throws, none of the list
                // is committed. An empty list commits a transaction with no writes.
                __db.beginTransaction();
                try {
                    final SubscriptionInsertAdapter adapter = insertionAdapter;
                    // One compiled statement is reused for every entity; bind sets all eight
                    // parameters each time, so no value from one record carries over to the next.
                    final SupportSQLiteStatement _stmt = adapter.acquire();
                    try {
                        for (SubscriptionStatus entity : subscriptionStatuses) {
                            adapter.bind(_stmt, entity);
                            _stmt.executeInsert();
                        }
                    }
                    finally {
                        // Returned in finally so the shared statement is freed even if an insert
                        // throws; the outer finally then ends the transaction without it having
                        // been marked successful.
                        adapter.release(_stmt);
                    }
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Nullable
    @Override
    public final Object upsert(@NotNull final SubscriptionStatus subscriptionStatus,
            @NotNull final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NotNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // insert acquires, binds, runs and releases the statement by itself.
                    insertionAdapter.insert(subscriptionStatus);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Nullable
    @Override
    public final Object deleteAll(@NotNull final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NotNull
            public Unit call() throws Exception {
                // The statement is acquired before the transaction begins and released only after
                // the transaction has ended, in the same finally block.
                final SupportSQLiteStatement _stmt = __deletionAdapterOfSubscriptionDeleteAdapter.acquire();
                __db.beginTransaction();
                try {
                    // Removes every row; the count of deleted rows is discarded.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    __db.endTransaction();
                    __deletionAdapterOfSubscriptionDeleteAdapter.release(_stmt);
                }
            }
        }, continuation);
    }

    @NotNull
    @Override
    public final List<SubscriptionStatus> getAll() {
        final String _sql = "SELECT * FROM subscriptions";
        // Zero arguments, because the query has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Fails fast if this thread is inside a suspending transaction, where a blocking query
        // like this one must not run.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column positions are looked up by name once and reused for every row. If a column is
            // missing, this throws IllegalArgumentException rather than reading the wrong field.
            final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
            final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
            final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
            final int _cursorIndexOfPurchaseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseTime");
            final int _cursorIndexOfPurchaseToken = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseToken");
            final int _cursorIndexOfVipStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "vipStatus");
            final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationType");
            // Sized to the row count so the list never grows while filling. With no rows the loop
            // is skipped and an empty list is returned.
            final List<SubscriptionStatus> _result = new ArrayList<SubscriptionStatus>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SubscriptionStatus _item;
                _item = new SubscriptionStatus();
                final int _tmpPrimaryKey;
                // Numeric columns are read directly into primitives; only the three text columns
                // are checked for NULL.
                _tmpPrimaryKey = _cursor.getInt(_cursorIndexOfPrimaryKey);
                _item.setPrimaryKey(_tmpPrimaryKey);
                final String _tmpProductId;
                // A stored NULL becomes a null field, checked before getString is called.
                if (_cursor.isNull(_cursorIndexOfProductId)) {
                    _tmpProductId = null;
                } else {
                    _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
                }
                _item.setProductId(_tmpProductId);
                final int _tmpProductType;
                _tmpProductType = _cursor.getInt(_cursorIndexOfProductType);
                _item.setProductType(_tmpProductType);
                final String _tmpOrderId;
                if (_cursor.isNull(_cursorIndexOfOrderId)) {
                    _tmpOrderId = null;
                } else {
                    _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
                }
                _item.setOrderId(_tmpOrderId);
                final long _tmpPurchaseTime;
                _tmpPurchaseTime = _cursor.getLong(_cursorIndexOfPurchaseTime);
                _item.setPurchaseTime(_tmpPurchaseTime);
                final String _tmpPurchaseToken;
                if (_cursor.isNull(_cursorIndexOfPurchaseToken)) {
                    _tmpPurchaseToken = null;
                } else {
                    _tmpPurchaseToken = _cursor.getString(_cursorIndexOfPurchaseToken);
                }
                _item.setPurchaseToken(_tmpPurchaseToken);
                final int _tmpVipStatus;
                _tmpVipStatus = _cursor.getInt(_cursorIndexOfVipStatus);
                _item.setVipStatus(_tmpVipStatus);
                final int _tmpNotificationType;
                _tmpNotificationType = _cursor.getInt(_cursorIndexOfNotificationType);
                _item.setNotificationType(_tmpNotificationType);
                _result.add(_item);
            }
            return _result;
        }
        finally {
            // The cursor is closed and the pooled query released even if mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }
}
