/*
 * Bridges two callback interfaces to ChatActivity's static handlers. It forwards each event
 * together with the activity it holds, so one object can be registered both for adapter child
 * clicks and for an activity result.
 */
package com.sysalor.aichat.mvvm.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public final class ChatActivityListener implements OnItemChildClickListener, ActivityResultCallback<Intent> {

    public final ChatActivity activity;

    public ChatActivityListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override  // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Intent result) {
        // The result is the Intent the subscription page returned, or null.
        ChatActivity.onVipResult(this.activity, result);
    }

    @Override  // com.chad.library.adapter.base.listener.OnItemChildClickListener
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes the adapter, the clicked child view and the item position through unchanged.
        ChatActivity.onMessageChildClick(this.activity, adapter, view, position);
    }
}
