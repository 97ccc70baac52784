/*
 * Adapts MediaPlayer completion to OnPlayListener: when playback finishes it reports false,
 * meaning stopped. With a null listener nothing is reported.
 */
package com.sysalor.aichat.utils;

import android.media.MediaPlayer;

public final class CompletionCallbackAdapter implements MediaPlayer.OnCompletionListener {
    public final AudioRecorder.OnPlayListener callback;
    public CompletionCallbackAdapter(AudioRecorder.OnPlayListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onCompletion(MediaPlayer it) {
        AudioRecorder.OnPlayListener callback = this.callback;
        if (callback != null) {
            callback.onPlayStateChanged(false);
        }
    }
}
