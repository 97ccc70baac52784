/*
 * Implements FreePlanInfoDao with Room against the free_plan_info table, offering three ways to
 * run the work. getLive returns LiveData that reruns its query whenever the invalidation tracker
 * reports a change to free_plan_info. fetch and insert pass a Callable to CoroutinesRoom.execute,
 * so they complete through the caller's Continuation, while clear blocks the calling thread. Both
 * readers map only the first row of the same SELECT into a FreePlanInfoBean and return null for an
 * empty table. They turn integer columns into booleans by testing for nonzero.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.CoroutinesRoom;
import androidx.room.InvalidationTracker;
import androidx.room.RoomSQLiteQuery;

import com.sysalor.aichat.mvvm.model.db.entity.FreePlanInfoBean;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class FreePlanInfoDaoImpl implements FreePlanInfoDao {
   /**
    * Database shared by the LiveData computation, the coroutine calls and clear.
    */
   public final RoomDatabase db;
   /**
    * Compiled INSERT OR REPLACE for free_plan_info, reused by every insert.
    */
   public final FreePlanInfoInsertionAdapter insertAdapter;
   /**
    * Shared DELETE statement that clear acquires and releases on each call.
    */
   public final FreePlanInfoDeleteQuery deleteAdapter;

   public FreePlanInfoDaoImpl(RoomDatabase database) {
      super();
      this.db = database;
      this.insertAdapter = new FreePlanInfoInsertionAdapter(database);
      this.deleteAdapter = new FreePlanInfoDeleteQuery(database);
   }

   @Override
   public LiveData<FreePlanInfoBean> getLive() {
      // A single query object serves every recomputation of the LiveData, so call() does not
      // release it. The release happens in finalize, once the Callable is garbage-collected.
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from free_plan_info", 0);
      InvalidationTracker tracker = this.db.getInvalidationTracker();
      Callable<FreePlanInfoBean> computeFunction = new Callable<FreePlanInfoBean>() {
         @Override
         public void finalize() {
            query.release();
         }

         @Override
         public FreePlanInfoBean call() throws Exception {
            // Runs each time the LiveData needs a fresh value, such as after the tracker
            // invalidates free_plan_info.
            Cursor cursor = FreePlanInfoDaoImpl.this.db.query(query);

            FreePlanInfoBean result;
            try {
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int freeCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "free_count");
               int excitationNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "excitation_number");
               int excitationHasNotifyUsersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "excitation_has_notify_users");
               int useCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "use_count");
               int isWeekIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_week");
               int planStartDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "plan_start_date");
               int planEndDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "plan_end_date");
               // Only the first row is mapped; with an empty table the LiveData holds null.
               if (cursor.moveToFirst()) {
                  FreePlanInfoBean bean = new FreePlanInfoBean();
                  bean.setId(cursor.getInt(idIndex));
                  bean.setFreeCount(cursor.getInt(freeCountIndex));
                  bean.setExcitationNumber(cursor.getInt(excitationNumberIndex));
                  boolean flag;
                  // SQLite has no boolean type, so any nonzero value becomes true. This matches
                  // the 1 or 0 that the insertion adapter writes.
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
      // createLiveData checks each table name against the tracker and throws
      // IllegalArgumentException for an unknown one.
      return tracker.createLiveData(new String[]{"free_plan_info"}, computeFunction);
   }

   /**
    * One-shot read that suspends the caller. The false argument to CoroutinesRoom.execute means it
    * is not run as a transaction. Because this query is used only once, it is released in the
    * finally block right after the cursor closes.
    */
   @Override
   public Object fetch(Continuation<? super FreePlanInfoBean> continuation) {
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from free_plan_info", 0);
      final CancellationSignal signal = new CancellationSignal();
      return CoroutinesRoom.execute(this.db, false, signal, new Callable<FreePlanInfoBean>() {
         @Override
         public FreePlanInfoBean call() throws Exception {
            Cursor cursor = FreePlanInfoDaoImpl.this.db.query(query);

            FreePlanInfoBean result;
            try {
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int freeCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "free_count");
               int excitationNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "excitation_number");
               int excitationHasNotifyUsersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "excitation_has_notify_users");
               int useCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "use_count");
               int isWeekIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_week");
               int planStartDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "plan_start_date");
               int planEndDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "plan_end_date");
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

   /**
    * Insert that suspends the caller. The true argument runs it as a transaction, and the explicit
    * begin and end inside call() make a failed insert roll back. It returns Unit on success.
    */
   @Override
   public Object insert(final FreePlanInfoBean info, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            FreePlanInfoDaoImpl.this.db.beginTransaction();

            try {
               FreePlanInfoDaoImpl.this.insertAdapter.insert(info);
               FreePlanInfoDaoImpl.this.db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               FreePlanInfoDaoImpl.this.db.endTransaction();
            }
         }
      }, continuation);
   }

   /**
    * Deletes every row of free_plan_info on the calling thread, which must not be the main thread.
    * The statement is acquired before the transaction and released after endTransaction in
    * finally, so it goes back to deleteAdapter even when the delete throws.
    */
   @Override
   public void clear() {
      this.db.assertNotMainThread();
      SupportSQLiteStatement statement = this.deleteAdapter.acquire();
      this.db.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.db.setTransactionSuccessful();
      } finally {
         this.db.endTransaction();
         this.deleteAdapter.release(statement);
      }

   }
}
