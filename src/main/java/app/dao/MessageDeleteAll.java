package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.c0_2;

/**
 * Empties the whole message table and takes no bound values.
 */
public final class MessageDeleteAll extends c0_2 {
    public MessageDeleteAll(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String c() {
        return "DELETE from message";
    }
}
