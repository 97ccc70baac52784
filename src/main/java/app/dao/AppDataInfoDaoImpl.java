/*
 * Implements AppDataInfoDao with Room against the app_data_info table. The constructor creates two
 * helper statements once and keeps them for reuse: the insertion adapter, whose INSERT OR REPLACE
 * overwrites a row that conflicts on a key, and the shared DELETE statement. Each read acquires a
 * pooled RoomSQLiteQuery and looks up every column index by name. It then copies each column of a
 * row into a new AppDataInfo, and closes the cursor and releases the query in a finally block. All
 * four methods call assertNotMainThread, so callers must run them on a background thread unless
 * the database allows main-thread queries.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import entity.AppDataInfo;

public final class AppDataInfoDaoImpl implements AppDataInfoDao {
   /**
    * Database that runs every query and transaction here; both helpers below are built on this
    * same instance.
    */
   public final RoomDatabase db;
   /**
    * Compiled INSERT OR REPLACE for app_data_info, reused by every insert call.
    */
   public final AppDataInfoInsertionAdapter insertAdapter;
   /**
    * Shared DELETE statement; clear acquires it and hands it back on each call.
    */
   public final AppDataInfoDeleteQuery deleteAdapter;

   public AppDataInfoDaoImpl(RoomDatabase database) {
      super();
      this.db = database;
      this.insertAdapter = new AppDataInfoInsertionAdapter(database);
      this.deleteAdapter = new AppDataInfoDeleteQuery(database);
   }

   @Override
   public void insert(AppDataInfo info) {
      // The single insert runs inside a transaction. setTransactionSuccessful is reached only if
      // insertAdapter.insert returns normally, and endTransaction in the finally block then
      // commits. If the bind or the write throws, endTransaction rolls back and the table is left
      // unchanged.
      this.db.assertNotMainThread();
      this.db.beginTransaction();

      try {
         this.insertAdapter.insert(info);
         this.db.setTransactionSuccessful();
      } finally {
         this.db.endTransaction();
      }

   }

   /**
    * Returns the row whose entry_time equals the argument, or null when none matches. If several
    * rows share the value, only the first row the cursor yields is mapped.
    */
   @Override
   public AppDataInfo findByEntryTime(long entryTime) {
      // The 1 is the number of bind slots; the single ? is filled with entryTime as a long at
      // position 1.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM app_data_info WHERE entry_time=?", 1);
      query.bindLong(1, entryTime);
      this.db.assertNotMainThread();
      Cursor cursor = this.db.query(query);

      AppDataInfo result;
      try {
         // Indexes are found by column name rather than assumed from position, so SELECT * maps
         // correctly whatever the table's column order. A missing column throws
         // IllegalArgumentException before any row is read.
         int entryTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entry_time");
         int entryAppCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entry_app_count");
         int exitChatCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "exit_chat_count");
         int showRetainSubVipCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show_retain_sub_vip_count");
         int showBannerAdCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show_banner_ad_count");
         int showNativeAdCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show_native_ad_count");
         int showRewardedAdCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show_rewarded_ad_count");
         int showInterstitialAdCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show_interstitial_ad_count");
         int showInterstitialRewardedAdCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show_interstitial_rewarded_ad_count");
         int showSplashAdCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show_splash_ad_count");
         int showFreeTrialCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show_free_trial_count");
         int showVipRetainCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show_vip_retain_count");
         int showOneTimeByCloseVipMainIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show_one_time_by_close_vip_main");
         int showOneTimeByExportIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show_one_time_by_export");
         int shareShowOpinionCollectionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "share_show_opinion_collection");
         int showRewardAfterShareIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show_reward_after_share");
         int showRewardAfterSaveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show_reward_after_save");
         int showRewardAfterFeedbackIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show_reward_after_feedback");
         int showRemoveAdDialogIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show_remove_ad_dialog");
         // shareEntryCount is the one camel-case column name; it matches the name used in the
         // insertion adapter's SQL.
         int shareEntryCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shareEntryCount");
         // moveToFirst is false for an empty result, which makes the method return null.
         if (cursor.moveToFirst()) {
            AppDataInfo info = new AppDataInfo();
            // entry_time is read as a long and every other column as an int. The insertion adapter
            // writes the same twenty columns, binding all of them with bindLong.
            info.entryTime = cursor.getLong(entryTimeIndex);
            info.entryAppCount = cursor.getInt(entryAppCountIndex);
            info.exitChatCount = cursor.getInt(exitChatCountIndex);
            info.showRetainSubVipCount = cursor.getInt(showRetainSubVipCountIndex);
            info.showBannerAdCount = cursor.getInt(showBannerAdCountIndex);
            info.showNativeAdCount = cursor.getInt(showNativeAdCountIndex);
            info.showRewardedAdCount = cursor.getInt(showRewardedAdCountIndex);
            info.showInterstitialAdCount = cursor.getInt(showInterstitialAdCountIndex);
            info.showInterstitialRewardedAdCount = cursor.getInt(showInterstitialRewardedAdCountIndex);
            info.showSplashAdCount = cursor.getInt(showSplashAdCountIndex);
            info.showFreeTrialCount = cursor.getInt(showFreeTrialCountIndex);
            info.showVipRetainCount = cursor.getInt(showVipRetainCountIndex);
            info.showOneTimeByCloseVipMain = cursor.getInt(showOneTimeByCloseVipMainIndex);
            info.showOneTimeByExport = cursor.getInt(showOneTimeByExportIndex);
            info.shareShowOpinionCollection = cursor.getInt(shareShowOpinionCollectionIndex);
            info.showRewardAfterShare = cursor.getInt(showRewardAfterShareIndex);
            info.showRewardAfterSave = cursor.getInt(showRewardAfterSaveIndex);
            info.showRewardAfterFeedback = cursor.getInt(showRewardAfterFeedbackIndex);
            info.showRemoveAdDialog = cursor.getInt(showRemoveAdDialogIndex);
            info.shareEntryCount = cursor.getInt(shareEntryCountIndex);
            result = info;
         } else {
            result = null;
         }
      } finally {
         // Both run even when a column lookup throws. Once released, the query returns to Room's
         // pool and must not be used again.
         cursor.close();
         query.release();
      }

      return result;
   }

   /**
    * Returns every row in a new list, in whatever order SQLite yields them, since the SQL has no
    * ORDER BY. An empty table gives an empty list rather than null.
    */
   @Override
   public List<AppDataInfo> getAll() {
      // Zero bind slots, because this statement has no parameters.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM app_data_info", 0);
      this.db.assertNotMainThread();
      Cursor cursor = this.db.query(query);

      ArrayList<AppDataInfo> result;
      try {
         int entryTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entry_time");
         int entryAppCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entry_app_count");
         int exitChatCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "exit_chat_count");
         int showRetainSubVipCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show_retain_sub_vip_count");
         int showBannerAdCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show_banner_ad_count");
         int showNativeAdCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show_native_ad_count");
         int showRewardedAdCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show_rewarded_ad_count");
         int showInterstitialAdCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show_interstitial_ad_count");
         int showInterstitialRewardedAdCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show_interstitial_rewarded_ad_count");
         int showSplashAdCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show_splash_ad_count");
         int showFreeTrialCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show_free_trial_count");
         int showVipRetainCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show_vip_retain_count");
         int showOneTimeByCloseVipMainIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show_one_time_by_close_vip_main");
         int showOneTimeByExportIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show_one_time_by_export");
         int shareShowOpinionCollectionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "share_show_opinion_collection");
         int showRewardAfterShareIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show_reward_after_share");
         int showRewardAfterSaveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show_reward_after_save");
         int showRewardAfterFeedbackIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show_reward_after_feedback");
         int showRemoveAdDialogIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show_remove_ad_dialog");
         int shareEntryCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shareEntryCount");
         // The list is presized to the cursor's row count, so adding every row never grows it.
         ArrayList<AppDataInfo> infos = new ArrayList<>(cursor.getCount());

         // A fresh cursor sits before the first row, so the first moveToNext lands on row 0. The
         // loop ends once the last row has been read.
         while(cursor.moveToNext()) {
            AppDataInfo info = new AppDataInfo();
            info.entryTime = cursor.getLong(entryTimeIndex);
            info.entryAppCount = cursor.getInt(entryAppCountIndex);
            info.exitChatCount = cursor.getInt(exitChatCountIndex);
            info.showRetainSubVipCount = cursor.getInt(showRetainSubVipCountIndex);
            info.showBannerAdCount = cursor.getInt(showBannerAdCountIndex);
            info.showNativeAdCount = cursor.getInt(showNativeAdCountIndex);
            info.showRewardedAdCount = cursor.getInt(showRewardedAdCountIndex);
            info.showInterstitialAdCount = cursor.getInt(showInterstitialAdCountIndex);
            info.showInterstitialRewardedAdCount = cursor.getInt(showInterstitialRewardedAdCountIndex);
            info.showSplashAdCount = cursor.getInt(showSplashAdCountIndex);
            info.showFreeTrialCount = cursor.getInt(showFreeTrialCountIndex);
            info.showVipRetainCount = cursor.getInt(showVipRetainCountIndex);
            info.showOneTimeByCloseVipMain = cursor.getInt(showOneTimeByCloseVipMainIndex);
            info.showOneTimeByExport = cursor.getInt(showOneTimeByExportIndex);
            info.shareShowOpinionCollection = cursor.getInt(shareShowOpinionCollectionIndex);
            info.showRewardAfterShare = cursor.getInt(showRewardAfterShareIndex);
            info.showRewardAfterSave = cursor.getInt(showRewardAfterSaveIndex);
            info.showRewardAfterFeedback = cursor.getInt(showRewardAfterFeedbackIndex);
            info.showRemoveAdDialog = cursor.getInt(showRemoveAdDialogIndex);
            info.shareEntryCount = cursor.getInt(shareEntryCountIndex);
            infos.add(info);
         }

         result = infos;
      } finally {
         cursor.close();
         query.release();
      }

      return result;
   }

   /**
    * Deletes every row of app_data_info. The shared statement is acquired before the transaction
    * begins and released after endTransaction in the finally block. That way it goes back to
    * deleteAdapter for reuse even if the delete throws.
    */
   @Override
   public void clear() {
      this.db.assertNotMainThread();
      SupportSQLiteStatement statement = this.deleteAdapter.acquire();
      this.db.beginTransaction();

      try {
         // executeUpdateDelete returns the number of rows removed; that count is discarded here.
         statement.executeUpdateDelete();
         this.db.setTransactionSuccessful();
      } finally {
         this.db.endTransaction();
         this.deleteAdapter.release(statement);
      }

   }
}
