/*
 * Declares the usage_record operations in the form Kotlin suspend functions take when seen from
 * Java. Each method takes a Continuation and returns Object: either the result itself or a
 * suspension marker while the work is still running.
 */
package app.dao;

import com.sysalor.aichat.mvvm.model.db.entity.UsageRecordBean;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UsageRecordDao {
    @Nullable
    Object deleteRecords(@NotNull UsageRecordBean[] usageRecordBeanArr, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object getAllRecords(@NotNull Continuation<? super List<UsageRecordBean>> continuation);

    @Nullable
    Object insertRecords(@NotNull UsageRecordBean[] usageRecordBeanArr, @NotNull Continuation<? super Unit> continuation);
}
