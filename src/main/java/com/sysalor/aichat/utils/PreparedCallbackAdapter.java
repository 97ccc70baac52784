package com.sysalor.aichat.utils;

import android.media.MediaPlayer;

/**
 * Reports that playback started, then starts the player given at construction.
 */
public final class PreparedCallbackAdapter implements MediaPlayer.OnPreparedListener {
    public final AudioPlayer.PlaybackCallback callback;
    public final MediaPlayer player;

    public PreparedCallbackAdapter(AudioPlayer.PlaybackCallback callback, MediaPlayer player) {
        this.callback = callback;
        this.player = player;
    }

    @Override
    public final void onPrepared(MediaPlayer preparedPlayer) {
        AudioPlayer.PlaybackCallback callback = this.callback;
        MediaPlayer player = this.player;
        s3.b_2.h(player, "$this_apply");
        if (callback != null) {
            callback.onPlayingChanged(true);
        }

        // This starts the captured player rather than preparedPlayer, and it runs whether or not a
        // callback was given.
        player.start();
    }
}
