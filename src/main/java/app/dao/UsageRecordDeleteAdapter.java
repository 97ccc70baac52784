/*
 * Supplies a DELETE keyed on the usage_record id, reused for each bean by
 * UsageRecordDaoImpl.deleteRecords.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

import com.sysalor.aichat.mvvm.model.db.entity.UsageRecordBean;

public final class UsageRecordDeleteAdapter extends EntityInsertionAdapter {
    public UsageRecordDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `usage_record` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Only the bean's id is bound, filling the statement's single placeholder.
        statement.bindLong(1, ((UsageRecordBean) entity).getId());
    }
}
