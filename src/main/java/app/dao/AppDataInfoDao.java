/*
 * Declares the storage operations for AppDataInfo rows: insert one, find one by entry time, list
 * all, and delete every row.
 */
package app.dao;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import entity.AppDataInfo;

public interface AppDataInfoDao {
   void insert(@NotNull AppDataInfo info);

   @Nullable
   AppDataInfo findByEntryTime(long entryTime);

   @NotNull
   List<AppDataInfo> getAll();

   void clear();
}
