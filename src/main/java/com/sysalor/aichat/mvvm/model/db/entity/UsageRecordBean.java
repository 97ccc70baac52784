package com.sysalor.aichat.mvvm.model.db.entity;

import java.io.Serializable;

/**
 * A free-plan use that could not be reported to the server, kept in usage_record until it is sent.
 * An id of 0 lets the table assign one.
 */
public final class UsageRecordBean implements Serializable {
    private int id;
    private long recordTime;

    public UsageRecordBean() {
    }

    public final int getId() {
        return id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final long getRecordTime() {
        return recordTime;
    }

    public final void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }
}
