/*
 * Relays androidx lifecycle events to the wrapped QuickArtLoadingView, calling its onDestroy only
 * for an ON_DESTROY event outside the ON_ANY pass, and only if the logger, when one is present,
 * approves the call.
 */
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
        // The view has no ON_ANY handler, so the any-event pass does nothing.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (hasLogger) {
                // Record the call and skip it if onDestroy was already dispatched
                // Bit 1 marks the no-argument onDestroy variant.
                if (!logger.approveCall("onDestroy", 1)) {
                    return;
                }
            }
            // Without a logger, every ON_DESTROY reaches the view.
            mReceiver.onDestroy();
        }
    }
}
