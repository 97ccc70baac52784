/*
 * Hosts a square crop screen for the user icon: the image named by the launching intent's data URI
 * loads into a crop view locked to a 1:1 ratio, and the album button can swap in a gallery pick.
 * onCreate binds the layout by hand, then wires clicks in initView and loads the image in
 * initData; every later step reaches views through the nullable binding. Pressing start crops to
 * 400 by 400 pixels off the main thread and hands the bitmap to UserManager's saveUserIcon. It
 * then logs analytics, sets RESULT_OK and closes.
 */
package com.sysalor.aichat.mvvm.ui.activity.setting

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import databinding.ActivityCropBinding
import com.sysalor.aichat.constant.UserManager
import com.sysalor.aichat.mvvm.ui.activity.BaseActivity
import com.sysalor.aichat.mvvm.ui.launcher.gallery.GalleryReqUriLauncher
import com.sysalor.common.analytics.analysis
import com.sysalor.common.constans.ClickPos
import com.sysalor.common.util.ClickUtil
import com.sysalor.common.util.StatusBarUtil
import com.sysalor.router.R
import com.sysalor.router.bean.GalleryRequest
import com.canhub.cropper.CropImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CropActivity : BaseActivity(), View.OnClickListener {

    /**
     * Source of the image being cropped; set from the intent, then replaced by each non-null
     * gallery pick.
     */
    private var uri: Uri? = null

    /**
     * Null until onCreate has found every view, and again after onDestroy, which is why each
     * access uses a safe call.
     */
    private var binding: ActivityCropBinding? = null

    private var singleGalleryLauncher = GalleryReqUriLauncher(this)

    /**
     * Runs after initView, once binding is set; a null intent URI is passed to the crop view as
     * is.
     */
    private fun initData() {
        uri = intent.data
        binding?.cropView?.setImageUriAsync(uri)
        binding?.cropView?.setFixedAspectRatio(true)
        binding?.cropView?.setAspectRatio(1, 1)

        binding?.tvStart?.setOnClickListener { view ->
            if (ClickUtil.isFastDoubleClick(view.id)) {
                return@setOnClickListener
            }
            // The loading overlay covers the screen until the save finishes and the activity
            // closes.
            binding?.includeLoading?.visibility = View.VISIBLE
            analysis(
                R.string.anal_setting,
                com.sysalor.common.R.string.anal_user_icon,
                com.sysalor.common.R.string.anal_replace,
                com.sysalor.common.R.string.anal_click
            )
            // Runs in lifecycleScope, so the crop, save and finish are cancelled if the activity
            // is destroyed first.
            lifecycleScope.launch {
                withContext(Dispatchers.IO){
                    // Crops the selected square and requests a 400 by 400 output; this runs on the
                    // IO dispatcher.
                    binding?.cropView?.getCroppedImage(400,400)
                }?.let {
                    // Skipped when the crop returns null; the success event and result below run
                    // either way.
                    UserManager.getInstance().saveUserIcon(it)
                }
                analysis(
                    R.string.anal_setting,
                    com.sysalor.common.R.string.anal_user_icon,
                    com.sysalor.common.R.string.anal_replace_success
                )
                // Holds the overlay for 200 ms before hiding it and closing.
                delay(200L)
                binding?.includeLoading?.visibility = View.GONE
                // The caller gets RESULT_OK with no data; the new icon goes only through
                // UserManager.
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    private fun initView() {
        binding?.ivBack?.setOnClickListener(this)
        binding?.ivPhotoAlbum?.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            com.enjoy.aichat.chatbot.mindchat.R.id.iv_back -> {
                finish()
            }
            com.enjoy.aichat.chatbot.mindchat.R.id.iv_photo_album -> {
                // The callback gets null when no image is picked, and the current image stays.
                singleGalleryLauncher.launch(GalleryRequest(requestCode = ClickPos.CLICK_SETTING)) {
                    if (it != null) {
                        uri = it
                        binding?.cropView?.setImageUriAsync(it)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(com.enjoy.aichat.chatbot.mindchat.R.layout.activity_crop, null, false)
        // Binds the layout's views one by one; the id of the first missing view is reported
        var missingId = com.enjoy.aichat.chatbot.mindchat.R.id.cl_top
        // Each lookup sets missingId first, so if the lookup fails, the exception below names the
        // view that was not found.
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, com.enjoy.aichat.chatbot.mindchat.R.id.cl_top) != null) {
            missingId = com.enjoy.aichat.chatbot.mindchat.R.id.crop_view
            val cropView = ViewBindings.findChildViewById<CropImageView>(view, com.enjoy.aichat.chatbot.mindchat.R.id.crop_view)
            if (cropView != null) {
                missingId = com.enjoy.aichat.chatbot.mindchat.R.id.include_loading
                val includeLoading = ViewBindings.findChildViewById<View>(view, com.enjoy.aichat.chatbot.mindchat.R.id.include_loading)
                if (includeLoading != null) {
                    missingId = com.enjoy.aichat.chatbot.mindchat.R.id.iv_back
                    val ivBack = ViewBindings.findChildViewById<AppCompatImageView>(view, com.enjoy.aichat.chatbot.mindchat.R.id.iv_back)
                    if (ivBack != null) {
                        missingId = com.enjoy.aichat.chatbot.mindchat.R.id.iv_photo_album
                        val ivPhotoAlbum = ViewBindings.findChildViewById<AppCompatImageView>(view, com.enjoy.aichat.chatbot.mindchat.R.id.iv_photo_album)
                        if (ivPhotoAlbum != null) {
                            missingId = com.enjoy.aichat.chatbot.mindchat.R.id.tv_start
                            val tvStart = ViewBindings.findChildViewById<AppCompatTextView>(view, com.enjoy.aichat.chatbot.mindchat.R.id.tv_start)
                            if (tvStart != null) {
                                // Casts the inflated root to ConstraintLayout, so the layout's
                                // top-level view must be one.
                                val root = view as ConstraintLayout
                                binding = ActivityCropBinding(root, cropView, includeLoading, ivBack, ivPhotoAlbum, tvStart)
                                setContentView(root)
                                StatusBarUtil.setTranslucentForImageView(this, 0, null)
                                StatusBarUtil.setLightMode(this)
                                // initView goes before initData; both need binding, which is set
                                // just above.
                                initView()
                                initData()
                                return
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six required views is absent from the inflated layout.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops view references; a crop coroutine still running would find binding null and skip
        // its view updates.
        binding = null
    }

    companion object
}
