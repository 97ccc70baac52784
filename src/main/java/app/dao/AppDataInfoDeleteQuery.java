package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.c0_2;

/**
 * The statement has no WHERE clause, so it removes every row of app_data_info.
 */
public final class AppDataInfoDeleteQuery extends c0_2 {
   public AppDataInfoDeleteQuery(RoomDatabase database) {
      super(database);
   }

   @Override
   public String c() {
      return "DELETE from app_data_info";
   }
}
