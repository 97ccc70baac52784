package com.sysalor.aichat.utils;

import android.media.MediaPlayer;
import android.media.MediaRecorder;

import com.sysalor.aichat.application.App;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AudioRecorder {
    @Nullable
    public static MediaRecorder recorder;
    @NotNull
    public static String recordDir;
    @NotNull
    public static String outputPath;
    /**
     * The one player of recorded voice messages; the chat screen stops and releases it before it
     * plays another one.
     */
    @Nullable
    public static MediaPlayer player;

    /**
     * Told when the playback of a voice message starts (true) or ends (false).
     */
    public interface OnPlayListener {
        void onPlayStateChanged(boolean isPlaying);
    }

    /**
     * Each call replaces the static recorder. Any exception during setup is printed; the recorder is
     * then released and set to null, and outputPath is reset to empty.
     */
    public static final void startRecording(@NotNull String fileName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fileName, "fileName");
        AudioRecorder.recorder = new MediaRecorder();
        MediaRecorder recorder = AudioRecorder.recorder;
        try {
            // Microphone input, MPEG-4 container, AAC encoding
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            String absolutePath = App.Companion.getApp().getFilesDir().getAbsolutePath();
            String separator = File.separator;
            // The recording lands in <filesDir>/AiChat/Recorder/<fileName>.
            String dirPath = absolutePath + separator + recordDir;
            File file = new File(dirPath);
            if (!file.exists()) {
                file.mkdirs();
            }

            // outputPath is updated before prepare; it is reset to empty if recording fails to
            // start.
            outputPath = dirPath + separator + fileName;
            recorder.setOutputFile(outputPath);
            // MediaRecorder requires the output file to be set before prepare, and prepare before
            // start.
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            recorder.release();
            AudioRecorder.recorder = null;
            outputPath = "";
        }
    }

    static {
        recordDir = "AiChat" + File.separator + "Recorder";
        outputPath = "";
    }
}
