package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.l_2;

import com.sysalor.aichat.mvvm.model.db.entity.MessageBean;

/**
 * Binds a MessageBean to INSERT OR REPLACE. An id of 0 becomes NULL through nullif, so the table
 * assigns one, and an existing id overwrites its row.
 */
public final class MessageInsertAdapter extends l_2 {
    public MessageInsertAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String c() {
        return "INSERT OR REPLACE INTO `message` (`id`,`expert_id`,`role_index`,`time_stamp`,`from_type`,`msg_content`,`msg_type`,`msg_file_path`,`msg_duration`,`msg_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void e(b1.f_2 stmt, Object value) {
        // Slots 1 to 10 follow the column list in c(). Reordering either side breaks the mapping.
        MessageBean entity = (MessageBean) value;
        stmt.v(1, entity.getId());
        stmt.v(2, entity.getExpertId());
        stmt.v(3, entity.getRoleIndex());
        stmt.v(4, entity.getTimeStamp());
        stmt.v(5, entity.getFromType());
        if (entity.getMsgContent() == null) {
            stmt.B(6);
        } else {
            stmt.t(6, entity.getMsgContent());
        }
        stmt.v(7, entity.getMsgType());
        if (entity.getMsgFilePath() == null) {
            stmt.B(8);
        } else {
            stmt.t(8, entity.getMsgFilePath());
        }
        stmt.I(9, entity.getMsgDuration());
        stmt.v(10, entity.getMsgStatus());
    }
}
