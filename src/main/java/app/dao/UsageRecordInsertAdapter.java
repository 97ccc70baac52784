package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.l_2;

import com.sysalor.aichat.mvvm.model.db.entity.UsageRecordBean;

/**
 * An id of 0 becomes NULL through nullif, so the table assigns a new id. An existing id replaces
 * its row.
 */
public final class UsageRecordInsertAdapter extends l_2 {
    public UsageRecordInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        return "INSERT OR REPLACE INTO `usage_record` (`id`,`record_time`) VALUES (nullif(?, 0),?)";
    }

    @Override
    public final void e(b1.f_2 statement, Object entity) {
        UsageRecordBean bean = (UsageRecordBean) entity;
        statement.v(1, bean.getId());
        statement.v(2, bean.getRecordTime());
    }
}
