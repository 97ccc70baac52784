package audio

import java.io.File
import com.sysalor.aichat.utils.AudioRecorder as RecorderUtil

/**
 * The hold-to-talk recorder of AudioRecorderButton. The long press prepares the file and starts the
 * MediaRecorder (RecorderUtil.startRecording) and sets isPrepared; start() waits for that and then
 * tells the listener that recording runs. stop() hands back the file, cancel() drops it.
 */
class AudioRecorder {

    companion object {
        /** AudioRecorderButton builds its recorder under this lock. */
        val lock = Any()

        /** How long start() waits for the long press to prepare the recording. */
        private const val PREPARE_TIMEOUT = 1500L
    }

    interface AudioRecorderListener {
        fun onRecordStart()
    }

    interface AudioStateListener {
        fun wellPrepared()
    }

    var listener: AudioRecorderListener? = null
    var stateListener: AudioStateListener? = null

    /** True while the MediaRecorder records into a prepared file. */
    @Volatile
    var isPrepared = false

    /**
     * Runs off the main thread: waits until the recording is prepared (at most PREPARE_TIMEOUT ms),
     * then reports the start. Without a prepared recording nothing is reported.
     */
    fun start() {
        val begin = System.currentTimeMillis()
        while (!isPrepared && System.currentTimeMillis() - begin < PREPARE_TIMEOUT) {
            Thread.sleep(20)
        }
        if (isPrepared) {
            listener?.onRecordStart()
        }
    }

    /**
     * Ends the recording and returns the path of its file.
     */
    fun stop(): String {
        val path = RecorderUtil.outputPath
        release()
        return path
    }

    /**
     * Ends the recording and deletes its file.
     */
    fun cancel() {
        val path = RecorderUtil.outputPath
        release()
        if (path.isNotEmpty()) {
            File(path).delete()
        }
    }

    private fun release() {
        isPrepared = false
        RecorderUtil.recorder?.let {
            try {
                it.stop()
            } catch (e: RuntimeException) {
                // stop() throws when no audio was captured yet; the file is then unusable anyway
                e.printStackTrace()
            }
            it.release()
        }
        RecorderUtil.recorder = null
        // The path belongs to this recording only, so a later cancel() can't delete a sent file.
        RecorderUtil.outputPath = ""
    }
}
