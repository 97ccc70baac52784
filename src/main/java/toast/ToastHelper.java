/*
 * Shows short and long toasts from a string or a string resource, always using the app context
 * from BaseContext. setGravity stores a placement that every later toast uses. show builds the
 * toast on the main thread, running at once on that thread and posting to it otherwise.
 */
package toast;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.sysalor.common.BaseContext;

/**
 * Shows toasts with the app context at the gravity set last; calls from other threads are handed to
 * the main thread.
 */
public final class ToastHelper {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * -1 means no gravity has been set, so the toast keeps the system's default placement.
     */
    private static int gravity = -1;
    private static int yOffset;

    private ToastHelper() {
    }

    public static void setGravity(int gravity, int yOffset) {
        ToastHelper.gravity = gravity;
        ToastHelper.yOffset = yOffset;
    }

    public static void showShort(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showShortRes(int resId) {
        show(BaseContext.getContext().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showLong(String text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void showLongRes(int resId) {
        show(BaseContext.getContext().getString(resId), Toast.LENGTH_LONG);
    }

    private static void show(String text, int duration) {
        // The placement is copied when show is called, so a setGravity call made before a posted
        // toast runs does not move it.
        final int toastGravity = gravity;
        final int toastYOffset = yOffset;
        Runnable show = () -> {
            Toast toast = Toast.makeText(BaseContext.getContext(), text, duration);
            if (toastGravity != -1) {
                toast.setGravity(toastGravity, 0, toastYOffset);
            }
            toast.show();
        };
        // A Toast has to be made on a thread with a Looper, so calls from other threads are posted
        // to the main one.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            MAIN.post(show);
        }
    }
}
