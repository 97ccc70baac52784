package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.c0_2;

/**
 * Sets msg_content of one row, with content bound first and id second.
 */
public final class MessageContentUpdater extends c0_2 {
    public MessageContentUpdater(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String c() {
        return "UPDATE message SET msg_content = ? WHERE id = ?";
    }
}
