/*
 * Carries one subscription's state: Gson fills it from a server reply, and each annotated field
 * accepts either of two JSON key spellings. The fields that have setters match the columns of the
 * subscriptions table that SubscriptionDatabase_Impl creates and checks. The final fields (expiry
 * date, fail code, message, server date) have no setters, so only the constructor or reflective
 * deserialization gives them values, and they are not stored in the table. Every string starts
 * empty rather than null, and toString prints a short summary in Chinese.
 */
package com.sysalor.googlepay.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

/**
 * 订阅状态实体类
 */
public final class SubscriptionStatus implements Serializable {
    /**
     * 成功
     */
    public static final int RET_CODE_SUCCESS = 1;
    /**
     * 失败
     */
    public static final int RET_CODE_FAIL = 0;

    /**
     * vip状态有效
     */
    public static final int VIP_STATUS_AVAILABLE = 1;
    /**
     * vip状态错误
     */
    public static final int VIP_STATUS_ERROR = 0;
    /**
     * vip状态无效
     */
    public static final int VIP_STATUS_INVALID = 2;

    /**
     * An empty nested holder class, exposed as a static field; it adds no members.
     */
    @NotNull
    public static final Companion Companion = new Companion();

    /**
     * 订阅到期时间
     */
    @SerializedName(value = "expiresDate", alternate = "expires_date")
    @NotNull
    private final String expiresDate;

    /**
     * 验证失败时失败的原因id
     */
    @SerializedName(value = "failCode", alternate = "failStatus")
    private final int failCode;

    /**
     * 返回信息
     */
    @SerializedName(value = "message", alternate = "retMsg")
    @NotNull
    private final String message;

    /**
     * 服务器时间
     */
    @NotNull
    private final String serverDate;

    /**
     * 主键，自动生成
     */
    private int primaryKey;

    /**
     * 当前购买的商品id
     */
    @SerializedName(value = "productId", alternate = "product_id")
    @NotNull
    private String productId = "";

    /**
     * 商品类型
     */
    @SerializedName(value = "productType", alternate = "product_type")
    private int productType;

    /**
     * 订单id
     */
    @NotNull
    private String orderId = "";

    /**
     * 购买时间戳
     */
    private long purchaseTime;

    /**
     * 购买token
     */
    @NotNull
    private String purchaseToken = "";

    /**
     * 服务器返回码
     */
    @SerializedName(value = "responseCode", alternate = "retCode")
    private int responseCode;

    /**
     * 服务器时间
     */
    private long serverTime;

    /**
     * vip状态  0：错误，1：有效，2：无效
     */
    @SerializedName(value = "vipStatus", alternate = "vip_status")
    private int vipStatus = VIP_STATUS_INVALID;

    /**
     * 通知类型，为 5 时表示账号保留
     */
    @SerializedName(value = "notificationType", alternate = "notification_type")
    private int notificationType = -2;

    /**
     * The constructor sets the defaults that Gson keeps for any key absent from the reply. For
     * example, a reply with only vipStatus=1 leaves failCode at -1, the strings empty,
     * notificationType at -2 and productType at 0.
     */
    public SubscriptionStatus() {
        expiresDate = "";
        failCode = -1;
        message = "";
        serverDate = "";
    }

    @NotNull
    public final String getExpiresDate() {
        return expiresDate;
    }

    public final int getFailCode() {
        return failCode;
    }

    @NotNull
    public final String getMessage() {
        return message;
    }

    /**
     * toString treats only the value 5 as account hold; the start value -2 and every other value
     * print as not held.
     */
    public final int getNotificationType() {
        return notificationType;
    }

    @NotNull
    public final String getOrderId() {
        return orderId;
    }

    /**
     * This stays 0 until a value is set; the matching table column is declared INTEGER PRIMARY KEY
     * AUTOINCREMENT.
     */
    public final int getPrimaryKey() {
        return primaryKey;
    }

    @NotNull
    public final String getProductId() {
        return productId;
    }

    public final int getProductType() {
        return productType;
    }

    public final long getPurchaseTime() {
        return purchaseTime;
    }

    @NotNull
    public final String getPurchaseToken() {
        return purchaseToken;
    }

    public final int getResponseCode() {
        return responseCode;
    }

    /**
     * This has no SerializedName, so only the exact JSON key serverDate fills it, and the same
     * holds for serverTime below; neither field has a setter or a table column.
     */
    @NotNull
    public final String getServerDate() {
        return serverDate;
    }

    public final long getServerTime() {
        return serverTime;
    }

    /**
     * This returns VIP_STATUS_INVALID (2) when nothing set it; toString counts only
     * VIP_STATUS_AVAILABLE (1) as valid.
     */
    public final int getVipStatus() {
        return vipStatus;
    }

    public final void setNotificationType(int notificationType) {
        this.notificationType = notificationType;
    }

    public final void setOrderId(@NotNull String orderId) {
        this.orderId = orderId;
    }

    public final void setPrimaryKey(int primaryKey) {
        this.primaryKey = primaryKey;
    }

    public final void setProductId(@NotNull String productId) {
        this.productId = productId;
    }

    public final void setProductType(int productType) {
        this.productType = productType;
    }

    public final void setPurchaseTime(long purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public final void setPurchaseToken(@NotNull String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public final void setVipStatus(int vipStatus) {
        this.vipStatus = vipStatus;
    }

    /**
     * It prints only the product id, order id, VIP state and hold state. For example, productId
     * "a", orderId "b", vipStatus 1 and notificationType -2 give "商品id:a, 订单id:b, vip状态:有效,
     * 账号保留状态:否 " with a trailing space.
     */
    @Override
    @NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("商品id:");
        builder.append(productId);
        builder.append(", 订单id:");
        builder.append(orderId);
        builder.append(", vip状态:");
        // VIP_STATUS_ERROR (0) and VIP_STATUS_INVALID (2) both fall to 无效 here.
        builder.append(vipStatus == 1 ? "有效" : "无效");
        builder.append(", 账号保留状态:");
        builder.append(notificationType != 5 ? "否" : "是");
        builder.append(' ');
        return builder.toString();
    }

    /**
     * The class has no members; it only gives the static Companion field a type.
     */
    public static final class Companion {
    }
}
