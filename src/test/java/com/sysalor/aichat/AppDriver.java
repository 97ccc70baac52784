package com.sysalor.aichat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Runs the app as a person would under Robolectric: starts the launcher activity from the manifest, lets the main
 * looper's timers run, starts each activity the app starts, hands results back, and records each screen it reaches.
 */
public final class AppDriver {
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
