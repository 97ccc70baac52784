/*
 * Connects the app to Google Play subscription handling for a subscription that needs the user's
 * attention. The account-hold path either shows an in-app tips dialog or posts a notification.
 * Both lead to the Play Store subscription page for the status's productId and this app's package.
 * Purchase queries and observation both go through the shared SubscriptionRepository instance.
 * queryPurchases triggers fetchSubscriptionStatus, and observeSubscriptions exposes that
 * repository's subscriptionStatus LiveData.
 */
package com.sysalor.aichat.service.vip

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import com.sysalor.aichat.mvvm.ui.dialog.CommonTipsDialog
import com.sysalor.aichat.utils.showNotification
import com.sysalor.common.R
import com.sysalor.googlepay.data.SubscriptionRepository
import com.sysalor.googlepay.data.SubscriptionStatus
import com.google.auto.service.AutoService
import logging.AppLogger

@AutoService(GooglePayService::class)
class GooglePayServiceImpl : GooglePayService {
    override fun showAccountHoldTips(
        context: Context,
        manager: FragmentManager,
        status: SubscriptionStatus
    ) {
        // The dialog tag acts as the guard, so repeated calls do nothing while the dialog is
        // visible. A dialog that is attached but not visible does not block a new one.
        if(manager.findFragmentByTag("accountHoldTipsDialog")?.isVisible == true){
            AppLogger.tag("谷歌订阅")
            AppLogger.d("展示提示弹窗已存在，不再继续展示")
            return
        }
        CommonTipsDialog().apply {
            // Confirming opens the subscription page in whatever app handles the URL. Any failure
            // to start it is caught and only printed.
            onSureClickListener = {
                val url =
                    "https://play.google.com/store/account/subscriptions" + "?sku=" + status.productId + "&package=" + context.packageName
                try {
                    if (!TextUtils.isEmpty(url) && context != null) {
                        val uri = Uri.parse(url)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        context.startActivity(intent)
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            // Texts are passed as resource ids under these keys rather than set on the dialog
            // directly.
            arguments = Bundle().apply {
                putInt("res_tips", R.string.p104)
                putInt("res_ok", R.string.a112)
                putInt("res_no", 0)
            }
        }.show(manager, "accountHoldTipsDialog")
    }

    override fun queryPurchases() {
        SubscriptionRepository.getInstance().fetchSubscriptionStatus()
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    override fun openSubscriptionManagement(context: Context, status: SubscriptionStatus) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(
                "https://play.google.com/store/account/subscriptions" +
                        "?sku=" + status.productId + "&package=" + context.packageName
            )
        }
        // From API 31, a PendingIntent must declare its mutability, so the immutable flag is used
        // there. Older versions instead get a one-shot intent, which can be sent only once.
        val pendingIntent = if (Build.VERSION.SDK_INT >= 31) {
            PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_ONE_SHOT
            )
        }
        // The notification is titled with the app name and shows the same tips text as the dialog.
        // Tapping it opens the same subscription page.
        showNotification(
            context,
            context.getString(com.hilyfux.crop.R.string.app_name),
            context.getString(R.string.p104),
            pendingIntent
        )
    }

    override fun observeSubscriptions(): LiveData<List<SubscriptionStatus>> {
        return SubscriptionRepository.getInstance().subscriptionStatus
    }
}
