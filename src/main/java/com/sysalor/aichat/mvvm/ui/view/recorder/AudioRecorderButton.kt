/*
 * Turns a button into press-and-hold voice recording. Pressing starts the recorder on a worker
 * thread, sliding away marks the take for cancelling, and releasing either stops it and hands the
 * file path to the finish listener or discards it. The recorder's start callback posts MSG_READY
 * to a main-looper handler, which shows the dialog and starts a timer thread. That thread posts
 * MSG_PROGRESS, which updates the time, voice level and warnings and stops recording after 60 s.
 * The flags isRecording, isReady and recordSeconds are shared by the touch, timer and start
 * threads, and reset clears them and returns the state to NONE.
 */
package com.sysalor.aichat.mvvm.ui.view.recorder

import android.app.Dialog
import android.content.Context
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import audio.AudioRecorder
import audio.RecorderDialog
import com.sysalor.aichat.utils.AudioRecorder as RecorderUtil
import com.sysalor.common.analytics.analysis
import com.sysalor.common.extensions.resToString
import com.enjoy.aichat.chatbot.mindchat.R
import com.sysalor.common.R as CommonR

class AudioRecorderButton(
    context: Context,
    attrs: AttributeSet?
) : AppCompatButton(context, attrs), AudioRecorder.AudioRecorderListener {
    /**
     * Drives how the button and dialog look, and only setState changes it; NONE means no gesture
     * is in progress, so a release in NONE is ignored.
     */
    private var state: Int = NONE
    /**
     * True from the press until reset; clearing it stops the timer loop and makes a late MSG_READY
     * do nothing.
     */
    @Volatile
    private var isRecording = false
    /**
     * The timer thread currently allowed to count; replacing it makes an older loop exit at its
     * identity check.
     */
    @Volatile
    private var timerThread: Thread? = null
    /**
     * Elapsed seconds in 0.1 steps, added to by the timer thread and zeroed by reset on the main
     * thread.
     */
    @Volatile
    private var recordSeconds = 0f
    /**
     * Set by the start thread about 300 ms after recorder.start() if the press still holds; a
     * release before that counts as too short.
     */
    @Volatile
    var isReady = false
    var dialog: RecorderDialog = RecorderDialog(context)
    /**
     * Built while holding AudioRecorder.lock; init registers this button as its listener.
     */
    var recorder: AudioRecorder = synchronized(AudioRecorder.lock) { AudioRecorder() }
    var finishListener: OnAudioFinishRecorderListener? = null
    /**
     * Runs on its own thread. About every 100 ms it adds 0.1 s and posts MSG_PROGRESS. It stops
     * once isRecording is false, so 10 ticks make about 1.0 s.
     */
    private val recordRunnable = Runnable {
        while (isRecording && Thread.currentThread() === timerThread) {
            try {
                Thread.sleep(100)
                // Checked again after sleeping, so a reset or a newer timer during the sleep adds
                // no extra tick.
                if (!isRecording || Thread.currentThread() !== timerThread) break
                recordSeconds += 0.1f
                handler.sendEmptyMessage(MSG_PROGRESS)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                MSG_READY -> {
                    // If a release already reset the button before the recorder reported its
                    // start, no dialog is shown and no timer starts.
                    if (!isRecording) return
                    // Builds and shows the recording dialog
                    val recorderDialog = dialog
                    // A new Dialog is created for every recording, and the view references below
                    // are taken from it.
                    recorderDialog.dialog = Dialog(recorderDialog.context, R.style.Theme_AudioDialog)
                    val view = LayoutInflater.from(recorderDialog.context).inflate(R.layout.dialog_recorder, null)
                    recorderDialog.dialog?.setContentView(view)
                    recorderDialog.iconView = recorderDialog.dialog?.findViewById<ImageView>(R.id.id_recorder_dialog_icon)
                    recorderDialog.voiceView = recorderDialog.dialog?.findViewById<ImageView>(R.id.id_recorder_dialog_voice)
                    recorderDialog.timeView = recorderDialog.dialog?.findViewById<TextView>(R.id.id_recorder_dialog_time)
                    recorderDialog.labelView = recorderDialog.dialog?.findViewById<TextView>(R.id.id_recorder_dialog_label)
                    recorderDialog.dialog?.show()
                    isRecording = true
                    // Stored before it starts: the loop runs only while it is the current timer.
                    timerThread = Thread(recordRunnable)
                    timerThread?.start()
                }
                MSG_PROGRESS -> {
                    // Shows the elapsed time and warns when the limit is near
                    val timeDialog = dialog
                    val seconds = recordSeconds
                    if (timeDialog.dialog?.isShowing == true) {
                        // From 50 s on the time turns red, and the warning label replaces the
                        // normal one only while the voice image shows, so a cancel prompt is kept.
                        if (seconds >= 50f) {
                            timeDialog.timeView?.setTextColor(
                                ContextCompat.getColor(timeDialog.context, R.color.color_FF5F71)
                            )
                            if (timeDialog.voiceView?.visibility == View.VISIBLE) {
                                timeDialog.labelView?.setText(CommonR.string.p708)
                            }
                        }
                        // Only whole seconds are shown, e.g. 12.7 becomes 12 followed by a seconds
                        // mark.
                        timeDialog.timeView?.text = "${seconds.toInt()}\u2033"
                    }
                    // Maps the microphone amplitude to a voice level starting at 1
                    val level = if (recorder.isPrepared) {
                        val mediaRecorder: MediaRecorder? = RecorderUtil.recorder
                        if (mediaRecorder != null) {
                            try {
                                // Amplitude 0..32767 maps to levels 1..7 with integer division;
                                // e.g. 16384 * 7 / 32768 = 3, plus 1 gives 4, while 32767 gives 6
                                // + 1 = 7.
                                mediaRecorder.maxAmplitude * 7 / 32768 + 1
                            } catch (e: Exception) {
                                e.printStackTrace()
                                1
                            }
                        } else {
                            1
                        }
                    } else {
                        1
                    }
                    val voiceDialog = dialog
                    if (voiceDialog.dialog?.isShowing == true) {
                        // Levels above the number of images are clamped to the last one; e.g. with
                        // 5 images, level 7 uses index 4.
                        val index = (if (level > voiceDialog.picResIds.size) voiceDialog.picResIds.size else level) - 1
                        val resId: Int = voiceDialog.picResIds[index]
                        voiceDialog.voiceView?.setImageResource(resId)
                    }
                    // Past 60 s the take is stopped and delivered as if released. Because reset
                    // sets the state to NONE, the later release returns early and nothing is
                    // delivered twice.
                    if (recordSeconds > 60f) {
                        analysis(
                            context,
                            resToString(CommonR.string.anal_chat),
                            resToString(CommonR.string.anal_radio_input),
                            resToString(CommonR.string.anal_success)
                        )
                        dialog.dismiss()
                        val path = recorder.stop()
                        finishListener?.onAudioFinished(recordSeconds, path)
                        reset()
                    }
                }
                // Sent 1300 ms after a too-short release, so the too-short dialog stays visible
                // that long.
                MSG_TOO_SHOT -> dialog.dismiss()
                else -> {
                }
            }
        }
    }

    override fun onRecordStart() {
        // Posted rather than handled here, so the dialog work runs on the main looper.
        handler.sendEmptyMessage(MSG_READY)
    }

    private fun setState(newState: Int) {
        // Same-state calls return early, so repeated move events do not redo the background, text
        // and dialog each time.
        if (state == newState) return
        state = newState
        val mDialog = dialog
        when (state) {
            NONE -> {
                setBackgroundResource(R.drawable.btn_recorder_normal)
                setText(CommonR.string.p700)
            }
            RECORDING -> {
                setBackgroundResource(R.drawable.btn_recording)
                setText(CommonR.string.p705)
                // The dialog parts change only while the dialog is showing; otherwise only the
                // button itself changes.
                if (isRecording && mDialog.dialog?.isShowing == true) {
                    mDialog.iconView?.visibility = View.GONE
                    mDialog.voiceView?.visibility = View.VISIBLE
                    mDialog.labelView?.visibility = View.VISIBLE
                    mDialog.timeView?.visibility = View.VISIBLE
                    mDialog.labelView?.setText(CommonR.string.p706)
                }
            }
            WANT_TO_CANCEL -> {
                setBackgroundResource(R.drawable.btn_recording)
                setText(CommonR.string.p707)
                if (mDialog.dialog?.isShowing == true) {
                    mDialog.iconView?.visibility = View.VISIBLE
                    mDialog.voiceView?.visibility = View.GONE
                    mDialog.labelView?.visibility = View.VISIBLE
                    mDialog.timeView?.visibility = View.VISIBLE
                    mDialog.iconView?.setImageResource(R.drawable.ic_recorder_cancel)
                    mDialog.labelView?.setText(CommonR.string.p707)
                }
            }
        }
    }

    /**
     * Clearing isRecording also ends the timer loop. The dialog is not dismissed here, so callers
     * dismiss it or schedule MSG_TOO_SHOT themselves.
     */
    fun reset() {
        isRecording = false
        isReady = false
        setState(NONE)
        recordSeconds = 0f
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A disabled button consumes the event without starting anything.
        if (!isEnabled) return true
        val action = event.action
        val x = event.x.toInt()
        val y = event.y.toInt()
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                analysis(
                    context,
                    resToString(CommonR.string.anal_chat),
                    resToString(CommonR.string.anal_radio_input),
                    resToString(CommonR.string.anal_click)
                )
                isRecording = true
                setState(RECORDING)
                // Runs off the main thread: it starts the recorder, waits about 300 ms, and only
                // then lets a release keep the take, unless the press ended meanwhile.
                val ready = Runnable {
                    recorder.start()
                    val curTime: Long = System.currentTimeMillis()
                    while (System.currentTimeMillis() - curTime < 300);
                    if (isRecording) isReady = true
                }
                Thread(ready).start()
            }
            MotionEvent.ACTION_MOVE ->{
                if (isRecording) {
                    // The finger may stray 50 px above or below the button and still record. E.g.
                    // with height 100, y from -50 to 150 keeps RECORDING, while anything else, or
                    // x outside the width, asks to cancel.
                    if (x >= 0 && x <= width && y >= -50 && y <= height + 50) {
                        setState(RECORDING)
                    } else {
                        setState(WANT_TO_CANCEL)
                    }
                }
            }
            MotionEvent.ACTION_UP ->{
                // A release after reset, such as after the 60 s auto-stop or a cancel, has nothing
                // to finish.
                if (state == NONE) return super.onTouchEvent(event)
                // Released within the start window, before the worker thread set isReady.
                if (!isReady) {
                    reset()
                    // A recording may already run (the long press came first): drop it like the other too-short cases
                    dialog.showTooShort()
                    recorder.cancel()
                    handler.sendEmptyMessageDelayed(MSG_TOO_SHOT, 1300)
                    analysis(
                        context,
                        resToString(CommonR.string.anal_chat),
                        resToString(CommonR.string.anal_radio_input),
                        resToString(CommonR.string.anal_radio_too_shot)
                    )
                    return super.onTouchEvent(event)
                }
                if (!isRecording) {
                    analysis(
                        context,
                        resToString(CommonR.string.anal_chat),
                        resToString(CommonR.string.anal_radio_input),
                        resToString(CommonR.string.anal_radio_too_shot)
                    )
                    dialog.showTooShort()
                    recorder.cancel()
                    handler.sendEmptyMessageDelayed(MSG_TOO_SHOT, 1300)
                } else if (recordSeconds < 1f) {
                    // Takes under 1 s as counted by the timer, i.e. fewer than 10 ticks, are
                    // discarded too.
                    analysis(
                        context,
                        resToString(CommonR.string.anal_chat),
                        resToString(CommonR.string.anal_radio_input),
                        resToString(CommonR.string.anal_radio_too_shot)
                    )
                    dialog.showTooShort()
                    recorder.cancel()
                    handler.sendEmptyMessageDelayed(MSG_TOO_SHOT, 1300)
                } else {
                    // At 1 s or more, the outcome follows where the finger was at release: inside
                    // keeps the file, outside discards it.
                    when (state) {
                        RECORDING -> {
                            analysis(
                                context,
                                resToString(CommonR.string.anal_chat),
                                resToString(CommonR.string.anal_radio_input),
                                resToString(CommonR.string.anal_success)
                            )
                            dialog.dismiss()
                            // stop() returns the file path that goes to the listener together with
                            // the counted length.
                            val path = recorder.stop()
                            finishListener?.onAudioFinished(recordSeconds, path)
                        }
                        WANT_TO_CANCEL -> {
                            analysis(
                                context,
                                resToString(CommonR.string.anal_chat),
                                resToString(CommonR.string.anal_radio_input),
                                resToString(CommonR.string.anal_cancel)
                            )
                            dialog.dismiss()
                            recorder.cancel()
                        }
                    }
                }
                // Runs after every branch except the early not-ready return, which has already
                // reset.
                reset()
            }
            MotionEvent.ACTION_CANCEL -> {
                // An aborted gesture, such as a parent taking the touch, discards the take without
                // a too-short prompt.
                if (state != NONE) {
                    dialog.dismiss()
                    recorder.cancel()
                    reset()
                }
            }
        }
        return super.onTouchEvent(event)
    }

    fun setOnAudioFinishRecorderListener(listener: OnAudioFinishRecorderListener?) {
        finishListener = listener
    }

    interface OnAudioFinishRecorderListener {
        /**
         * Receives the counted length in seconds and the path returned by recorder.stop().
         */
        fun onAudioFinished(seconds: Float, path: String)
    }

    companion object {
        /**
         * State values. The MSG_* values are handler message codes, and MSG_PROGRESS is the one
         * the timer sends.
         */
        private const val NONE = 1
        private const val RECORDING = 2
        private const val WANT_TO_CANCEL = 3
        private const val MSG_READY = 0x110
        private const val MSG_PROGRESS = 0x111
        private const val MSG_TOO_SHOT = 0x112
    }

    init {
        // Makes the recorder call onRecordStart on this button, which leads to MSG_READY.
        recorder.listener = this
    }
}
