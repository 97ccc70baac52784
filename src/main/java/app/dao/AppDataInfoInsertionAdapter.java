/*
 * Prepares and binds the statement that AppDataInfoDaoImpl.insert runs for one AppDataInfo. The
 * Room base adapter compiles the SQL from createQuery, then calls bind to fill the twenty
 * placeholders before executing. The column list in the SQL and the bind positions must therefore
 * stay in the same order, or values land in the wrong columns.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;
import entity.AppDataInfo;

public final class AppDataInfoInsertionAdapter extends EntityInsertionAdapter {
   public AppDataInfoInsertionAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      // OR REPLACE means that a new row conflicting on a unique key deletes and replaces the old
      // one, instead of failing with a constraint error.
      return "INSERT OR REPLACE INTO `app_data_info` (`entry_time`,`entry_app_count`,`exit_chat_count`,`show_retain_sub_vip_count`,`show_banner_ad_count`,`show_native_ad_count`,`show_rewarded_ad_count`,`show_interstitial_ad_count`,`show_interstitial_rewarded_ad_count`,`show_splash_ad_count`,`show_free_trial_count`,`show_vip_retain_count`,`show_one_time_by_close_vip_main`,`show_one_time_by_export`,`share_show_opinion_collection`,`show_reward_after_share`,`show_reward_after_save`,`show_reward_after_feedback`,`show_remove_ad_dialog`,`shareEntryCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public void bind(SupportSQLiteStatement statement, Object item) {
      // The cast is unchecked, so passing anything but an AppDataInfo throws ClassCastException
      // here.
      AppDataInfo info = (AppDataInfo)item;
      // Positions are 1-based and follow the column list, from entry_time at 1 through
      // shareEntryCount at 20. Each int counter is widened to long because every column is bound
      // with bindLong.
      statement.bindLong(1, info.entryTime);
      statement.bindLong(2, (long)info.entryAppCount);
      statement.bindLong(3, (long)info.exitChatCount);
      statement.bindLong(4, (long)info.showRetainSubVipCount);
      statement.bindLong(5, (long)info.showBannerAdCount);
      statement.bindLong(6, (long)info.showNativeAdCount);
      statement.bindLong(7, (long)info.showRewardedAdCount);
      statement.bindLong(8, (long)info.showInterstitialAdCount);
      statement.bindLong(9, (long)info.showInterstitialRewardedAdCount);
      statement.bindLong(10, (long)info.showSplashAdCount);
      statement.bindLong(11, (long)info.showFreeTrialCount);
      statement.bindLong(12, (long)info.showVipRetainCount);
      statement.bindLong(13, (long)info.showOneTimeByCloseVipMain);
      statement.bindLong(14, (long)info.showOneTimeByExport);
      statement.bindLong(15, (long)info.shareShowOpinionCollection);
      statement.bindLong(16, (long)info.showRewardAfterShare);
      statement.bindLong(17, (long)info.showRewardAfterSave);
      statement.bindLong(18, (long)info.showRewardAfterFeedback);
      statement.bindLong(19, (long)info.showRemoveAdDialog);
      statement.bindLong(20, (long)info.shareEntryCount);
   }
}
