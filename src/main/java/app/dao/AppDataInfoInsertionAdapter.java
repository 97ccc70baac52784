package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.l_2;

import b1.f_2;
import entity.AppDataInfo;

/**
 * Binds an AppDataInfo to the insert from c(). The column list and the 20 placeholders must stay
 * in the same order as the binds in e().
 */
public final class AppDataInfoInsertionAdapter extends l_2 {
   public AppDataInfoInsertionAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public String c() {
      // With INSERT OR REPLACE, a row that clashes on a unique or primary key is deleted and
      // replaced instead of failing.
      return "INSERT OR REPLACE INTO `app_data_info` (`entry_time`,`entry_app_count`,`exit_chat_count`,`show_retain_sub_vip_count`,`show_banner_ad_count`,`show_native_ad_count`,`show_rewarded_ad_count`,`show_interstitial_ad_count`,`show_interstitial_rewarded_ad_count`,`show_splash_ad_count`,`show_free_trial_count`,`show_vip_retain_count`,`show_one_time_by_close_vip_main`,`show_one_time_by_export`,`share_show_opinion_collection`,`show_reward_after_share`,`show_reward_after_save`,`show_reward_after_feedback`,`show_remove_ad_dialog`,`shareEntryCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public void e(f_2 statement, Object item) {
      AppDataInfo info = (AppDataInfo)item;
      statement.v(1, info.entryTime);
      // Int counts widen to long before binding, e.g. 7 becomes 7L. entryTime is already a long.
      statement.v(2, (long)info.entryAppCount);
      statement.v(3, (long)info.exitChatCount);
      statement.v(4, (long)info.showRetainSubVipCount);
      statement.v(5, (long)info.showBannerAdCount);
      statement.v(6, (long)info.showNativeAdCount);
      statement.v(7, (long)info.showRewardedAdCount);
      statement.v(8, (long)info.showInterstitialAdCount);
      statement.v(9, (long)info.showInterstitialRewardedAdCount);
      statement.v(10, (long)info.showSplashAdCount);
      statement.v(11, (long)info.showFreeTrialCount);
      statement.v(12, (long)info.showVipRetainCount);
      statement.v(13, (long)info.showOneTimeByCloseVipMain);
      statement.v(14, (long)info.showOneTimeByExport);
      statement.v(15, (long)info.shareShowOpinionCollection);
      statement.v(16, (long)info.showRewardAfterShare);
      statement.v(17, (long)info.showRewardAfterSave);
      statement.v(18, (long)info.showRewardAfterFeedback);
      statement.v(19, (long)info.showRemoveAdDialog);
      statement.v(20, (long)info.shareEntryCount);
   }
}
