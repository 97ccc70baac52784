/*
 * Declares storage for FreePlanInfoBean: an observable LiveData view, a fetch and an insert that
 * Kotlin callers suspend on through a Continuation, and a blocking clear of all rows.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import com.sysalor.aichat.mvvm.model.db.entity.FreePlanInfoBean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FreePlanInfoDao {
   @NotNull
   LiveData<FreePlanInfoBean> getLive();

   @Nullable
   Object fetch(@NotNull Continuation<? super FreePlanInfoBean> $completion);

   @Nullable
   Object insert(@NotNull FreePlanInfoBean info, @NotNull Continuation<? super Unit> $completion);

   void clear();
}
