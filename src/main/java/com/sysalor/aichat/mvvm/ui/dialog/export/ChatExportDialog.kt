/*
 * A format tap records the choice and asks the view model for the expert's messages. The messages
 * observer then runs the matching DocumentUtil export on the IO dispatcher, and progressListener
 * posts each callback back to the main thread. The exporting flag links these steps: it blocks a
 * second start, makes export drop lists nobody asked for, and decides whether close asks first.
 * DocumentUtil.cancelled is shared state, reset before each run and set by a confirmed stop.
 */
package com.sysalor.aichat.mvvm.ui.dialog.export

import android.net.Uri
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import com.sysalor.aichat.mvvm.model.db.entity.MessageBean
import com.sysalor.aichat.mvvm.ui.dialog.BaseDialogFragment
import com.sysalor.aichat.mvvm.viewmodel.chat.ChatExportViewModel
import com.sysalor.aichat.utils.DocumentUtil
import com.sysalor.common.util.ToastUtil
import com.enjoy.aichat.chatbot.mindchat.R
import com.sysalor.common.R as CommonR
import export.ExportProgressListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Exports the chat with one expert: the user picks docx, pdf or txt, the export shows its
 * progress, and closing during an export asks (ExportBreakDialog, which pauses the export) whether
 * to stop it. The file goes to Downloads/MINDCHAT (DocumentUtil).
 */
class ChatExportDialog(private val expertId: Int? = null) : BaseDialogFragment() {

    /**
     * Produces the owner whose store holds the view model. LazyThreadSafetyMode.NONE means no
     * locking, which holds as long as it is first read on the main thread, as initView does.
     */
    private val ownerDelegate: Lazy<ViewModelStoreOwner> =
        lazy(LazyThreadSafetyMode.NONE, ChatExportDialogOwnerInitializer(ChatExportDialogOwnerProducer(this)))
    private val viewModel: ChatExportViewModel by ViewModelLazy(
        ChatExportViewModel::class,
        ChatExportDialogStoreProducer(ownerDelegate),
        ChatExportDialogFactoryProducer(this, ownerDelegate),
        ChatExportDialogExtrasProducer(null, ownerDelegate)
    )

    /**
     * Cleared on success, on failure or by a confirmed stop.
     */
    private var exporting = false
    private var format = FORMAT_DOCX
    private var progressBar: ProgressBar? = null
    private var progressText: TextView? = null

    override fun layoutId(): Int = R.layout.dialog_chat_export

    override fun initView(rootView: View) {
        progressBar = rootView.findViewById(R.id.pb_export)
        progressText = rootView.findViewById(R.id.tv_export_progress)
        rootView.findViewById<View>(R.id.tv_export_docx).setOnClickListener { startExport(FORMAT_DOCX) }
        rootView.findViewById<View>(R.id.tv_export_pdf).setOnClickListener { startExport(FORMAT_PDF) }
        rootView.findViewById<View>(R.id.tv_export_txt).setOnClickListener { startExport(FORMAT_TXT) }
        rootView.findViewById<View>(R.id.tv_export_close).setOnClickListener { close() }
        viewModel.messages.observe(viewLifecycleOwner) { export(it) }
    }

    fun show(manager: FragmentManager) {
        show(manager, "ChatExportDialog")
    }

    private fun startExport(type: Int) {
        if (exporting) return
        exporting = true
        format = type
        viewModel.getMsg(expertId ?: 0, null)
    }

    /**
     * Writes the messages in the chosen format off the main thread. An empty chat writes nothing.
     */
    private fun export(list: List<MessageBean?>?) {
        if (!exporting) return
        // Null entries are dropped, so a list of only nulls counts as an empty chat.
        val messages = list?.filterNotNull().orEmpty()
        if (messages.isEmpty()) {
            exporting = false
            ToastUtil.shortCenter(CommonR.string.p822)
            return
        }
        // The flag is shared by all exports, and a confirmed stop leaves it true. It is cleared
        // before each run; without this, the value left by an earlier stop would still be set when
        // the new export begins.
        DocumentUtil.cancelled = false
        // Launched in the dialog's lifecycleScope, so the coroutine is cancelled with the dialog.
        // The chosen format is read inside it, and a value outside the three constants falls back
        // to docx.
        lifecycleScope.launch(Dispatchers.IO) {
            when (format) {
                FORMAT_PDF -> DocumentUtil.exportPdf(messages, progressListener)
                FORMAT_TXT -> DocumentUtil.exportTxt(messages, progressListener)
                else -> DocumentUtil.exportDocx(messages, progressListener)
            }
        }
    }

    /**
     * Called on the export's thread; the views are updated on the main thread.
     */
    private val progressListener = object : ExportProgressListener {
        override fun onStart() = onMain {
            progressBar?.visibility = View.VISIBLE
            progressText?.visibility = View.VISIBLE
            showProgress(0)
        }

        override fun onProgress(progress: Int) = onMain { showProgress(progress) }

        override fun onSuccess(uri: Uri, path: String) = onMain {
            exporting = false
            ToastUtil.shortCenter(getString(R.string.export_success, path))
            // Uses dismissAllowingStateLoss because the result may arrive after the host saved its
            // state, when plain dismiss would throw.
            dismissAllowingStateLoss()
        }

        override fun onFail(message: String) = onMain {
            exporting = false
            progressBar?.visibility = View.GONE
            progressText?.visibility = View.GONE
            ToastUtil.shortCenter(getString(R.string.export_fail, message))
        }
    }

    private fun onMain(block: () -> Unit) {
        // Posts through lifecycleScope, so a callback that arrives after the dialog is destroyed
        // does not touch its views.
        lifecycleScope.launch(Dispatchers.Main) { block() }
    }

    private fun showProgress(progress: Int) {
        progressBar?.progress = progress
        progressText?.text = getString(R.string.export_progress, progress)
    }

    /**
     * While an export runs, closing asks first; stopping cancels it, so nothing is written.
     */
    private fun close() {
        if (!exporting) {
            dismiss()
            return
        }
        val breakDialog = ExportBreakDialog()
        breakDialog.setSureClickListener {
            DocumentUtil.cancelled = true
            exporting = false
            breakDialog.dismiss()
            dismiss()
        }
        // Shown through childFragmentManager, so the confirmation belongs to this dialog and goes
        // away with it.
        breakDialog.show(childFragmentManager, "ExportBreakDialog")
    }

    companion object {
        private const val FORMAT_DOCX = 0
        private const val FORMAT_PDF = 1
        private const val FORMAT_TXT = 2
    }
}
