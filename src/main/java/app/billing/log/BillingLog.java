package app.billing.log;

import android.util.Log;

import org.jetbrains.annotations.NotNull;

/**
 * 日志打印类
 */
public final class BillingLog {
	/**
	 * 打印错误日志
	 *
	 * @param message 消息日志
	 */
	public static final void logError(@NotNull String message) {
		// Messages logged before GoogleBillingManager is initialized are dropped, not queued.
		if (GoogleBillingManager.initialized) {
			Log.e("billing", message);
		}
	}
}
