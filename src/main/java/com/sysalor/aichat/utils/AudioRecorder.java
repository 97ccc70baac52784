package com.sysalor.aichat.utils;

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
     * Each call replaces the static recorder. Any exception during setup is printed and swallowed,
     * so callers get no failure signal.
     */
    public static final void startRecording(@NotNull String fileName) {
        s3.b_2.h(fileName, "fileName");
        AudioRecorder.recorder = new MediaRecorder();
        MediaRecorder recorder = AudioRecorder.recorder;
        try {
            // Microphone input, MPEG-4 container, AAC encoding
            recorder.setAudioSource(1);
            recorder.setOutputFormat(2);
            recorder.setAudioEncoder(3);
            String absolutePath = App.Companion.getInstance().getFilesDir().getAbsolutePath();
            String separator = File.separator;
            // The recording lands in <filesDir>/AiChat/Recorder/<fileName>.
            String dirPath = absolutePath + separator + recordDir;
            File file = new File(dirPath);
            if (!file.exists()) {
                file.mkdirs();
            }

            // outputPath is updated before prepare, so it holds the new path even if recording
            // fails to start.
            outputPath = dirPath + separator + fileName;
            recorder.setOutputFile(outputPath);
            // MediaRecorder requires the output file to be set before prepare, and prepare before
            // start.
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static {
        recordDir = "AiChat" + File.separator + "Recorder";
        outputPath = "";
    }
}
