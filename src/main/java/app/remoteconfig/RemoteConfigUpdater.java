/*
 * Registers, via AutoService, a RemoteConfigService that any ServiceLoader lookup can find. It has
 * two refresh paths. The Firebase one starts a fetch with the same call FirebaseInitializer makes
 * at startup. The server one passes the caller's coroutine continuation on to
 * AppRemoteConfigs.initialize.
 */
package app.remoteconfig;

import com.sysalor.aichat.remote.AppRemoteConfigs;
import com.sysalor.aichat.remote.FirebaseRemoteConfigs;
import com.sysalor.router.service.remoteconfig.RemoteConfigService;
import com.google.auto.service.AutoService;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@AutoService(RemoteConfigService.class)
public final class RemoteConfigUpdater implements RemoteConfigService {
    @Override
    public final void updateFirebaseRemoteConfig() {
        FirebaseRemoteConfigs.Companion companion = FirebaseRemoteConfigs.Companion;
        companion.getInstance().getValue().fetchRemoteConfig(5);
    }

    @Override
    @Nullable
    public final Object updateServerRemoteConfig(@NotNull Continuation<? super Unit> continuation) {
        // The continuation is handed straight through, so initialize resumes the caller itself
        // when it finishes after suspending.
        Object initialize = AppRemoteConfigs.Companion.getInstance().initialize((Continuation) continuation);
        // If initialize suspended, the marker is returned unchanged so the caller suspends too;
        // any other result means it finished, and Unit is returned.
        if (initialize == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return initialize;
        }
        return Unit.INSTANCE;
    }
}
