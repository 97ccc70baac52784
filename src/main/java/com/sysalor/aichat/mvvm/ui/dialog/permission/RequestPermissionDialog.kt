/*
 * Shows a full-screen dialog that explains one permission, using the icon and title of a
 * PermissionBean passed in its arguments, and asks for that permission when the user taps allow.
 * The caller creates it with newInstance and sets onGranted and onRefused before showing it.
 * initView reads the bean, fills the views and wires the two buttons. Allow runs PermissionUtil's
 * request for the permissions mapped from the bean's permissionName, then calls one of the two
 * callbacks and dismisses. Back and the static handleClick count as a refusal, and onDestroyView
 * drops the binding and both callbacks.
 */
package com.sysalor.aichat.mvvm.ui.dialog.permission

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import callback.PermissionCallback
import com.sysalor.aichat.mvvm.model.bean.permission.PermissionBean
import com.sysalor.aichat.mvvm.ui.dialog.BaseDialogFragment
import com.sysalor.aichat.utils.permission.PermissionUtil
import com.enjoy.aichat.chatbot.mindchat.R
import com.tbruyelle.rxpermissions2.Permission
import app.ui.layout.DialogRequestPermissionBinding

class RequestPermissionDialog : BaseDialogFragment() {

    companion object {

        /**
         * Argument key under which newInstance stores the bean and initView reads it back.
         */
        const val PERMISSION_BEAN = "permission_explain_bean"
        const val TAG = "RequestPermissionDialog"

        /**
         * Back: counts as a refusal and closes the dialog (ClickDispatcher kind 3).
         */
        @JvmStatic
        fun handleClick(dialog: RequestPermissionDialog, view: View) {
            dialog.onRefused?.invoke()
            dialog.dismiss()
        }

        /**
         * Puts the bean in a Bundle set as the fragment arguments, so the bean is kept with the
         * fragment's state. A dialog built with the plain constructor has no bean.
         */
        fun newInstance(bean: PermissionBean): RequestPermissionDialog {
            val requestPermissionDialog = RequestPermissionDialog()
            val bundle = Bundle()
            bundle.putSerializable(PERMISSION_BEAN, bean)
            requestPermissionDialog.arguments = bundle
            return requestPermissionDialog
        }
    }

    private var binding: DialogRequestPermissionBinding? = null
    private var bean: PermissionBean? = null
    var onRefused: (() -> Unit)? = null
    var onGranted: (() -> Unit)? = null

    override fun layoutId(): Int = R.layout.dialog_request_permission

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog?.window?.setGravity(Gravity.CENTER)
    }

    override fun onStart() {
        super.onStart()
        // Gravity is set again here, after super.onStart, when the dialog's window is in place.
        dialog?.window?.setGravity(Gravity.CENTER)
    }

    override fun initView(rootView: View) {
        // Every view of the layout is required; a missing one fails with its resource name
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.cl_top_bar) ?: throw missingView(R.id.cl_top_bar)
        val imgIcon = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.img_icon) ?: throw missingView(R.id.img_icon)
        val ivBack = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.iv_back) ?: throw missingView(R.id.iv_back)
        val tvAllow = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.tv_allow) ?: throw missingView(R.id.tv_allow)
        val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.tv_title) ?: throw missingView(R.id.tv_title)
        binding = DialogRequestPermissionBinding(rootView as ConstraintLayout, imgIcon, ivBack, tvAllow, tvTitle)
        // The cast is to a non-null type, so a dialog without the argument fails here rather than
        // showing empty views.
        bean = arguments?.getSerializable(PERMISSION_BEAN) as PermissionBean
        binding?.apply {
            bean?.let { bean->
                imgIcon.setImageResource(bean.iconResId)
                tvTitle.text = getString(bean.title)

                // A granted result calls onGranted and any other result calls onRefused, and the
                // dialog is dismissed after either one. The spread passes each permission string
                // that PermissionUtil maps from the bean's permissionName.
                tvAllow.setOnClickListener {
                    PermissionUtil.requestPermissionsForFragment(
                        this@RequestPermissionDialog,
                        object: PermissionCallback{
                            override fun permission(permission: Permission) {
                                if (permission.granted){
                                    onGranted?.invoke()
                                    dismiss()
                                }else{
                                    onRefused?.invoke()
                                    dismiss()
                                }
                            }
                        },
                        *PermissionUtil.getRequiredPermissions(bean.permissionName)
                    )
                }
                ivBack.setOnClickListener{
                    onRefused?.invoke()
                    dismiss()
                }
            }
        }

    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun onDestroyView() {
        // Clearing the callbacks means the lambdas, and whatever they capture from the caller, are
        // not held once the view is gone. A recreated dialog starts with neither callback set.
        binding = null
        onRefused = null
        onGranted = null
        super.onDestroyView()
    }
}
