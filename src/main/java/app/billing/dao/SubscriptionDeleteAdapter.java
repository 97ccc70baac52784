/*
 * Provides the reusable statement that removes every row from the subscriptions table; the base
 * class compiles it once and shares it between callers.
 */
package app.billing.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SubscriptionDeleteAdapter extends SharedSQLiteStatement {

    public SubscriptionDeleteAdapter(final RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM subscriptions";
    }
}
