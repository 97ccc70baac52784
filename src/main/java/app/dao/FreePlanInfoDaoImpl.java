package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.h_2;
import androidx.room.o_2;
import androidx.room.p_2;
import androidx.room.y_2;
import androidx.room.z_2;

import com.sysalor.aichat.mvvm.model.db.entity.FreePlanInfoBean;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import a1.b_2;
import b1.f_2;

/**
 * Maps FreePlanInfoBean to free_plan_info. getLive and fetch read the same columns with identical
 * mapping, so both must change together.
 */
public final class FreePlanInfoDaoImpl implements FreePlanInfoDao {
   public final RoomDatabase db;
   public final FreePlanInfoInsertionAdapter insertAdapter;
   public final FreePlanInfoDeleteQuery deleteAdapter;

   public FreePlanInfoDaoImpl(RoomDatabase database) {
      super();
      this.db = database;
      this.insertAdapter = new FreePlanInfoInsertionAdapter(database);
      this.deleteAdapter = new FreePlanInfoDeleteQuery(database);
   }

   @Override
   public LiveData<FreePlanInfoBean> getLive() {
      // This query is released only in finalize, not in call(), so it stays usable each time
      // call() runs.
      final y_2 query = y_2.h("select * from free_plan_info", 0);
      p_2 tracker = this.db.e;
      Callable<FreePlanInfoBean> computeFunction = new Callable<FreePlanInfoBean>() {
         // Runs only when the callable is garbage collected, at a time the JVM chooses.
         @Override
         public void finalize() {
            query.release();
         }

         @Override
         public FreePlanInfoBean call() throws Exception {
            Cursor cursor = FreePlanInfoDaoImpl.this.db.n(query);

            FreePlanInfoBean result;
            try {
               int idIndex = b_2.a(cursor, "id");
               int freeCountIndex = b_2.a(cursor, "free_count");
               int excitationNumberIndex = b_2.a(cursor, "excitation_number");
               int excitationHasNotifyUsersIndex = b_2.a(cursor, "excitation_has_notify_users");
               int useCountIndex = b_2.a(cursor, "use_count");
               int isWeekIndex = b_2.a(cursor, "is_week");
               int planStartDateIndex = b_2.a(cursor, "plan_start_date");
               int planEndDateIndex = b_2.a(cursor, "plan_end_date");
               // Only the first row is used. An empty table yields null.
               if (cursor.moveToFirst()) {
                  FreePlanInfoBean bean = new FreePlanInfoBean();
                  bean.setId(cursor.getInt(idIndex));
                  bean.setFreeCount(cursor.getInt(freeCountIndex));
                  bean.setExcitationNumber(cursor.getInt(excitationNumberIndex));
                  boolean flag;
                  // Any nonzero stored value reads as true, e.g. 2 gives true; the adapter writes
                  // only 1 or 0.
                  if (cursor.getInt(excitationHasNotifyUsersIndex) != 0) {
                     flag = true;
                  } else {
                     flag = false;
                  }

                  bean.setExcitationHasNotifyUsers(flag);
                  bean.setUseCount(cursor.getInt(useCountIndex));
                  if (cursor.getInt(isWeekIndex) != 0) {
                     flag = true;
                  } else {
                     flag = false;
                  }

                  bean.setWeek(flag);
                  bean.setPlanStartDate(cursor.getLong(planStartDateIndex));
                  bean.setPlanEndDate(cursor.getLong(planEndDateIndex));
                  result = bean;
               } else {
                  result = null;
               }
            } finally {
               cursor.close();
            }

            return result;
         }
      };
      o_2 container = tracker.i;
      // Each table name must be in tracker.a, compared lower-cased. An unknown name throws
      // IllegalArgumentException before the z_2 is built.
      String[] tableNames = tracker.e(new String[]{"free_plan_info"});
      int count = tableNames.length;

      for(int index = 0; index < count; ++index) {
         String tableName = tableNames[index];
         boolean known = tracker.a.containsKey(tableName.toLowerCase(Locale.US));
         if (!known) {
            StringBuilder message = new StringBuilder("There is no table with name ");
            message.append(tableName);
            throw new IllegalArgumentException(message.toString());
         }
      }

      // Throws NullPointerException if the tracker has no container.
      Objects.requireNonNull(container);
      RoomDatabase database = container.b;
      return new z_2<FreePlanInfoBean>(database, container, computeFunction, tableNames);
   }

   @Override
   public Object fetch(Continuation<? super FreePlanInfoBean> continuation) {
      final y_2 query = y_2.h("select * from free_plan_info", 0);
      final CancellationSignal signal = new CancellationSignal();
      return h_2.a(this.db, signal, new Callable<FreePlanInfoBean>() {
         @Override
         public FreePlanInfoBean call() throws Exception {
            Cursor cursor = FreePlanInfoDaoImpl.this.db.n(query);

            FreePlanInfoBean result;
            try {
               int idIndex = b_2.a(cursor, "id");
               int freeCountIndex = b_2.a(cursor, "free_count");
               int excitationNumberIndex = b_2.a(cursor, "excitation_number");
               int excitationHasNotifyUsersIndex = b_2.a(cursor, "excitation_has_notify_users");
               int useCountIndex = b_2.a(cursor, "use_count");
               int isWeekIndex = b_2.a(cursor, "is_week");
               int planStartDateIndex = b_2.a(cursor, "plan_start_date");
               int planEndDateIndex = b_2.a(cursor, "plan_end_date");
               if (cursor.moveToFirst()) {
                  FreePlanInfoBean bean = new FreePlanInfoBean();
                  bean.setId(cursor.getInt(idIndex));
                  bean.setFreeCount(cursor.getInt(freeCountIndex));
                  bean.setExcitationNumber(cursor.getInt(excitationNumberIndex));
                  boolean flag;
                  if (cursor.getInt(excitationHasNotifyUsersIndex) != 0) {
                     flag = true;
                  } else {
                     flag = false;
                  }

                  bean.setExcitationHasNotifyUsers(flag);
                  bean.setUseCount(cursor.getInt(useCountIndex));
                  if (cursor.getInt(isWeekIndex) != 0) {
                     flag = true;
                  } else {
                     flag = false;
                  }

                  bean.setWeek(flag);
                  bean.setPlanStartDate(cursor.getLong(planStartDateIndex));
                  bean.setPlanEndDate(cursor.getLong(planEndDateIndex));
                  result = bean;
               } else {
                  result = null;
               }
            } finally {
               cursor.close();
               query.release();
            }

            return result;
         }
      }, continuation);
   }

   @Override
   public Object insert(final FreePlanInfoBean info, Continuation<? super Unit> continuation) {
      return h_2.b(this.db, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            // o() is reached only if the insert returns normally, and k() in finally runs on every
            // path.
            FreePlanInfoDaoImpl.this.db.c();

            try {
               FreePlanInfoDaoImpl.this.insertAdapter.f(info);
               FreePlanInfoDaoImpl.this.db.o();
               return Unit.INSTANCE;
            } finally {
               FreePlanInfoDaoImpl.this.db.k();
            }
         }
      }, continuation);
   }

   @Override
   public void clear() {
      this.db.b();
      // The statement is acquired before the try and returned in finally after k(), even when g()
      // throws.
      f_2 statement = this.deleteAdapter.a();
      this.db.c();

      try {
         statement.g();
         this.db.o();
      } finally {
         this.db.k();
         this.deleteAdapter.d(statement);
      }

   }
}
