package com.sysalor.aichat.utils;

import android.media.MediaPlayer;

/**
 * Reports that playback stopped when the player finishes; a null callback is skipped.
 */
public final class CompletionCallbackAdapter implements MediaPlayer.OnCompletionListener {
    public final AudioPlayer.PlaybackCallback callback;
    public CompletionCallbackAdapter(AudioPlayer.PlaybackCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onCompletion(MediaPlayer it) {
        AudioPlayer.PlaybackCallback callback = this.callback;
        if (callback != null) {
            callback.onPlayingChanged(false);
        }
    }
}
