package com.sysalor.common.view;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class QuickArtLoadingView_LifecycleAdapter implements GeneratedAdapter {
    public final QuickArtLoadingView mReceiver;

    public QuickArtLoadingView_LifecycleAdapter(QuickArtLoadingView quickArtLoadingView) {
        mReceiver = quickArtLoadingView;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // This receiver has no ON_ANY handler, so the generic pass returns at once and only a
        // specific ON_DESTROY event reaches onDestroy.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (hasLogger) {
                // Record the call and skip it if onDestroy was already dispatched
                Integer calledMask = (Integer) logger.a.get("onDestroy");
                int mask = calledMask != null ? calledMask : 0;
                // Bit 1 marks the no-argument onDestroy variant.
                boolean alreadyCalled = (mask & 1) != 0;
                logger.a.put("onDestroy", mask | 1);
                if (alreadyCalled) {
                    return;
                }
            }
            mReceiver.onDestroy();
        }
    }
}
