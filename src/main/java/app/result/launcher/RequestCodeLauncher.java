/*
 * Binds a BaseActivityResultLauncher to a RequestCodeContract for the given activity class, with
 * an Integer input and a Boolean result, the same types as BoolResultLauncher.
 */
package app.result.launcher;

import android.app.Activity;

import androidx.activity.result.ActivityResultCaller;

import com.sysalor.router.launcher.BaseActivityResultLauncher;

import org.jetbrains.annotations.NotNull;

import app.result.contract.RequestCodeContract;

public final class RequestCodeLauncher<T extends Activity> extends BaseActivityResultLauncher<Integer, Boolean> {

	public RequestCodeLauncher(@NotNull ActivityResultCaller activity, @NotNull Class<T> cls) {
		super(activity, new RequestCodeContract<>(cls));
	}
}
