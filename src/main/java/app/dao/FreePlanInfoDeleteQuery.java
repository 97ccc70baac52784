/*
 * Supplies the SQL for the shared statement that FreePlanInfoDaoImpl.clear runs to delete every
 * row of free_plan_info.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class FreePlanInfoDeleteQuery extends SharedSQLiteStatement {
   public FreePlanInfoDeleteQuery(RoomDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      return "DELETE FROM free_plan_info";
   }
}
