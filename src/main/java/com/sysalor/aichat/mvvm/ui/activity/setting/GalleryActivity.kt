/*
 * Lets the user pick images from the device gallery or the camera and returns their URIs to the
 * caller in the result intent. Launch extras set the maximum and minimum counts. A maximum of 1
 * means single mode, where the first onSelect finishes the activity. Otherwise picks go to the
 * select fragment, unselects go to the folder fragment, and onNext returns the whole list. A
 * camera shot is saved to cameraUri, which survives recreation through the instance state, and
 * then takes the same onSelect path. Search text from etSearch drives the search fragment, whose
 * container is hidden again by back or onRemoveSearch.
 */
package com.sysalor.aichat.mvvm.ui.activity.setting

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.text.format.DateUtils
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.sysalor.aichat.mvvm.model.bean.permission.PermissionBean
import com.sysalor.aichat.mvvm.ui.activity.BaseActivity
import com.sysalor.aichat.mvvm.ui.fragment.gallery.GalleryFolderFragment
import com.sysalor.aichat.mvvm.ui.fragment.gallery.GallerySearchFragment
import com.sysalor.aichat.mvvm.ui.fragment.gallery.GallerySelectFragment
import com.sysalor.aichat.utils.permission.PermissionUtil
import com.sysalor.common.analytics.AnalyticsMap
import com.sysalor.common.analytics.analysis
import com.sysalor.common.bean.gallery.GalleryImage
import com.sysalor.common.util.AppUtil
import com.sysalor.common.util.ClickUtil
import com.sysalor.common.util.FileUtil
import com.sysalor.common.util.KeyboardUtil
import com.sysalor.common.util.ToastUtil
import com.enjoy.aichat.chatbot.mindchat.R
import databinding.ActivityGalleryBinding
import app.gallery.query.GalleryImageQuery
import viewmodel.GallerySelectViewModel
import listener.GalleryCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList

/**
 * The GalleryCallback overrides below connect the three fragment containers (fcvImages, fcvSelect,
 * fcvSearch) to each other and to the activity result.
 */
class GalleryActivity : BaseActivity(), GalleryCallback, View.OnClickListener {

    companion object {
        /**
         * Matched in onActivityResult so only a camera return is turned into a selection.
         */
        private const val REQUEST_CAMERA = 1001
        /**
         * Key of the ArrayList of URIs set by both onSelect (one item) and onNext (all items).
         */
        const val RESULT_IMAGES = "result_images"
    }

    /**
     * Set to null in onDestroy, which is why every access goes through a safe call.
     */
    private var binding: ActivityGalleryBinding? = null

    private val viewModel: GallerySelectViewModel by viewModels()

    private val keyboardUtil = KeyboardUtil()

    /**
     * The camera app writes into this URI while this activity may be destroyed, so it is saved in
     * onSaveInstanceState and restored first thing in onCreate.
     */
    private var cameraUri: Uri? = null

    /**
     * Read once from the launch intent and sent with both the page-open and page-close analytics
     * events.
     */
    private var clickPos = 0

    var resultIntent: Intent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cameraUri = savedInstanceState?.getParcelable("camera_uri")
        val view = layoutInflater.inflate(R.layout.activity_gallery, null, false)
        binding = ActivityGalleryBinding.bind(view).apply {
            setContentView(root)
        }

        clickPos = intent.getIntExtra("intent_click_position", 0)
        analysis(
            this,
            AnalyticsMap.from(clickPos),
            getString(com.sysalor.common.R.string.anal_select_picture),
            getString(com.sysalor.common.R.string.anal_page_open)
        )

        initView()
        initSearch()
        initViewModel()
    }

    private fun initViewModel() {
        // Both default to 1 when absent; single() reads the same max extra directly, so an absent
        // extra gives single mode.
        viewModel.maxCount = intent.getIntExtra("intent_select_max", 1)
        viewModel.minCount = intent.getIntExtra("intent_select_min", 1)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("camera_uri", cameraUri)
    }

    override fun onDestroy() {
        analysis(
            this,
            AnalyticsMap.from(clickPos),
            getString(com.sysalor.common.R.string.anal_select_picture),
            getString(com.sysalor.common.R.string.anal_page_close)
        )

        binding = null
        super.onDestroy()
    }

    private fun initView() {
        binding?.ivCamera?.setOnClickListener(this)
        binding?.ivClear?.setOnClickListener(this)
        binding?.ivClose?.setOnClickListener(this)
        binding?.ivSearch?.setOnClickListener(this)
    }

    private fun doCamera() {
        // A photo would add one more item, so the camera is blocked once the cap is reached, e.g.
        // max 3 with 3 already selected shows a toast and returns.
        if (GalleryImageQuery.instance.selectedTotal() >= viewModel.maxCount) {
            ToastUtil.longCenter("\u5df2\u8fbe\u5230\u6700\u5927\u9650\u5236")
            return
        }
        PermissionUtil.requestActivityPermissionWithRefusal(
            this,
            PermissionBean.cameraPermission(),
            {
                // The output URI is created on the IO dispatcher before the capture intent is
                // built.
                lifecycleScope.launch(Dispatchers.IO) {
                    cameraUri = FileUtil.getCameraUri(this@GalleryActivity)
                    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    // The capture is launched only when some app can handle it; otherwise nothing
                    // opens.
                    if (intent.resolveActivity(packageManager) != null) {
                        // EXTRA_OUTPUT points the camera at cameraUri, so the image is read from
                        // that URI later rather than from the returned data.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }
                        startActivityForResult(intent, REQUEST_CAMERA)
                    }
                }
            },
            {
            }
        )
    }

    private fun doClear() {
        binding?.etSearch?.setText("")
    }

    private fun doSearch() {
        // An empty key only shows a toast and leaves the search container as it was.
        if (TextUtils.isEmpty(getSearchKey())) {
            ToastUtil.longTop(com.sysalor.common.R.string.please_enter)
            return
        }
        // The keyboard is hidden and focus cleared before the container is shown and the fragment
        // is given the key.
        hideSoftKeyBoard()
        binding?.etSearch?.clearFocus()
        binding?.fcvSearch?.visibility = View.VISIBLE
        binding?.fcvSearch?.getFragment<GallerySearchFragment>()?.search(getSearchKey())
    }

    private fun hideSoftKeyBoard() {
        keyboardUtil.hideSoftKeyboard(this, binding?.etSearch)
    }

    private fun initSearch() {
        // The keyboard's search action runs the same doSearch as the search icon; returning true
        // consumes only that action.
        binding?.etSearch?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearch()
                true
            } else {
                false
            }
        }

        binding?.etSearch?.addTextChangedListener(SearchTextWatcher())
        // Caps the search key at 50 characters.
        binding?.etSearch?.filters = arrayOf(InputFilter.LengthFilter(50))

        if (AppUtil.isRtl()) {
            binding?.etSearch?.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed capture is ignored, so the selection stays unchanged.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CAMERA) {
            // Wrapping the URI as an image item lets a photo follow the same onSelect path as a
            // gallery pick: it finishes in single mode and is added to the select fragment
            // otherwise.
            val galleryImage = GalleryImage(
                uri = cameraUri,
                itemType = GalleryImage.ITEM_TYPE_IMAGE
            )
            onSelect(galleryImage)
        }
    }

    override fun onClick(v: View?) {
        // Clicks on the same view within 500 ms (half of DateUtils.SECOND_IN_MILLIS) are dropped.
        if (ClickUtil.isFastDoubleClick(v?.id, DateUtils.SECOND_IN_MILLIS / 2)) {
            return
        }

        when (v?.id) {
            R.id.iv_close -> {
                // Routed through onBackPressed, so an open search is closed before the activity
                // is.
                onBackPressed()
            }

            R.id.iv_camera -> {
                doCamera()
            }

            R.id.iv_search -> {
                doSearch()
            }

            R.id.iv_clear -> {
                doClear()
            }
        }
    }

    override fun isSingle(): Boolean {
        return single()
    }

    override fun getSearchKey(): String {
        return searchKey()
    }

    /**
     * Same reset as the back key: the container is hidden and the key is cleared.
     */
    override fun onRemoveSearch() {
        binding?.fcvSearch?.visibility = View.GONE
        binding?.etSearch?.setText("")
    }

    override fun single(): Boolean {
        // For example, a max of 5 gives false, and an absent extra defaults to 1 and gives true.
        val maxSelect = intent.getIntExtra("intent_select_max", 1)
        return maxSelect == 1
    }

    override fun searchKey(): String {
        // Returns an empty string once binding is null or the field has no text.
        return binding?.etSearch?.text?.toString() ?: ""
    }

    override fun onLargeMode(uri: Uri?) {
        // A non-null URI shows the large preview and a null one hides it.
        binding?.ivLarge?.visibility = if (uri != null) View.VISIBLE else View.GONE
        binding?.ivLarge?.let { imageView ->
            Glide.with(this)
                .load(uri)
                .into(imageView)
        }

    }

    override fun onSelect(galleryImage: GalleryImage) {
        // In single mode the URI is set both as the intent data and as a one-item RESULT_IMAGES
        // list, so a caller may read either.
        if (single()) {
            resultIntent = Intent().apply {
                data = galleryImage.uri
            }
            resultIntent?.putParcelableArrayListExtra(
                RESULT_IMAGES,
                arrayListOf(galleryImage.uri)
            )
            setResult(RESULT_OK, resultIntent)
            finish()
        } else {
            // In multi mode the activity stays open and the pick is added to the select fragment.
            binding?.fcvSelect?.getFragment<GallerySelectFragment>()?.select(galleryImage)
        }
    }

    override fun onUnSelect(galleryImage: GalleryImage) {
        // Unselecting is forwarded to the folder fragment in fcvImages.
        binding?.fcvImages?.getFragment<GalleryFolderFragment>()?.unSelect(galleryImage)
    }

    class SearchTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    override fun onNext(galleryImages: MutableList<GalleryImage>) {
        resultIntent = Intent()
        // mapTo keeps the order of galleryImages in the returned list.
        resultIntent!!.putParcelableArrayListExtra(
            RESULT_IMAGES,
            galleryImages.mapTo(ArrayList()) { it.uri })
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    override fun onBackPressed() {
        // While search results are showing, back clears the key and hides them; only a second back
        // leaves the activity.
        if (binding?.fcvSearch != null && binding?.fcvSearch?.isVisible == true) {
            binding?.etSearch?.setText("")
            binding?.fcvSearch?.visibility = View.GONE
        } else {
            super.onBackPressed()
        }
    }
}

/**
 * The fragment shown in this container (FragmentContainerView.getFragment comes with fragment 1.4;
 * the served 1.3.6 finds it by the container's id).
 */
@Suppress("UNCHECKED_CAST")
private fun <F : Fragment> FragmentContainerView.getFragment(): F? =
    (context as? GalleryActivity)?.supportFragmentManager?.findFragmentById(id) as F?
