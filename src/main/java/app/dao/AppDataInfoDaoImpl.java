package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.y_2;

import java.util.ArrayList;
import java.util.List;

import a1.b_2;
import b1.f_2;
import entity.AppDataInfo;

/**
 * Maps AppDataInfo to the app_data_info table. Reads resolve each column by name, so the column
 * order in the table does not matter.
 */
public final class AppDataInfoDaoImpl implements AppDataInfoDao {
   public final RoomDatabase db;
   public final AppDataInfoInsertionAdapter insertAdapter;
   public final AppDataInfoDeleteQuery deleteAdapter;

   public AppDataInfoDaoImpl(RoomDatabase database) {
      super();
      this.db = database;
      this.insertAdapter = new AppDataInfoInsertionAdapter(database);
      this.deleteAdapter = new AppDataInfoDeleteQuery(database);
   }

   @Override
   public void insert(AppDataInfo info) {
      // o() is reached only if f(info) returns normally. k() sits in finally, so it runs even when
      // the insert or o() throws.
      this.db.b();
      this.db.c();

      try {
         this.insertAdapter.f(info);
         this.db.o();
      } finally {
         this.db.k();
      }

   }

   @Override
   public AppDataInfo findByEntryTime(long entryTime) {
      y_2 query = y_2.h("SELECT * FROM app_data_info WHERE entry_time=?", 1);
      // The single placeholder is at index 1.
      query.v(1, entryTime);
      this.db.b();
      Cursor cursor = this.db.n(query);

      AppDataInfo result;
      try {
         int entryTimeIndex = b_2.a(cursor, "entry_time");
         int entryAppCountIndex = b_2.a(cursor, "entry_app_count");
         int exitChatCountIndex = b_2.a(cursor, "exit_chat_count");
         int showRetainSubVipCountIndex = b_2.a(cursor, "show_retain_sub_vip_count");
         int showBannerAdCountIndex = b_2.a(cursor, "show_banner_ad_count");
         int showNativeAdCountIndex = b_2.a(cursor, "show_native_ad_count");
         int showRewardedAdCountIndex = b_2.a(cursor, "show_rewarded_ad_count");
         int showInterstitialAdCountIndex = b_2.a(cursor, "show_interstitial_ad_count");
         int showInterstitialRewardedAdCountIndex = b_2.a(cursor, "show_interstitial_rewarded_ad_count");
         int showSplashAdCountIndex = b_2.a(cursor, "show_splash_ad_count");
         int showFreeTrialCountIndex = b_2.a(cursor, "show_free_trial_count");
         int showVipRetainCountIndex = b_2.a(cursor, "show_vip_retain_count");
         int showOneTimeByCloseVipMainIndex = b_2.a(cursor, "show_one_time_by_close_vip_main");
         int showOneTimeByExportIndex = b_2.a(cursor, "show_one_time_by_export");
         int shareShowOpinionCollectionIndex = b_2.a(cursor, "share_show_opinion_collection");
         int showRewardAfterShareIndex = b_2.a(cursor, "show_reward_after_share");
         int showRewardAfterSaveIndex = b_2.a(cursor, "show_reward_after_save");
         int showRewardAfterFeedbackIndex = b_2.a(cursor, "show_reward_after_feedback");
         int showRemoveAdDialogIndex = b_2.a(cursor, "show_remove_ad_dialog");
         // Unlike the other columns, this name is camelCase. It must stay identical to the name in
         // the insert statement.
         int shareEntryCountIndex = b_2.a(cursor, "shareEntryCount");
         // Only the first row is read. When no row matches, the result is null.
         if (cursor.moveToFirst()) {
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
            result = info;
         } else {
            result = null;
         }
      } finally {
         // Runs whether or not reading throws, so the cursor is closed and the query released on
         // every path. Neither may be used afterwards.
         cursor.close();
         query.release();
      }

      return result;
   }

   @Override
   public List<AppDataInfo> getAll() {
      y_2 query = y_2.h("SELECT * FROM app_data_info", 0);
      this.db.b();
      Cursor cursor = this.db.n(query);

      ArrayList<AppDataInfo> result;
      try {
         int entryTimeIndex = b_2.a(cursor, "entry_time");
         int entryAppCountIndex = b_2.a(cursor, "entry_app_count");
         int exitChatCountIndex = b_2.a(cursor, "exit_chat_count");
         int showRetainSubVipCountIndex = b_2.a(cursor, "show_retain_sub_vip_count");
         int showBannerAdCountIndex = b_2.a(cursor, "show_banner_ad_count");
         int showNativeAdCountIndex = b_2.a(cursor, "show_native_ad_count");
         int showRewardedAdCountIndex = b_2.a(cursor, "show_rewarded_ad_count");
         int showInterstitialAdCountIndex = b_2.a(cursor, "show_interstitial_ad_count");
         int showInterstitialRewardedAdCountIndex = b_2.a(cursor, "show_interstitial_rewarded_ad_count");
         int showSplashAdCountIndex = b_2.a(cursor, "show_splash_ad_count");
         int showFreeTrialCountIndex = b_2.a(cursor, "show_free_trial_count");
         int showVipRetainCountIndex = b_2.a(cursor, "show_vip_retain_count");
         int showOneTimeByCloseVipMainIndex = b_2.a(cursor, "show_one_time_by_close_vip_main");
         int showOneTimeByExportIndex = b_2.a(cursor, "show_one_time_by_export");
         int shareShowOpinionCollectionIndex = b_2.a(cursor, "share_show_opinion_collection");
         int showRewardAfterShareIndex = b_2.a(cursor, "show_reward_after_share");
         int showRewardAfterSaveIndex = b_2.a(cursor, "show_reward_after_save");
         int showRewardAfterFeedbackIndex = b_2.a(cursor, "show_reward_after_feedback");
         int showRemoveAdDialogIndex = b_2.a(cursor, "show_remove_ad_dialog");
         int shareEntryCountIndex = b_2.a(cursor, "shareEntryCount");
         // The list is presized to the row count. An empty table yields an empty list, never null.
         ArrayList<AppDataInfo> infos = new ArrayList<>(cursor.getCount());

         // Starting from the cursor's initial position, moveToNext visits every row, beginning
         // with the first.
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
         // As in findByEntryTime, cleanup runs on every path.
         cursor.close();
         query.release();
      }

      return result;
   }

   @Override
   public void clear() {
      this.db.b();
      // The statement is taken before the try and handed back to deleteAdapter in finally, after
      // k(). It is therefore returned even if g() throws.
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
