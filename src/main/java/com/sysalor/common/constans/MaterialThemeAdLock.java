package com.sysalor.common.constans;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/*
 * <p>
 * 描述：主题广告锁
 * </p>
 */
@Retention(RetentionPolicy.SOURCE)
public @interface MaterialThemeAdLock {
    //免费
    int FREE = 0;
    //展示激励视频弹框
    int SHOW_REWARDED_DIALOG = 1;
    //展示vip付费弹框
    int SHOW_VIP = 2;
}
