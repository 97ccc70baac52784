/*
 * Holds the summary for one message history entry, exposed through plain getters and setters: a
 * nullable ExpertBean, the latest message text, its time as a long, and a separate display string.
 */
package com.sysalor.aichat.mvvm.model.bean.home;

import com.sysalor.aichat.mvvm.model.bean.expert.ExpertBean;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

//历史消息
public final class TopicsMsgHistoryBean implements Serializable {

    /**
     * Null until setExpertBean runs, so callers of getExpertBean must handle null.
     */
    @Nullable
    private ExpertBean expertBean;

    @NotNull
    private String latestMsg = "";

    private long latestTime;

    /**
     * Starts as a fixed literal rather than a value derived from latestTime. setLatestTime does
     * not update it, so both must be set to stay in step.
     */
    @NotNull
    private String showTime = "2023-02-15";

    @Nullable
    public final ExpertBean getExpertBean() {
        return expertBean;
    }

    @NotNull
    public final String getLatestMsg() {
        return latestMsg;
    }

    public final long getLatestTime() {
        return latestTime;
    }

    @NotNull
    public final String getShowTime() {
        return showTime;
    }

    public final void setExpertBean(@Nullable ExpertBean expertBean) {
        this.expertBean = expertBean;
    }

    public final void setLatestMsg(@NotNull String latestMsg) {
        this.latestMsg = latestMsg;
    }

    public final void setLatestTime(long latestTime) {
        this.latestTime = latestTime;
    }

    public final void setShowTime(@NotNull String showTime) {
        this.showTime = showTime;
    }
}
