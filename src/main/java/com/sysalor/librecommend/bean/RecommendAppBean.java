/*
 * Holds one recommended app's display and link data (name, icon, description, share icon, package
 * name, web link) as serializable strings. Each field starts as an empty string and is read and
 * replaced only through its getter and setter.
 */
package com.sysalor.librecommend.bean;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

/**
 * 推荐应用实体类
 **/
public final class RecommendAppBean implements Serializable {
    /**
     * app名称
     */
    @NotNull
    private String appName = "";
    /**
     * app图标
     */
    @NotNull
    private String appIcon = "";
    /**
     * app简介
     */
    @NotNull
    private String appDes = "";
    /**
     * 分享图标
     */
    @NotNull
    private String shareIcon = "";
    /**
     * app包名
     */
    @NotNull
    private String packageName = "";
    /**
     * web链接
     */
    @NotNull
    private String webLinkUrl = "";

    @NotNull
    public final String getAppDes() {
        return appDes;
    }

    @NotNull
    public final String getAppIcon() {
        return appIcon;
    }

    @NotNull
    public final String getAppName() {
        return appName;
    }

    @NotNull
    public final String getPackageName() {
        return packageName;
    }

    @NotNull
    public final String getShareIcon() {
        return shareIcon;
    }

    @NotNull
    public final String getWebLinkUrl() {
        return webLinkUrl;
    }

    /**
     * The setters store the value exactly as given, with no trimming or checks; a field never set
     * keeps its empty-string start value.
     */
    public final void setAppDes(@NotNull String appDes) {
        this.appDes = appDes;
    }

    public final void setAppIcon(@NotNull String appIcon) {
        this.appIcon = appIcon;
    }

    public final void setAppName(@NotNull String appName) {
        this.appName = appName;
    }

    public final void setPackageName(@NotNull String packageName) {
        this.packageName = packageName;
    }

    public final void setShareIcon(@NotNull String shareIcon) {
        this.shareIcon = shareIcon;
    }

    public final void setWebLinkUrl(@NotNull String webLinkUrl) {
        this.webLinkUrl = webLinkUrl;
    }
}
