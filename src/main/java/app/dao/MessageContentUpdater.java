/*
 * Supplies the reusable UPDATE that replaces msg_content on the message row whose id is bound as
 * the second argument.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MessageContentUpdater extends SharedSQLiteStatement {
    public MessageContentUpdater(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "UPDATE message SET msg_content = ? WHERE id = ?";
    }
}
