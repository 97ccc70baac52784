/*
 * Compiles and binds the insert statement for subscription status records. It uses INSERT OR
 * REPLACE, so a row with a matching key is overwritten rather than causing a conflict error.
 */
package app.billing.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sysalor.googlepay.data.SubscriptionStatus;

public final class SubscriptionInsertAdapter extends EntityInsertionAdapter<SubscriptionStatus> {

    public SubscriptionInsertAdapter(final RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) sends NULL in place of a key of 0. For example, a record with key 0 is
        // inserted with a NULL key, while key 5 is inserted as 5 and replaces any row already
        // stored under 5.
        return "INSERT OR REPLACE INTO `subscriptions` (`primaryKey`,`productId`,`productType`,`orderId`,`purchaseTime`,`purchaseToken`,`vipStatus`,`notificationType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement,
            final SubscriptionStatus entity) {
        // Parameter indexes 1 to 8 follow the column order in the query. The three string fields
        // bind NULL when absent because bindString does not accept null.
        statement.bindLong(1, entity.getPrimaryKey());
        if (entity.getProductId() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getProductId());
        }
        statement.bindLong(3, entity.getProductType());
        if (entity.getOrderId() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getOrderId());
        }
        statement.bindLong(5, entity.getPurchaseTime());
        if (entity.getPurchaseToken() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getPurchaseToken());
        }
        statement.bindLong(7, entity.getVipStatus());
        statement.bindLong(8, entity.getNotificationType());
    }
}
