/*
 * Supplies the insert-or-replace statement for usage_record rows and binds a bean's id and record
 * time to it, in that order.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

import com.sysalor.aichat.mvvm.model.db.entity.UsageRecordBean;

public final class UsageRecordInsertAdapter extends EntityInsertionAdapter {
    public UsageRecordInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // nullif turns a bound id of 0 into NULL, so a bean with id 0 is not stored under key 0,
        // while a matching non-zero id replaces that row.
        return "INSERT OR REPLACE INTO `usage_record` (`id`,`record_time`) VALUES (nullif(?, 0),?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        UsageRecordBean bean = (UsageRecordBean) entity;
        statement.bindLong(1, bean.getId());
        statement.bindLong(2, bean.getRecordTime());
    }
}
