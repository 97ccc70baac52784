/*
 * Exports a list of chat messages to a .docx, .pdf or .txt file in a MINDCHAT folder under the
 * Downloads directory, reporting start, progress, success or failure through an
 * ExportProgressListener. The docx and txt exports first flatten the messages into one string with
 * generateContent, which uses appendDateHeader to add an empty line whenever DateUtils.dateKey
 * changes between messages. The PDF export instead lays each message out with drawText and
 * updateDateHeader, which share the currentY cursor and the textPaint that exportPdf configures.
 * All three exports poll the shared paused and cancelled flags once per message. They then save
 * through MediaStore: with RELATIVE_PATH on Android Q and later, or before Q by putting an
 * absolute DATA path in the row and writing that file directly.
 */
package com.sysalor.aichat.utils

import android.content.ContentValues
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.StaticLayout
import android.text.TextPaint
import androidx.core.content.ContextCompat
import com.sysalor.aichat.application.App
import com.sysalor.aichat.mvvm.model.db.entity.MessageBean
import com.sysalor.aichat.mvvm.model.repositorys.ExpertsRepository
import export.ExportProgressListener
import com.enjoy.aichat.chatbot.mindchat.R
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.Date
import kotlinx.coroutines.delay
import org.apache.poi.xwpf.usermodel.XWPFDocument

/**
 * As an object, its flags, paint and layout cursor are process-wide and shared by every export
 * call.
 */
object DocumentUtil {
    /**
     * Checked once per message: when set, the remaining messages are skipped, and the export
     * returns before writing a file and without a further listener callback. Nothing in this
     * object resets it.
     */
    var cancelled = false
    @JvmField
    @Volatile
    var paused = false
    /**
     * drawText measures and draws with this paint, so exportPdf must set its typeface, size 15,
     * colour and alignment before any text is laid out.
     */
    val textPaint = TextPaint()

    /**
     * PdfDocument page size. With the 50 margins the text area runs from y 50 to y 792, because
     * drawText also uses marginTop as the bottom margin.
     */
    const val pageWidth = 595
    const val pageHeight = 842
    const val marginLeft = 50f
    const val marginTop = 50f
    /**
     * 595 - 50 * 2 = 495: the left margin is mirrored on the right.
     */
    val contentWidth = pageWidth - marginLeft.toInt() * 2

    /**
     * Vertical cursor for the open PDF page. drawText draws at it and then adds the drawn height,
     * updateDateHeader adds a date gap, and exportPdf resets it to marginTop for the first page
     * and for each new page.
     */
    var currentY = marginTop


    suspend fun exportDocx(msgList: List<MessageBean>, exportListener: ExportProgressListener?) {
        // The name is the current time in DateUtils.fileNameDateFormat plus the extension. The pdf
        // and txt exports use the same pattern.
        val fileName = "${
            DateUtils.formatTime(
                System.currentTimeMillis(),
                DateUtils.fileNameDateFormat
            )
        }.docx"
        exportListener?.onStart()

        // Each line is separated by "\r" in the docx text and becomes a line break; the txt export uses "\n".
        val content = generateContent(msgList, exportListener, "\r")

        // A cancel during generation ends here without touching storage or calling the listener
        // again.
        if (cancelled) return

        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
        values.put(MediaStore.MediaColumns.TITLE, fileName)
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis())

        val external = MediaStore.Files.getContentUri("external")

        // On Q and later this goes in RELATIVE_PATH; before Q it is appended to the external
        // storage root to form the DATA path.
        val relativePath = Environment.DIRECTORY_DOWNLOADS + File.separatorChar + "MINDCHAT"
        // Reported to onSuccess together with the uri. It is built the same way in both branches,
        // although on Q and later the bytes go only through the uri.
        val newPath =
            "${Environment.getExternalStorageDirectory().path}${File.separatorChar}${relativePath}${File.separatorChar}$fileName"

        // Progress reaches 100 once the text is ready, before anything has been written to
        // storage.
        exportListener?.onProgress(100)
        var fos: OutputStream?
        val contentResolver = App.getApp().contentResolver
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
            try {
                // A null insert result ends the export with onFail and no file.
                val uri = contentResolver.insert(external, values) ?: run {
                    exportListener?.onFail("文件插入失败")
                    return
                }

                fos = contentResolver.openOutputStream(uri)

                val document = XWPFDocument()
                val paragraph = document.createParagraph()  // 创建段落
                val run = paragraph.createRun()  // 在段落中创建文本块
                // 设置内容: POI writes no line break for "\r", so each line is its own text with a break between
                content.split("\r").forEachIndexed { i, line -> if (i > 0) run.addBreak(); run.setText(line) }
                // The size applies to the single run and so to every line. The pre-Q branch sets
                // 24 instead.
                run.fontSize = 16  // 设置字体大小
                // The stream and the document are closed even if writing throws. An IOException
                // then reaches the outer catch and becomes onFail.
                try {
                    document.write(fos)
                } finally {
                    fos?.close()
                    document.close()
                }

                exportListener?.onSuccess(uri, newPath)
            } catch (e: IOException) {
                e.printStackTrace()
                exportListener?.onFail(e.message ?: "")
            }
        } else {
            val dataPath =
                "${Environment.getExternalStorageDirectory().absolutePath}${File.separator}$relativePath${File.separator}$fileName"

            values.put(MediaStore.MediaColumns.DATA, dataPath)
            try {
                val uri = contentResolver.insert(external, values) ?: run {
                    exportListener?.onFail("文件插入失败")
                    return
                }

                val file = File(dataPath)
                val parentFile = file.parentFile
                // If the folder cannot be created, FileOutputStream throws FileNotFoundException,
                // which is an IOException, and the catch reports it through onFail.
                if (parentFile != null && !parentFile.exists()) {
                    parentFile.mkdirs()
                }
                fos = FileOutputStream(file)

                val document = XWPFDocument()
                val paragraph = document.createParagraph()  // 创建段落
                val run = paragraph.createRun()  // 在段落中创建文本块
                // 设置内容: POI writes no line break for "\r", so each line is its own text with a break between
                content.split("\r").forEachIndexed { i, line -> if (i > 0) run.addBreak(); run.setText(line) }
                run.fontSize = 24  // 设置字体大小
                try {
                    document.write(fos)
                } finally {
                    fos.close()

                    document.close()
                }

                exportListener?.onSuccess(uri, newPath)
            } catch (e: IOException) {
                e.printStackTrace()
                exportListener?.onFail(e.message ?: "")
            }
        }
    }

    /**
     * Draws every message onto PdfDocument pages, starting a new page whenever drawText hands back
     * text that did not fit, then saves the result with a PDF MIME type. After layout, the
     * document is closed whether the save succeeds, fails or is cancelled.
     */
    suspend fun exportPdf(msgList: List<MessageBean>, exportListener: ExportProgressListener?) {
        exportListener?.onStart()

        val fileName =
            "${DateUtils.formatTime(System.currentTimeMillis(), DateUtils.fileNameDateFormat)}.pdf"

        val pdfDocument = PdfDocument()

// 设置PDF页面的基础属性
        textPaint.apply {
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
            textSize = 15f
            color = ContextCompat.getColor(App.getApp(), com.enjoy.aichat.chatbot.mindchat.R.color.black)
            textAlign = Paint.Align.LEFT
        }

        val textBounds = Rect()
        // Only the height of this string's bounds is used: it is the gap updateDateHeader adds
        // when the date key changes. The string itself is not drawn.
        val dateStr = App.getApp().getText(com.sysalor.common.R.string.a019).toString()
        textPaint.getTextBounds(dateStr, 0, dateStr.length, textBounds)
        val dateHeight = textBounds.height()

        // Keyed by expertId so that each message's sender lookup is a map get.
        val experts = ExpertsRepository.getInstance().experts.associateBy { it.expertId }

        exportListener?.onProgress(5)

        var currentPage = 1
        var pageInfo = PdfDocument.PageInfo.Builder(pageWidth, pageHeight, currentPage).create()
        var page = pdfDocument.startPage(pageInfo)
        var canvas = page.canvas

        var itemTitle = ""
        var formattedDate = ""
        var lastDate = ""

        // currentY is shared object state, so it is reset here in case an earlier export left it
        // lower on a page.
        currentY = marginTop

        for (index in msgList.indices) {
            // Cancelling skips the rest of the list but still lets the open page be finished
            // below.
            while (paused) {
                delay(200)
            }
            if (cancelled) continue

            val msg = msgList[index]
            val expert = experts[msg.expertId]
            // Received messages with expertId above 100 show g164. Other received messages take
            // the expertName at roleIndex, falling back to g164 when the lookup yields null. Every
            // other fromType shows p698.
            val roleName =
                App.getApp().resources.getString(com.sysalor.common.R.string.g164)
            val sourceName = when (msg.fromType) {
                MessageBean.FROM_TYPE_RECEIVE -> {
                    if (msg.expertId > 100) {
                        roleName
                    } else {
                        expert?.expertPhotos?.get(msg.roleIndex)?.expertName ?: roleName
                    }
                }

                else -> {
                    App.getApp().resources.getString(com.sysalor.common.R.string.p698)
                }
            }
            val content = msg.msgContent

            formattedDate = DateUtils.amPmDateFormat.format(Date(msg.timeStamp))
            itemTitle = "$sourceName $formattedDate"

            // 添加日期分隔
            lastDate = updateDateHeader(msg.timeStamp, lastDate, dateHeight)

            // 绘制消息来源和日期
            itemTitle = drawText(canvas, itemTitle, marginLeft)

            // A non-empty result means the title did not fully fit. The page is finished, a fresh
            // one starts at marginTop, and the remainder is drawn once at its top.
            if (itemTitle.isNotEmpty()) {
                pdfDocument.finishPage(page)
                currentPage++
                currentY = marginTop // 确保精确的起始位置
                pageInfo =
                    PdfDocument.PageInfo.Builder(pageWidth, pageHeight, currentPage).create()
                page = pdfDocument.startPage(pageInfo)
                canvas = page.canvas

                // lastDate already matches this message here, so this call leaves currentY
                // unchanged.
                lastDate = updateDateHeader(msg.timeStamp, lastDate, dateHeight)

                drawText(canvas, itemTitle, marginLeft)
            }

            // 绘制消息内容
            val needCopy = if (msg.msgType == MessageBean.MSG_TYPE_RADIO) {
                // MSG_TYPE_RADIO messages get the p699 string appended to their content.
                StringBuilder().append(content)
                    .append(
                        App.getApp().resources.getString(com.sysalor.common.R.string.p699)
                    )
                    .toString()
            } else {
                content
            }

            itemTitle = needCopy

            // Repeats until drawText returns an empty string. For example, a 30-line body with
            // room for 12 lines draws 12, starts the next page and then draws the other 18.
            do {
                // Only the first pass can add the date gap; later passes see the same key.
                lastDate = updateDateHeader(msg.timeStamp, lastDate, dateHeight)
                itemTitle = drawText(canvas, itemTitle, marginLeft)
                if (itemTitle.isNotEmpty()) {
                    pdfDocument.finishPage(page)
                    currentPage++
                    currentY = marginTop // 确保精确的起始位置
                    pageInfo =
                        PdfDocument.PageInfo.Builder(pageWidth, pageHeight, currentPage).create()
                    page = pdfDocument.startPage(pageInfo)
                    canvas = page.canvas
                }
            } while (itemTitle.isNotEmpty())
            // Integer arithmetic. With 4 messages this reports 5, 28, 52 and 76 for indexes 0 to 3
            // (5 + 95*1/4 = 5 + 23), and 100 comes just before saving.
            exportListener?.onProgress(5 + 95 * index / msgList.size)
        }
        // One page is always open here, since each new page starts right after the previous one
        // finishes. PdfDocument allows only one open page at a time.
        pdfDocument.finishPage(page)

        // On cancel, the drawn pages are discarded without a file or a listener callback.
        if (cancelled) {
            pdfDocument.close()
            return
        }

        val relativePath = Environment.DIRECTORY_DOWNLOADS + File.separatorChar + "MINDCHAT"
        val newPath =
            "${Environment.getExternalStorageDirectory().path}${File.separatorChar}${relativePath}${File.separatorChar}$fileName"

        var fos: OutputStream?

        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
        values.put(MediaStore.MediaColumns.TITLE, fileName)
        values.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis())
        val external = MediaStore.Files.getContentUri("external")

        exportListener?.onProgress(100)

        val contentResolver = App.getApp().contentResolver

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
            try {
                val uri = contentResolver?.insert(external, values) ?: run {
                    exportListener?.onFail("文件插入失败")
                    return
                }

                fos = contentResolver.openOutputStream(uri)
                try {
                    // The pages are serialised here. pdfDocument is closed by the outer finally,
                    // whether this succeeds or throws or the insert returned null.
                    pdfDocument.writeTo(fos)
                } finally {
                    fos?.close()
                }

                exportListener?.onSuccess(uri, newPath)
            } catch (e: IOException) {
                e.printStackTrace()
                exportListener?.onFail(e.message ?: "")
            } finally {
                pdfDocument.close()
            }
        } else {
            val dataPath =
                "${Environment.getExternalStorageDirectory().absolutePath}${File.separator}$relativePath${File.separator}$fileName"

            values.put(MediaStore.MediaColumns.DATA, dataPath)
            try {
                val uri = contentResolver?.insert(external, values) ?: run {
                    exportListener?.onFail("文件插入失败")
                    return
                }

                val file = File(dataPath)
                val parentFile = file.parentFile
                if (parentFile != null && !parentFile.exists()) {
                    parentFile.mkdirs()
                }
                fos = FileOutputStream(file)

                try {
                    pdfDocument.writeTo(fos)
                } finally {
                    fos.close()
                }

                exportListener?.onSuccess(uri, newPath)
            } catch (e: IOException) {
                e.printStackTrace()
                exportListener?.onFail(e.message ?: "")
            } finally {
                pdfDocument.close()
            }
        }
    }

    /**
     * Flattens the messages with "\n" separators and writes the string as UTF-8 bytes, the default
     * of Kotlin's toByteArray, to a .txt file.
     */
    suspend fun exportTxt(msgList: List<MessageBean>, exportListener: ExportProgressListener?) {
        exportListener?.onStart()

        val fileName =
            "${DateUtils.formatTime(System.currentTimeMillis(), DateUtils.fileNameDateFormat)}.txt"

        val content = generateContent(msgList, exportListener, "\n")

        if (cancelled) return

        val relativePath = Environment.DIRECTORY_DOWNLOADS + File.separatorChar + "MINDCHAT"
        val newPath =
            "${Environment.getExternalStorageDirectory().path}${File.separatorChar}${relativePath}${File.separatorChar}$fileName"

        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
        values.put(MediaStore.MediaColumns.TITLE, fileName)
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis())

        val external = MediaStore.Files.getContentUri("external")

        exportListener?.onProgress(100)
        val contentResolver = App.getApp().contentResolver
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
            try {
                val uri = contentResolver?.insert(external, values) ?: run {
                    exportListener?.onFail("文件插入失败")
                    return
                }
                val fos = contentResolver.openOutputStream(uri)
                val bos = BufferedOutputStream(fos)
                try {
                    bos.write(content.toByteArray())
                } finally {
                    // Closing the buffered stream flushes it and also closes the underlying
                    // stream, so the following close has no further effect.
                    bos.close()
                    fos?.close()
                }
                exportListener?.onSuccess( uri, newPath)
            } catch (e: IOException) {
                e.printStackTrace()
                exportListener?.onFail(e.message ?: "")
            }
        } else {

            val dataPath =
                "${Environment.getExternalStorageDirectory().absolutePath}${File.separator}$relativePath${File.separator}$fileName"
            values.put(MediaStore.MediaColumns.DATA, dataPath)
            try {
                val uri =
                    contentResolver?.insert(external, values) ?: run {
                        exportListener?.onFail("文件插入失败")
                        return
                    }

                val file = File(dataPath)
                val parentFile = file.parentFile
                if (parentFile != null && !parentFile.exists()) {
                    parentFile.mkdirs()
                }
                val fos = FileOutputStream(file)
                val bos = BufferedOutputStream(fos)

                try {
                    bos.write(content.toByteArray())
                } finally {
                    bos.close()
                    fos.close()
                }

                exportListener?.onSuccess(uri, newPath)
            } catch (e: IOException) {
                e.printStackTrace()
                exportListener?.onFail(e.message ?: "")
            }
        }
    }


    /**
     * For each message it appends a title line (sender, a space, the amPmDateFormat time), then
     * the content, plus p699 for MSG_TYPE_RADIO, and a lineFeed. With "\n", two messages under
     * different date keys give "title1\nbody1\n\ntitle2\nbody2\n".
     */
    suspend fun generateContent(
        msgList: List<MessageBean>,
        exportListener: ExportProgressListener?,
        lineFeed: String
    ): String {
        val experts = ExpertsRepository.getInstance().experts.associateBy { it.expertId }

        exportListener?.onProgress(5)

        val content = StringBuilder()

        var formattedDate: String
        var lastDate = ""
        for (index in msgList.indices) {
            while (paused) {
                delay(200)
            }

            // The string built so far is still returned; the exporters discard it by checking
            // cancelled themselves.
            if (cancelled) continue

            val msg = msgList[index]

            val expert = experts[msg.expertId]
            val roleName =
                App.getApp().resources.getString(com.sysalor.common.R.string.g164)
            val sourceName = when (msg.fromType) {
                MessageBean.FROM_TYPE_RECEIVE -> {
                    if (msg.expertId > 100) {
                        roleName
                    } else {
                        expert?.expertPhotos?.get(msg.roleIndex)?.expertName ?: roleName
                    }
                }

                else -> {
                    App.getApp().resources.getString(com.sysalor.common.R.string.p698)
                }
            }
            val date = Date(msg.timeStamp)

            formattedDate = DateUtils.amPmDateFormat.format(date)

            // 添加日期分隔
            lastDate = appendDateHeader(date, lastDate, content, lineFeed)

            content.append(sourceName).append(" ").append(formattedDate).append(lineFeed)
            // The call above already set lastDate to this message's key, so this one appends
            // nothing.
            lastDate = appendDateHeader(date, lastDate, content, lineFeed)
            content.append(msg.msgContent)

            if (msg.msgType == MessageBean.MSG_TYPE_RADIO) {
                content.append(App.getApp().resources.getString(com.sysalor.common.R.string.p699))
            }
            content.append(lineFeed)

            exportListener?.onProgress(5 + 95 * index / msgList.size)
        }
        return content.toString()
    }

    /**
     * Draws as many whole lines as fit between currentY and pageHeight - marginTop and advances
     * currentY by their height. It returns the text that did not fit, an empty string when all of
     * it was drawn, or the whole text, with nothing drawn, when not even one line fits.
     */
    fun drawText(canvas: Canvas, text: String, x: Float): String {
        val textLength = text.length

        var staticLayout = StaticLayout.Builder.obtain(
            text, 0, textLength, textPaint, contentWidth
        ).build()

        var leftText = ""

        val bottomY = pageHeight - marginTop
        val isOverflow = currentY + staticLayout.height > bottomY
        if (isOverflow) {
            // Holds the number of lines that fit: the free height as a fraction of the layout
            // height, times the line count, which assumes equal line heights. For example,
            // currentY 700 and a 200-high layout of 10 lines give (792 - 700) / 200 * 10 = 4.6, so
            // 4 lines are drawn.
            val charsPerLineAvg =
                (bottomY - currentY) / staticLayout.height * staticLayout.lineCount
            charsPerLineAvg.toInt().let {
                if (it == 0) return text
                // getLineEnd of the last fitting line is the offset just past it, so the cut falls
                // on a line boundary.
                val lineEnd = staticLayout.getLineEnd(it - 1)
                leftText = text.substring(lineEnd)
                val substring = text.substring(0, lineEnd)
                // The kept prefix is laid out again on its own so that only its lines are drawn
                // and currentY advances by their height.
                staticLayout =
                    StaticLayout.Builder.obtain(substring, 0, lineEnd, textPaint, contentWidth)
                        .build()
            }
        }

        // save/restore keeps the translation to (x, currentY) from affecting later draws on this
        // canvas.
        canvas.save()

        canvas.translate(x, currentY)

        staticLayout.draw(canvas)
        canvas.restore()

        currentY += staticLayout.height

        return leftText
    }

    /**
     * Returns the key to pass in for the next message. When the key differs from lastDate, it also
     * moves currentY down by dateHeight to leave a gap. An empty lastDate just adopts the current
     * key, so no gap comes before the first message.
     */
    fun updateDateHeader(timestamp: Long, lastDate: String, dateHeight: Int): String {
        val currentDate = Date(timestamp)
        val currentDateStr = DateUtils.dateKey(currentDate)

        var newLastDate = lastDate
        if (newLastDate.isEmpty()) {
            newLastDate = currentDateStr
        }

        if (newLastDate != currentDateStr) {
            newLastDate = currentDateStr

            currentY += dateHeight
        }
        return newLastDate
    }

    /**
     * Same key comparison as updateDateHeader, but a change appends one lineFeed to content
     * instead of moving currentY.
     */
    fun appendDateHeader(
        currentDate: Date,
        lastDate: String,
        content: StringBuilder,
        lineFeed: String,
    ): String {
        var newLastDate = lastDate
        val currentDateStr = DateUtils.dateKey(currentDate)

        if (newLastDate.isEmpty()) {
            newLastDate = currentDateStr
        }

        if (newLastDate != currentDateStr) {
            newLastDate = currentDateStr

            content.append(lineFeed)
        }
        return newLastDate
    }
}
