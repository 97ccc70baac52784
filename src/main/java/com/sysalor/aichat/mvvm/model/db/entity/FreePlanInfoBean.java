/*
 * Tracks one user's free-usage allowance: a granted count (freeCount) plus an excitationNumber
 * count, minus the count already used, together with a plan start and end time and a week flag.
 * availableCount derives the remaining uses from those three counters, and availableStatus turns
 * that into a yes/no answer unless the app-wide access check already grants use. The fields are
 * plain state with getters and setters, and the class is Serializable so the whole record can be
 * stored or passed as one value.
 */
package com.sysalor.aichat.mvvm.model.db.entity;

import android.util.Log;

import com.sysalor.aichat.application.App;
import com.sysalor.common.util.DateUtil;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

/**
 * 次数合计 = 用完的 + 剩余的
 */
public final class FreePlanInfoBean implements Serializable {

    /**
     * 是否已经通知过
     */
    private boolean excitationHasNotifyUsers = true;

    /**
     * Starts at 1 and changes only through setId.
     */
    private int id = 1;

    /**
     * 激励次数
     */
    private int excitationNumber;

    /**
     * 是否是周
     */
    private boolean isWeek;
    /**
     * 赠送的次数
     */
    private int freeCount;
    /**
     * 已经使用的次数
     */
    private int useCount;

    /**
     * 免费计划开始时间
     */
    private long planStartDate;
    /**
     * 免费计划结束时间
     */
    private long planEndDate;

    public FreePlanInfoBean() {
    }

    /**
     * Remaining uses are excitationNumber + freeCount - useCount, clamped at zero. For example, 2
     * + 3 - 4 gives 1, while 2 + 3 - 7 gives -2 and returns 0. Each call also writes the three
     * inputs to the error log.
     */
    public final int availableCount() {
        Log.e("免费计划", new StringBuilder("免费计划可用次数-excitationNumber:").append(this.excitationNumber)
                .append(",freeCount:").append(this.freeCount).append(",useCount:").append(this.useCount).toString());
        return Math.max(this.excitationNumber + this.freeCount - this.useCount, 0);
    }

    /**
     * When App reports hasAccess, this returns true without reading the counters, so nothing is
     * logged. Otherwise it is true only when availableCount is above zero, so a record with 0 + 0
     * - 0 counts as unavailable.
     */
    public final boolean availableStatus() {
        boolean result = false;
        if (App.Companion.getApp().hasAccess()) {
            result = true;
        } else {
            result = this.availableCount() <= 0 ? false : true;
        }
        return result;
    }

    public final boolean getExcitationHasNotifyUsers() {
        return this.excitationHasNotifyUsers;
    }

    public final int getExcitationNumber() {
        return this.excitationNumber;
    }

    public final int getFreeCount() {
        return this.freeCount;
    }

    public final int getId() {
        return this.id;
    }

    public final long getPlanEndDate() {
        return this.planEndDate;
    }

    public final long getPlanStartDate() {
        return this.planStartDate;
    }

    public final int getUseCount() {
        return this.useCount;
    }

    public final boolean isWeek() {
        return this.isWeek;
    }

    public final void setExcitationHasNotifyUsers(boolean excitationHasNotifyUsers) {
        this.excitationHasNotifyUsers = excitationHasNotifyUsers;
    }

    public final void setExcitationNumber(int excitationNumber) {
        this.excitationNumber = excitationNumber;
    }

    public final void setFreeCount(int freeCount) {
        this.freeCount = freeCount;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setPlanEndDate(long planEndDate) {
        this.planEndDate = planEndDate;
    }

    public final void setPlanStartDate(long planStartDate) {
        this.planStartDate = planStartDate;
    }

    public final void setUseCount(int useCount) {
        this.useCount = useCount;
    }

    public final void setWeek(boolean isWeek) {
        this.isWeek = isWeek;
    }

    @NotNull
    @Override
    public String toString() {
        // Covers only the week flag, the two counts and the two dates. It leaves out id,
        // excitationNumber and the notify flag, and formats both timestamps with DateUtil as
        // year-month-day hours:minutes:seconds.
        return new StringBuilder("isWeek:").append(this.isWeek).append(", free_count:").append(this.freeCount)
                .append(", useCount:").append(this.useCount).append(", 免费计划开始时间:")
                .append(DateUtil.formatDate(this.planStartDate, "yyyy-MM-dd HH:mm:ss"))
                .append(",  结束时间:").append(DateUtil.formatDate(this.planEndDate, "yyyy-MM-dd HH:mm:ss"))
                .toString();
    }
}
