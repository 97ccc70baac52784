package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.c0_2;

/**
 * Sets msg_status of one row, with status bound first and id second.
 */
public final class MessageStatusUpdater extends c0_2 {
    public MessageStatusUpdater(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String c() {
        return "UPDATE message SET msg_status = ? WHERE id = ?";
    }
}
