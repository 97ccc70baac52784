package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.c0_2;

/**
 * Removes every message whose expert_id matches the single bound value.
 */
public final class MessageDeleteByExpert extends c0_2 {
    public MessageDeleteByExpert(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String c() {
        return "DELETE from message WHERE expert_id=? ";
    }
}
