package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.l_2;

import com.sysalor.aichat.mvvm.model.db.entity.FreePlanInfoBean;

import b1.f_2;

public final class FreePlanInfoInsertionAdapter extends l_2 {
   public FreePlanInfoInsertionAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public String c() {
      // nullif(?, 0) stores an id of 0 as NULL, so a bean with id 0 is not inserted with id 0. Any
      // other id is kept.
      return "INSERT OR REPLACE INTO `free_plan_info` (`id`,`free_count`,`excitation_number`,`excitation_has_notify_users`,`use_count`,`is_week`,`plan_start_date`,`plan_end_date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
   }

   @Override
   public void e(f_2 statement, Object item) {
      FreePlanInfoBean info = (FreePlanInfoBean)item;
      statement.v(1, (long)info.getId());
      statement.v(2, (long)info.getFreeCount());
      statement.v(3, (long)info.getExcitationNumber());
      long flag;
      // Booleans are written as 1 or 0.
      if (info.getExcitationHasNotifyUsers()) {
         flag = 1L;
      } else {
         flag = 0L;
      }

      statement.v(4, flag);
      statement.v(5, (long)info.getUseCount());
      if (info.isWeek()) {
         flag = 1L;
      } else {
         flag = 0L;
      }

      statement.v(6, flag);
      statement.v(7, info.getPlanStartDate());
      statement.v(8, info.getPlanEndDate());
   }
}
