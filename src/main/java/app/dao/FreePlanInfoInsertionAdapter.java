/*
 * Prepares and binds the INSERT OR REPLACE that FreePlanInfoDaoImpl.insert runs for one
 * FreePlanInfoBean. bind fills the eight placeholders in the same order as the column list in
 * createQuery.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import com.sysalor.aichat.mvvm.model.db.entity.FreePlanInfoBean;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class FreePlanInfoInsertionAdapter extends EntityInsertionAdapter {
   public FreePlanInfoInsertionAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      // nullif(?, 0) stores an id of 0 as NULL. If id is an INTEGER PRIMARY KEY, SQLite then
      // assigns a fresh key, while a nonzero id replaces the row that has that key.
      return "INSERT OR REPLACE INTO `free_plan_info` (`id`,`free_count`,`excitation_number`,`excitation_has_notify_users`,`use_count`,`is_week`,`plan_start_date`,`plan_end_date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
   }

   @Override
   public void bind(SupportSQLiteStatement statement, Object item) {
      FreePlanInfoBean info = (FreePlanInfoBean)item;
      statement.bindLong(1, (long)info.getId());
      statement.bindLong(2, (long)info.getFreeCount());
      statement.bindLong(3, (long)info.getExcitationNumber());
      long flag;
      // Booleans are written as 1 or 0; the readers in FreePlanInfoDaoImpl treat any nonzero value
      // as true.
      if (info.getExcitationHasNotifyUsers()) {
         flag = 1L;
      } else {
         flag = 0L;
      }

      statement.bindLong(4, flag);
      statement.bindLong(5, (long)info.getUseCount());
      if (info.isWeek()) {
         flag = 1L;
      } else {
         flag = 0L;
      }

      statement.bindLong(6, flag);
      statement.bindLong(7, info.getPlanStartDate());
      statement.bindLong(8, info.getPlanEndDate());
   }
}
