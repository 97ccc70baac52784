package com.sysalor.aichat.mvvm.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * Base dialog that inflates layoutId() and hands the view to initView. A dialog whose
 * isFullScreen() is true fills the window.
 */
abstract class BaseDialogFragment : DialogFragment() {

    abstract fun layoutId(): Int

    abstract fun initView(rootView: View)

    open fun isFullScreen(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(layoutId(), container, false)
        initView(rootView)
        return rootView
    }

    override fun onStart() {
        super.onStart()
        if (isFullScreen()) {
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
}
