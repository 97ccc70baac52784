/*
 * Binds a BaseActivityResultLauncher to a BoolResultContract built for the given activity class,
 * so an Integer goes in and a Boolean comes back as the result.
 */
package app.result.launcher;

import android.app.Activity;

import androidx.activity.result.ActivityResultCaller;

import com.sysalor.router.launcher.BaseActivityResultLauncher;

import org.jetbrains.annotations.NotNull;

import app.result.contract.BoolResultContract;

/**
 * 双向数据
 */
public final class BoolResultLauncher<T extends Activity> extends BaseActivityResultLauncher<Integer, Boolean> {

	public BoolResultLauncher(@NotNull ActivityResultCaller activity, @NotNull Class<T> cls) {
		super(activity, new BoolResultContract<>(cls));
	}
}
