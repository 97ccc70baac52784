/*
 * Supplies the insert statement for message rows and binds a MessageBean's ten fields to it in
 * column order; MessageDaoImpl.insert acquires, binds, executes and releases it.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

import com.sysalor.aichat.mvvm.model.db.entity.MessageBean;

public final class MessageInsertAdapter extends EntityInsertionAdapter {
    public MessageInsertAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a bean with id 0 is never stored under the
        // literal key 0. A non-zero id that matches an existing row makes OR REPLACE overwrite
        // that row.
        return "INSERT OR REPLACE INTO `message` (`id`,`expert_id`,`role_index`,`time_stamp`,`from_type`,`msg_content`,`msg_type`,`msg_file_path`,`msg_duration`,`msg_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object value) {
        MessageBean entity = (MessageBean) value;
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getExpertId());
        stmt.bindLong(3, entity.getRoleIndex());
        stmt.bindLong(4, entity.getTimeStamp());
        stmt.bindLong(5, entity.getFromType());
        // The two text columns take bindNull when the bean holds null, so they are stored as SQL
        // NULL.
        if (entity.getMsgContent() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, entity.getMsgContent());
        }
        stmt.bindLong(7, entity.getMsgType());
        if (entity.getMsgFilePath() == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, entity.getMsgFilePath());
        }
        // msg_duration is widened to double for binding and read back with getFloat.
        stmt.bindDouble(9, entity.getMsgDuration());
        stmt.bindLong(10, entity.getMsgStatus());
    }
}
