package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.l_2;

import com.sysalor.aichat.mvvm.model.db.entity.UsageRecordBean;

/**
 * Only id is bound, so record_time plays no part in which row is deleted.
 */
public final class UsageRecordDeleteAdapter extends l_2 {
    public UsageRecordDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        return "DELETE FROM `usage_record` WHERE `id` = ?";
    }

    @Override
    public final void e(b1.f_2 statement, Object entity) {
        statement.v(1, ((UsageRecordBean) entity).getId());
    }
}
