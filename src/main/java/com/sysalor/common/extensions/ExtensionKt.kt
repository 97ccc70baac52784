/*
 * Top-level Android helpers for views, resources, uris and threads. A single shared executor backs
 * runOnIoThread, and runOnIdleMainThread defers work to the main looper's idle time. The scroll
 * helpers compute the middle visible position of a RecyclerView, and the adapter-aware variant
 * wraps the plain one to drop positions outside the adapter's data. The uri checks test existence
 * either by querying for a row or by opening a read descriptor. The fragment helpers hand a system
 * IntentSender to startIntentSenderForResult so the outcome returns with the given request code.
 */
@file:JvmName("ExtensionKt")

package com.sysalor.common.extensions

import android.annotation.SuppressLint
import android.app.RecoverableSecurityException
import android.content.Context
import android.content.IntentSender
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.view.View
import android.webkit.WebView
import android.widget.Toast

import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysalor.common.BaseContext

import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * One worker thread serves every runOnIoThread call, so submitted tasks run one at a time in
 * submission order.
 */
val executor: ExecutorService = Executors.newSingleThreadExecutor()

@SuppressLint("SetJavaScriptEnabled")
fun WebView.getDefaultSettings() {
    val settings = this.settings
    settings.javaScriptEnabled = true
    settings.useWideViewPort = true
    settings.loadWithOverviewMode = true
    settings.displayZoomControls = false
    settings.allowFileAccess = false
    settings.javaScriptCanOpenWindowsAutomatically = true
    settings.loadsImagesAutomatically = true
    settings.defaultTextEncodingName = "utf-8"
    settings.domStorageEnabled = true
}

/**
 * Like [addHalfPositionListener], but only reports positions that lie inside the adapter's data.
 */
fun <T> RecyclerView.addHalfPositionListener(
    adapter: BaseQuickAdapter<T, BaseViewHolder>?,
    halfPositionListener: (Int) -> Unit
) {
    // The count is read on each scroll, so later data changes are honoured; a null adapter gives 0
    // and nothing is reported.
    addHalfPositionListener {
        val count = adapter?.data?.size ?: 0
        // Drops positions at or beyond the data size, e.g. position 5 when the adapter holds 5
        // items.
        if (it < count && it >= 0) {
            halfPositionListener(it)
        }
    }
}

/**
 * On every scroll, reports the position halfway between the first and last visible items.
 */
fun RecyclerView.addHalfPositionListener(
    halfPositionListener: (Int) -> Unit
) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Without a layout manager there is nothing to measure, so the callback returns early.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                ?: return
            val lastItemPosition = layoutManager.findLastVisibleItemPosition()
            val firstItemPosition = layoutManager.findFirstVisibleItemPosition()
            // Integer division: first 3 and last 8 give (8 - 3) / 2 = 2, so the reported position
            // is 5. When nothing is visible both are -1, which gives -1 and is clamped to 0 below.
            val halfPosition = (lastItemPosition - firstItemPosition) / 2
            var currPosition = halfPosition + firstItemPosition
            if (currPosition < 0) {
                currPosition = 0
            }
            halfPositionListener(currPosition)
        }
    })
}


/**
 * A null receiver is treated as an empty path instead of throwing.
 */
fun String?.toUri(): Uri {
    return Uri.fromFile(File(this ?: ""))
}

fun toFile(filePath: String?): File {
    return File(filePath ?: "")
}

/**
 * getDimension yields pixels as a float, and toInt truncates, e.g. 10.7 becomes 10.
 */
fun @receiver:DimenRes Int.dimenToInt(context: Context): Int {
    return context.resources.getDimension(this).toInt()
}

/**
 * Edits the existing layout params in place and needs them non-null; no requestLayout is issued
 * here.
 */
fun View.setSize(size: Int) {
    layoutParams.width = size
    layoutParams.height = size
}

fun View.setSize(context: Context, @DimenRes widthId: Int, @DimenRes heightId: Int) {
    layoutParams.width = context.resources.getDimension(widthId).toInt()
    layoutParams.height = context.resources.getDimension(heightId).toInt()
}

/**
 * With the default formatObject of "" the string is formatted with one empty argument; passing
 * null returns the unformatted resource string.
 */
fun @receiver:StringRes Int.resToString(
    context: Context = BaseContext.context,
    formatObject: Any? = ""
): String {
    return if (formatObject != null) {
        context.getString(this, formatObject)
    } else {
        context.getString(this)
    }
}

/** The text of string resource [id] (the app context, formatted with ""). */
fun resToString(@StringRes id: Int): String = id.resToString()

/**
 * Fire-and-forget: no result or completion signal is returned to the caller.
 */
fun runOnIoThread(f: () -> Unit) {
    executor.execute(f)
}

/**
 * Acts only when called on the main thread; from any other thread the runnable is dropped without
 * notice.
 */
fun runOnIdleMainThread(runnable: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        // Runs once when the main thread's queue becomes idle
        Looper.myQueue().addIdleHandler {
            runnable()
            false
        }
    }
}

/**
 * The uri counts as existing only when the query returns at least one row; a null cursor means
 * false.
 */
fun Uri.isExists(context: Context): Boolean {
    val contentResolver = context.contentResolver
    val cursor = contentResolver.query(
        this, null, null, null, null
    )
    val isExists = cursor != null && cursor.moveToNext()
    cursor?.close()
    return isExists
}

/**
 * Checks whether the content behind this uri can be opened for reading.
 */
fun Uri?.exists(context: Context): Boolean {
    if (this == null) {
        return false
    }
    var descriptor: ParcelFileDescriptor? = null
    val contentResolver = context.contentResolver
    try {
        // Opening for reading proves that the content is present and readable; any exception is
        // printed and turns into false.
        descriptor = contentResolver.openFileDescriptor(this, "r")
        if (descriptor == null) {
            return false
        }
        descriptor.close()
        return true
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        descriptor?.close()
    }
    return false
}

/**
 * Same result as isUseful.
 */
fun Bitmap?.isValid(): Boolean {
    return this.isUseful()
}

fun Bitmap?.isUseful(): Boolean {
    // A null receiver short-circuits before any property is read; a recycled bitmap, a zero width
    // or height, or a null config all count as unusable.
    return this != null && !isRecycled && width > 0 && height > 0 && config != null
}

/**
 * The result is delivered to this fragment's onActivityResult with requestQuestCode.
 */
fun Fragment.androidQRecoverableSecurity(
    intentSender: IntentSender,
    requestQuestCode: Int
) {
    this.startIntentSenderForResult(
        intentSender,
        requestQuestCode,
        null,
        0,
        0,
        0,
        null
    )
}

/**
 * Below Android Q nothing happens. On Q and above, a RecoverableSecurityException launches its
 * user-action intent; any other exception only has its message toasted.
 */
fun Fragment.androidQRecoverableSecurity(exception: Throwable, requestQuestCode: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val intentSender =
            if (exception is RecoverableSecurityException) exception.userAction?.actionIntent?.intentSender else null
        intentSender?.let {
            this.startIntentSenderForResult(
                intentSender,
                requestQuestCode,
                null,
                0,
                0,
                0,
                null
            )
        } ?: Toast.makeText(context, exception.message, Toast.LENGTH_LONG).show()
    }
}

/**
 * Builds an android.resource uri that addresses the resource by its numeric id within this
 * package.
 */
fun Context.resourceIdToUri(resourceId: Int): Uri {
    return Uri.parse("android.resource://${packageName}/${resourceId}")
}

fun Fragment.resourceIdToUri(resourceId: Int): Uri {
    // Falls back to the app's own package name when the fragment has no activity.
    return Uri.parse(
        "android.resource://${activity?.packageName ?: BaseContext.context.packageName}/${resourceId}"
    )
}

/**
 * color is a color resource id; the hex has no '#' and no zero padding, e.g. opaque red gives
 * "ffff0000" but 0x00FF0000 gives "ff0000".
 */
fun Context.toHexString(color: Int): String {
    return Integer.toHexString(ContextCompat.getColor(this, color))
}
