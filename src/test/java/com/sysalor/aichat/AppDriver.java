package com.sysalor.aichat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.test.core.app.ApplicationProvider;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * Runs the app as a person would under Robolectric: starts the launcher activity from the manifest, lets the main
 * looper's timers run, starts each activity the app starts, hands results back, and records each screen it reaches.
 */
public final class AppDriver {
    /** Every activity a driver has started in this process. */
    private static final List<Activity> STARTED = new ArrayList<>();

    private final Application app = ApplicationProvider.getApplicationContext();
    private final Deque<Entry> stack = new ArrayDeque<>();
    private final List<Intent> outside = new ArrayList<>();
    private final File shotDir;
    private String lastScreen = "";

    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final Intent intent;

        Entry(ActivityController<? extends Activity> controller, Intent intent) {
            this.controller = controller;
            this.intent = intent;
        }
    }

    /** shotDir: where each screen's PNG goes, or null for none. */
    public AppDriver(File shotDir) {
        this.shotDir = shotDir;
        // A device names the app's process after its package when the manifest names none; Robolectric leaves it
        // null, and the app's foreground check (AppUtil.isRunningForeground) compares against it.
        app.getApplicationInfo().processName = app.getPackageName();
        // Activities of earlier tests outlive their app as observers of process-wide singletons (the app's
        // repositories' LiveData): their lifecycles end, without their callbacks, so they no longer react.
        for (Activity activity : STARTED) {
            if (activity.getApplication() != app && activity instanceof ComponentActivity
                    && ((ComponentActivity) activity).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                ((LifecycleRegistry) ((ComponentActivity) activity).getLifecycle()).setCurrentState(Lifecycle.State.DESTROYED);
            }
        }
        STARTED.removeIf(activity -> activity.getApplication() != app);
    }

    /** Starts the activity of the manifest's launcher intent. */
    public Activity launch() {
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty()) {
                stack.peek().controller.pause().stop();
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            stack.push(new Entry(controller, intent));
            STARTED.add(controller.get());
            controller.setup();
            follow();
            return current();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lets the given time pass, in steps, both on the main looper's clock and in real time (the app's coroutines
     * wait on background threads too), following starts and finishes.
     */
    public Activity run(long millis) {
        for (long t = 0; t < millis; t += 100) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            follow();
        }
        return current();
    }

    /**
     * Starts the app as a returning user (guide and gesture demo already seen, notifications already allowed) and
     * lets Splash hand over to Home (or to whatever the app opens instead).
     */
    public Activity launchReturning() {
        com.sysalor.common.util.SPUtil.setSP("SP_GUIDE_SHOW", false);
        com.sysalor.common.util.SPUtil.setSP("home_demonstrated", true);
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        launch();
        return run(3500);
    }

    /**
     * Starts the activity the app's own code asks for when it is handed a context (e.g. ChatActivity.start(context,
     * ...)): the intent it builds, without the screens that would call it first.
     */
    public Activity startAsked(java.util.function.Consumer<android.content.Context> starter) {
        List<Intent> asked = new ArrayList<>();
        starter.accept(new android.content.ContextWrapper(app) {
            @Override
            public void startActivity(Intent intent) {
                asked.add(intent);
            }
        });
        return start(asked.get(0));
    }

    /**
     * Runs one of the app's calls that start a screen from a context they are given (such as ChatActivity.start) with
     * the application as that context, and starts the screen it asks for.
     */
    public Activity startWith(java.util.function.Consumer<Context> call) {
        call.accept(new android.content.ContextWrapper(app) {
            @Override
            public void startActivity(Intent intent) {
                start(intent);
            }
        });
        return current();
    }

    /** Lets time pass as run() does until the condition holds, at most maxMillis; returns whether it holds. */
    public boolean runUntil(java.util.function.BooleanSupplier condition, long maxMillis) {
        for (long t = 0; t < maxMillis && !condition.getAsBoolean(); t += 100) {
            run(100);
        }
        return condition.getAsBoolean();
    }

    /**
     * The person leaves the app (home key) for the given time and comes back to it: the top activity pauses and
     * stops while the process is in the background, the clock moves on, and the activity restarts and resumes.
     */
    public Activity leaveAndReturn(long millis) {
        ActivityManager manager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = app.getApplicationInfo().processName;
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(manager).setProcesses(Collections.singletonList(process));
        stack.peek().controller.pause().stop();
        // The app measures its time in the background with the wall clock.
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf(manager).setProcesses(Collections.singletonList(process));
        stack.peek().controller.restart().resume();
        follow();
        return current();
    }

    /** Calls one of the app's suspend functions on its IO dispatcher (off the main thread) and waits for its result. */
    @SuppressWarnings("unchecked")
    public static <T> T await(Function2<CoroutineScope, Continuation<? super T>, Object> call) {
        try {
            return (T) BuildersKt.runBlocking(Dispatchers.getIO(), (Function2) call);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Today's usage row (Room) says the person has left the given number of chats today. The row is kept by the
     * app's database for the whole test run, so a test that depends on it sets it first.
     */
    public static void chatsLeftToday(int count) {
        com.sysalor.aichat.mvvm.model.repositorys.AppDataInfoManager days =
                com.sysalor.aichat.mvvm.model.repositorys.AppDataInfoManager.Companion.getInstance();
        await((scope, continuation) -> days.initTodayInfo(continuation));
        entity.AppDataInfo today = await((scope, continuation) -> days.getTodayData(continuation));
        today.exitChatCount = count;
        await((scope, continuation) -> {
            days.saveAppDataInfo(today);
            return null;
        });
    }

    /**
     * The person answers the system's permission prompt shown over the current screen: allows or refuses all that
     * it asks for. The answer comes back the way the system's prompt hands it back (Activity.dispatchActivityResult),
     * so the activity may ask again afterwards.
     */
    public void answerPermissions(boolean allow) {
        Activity activity = current();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, allow ? android.content.pm.PackageManager.PERMISSION_GRANTED
                : android.content.pm.PackageManager.PERMISSION_DENIED);
        if (allow) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
        } else {
            shadowOf(app).denyPermissions(request.requestedPermissions);
        }
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(Activity.class, activity, "dispatchActivityResult",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(String.class, "@android:requestPermissions:"),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, request.requestCode),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, Activity.RESULT_OK),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(Intent.class, answer),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(String.class, "permission prompt answered"));
        run(300);
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().controller.get();
    }

    /** Intents the app started that no activity of the app answers (share sheet, store page, ...). */
    public List<Intent> outsideIntents() {
        return outside;
    }

    private void follow() {
        boolean changed = true;
        while (changed) {
            changed = false;
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() == null
                        || !next.getComponent().getPackageName().equals(app.getPackageName())) {
                    outside.add(next);
                    continue;
                }
                start(next);
                changed = true;
            }
            while (!stack.isEmpty() && (stack.peek().controller.get().isFinishing()
                    || stack.peek().controller.get().isDestroyed())) {
                Entry done = stack.pop();
                Activity finished = done.controller.get();
                if (!finished.isDestroyed()) {
                    done.controller.pause().stop().destroy();
                }
                if (!stack.isEmpty()) {
                    Activity back = stack.peek().controller.get();
                    shadowOf(back).receiveResult(done.intent, shadowOf(finished).getResultCode(),
                            shadowOf(finished).getResultIntent());
                    stack.peek().controller.restart().resume();
                }
                changed = true;
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** The activity's name and the texts a person sees on it (and on a dialog over it); writes its PNG. */
    public String screen() {
        Activity activity = current();
        if (activity == null) {
            return "(no activity)";
        }
        StringBuilder texts = new StringBuilder();
        View decor = activity.getWindow().getDecorView();
        collect(decor, texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            texts.append(" | dialog:");
            collect(dialog.getWindow().getDecorView(), texts);
        }
        String name = activity.getClass().getSimpleName();
        String line = name + ":" + texts;
        if (shotDir != null && !line.equals(lastScreen)) {
            shoot(decor, name);
        }
        lastScreen = line;
        return line;
    }

    private static void collect(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.append(" [").append(text.toString().trim().replace('\n', ' ')).append(']');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private int shots;

    private void shoot(View decor, String name) {
        if (decor.getWidth() <= 0 || decor.getHeight() <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        shotDir.mkdirs();
        File file = new File(shotDir, String.format("%02d-%s.png", ++shots, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
