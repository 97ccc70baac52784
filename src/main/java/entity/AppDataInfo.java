/*
 * Holds one day's usage counters as plain public fields, which callers read, change and write back
 * as a whole object; the test driver, for one, loads today's row, sets exitChatCount and saves the
 * row again. Each counter is an int that Java sets to 0 when the object is created. toString
 * prints every field in declaration order, from entryTime through shareEntryCount.
 */
package entity;

import androidx.annotation.NonNull;

/**
 * One day of app usage counters, a row of app_data_info keyed by the local midnight of the day
 * (entry_time). Room entity read and written by AppDataInfoDaoImpl; every counter starts at 0.
 */
public class AppDataInfo {
    /**
     * Identifies the day, so two rows with the same entryTime describe the same day.
     */
    public long entryTime;
    public int entryAppCount;
    /**
     * The test driver sets this to the number of chats the person has left today before it tests
     * anything that depends on it.
     */
    public int exitChatCount;
    public int showRetainSubVipCount;
    public int showBannerAdCount;
    public int showNativeAdCount;
    public int showRewardedAdCount;
    public int showInterstitialAdCount;
    public int showInterstitialRewardedAdCount;
    public int showSplashAdCount;
    public int showFreeTrialCount;
    public int showVipRetainCount;
    public int showOneTimeByCloseVipMain;
    public int showOneTimeByExport;
    public int shareShowOpinionCollection;
    public int showRewardAfterShare;
    public int showRewardAfterSave;
    public int showRewardAfterFeedback;
    public int showRemoveAdDialog;
    public int shareEntryCount;

    @NonNull
    @Override
    public String toString() {
        // Each label matches its field name, so a logged row can be read field by field.
        return "AppDataInfo(entryTime=" + entryTime + ", entryAppCount=" + entryAppCount
                + ", exitChatCount=" + exitChatCount + ", showRetainSubVipCount=" + showRetainSubVipCount
                + ", showBannerAdCount=" + showBannerAdCount + ", showNativeAdCount=" + showNativeAdCount
                + ", showRewardedAdCount=" + showRewardedAdCount + ", showInterstitialAdCount=" + showInterstitialAdCount
                + ", showInterstitialRewardedAdCount=" + showInterstitialRewardedAdCount
                + ", showSplashAdCount=" + showSplashAdCount + ", showFreeTrialCount=" + showFreeTrialCount
                + ", showVipRetainCount=" + showVipRetainCount + ", showOneTimeByCloseVipMain=" + showOneTimeByCloseVipMain
                + ", showOneTimeByExport=" + showOneTimeByExport + ", shareShowOpinionCollection=" + shareShowOpinionCollection
                + ", showRewardAfterShare=" + showRewardAfterShare + ", showRewardAfterSave=" + showRewardAfterSave
                + ", showRewardAfterFeedback=" + showRewardAfterFeedback + ", showRemoveAdDialog=" + showRemoveAdDialog
                + ", shareEntryCount=" + shareEntryCount + ")";
    }
}
