/*
 * Holds the reusable UPDATE that writes a new msg_status to the message row whose id is bound
 * second.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MessageStatusUpdater extends SharedSQLiteStatement {
    public MessageStatusUpdater(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "UPDATE message SET msg_status = ? WHERE id = ?";
    }
}
