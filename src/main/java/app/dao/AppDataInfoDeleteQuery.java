/*
 * Supplies the SQL for the reusable statement that AppDataInfoDaoImpl.clear runs to delete every
 * row of app_data_info.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AppDataInfoDeleteQuery extends SharedSQLiteStatement {
   public AppDataInfoDeleteQuery(RoomDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      return "DELETE from app_data_info";
   }
}
