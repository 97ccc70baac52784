package audio

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.enjoy.aichat.chatbot.mindchat.R

/**
 * The dialog shown while AudioRecorderButton records: AudioRecorderButton builds it (dialog_recorder)
 * and fills the views; the voice level picks one of picResIds.
 */
class RecorderDialog(val context: Context) {
    var dialog: Dialog? = null
    var iconView: ImageView? = null
    var voiceView: ImageView? = null
    var timeView: TextView? = null
    var labelView: TextView? = null

    /** Voice level images, level 1 (quiet) to 7 (loud). */
    val picResIds = intArrayOf(
        R.drawable.ic_recorder_voice_1,
        R.drawable.ic_recorder_voice_2,
        R.drawable.ic_recorder_voice_3,
        R.drawable.ic_recorder_voice_4,
        R.drawable.ic_recorder_voice_5,
        R.drawable.ic_recorder_voice_6,
        R.drawable.ic_recorder_voice_7
    )

    /** Switches a showing dialog to the too-short notice; the button dismisses it later. */
    fun showTooShort() {
        if (dialog?.isShowing != true) return
        iconView?.visibility = View.VISIBLE
        voiceView?.visibility = View.GONE
        labelView?.visibility = View.VISIBLE
        iconView?.setImageResource(R.drawable.ic_recorder_too_short)
        labelView?.setText(R.string.recorder_too_short)
    }

    fun dismiss() {
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = null
    }
}
