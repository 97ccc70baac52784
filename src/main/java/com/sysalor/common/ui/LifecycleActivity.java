/*
 * Base activity that can close itself on an app broadcast. A subclass opts in by returning true
 * from registerLifecycle(). In that case onCreate registers a receiver for "action_destroy", and
 * onDestroy unregisters it. sendBroadcast(action) sends an Intent carrying only that action.
 * Sending "action_destroy" therefore finishes every opted-in activity that is still alive.
 */
package com.sysalor.common.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("unused")
public class LifecycleActivity extends AppCompatActivity {

    @Nullable
    private BroadcastReceiver lifecycleReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(@Nullable Context context, @Nullable Intent intent) {
            String action = intent != null ? intent.getAction() : null;
            if (action != null) {
                // Only the "action_destroy" action finishes the activity; a null intent, a null
                // action or any other action is ignored.
                switch (action.hashCode()) {
                    case -358338831:
                        if (action.equals("action_destroy")) {
                            finish();
                            return;
                        }
                        return;
                    default:
                }
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // registerLifecycle() is checked again in onDestroy. It must return the same value for the
        // whole life of the instance, or the unregister call will not match the register call.
        if (registerLifecycle()) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("action_destroy");
            registerReceiver(lifecycleReceiver, intentFilter);
        }
    }

    @Override
    public void onDestroy() {
        BroadcastReceiver broadcastReceiver = lifecycleReceiver;
        if (broadcastReceiver != null) {
            if (registerLifecycle()) {
                unregisterReceiver(broadcastReceiver);
            }
            // Clearing the field means a second onDestroy call skips the unregister.
            lifecycleReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * 是否注册生命周期
     */
    public boolean registerLifecycle() {
        return false;
    }

    /**
     * Wraps the action in a bare Intent with no extras, so receivers can only react to the action
     * string.
     */
    public final void sendBroadcast(@NotNull String action) {
        Intrinsics.checkNotNullParameter(action, "action");
        sendBroadcast(new Intent(action));
    }
}
