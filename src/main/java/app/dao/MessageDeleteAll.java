/*
 * Supplies the reusable statement that empties the message table, used by MessageDaoImpl.clear.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MessageDeleteAll extends SharedSQLiteStatement {
    public MessageDeleteAll(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "DELETE from message";
    }
}
