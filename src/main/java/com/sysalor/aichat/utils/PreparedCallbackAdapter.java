/*
 * When playback is prepared, reports true, meaning started, to the optional listener and then
 * starts the stored player. It does not use the player passed to onPrepared.
 */
package com.sysalor.aichat.utils;

import android.media.MediaPlayer;

public final class PreparedCallbackAdapter implements MediaPlayer.OnPreparedListener {
    public final AudioRecorder.OnPlayListener callback;
    public final MediaPlayer player;

    public PreparedCallbackAdapter(AudioRecorder.OnPlayListener callback, MediaPlayer player) {
        this.callback = callback;
        this.player = player;
    }

    @Override
    public final void onPrepared(MediaPlayer preparedPlayer) {
        AudioRecorder.OnPlayListener callback = this.callback;
        MediaPlayer player = this.player;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(player, "$this_apply");
        if (callback != null) {
            callback.onPlayStateChanged(true);
        }

        player.start();
    }
}
