/*
 * Supplies the reusable DELETE that removes every message with the expert_id bound as its only
 * argument.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MessageDeleteByExpert extends SharedSQLiteStatement {
    public MessageDeleteByExpert(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "DELETE from message WHERE expert_id=? ";
    }
}
