/*
 * Binds a BaseActivityResultLauncher to an IntentResultContract built for the given activity
 * class, so an Intent goes in and an Intent comes back as the result.
 */
package app.result.launcher;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultCaller;

import com.sysalor.router.launcher.BaseActivityResultLauncher;

import org.jetbrains.annotations.NotNull;

import app.result.contract.IntentResultContract;

public final class IntentResultLauncher<T extends Activity> extends BaseActivityResultLauncher<Intent, Intent> {

	public IntentResultLauncher(@NotNull ActivityResultCaller activity, @NotNull Class<T> cls) {
		super(activity, new IntentResultContract<>(cls));
	}
}
