package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.c0_2;

/**
 * With no WHERE clause, this deletes every row of free_plan_info.
 */
public final class FreePlanInfoDeleteQuery extends c0_2 {
   public FreePlanInfoDeleteQuery(RoomDatabase database) {
      super(database);
   }

   @Override
   public String c() {
      return "DELETE FROM free_plan_info";
   }
}
