/*
 * Runs one chat screen with a single expert: it loads stored messages page by page into a
 * RecyclerView, sends text or recorded voice through ChatViewModel and reacts to each update the
 * view model posts. ChatViewModel's messages LiveData delivers pages of older history, which are
 * put above the rows already shown. Its message LiveData delivers single new or changed rows,
 * which are appended or updated in place, with time rows, warning rows and a rating card added
 * around them. The isSending flag, set by setSending, holds back sendMessage and the send button
 * until a reply or a warning row arrives. Free-plan and subscription state decide which banner
 * shows and whether sending, transcription or recording is allowed; otherwise the user is sent to
 * VipActivity, whose result returns through ChatActivityListener to the companion's static
 * handlers.
 */
package com.sysalor.aichat.mvvm.ui.activity

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysalor.aichat.application.App
import com.sysalor.aichat.mvvm.model.bean.chat.ChatMessageBean
import com.sysalor.aichat.mvvm.model.bean.expert.ExpertBean
import com.sysalor.aichat.mvvm.model.bean.permission.PermissionBean
import com.sysalor.aichat.mvvm.model.db.entity.MessageBean
import com.sysalor.aichat.mvvm.model.repositorys.AppDataInfoManager
import com.sysalor.aichat.mvvm.model.repositorys.ExpertsRepository
import com.sysalor.aichat.mvvm.model.repositorys.freeplan.FreePlanInfoRepository
import com.sysalor.aichat.mvvm.ui.activity.vip.VipActivity
import com.sysalor.aichat.mvvm.ui.adapter.ChatAdapter
import com.sysalor.aichat.mvvm.ui.adapter.ChatTipsAdapter
import com.sysalor.aichat.mvvm.ui.dialog.export.ChatExportDialog
import com.sysalor.aichat.mvvm.ui.view.recorder.AudioRecorderButton
import com.sysalor.aichat.mvvm.viewmodel.FreePlanViewModel
import com.sysalor.aichat.mvvm.viewmodel.chat.ChatViewModel
import com.sysalor.aichat.remote.AppRemoteConfigs
import com.sysalor.aichat.utils.AudioRecorder
import com.sysalor.aichat.utils.permission.PermissionUtil
import com.sysalor.common.analytics.analysis
import com.sysalor.common.constans.ClickPos
import com.sysalor.common.extensions.resToString
import com.sysalor.common.util.ClickUtil
import com.sysalor.common.util.KeyboardUtil
import com.sysalor.common.util.NetworkUtil
import com.sysalor.common.util.SPUtil
import com.sysalor.common.util.StatusBarUtil
import com.sysalor.common.util.ToastUtil
import com.sysalor.router.service.freeplan.warp.FreePlanServiceWrap
import com.enjoy.aichat.chatbot.mindchat.R
import com.sysalor.common.R as CommonR
import com.sysalor.router.R as RouterR
import com.hilyfux.crop.R as CropR
import app.result.contract.IntentResultContract
import com.chad.library.adapter.base.BaseQuickAdapter
import databinding.ActivityChatBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listener.NetworkStateListener
import receiver.NetworkStateReceiver
import java.io.IOException

/**
 * Expects an ExpertBean under "intent_expert" and an int under "intent_click_position", as put
 * there by start. The position decides which analytics labels are sent when the page opens, closes
 * and sends.
 */
class ChatActivity : BaseActivity(), View.OnClickListener {

    /**
     * Static bridges called by ChatActivityListener and by the tip adapter's callback; each one
     * forwards to the activity instance it is given.
     */
    companion object {

        /** The subscription page's result (ChatActivityListener hands it on). */
        @JvmStatic
        fun onVipResult(activity: ChatActivity, intent: Intent?) {
            // The returned Intent is not read; the banners are redrawn only when App reports
            // access.
            activity.vipResult()
        }

        @JvmStatic
        fun onMessageChildClick(activity: ChatActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // The adapter argument is dropped: only the clicked view and the row position reach
            // the instance method.
            activity.onMessageChildClick(view, position)
        }

        /**
         * A preset topic was tapped: it fills the input box.
         */
        @JvmStatic
        fun onTipItemClick(activity: ChatActivity, chatTipsAdapter: ChatTipsAdapter, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            with(activity) {
                // Taps on the same view id within 600 ms are ignored, so a quick double tap
                // neither logs twice nor fills the box twice.
                if (ClickUtil.isFastDoubleClick(view.id, 600L)) {
                    return
                }
                analysisTips(position)
                // Tip entries are string resource ids: setText takes the id directly, and the
                // selection below resolves the same id to put the cursor after the last character.
                val string = chatTipsAdapter.data[position]
                chatBinding?.etContent?.setText(string)
                chatBinding?.etContent?.setSelection(resources.getString(string).length)
            }
        }

        /**
         * Does nothing when expertBean is null, so this entry point never opens the screen without
         * an expert.
         */
        fun start(context: Context, position: Int, expertBean: ExpertBean?) {
            expertBean?.let {
                context.startActivity(
                    Intent(context, ChatActivity::class.java).apply {
                        putExtra("intent_click_position", position)
                        putExtra("intent_expert", expertBean)
                    }
                )
            }
        }
    }

    /**
     * Read from the intent in initData; it stays null only when that extra is missing, and in that
     * case the activity finishes.
     */
    private var expertBean: ExpertBean? = null
    /**
     * Holds a ClickPos value from the intent, 0 when the extra is absent; it picks the analytics
     * labels for open, close and send.
     */
    private var clickPos = 0

    /**
     * Set in onCreate and cleared in onDestroy; every use goes through ?. so callbacks arriving
     * after destruction change nothing.
     */
    private var chatBinding: ActivityChatBinding? = null
    private val layoutManager = LinearLayoutManager(this)
    /**
     * Public so that ChatActivityListener and the companion helpers can reach the rows; its
     * backing list is chatMsgList.
     */
    var chatAdapter: ChatAdapter? = null

    /**
     * Backing list handed to ChatAdapter in initRecycler; rows are added and removed through the
     * adapter after that.
     */
    private val chatMsgList = ArrayList<ChatMessageBean>()

    private val viewModel by viewModels<ChatViewModel>() // 即聊ViewModel

    /**
     * Index of the history page: 0 is the newest page, and each pull for older messages raises it
     * by one. Scrolling to the newest message and the empty-history handling apply only while it
     * is 0.
     */
    private var pageNum = 0
    private val pageSize = 10
    /**
     * Set once when the activity is built and passed to every getMsg call, so each page request
     * uses the same time anchor even as new messages arrive.
     */
    private var limitTime = System.currentTimeMillis()

    // 正在发送
    private var isSending = false

    private val freePlanViewModel by viewModels<FreePlanViewModel>()

    /**
     * Created on the first onResume and then kept; it is registered in every onResume and
     * unregistered in every onPause.
     */
    private var networkStateReceiver: NetworkStateReceiver? = null

    /**
     * Prepared once in buildMediaPlayer and started by playSound mode 2, the cue for a message the
     * user sent.
     */
    private var faMediaPlayer: MediaPlayer? = null
    /**
     * Started by playSound for any mode other than 2, used for replies and for warning rows.
     */
    private var shouMediaPlayer: MediaPlayer? = null

    /**
     * Registered while the activity is being built, as the Activity Result API requires before the
     * activity is started. Every route to VipActivity uses this launcher, with the reason carried
     * in the intent_click_position extra.
     */
    private val vipMainSubscriptionActivityLauncher =
        registerForActivityResult(IntentResultContract(VipActivity::class.java), ChatActivityListener(this))

    /**
     * The order of the init calls matters: initData reads expertBean, which initRecycler hands to
     * both adapters and initView uses for the title. The LiveData observers set up in initData
     * deliver only once the activity is started, by which time initRecycler has created
     * chatAdapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        chatBinding = ActivityChatBinding.inflate(layoutInflater)
        setContentView(chatBinding?.root)

        StatusBarUtil.setTranslucentForImageView(this, 0, null)
        StatusBarUtil.setLightMode(this)

        clickPos = intent.getIntExtra("intent_click_position", 0)

        // Logs the page-open event with its source, either home or the expert list and expert
        // message entries; any other position logs nothing.
        when (clickPos) {
            ClickPos.CLICK_HOME -> {
                analysis(
                    this,
                    *arrayOf(resToString(RouterR.string.anal_home), resToString(CommonR.string.anal_chat), resToString(CommonR.string.anal_page_open))
                )
            }

            ClickPos.CLICK_EXPERT_LIST, ClickPos.CLICK_EXPERT_MESSAGE -> {
                analysis(
                    this,
                    *arrayOf(
                        resToString(RouterR.string.anal_expert),
                        resToString(CommonR.string.anal_chat),
                        resToString(CommonR.string.anal_page_open)
                    )
                )
            }

            else -> {

            }
        }

        buildMediaPlayer()
        initData()
        initRecycler()
        initView()
    }

    /**
     * Prepares two non-looping players from raw resources up front, so playSound only needs to
     * call start(). If loading throws IOException, that player is released.
     */
    private fun buildMediaPlayer() {
        faMediaPlayer = MediaPlayer().apply {
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
        }
        faMediaPlayer?.isLooping = false
        faMediaPlayer?.setVolume(1f, 1f)
        try {
            // A raw resource lives inside the APK, so the player needs the descriptor's start
            // offset and length; use closes the descriptor once prepare has returned.
            resources.openRawResourceFd(R.raw.fa).use { afd ->
                faMediaPlayer?.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                faMediaPlayer?.prepare()
            }
        } catch (e: IOException) {
            faMediaPlayer?.release()
        }

        shouMediaPlayer = MediaPlayer().apply {
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
        }
        shouMediaPlayer?.isLooping = false
        shouMediaPlayer?.setVolume(1f, 1f)
        try {
            resources.openRawResourceFd(R.raw.shou).use { afd ->
                shouMediaPlayer?.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                shouMediaPlayer?.prepare()
            }
        } catch (e: IOException) {
            shouMediaPlayer?.release()
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPause, so connectivity changes redraw the banners only while the screen is
        // in the foreground.
        registerNetworkReceiver()
    }

    override fun onPause() {
        super.onPause()
        networkStateReceiver?.let {
            unregisterReceiver(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        chatBinding = null
        // Releases both cue players and stops and releases any voice message still playing through
        // the shared AudioRecorder.player, then clears that reference.
        faMediaPlayer?.release()
        faMediaPlayer = null
        shouMediaPlayer?.release()
        shouMediaPlayer = null
        AudioRecorder.player?.stop()
        AudioRecorder.player?.release()
        AudioRecorder.player = null
    }

    /**
     * Logs one tip tap as three events with growing detail: the plain event, then one with the
     * expert id (-1 without an expert), then one with the expert id and the tip's position.
     */
    private fun analysisTips(position: Int) {
        analysis(
            this,
            *arrayOf(
                resToString(CommonR.string.anal_chat),
                resToString(CommonR.string.anal_preset_topic),
                resToString(CommonR.string.anal_click)
            )
        )

        val expertId = expertBean?.expertId ?: -1
        // 专家聊天界面,点击预设问题
        analysis(
            this,
            *arrayOf(
                resToString(CommonR.string.anal_chat),
                resToString(CommonR.string.anal_preset_topic),
                expertId.toString(),
                resToString(CommonR.string.anal_click)
            )
        )
        // 专家聊天界面,点击预设问题
        analysis(
            this,
            *arrayOf(
                resToString(CommonR.string.anal_chat),
                resToString(CommonR.string.anal_preset_topic),
                expertId.toString(),
                position.toString(),
                resToString(CommonR.string.anal_click)
            )
        )
    }

    private fun analysisSendMsg() {
        val expertId = expertBean?.expertId ?: -1

        // Looks the expert up by id in the repository to log a readable name; roleIndex picks
        // which expertPhotos entry holds it. With no match, the id itself (or -1) is logged.
        val experts = ExpertsRepository.getInstance().experts

        val firstOrNull = experts.firstOrNull {
            it.expertId == expertId
        }
        val expertName = firstOrNull?.let {
            it.expertPhotos[it.roleIndex].expertName
        } ?: run {
            expertId.toString()
        }

        // Event path: AI chat, then the source (home for CLICK_HOME, expert for any other
        // position), then the expert name, then upload.
        analysis(
            this,
            *arrayOf(
                resToString(CommonR.string.anal_ai_chat),
                when (clickPos) {
                    ClickPos.CLICK_HOME -> resToString(RouterR.string.anal_home)
                    else -> resToString(RouterR.string.anal_expert)
                },
                expertName,
                resToString(CommonR.string.anal_up_load)
            )
        )
    }

    /**
     * Shows or hides the preset-topic panel; setSending hides it whenever a send starts.
     */
    private fun showTips(show: Boolean) {
        chatBinding?.clTips?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Sends new text or voice (sendMsg or filePath set) or resends an existing row (msgBean set).
     * Checks run in order: already sending, nothing to send, locked expert without access, offline
     * or free-plan error banner showing, then, inside the coroutine, an exhausted free plan. Any
     * failed check stops the send, and the lock and free-plan checks open VipActivity instead.
     */
    private fun sendMessage(
        sendMsg: String = "",
        msgBean: ChatMessageBean? = null,
        filePath: String = "",
        duration: Float = 0f
    ) {
        if (isSending) {
            return
        }
        // A voice message passes here with empty text because filePath is set; a text send with no
        // text and no file stops here.
        if (sendMsg.isEmpty() && filePath.isEmpty()) {
            return
        }
        if (!App.instance.hasAccess()) {
            if (expertBean?.lock == 1) {
                clickGetPro(false)
                return
            }
        }
        // The free-plan error banner is shown when plan info is missing or the network is down
        // (see updateFreePlanView), so while it is visible sending is refused as if offline.
        if (!NetworkUtil.isNetWorkAvailable(this) || chatBinding?.clFreeplanError?.visibility == View.VISIBLE) {
            ToastUtil.shortCenter(CommonR.string.p191)
            return
        }
        lifecycleScope.launch {
            // Compared with == false, so only an explicit false blocks the send; a null status
            // lets it go on.
            if (FreePlanServiceWrap.availableStatus() == false) {
                clickGetPro(true)
                return@launch
            }
            // Only a new message is logged and clears the input box; a resend leaves the typed
            // text alone. The box is cleared only when it is visible, that is, in text mode.
            msgBean ?: run {
                analysisSendMsg()
                if (chatBinding?.clEdit?.visibility == View.VISIBLE) {
                    chatBinding?.etContent?.setText("")
                }
            }
            // Set before the view-model call, so a second tap meanwhile is turned away by the
            // isSending check; it is cleared when a reply or a warning row reaches the message
            // observer.
            setSending(true)
            // A missing expert falls back to id 0 and role 0.
            viewModel.sendMsg(
                expertBean?.expertId ?: 0,
                expertBean?.roleIndex ?: 0,
                sendMsg,
                msgBean,
                filePath,
                duration
            )
        }
    }

    /**
     * isBlocked true tells VipActivity the free plan is used up (CLICK_FREEPLAN_NONE); false is
     * the plain upgrade entry (CLICK_GET_PRO).
     */
    private fun clickGetPro(isBlocked: Boolean = false) {
        val intent = Intent()
        if (isBlocked) {
            intent.putExtra("intent_click_position", ClickPos.CLICK_FREEPLAN_NONE)
        } else {
            intent.putExtra("intent_click_position", ClickPos.CLICK_GET_PRO)
        }
        vipMainSubscriptionActivityLauncher.launch(intent)
    }

    /**
     * The back step runs inside the coroutine, after the exit count is updated and the close event
     * is logged, so the screen closes only once those calls return.
     */
    override fun onBackPressed() {
        lifecycleScope.launch {
            AppDataInfoManager.getInstance().addExitChatCount()
            when (clickPos) {
                ClickPos.CLICK_HOME -> {
                    analysis(
                        this@ChatActivity,
                        *arrayOf(
                            resToString(RouterR.string.anal_home),
                            resToString(CommonR.string.anal_chat),
                            resToString(CommonR.string.anal_page_close)
                        )
                    )
                }

                ClickPos.CLICK_EXPERT_LIST, ClickPos.CLICK_EXPERT_MESSAGE -> {
                    analysis(
                        this@ChatActivity,
                        *arrayOf(
                            resToString(RouterR.string.anal_expert),
                            resToString(CommonR.string.anal_chat),
                            resToString(CommonR.string.anal_page_close)
                        )
                    )
                }

                else -> {

                }
            }
            super@ChatActivity.onBackPressed()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> onBackPressed()
            R.id.iv_clear -> chatBinding?.etContent?.setText("")
            R.id.iv_chat_msg_top -> showTips(true)
            R.id.iv_chat_msg_bottom -> showTips(false)

            R.id.cl_chat_vip -> clickGetPro(false)
            // An empty chat shows a toast instead of the export dialog; the dialog gets the expert
            // id, which may be null.
            RouterR.id.iv_export -> {
                analysis(
                    this,
                    *intArrayOf(
                        CommonR.string.anal_chat,
                        CommonR.string.anal_export_icon,
                        CommonR.string.anal_click
                    )
                )

                if (chatAdapter?.data?.isEmpty() == true) {
                    ToastUtil.shortCenter(CommonR.string.p822)
                    return
                }
                ChatExportDialog(expertBean?.expertId).show(supportFragmentManager)
            }

            // The send icon's selected state is the can-send flag kept by setCanSend and
            // setSending; an unselected icon ignores taps.
            R.id.iv_send -> {
                if (ClickUtil.isFastDoubleClick(R.id.iv_send, 600L)) {
                    return
                }
                if (v.isSelected) {
                    sendMessage(chatBinding?.etContent?.text.toString())
                }
            }

            // The toggle's selected state means voice mode: selected shows the hold-to-record
            // button and the left icon, unselected shows the text box and the send icon. Switching
            // to voice also hides the keyboard.
            R.id.iv_change_recorder -> {
                if (v.isSelected) { // 点击转换成键盘
                    analysis(
                        this,
                        *arrayOf(
                            resToString(CommonR.string.anal_chat),
                            resToString(CommonR.string.anal_keyboard_ic),
                            resToString(CommonR.string.anal_click)
                        )
                    )
                    v.isSelected = false
                    chatBinding?.btnRecorder?.visibility = View.GONE
                    chatBinding?.ivLeftPro?.visibility = View.GONE
                    chatBinding?.clEdit?.visibility = View.VISIBLE
                    chatBinding?.ivSend?.visibility = View.VISIBLE
                } else { // 点击转换成语音
                    analysis(
                        this,
                        *arrayOf(
                            resToString(CommonR.string.anal_chat),
                            resToString(CommonR.string.anal_radio_ic),
                            resToString(CommonR.string.anal_click)
                        )
                    )
                    KeyboardUtil().hideSoftKeyboard(this)
                    v.isSelected = true
                    chatBinding?.btnRecorder?.visibility = View.VISIBLE
                    chatBinding?.ivLeftPro?.visibility = View.VISIBLE
                    chatBinding?.clEdit?.visibility = View.GONE
                    chatBinding?.ivSend?.visibility = View.GONE
                }
            }

            R.id.rl_chat -> {
                KeyboardUtil().hideSoftKeyboard(this)
            }

            // Retry from the free-plan error banner. With no plan info yet, it swaps the retry
            // label for a spinner, waits for the config update job to finish, restores the label
            // and redraws the banners. With plan info present, it redraws if online or shows the
            // offline toast.
            R.id.cl_freeplan_error -> {
                lifecycleScope.launch {
                    if (freePlanViewModel.fetchFreePlanInfo() == null) {
                        chatBinding?.tvRetryFreeplan?.visibility = View.GONE
                        chatBinding?.progressBar?.visibility = View.VISIBLE
                        freePlanViewModel.updateFreePlanInfoConfig().join()
                        withContext(Dispatchers.IO) {
                        }
                        chatBinding?.tvRetryFreeplan?.visibility = View.VISIBLE
                        chatBinding?.progressBar?.visibility = View.GONE
                        updateFreePlanView()
                    } else {
                        if (NetworkUtil.isNetWorkAvailable(App.instance)) {
                            updateFreePlanView()
                        } else {
                            ToastUtil.shortCenter(CommonR.string.p191)
                        }
                    }
                }
            }
        }
    }

    private fun initData() {
        expertBean = intent?.getSerializableExtra("intent_expert") as? ExpertBean
        if (expertBean == null) {
            // finish() does not leave this method: the observers and getMsg below still run, using
            // expert id 0.
            finish()
        }

        // 免费模式监听
        FreePlanInfoRepository.getInstance().freePlanDao.live.observe(this) {
            it ?: return@observe
            chatBinding?.tvChatFreeplan?.let { textView ->
                if (it.isWeek) {
                    textView.text = getString(CommonR.string.z182, it.availableCount().toString())
                } else {
                    textView.text = getString(CommonR.string.z183, it.availableCount().toString())
                }
            }
        }
        // Receives one page of history and puts it above the rows already shown, so the page's
        // last entry ends up next to the current first row.
        viewModel.messages.observe(this) {
            if (it.isNotEmpty()) {
                // Clearing the flag lets the up-fetch listener fire again for the next older page.
                chatAdapter?.upFetchModule?.isUpFetching = false

                // If the current first row is less than a minute newer than the page's last
                // message, that row is dropped before the page is added. Example: first row at
                // 1,000,000 ms and page ending at 970,000 ms differ by 30,000 ms, under 60,000, so
                // row 0 is removed.
                chatAdapter?.data?.let { list ->
                    if (list.isNotEmpty()
                        && list[0].time - it.last().time < 60 * 1000 // 如果第一条和最后一条数据时间间隔小于一分钟了，就不加时间线
                    ) {
                        list.removeAt(0)
                    }
                }
                chatAdapter?.addData(0, it)
                // Only the first page scrolls to the newest message; older pages are added without
                // scrolling.
                if (pageNum == 0) {
                    chatBinding?.rvChat?.scrollToPosition((chatAdapter?.itemCount ?: 1) - 1)
                }
            } else {
                // An empty first page means no history: the preset topics are shown if the expert
                // has any, otherwise setPreMsg is called for this expert and role.
                if (pageNum == 0) {
                    if (!expertBean?.defaultTips.isNullOrEmpty()) {
                        showTips(true)
                    } else {
                        viewModel.setPreMsg(
                            expertBean?.expertId ?: 0,
                            expertBean?.roleIndex ?: 0
                        )
                    }
                }
            }
        }
        // Handles one new or changed message. A row with the same msgId (never -1) is replaced in
        // place and its status decides what follows; any other message is appended, with a time
        // row before it when needed.
        viewModel.message.observe(this) { msgBean ->
            val dataList = chatAdapter?.data ?: return@observe
            var temp = -1
            for ((index, item) in dataList.withIndex()) {
                if (item.msgId == msgBean.msgId && msgBean.msgId != -1L) {
                    temp = index
                    break
                }
            }
            when {
                temp >= 0 -> {
                    // 如果该条消息存在，则更新状态
                    chatAdapter?.setData(temp, msgBean)
                    // A waiting status plays the send cue and removes a warning row directly
                    // below, left by an earlier failed try. Each failure status puts a warning row
                    // with its own text below the message and ends the sending state.
                    when (msgBean.msgStatus) {
                        MessageBean.MSG_SEND_WAITING -> {
                            playSound(2)
                            if (temp + 1 < dataList.size && dataList[temp + 1].itemType == ChatMessageBean.ITEM_TYPE_CHAT_WARN) {
                                chatAdapter?.removeAt(temp + 1)
                            }
                        }

                        MessageBean.MSG_SEND_FAILURE -> {
                            insertWarn(
                                msgBean,
                                resToString(CommonR.string.p692),
                                temp
                            )
                        }

                        MessageBean.MSG_SEND_TIME_OUT -> {
                            insertWarn(
                                msgBean,
                                resToString(CommonR.string.a110),
                                temp
                            )
                        }

                        MessageBean.MSG_SEND_NO_NET -> {
                            insertWarn(
                                msgBean,
                                resToString(CommonR.string.p265),
                                temp
                            )
                        }

                        MessageBean.MSG_SEND_SENSITIVE -> {
                            insertWarn(
                                msgBean,
                                resToString(CommonR.string.p854),
                                temp
                            )
                        }

                        MessageBean.MSG_SEND_INVALID -> {
                            insertWarn(
                                msgBean,
                                resToString(CommonR.string.p855),
                                temp
                            )
                        }

                        else -> {

                        }
                    }
                }

                else -> {
                    // Outgoing text or voice plays the send cue when first added.
                    if (msgBean.itemType == ChatMessageBean.ITEM_TYPE_CHAT_SEND ||
                        msgBean.itemType == ChatMessageBean.ITEM_TYPE_CHAT_RADIO_SEND
                    ) {
                        playSound(2)
                    }
                    // A time row goes before the very first message, and before any message 60 s
                    // or more after the last row. Example: last row at 100,000 ms and a new
                    // message at 170,000 ms differ by 70,000 ms, at least 60,000, so a time row is
                    // added.
                    if (dataList.isEmpty()) {
                        dataList.add(
                            ChatMessageBean().apply {
                                this.itemType = ChatMessageBean.ITEM_TYPE_TIME
                                this.time = msgBean.time
                            }
                        )
                    } else {
                        if (msgBean.time - dataList[dataList.size - 1].time >= 60 * 1000) {
                            dataList.add(
                                ChatMessageBean().apply {
                                    this.itemType = ChatMessageBean.ITEM_TYPE_TIME
                                    this.time = msgBean.time
                                }
                            )
                        }
                    }
                    chatAdapter?.addData(msgBean)
                    // A received row ends the sending state and plays the receive cue.
                    if (msgBean.itemType == ChatMessageBean.ITEM_TYPE_CHAT_RECEIVE) {
                        playSound(1)// 专家回复消息
                        setSending(false)
                        // Status 201 counts as a successful chat: it spends one free-plan use, the
                        // banner is refreshed and the stored success count goes up by one.
                        if (msgBean.msgStatus == 201) {
                            lifecycleScope.launch {
                                FreePlanServiceWrap.reduce()
                                updateFreePlanView()
                            }
                            val chatSuccessCount = SPUtil.getSP("chat_success_count", 0) + 1
                            SPUtil.setSP("chat_success_count", chatSuccessCount)
                            // 按成功聊天次数弹出评分
                            if (!AppRemoteConfigs.getInstance().getBoolean("rating_popup_mindchat", true)
                                && (chatSuccessCount == 2 || chatSuccessCount % 5 == 0)
                                && !SPUtil.getSP("five_stars", false)
                            ) {
                                var index = 0
                                for (datum in dataList) {
                                    if (datum.itemType == ChatMessageBean.ITEM_TYPE_CHAT_COMMENT) {
                                        chatAdapter?.removeAt(index)
                                        break
                                    }
                                    index++
                                }
                                chatAdapter?.addData(
                                    ChatMessageBean().apply {
                                        // The current time in milliseconds serves as the card's
                                        // msgId.
                                        this.msgId = System.currentTimeMillis()
                                        this.itemType = ChatMessageBean.ITEM_TYPE_CHAT_COMMENT
                                        // commentType 1 is the first rating stage; its like button
                                        // moves the card to 2 or 3 in onMessageChildClick.
                                        this.commentType = 1
                                    }
                                )
                            }
                        }
                    }
                }
            }
            // Every update, including an in-place status change, scrolls to the last row.
            chatBinding?.rvChat?.scrollToPosition((chatAdapter?.itemCount ?: 1) - 1)
        }

        // 获取信息
        viewModel.getMsg(expertBean?.expertId ?: 0, limitTime, pageSize, pageNum)
    }

    /**
     * Puts a warning row right after the message at temp, copying its time and status, then ends
     * the sending state and plays the receive cue. A later waiting status for the same message
     * removes this row again.
     */
    private fun insertWarn(msgBean: ChatMessageBean, msg: String, temp: Int) {
        setSending(false)
        playSound(1)
        val chatMessageBean = ChatMessageBean().apply {
            this.time = msgBean.time
            this.msgStatus = msgBean.msgStatus
            this.itemType = ChatMessageBean.ITEM_TYPE_CHAT_WARN
            this.msgContent = msg
        }
        chatAdapter?.addData(
            temp + 1,
            chatMessageBean
        )
    }

    /**
     * Up-fetch starts with isUpFetching true, so no older page is asked for until the first page
     * arrives and the messages observer clears it. Each pull sets it again and asks for pageNum +
     * 1 with the same limitTime and page size.
     */
    private fun initRecycler() {
        chatAdapter = ChatAdapter(chatMsgList, expertBean)
        chatBinding?.rvChat?.layoutManager = layoutManager
        chatBinding?.rvChat?.adapter = chatAdapter
        // Child clicks go through ChatActivityListener to the companion's onMessageChildClick.
        chatAdapter?.setOnItemChildClickListener(ChatActivityListener(this))

        chatAdapter?.setOnItemClickListener { _, view, _ ->
            // 关闭键盘
            if (ClickUtil.isFastDoubleClick(view.id, 600L)) {
                return@setOnItemClickListener
            }
            // Tapping a row body only hides the keyboard, with the same 600 ms double-tap guard.
            KeyboardUtil().hideSoftKeyboard(this)
        }
        chatAdapter?.upFetchModule?.isUpFetchEnable = true
        chatAdapter?.upFetchModule?.isUpFetching = true
        chatAdapter?.upFetchModule?.setOnUpFetchListener {
            chatAdapter?.upFetchModule?.isUpFetching = true
            pageNum++
            viewModel.getMsg(expertBean?.expertId ?: 0, limitTime, pageSize, pageNum)
        }

        // The tips list shows the expert's defaultTips; taps go to onTipItemClick, which fills the
        // input box.
        val chatTipsAdapter = ChatTipsAdapter(expertBean?.defaultTips)
        chatBinding?.rvChatTips?.layoutManager = LinearLayoutManager(this)
        chatBinding?.rvChatTips?.adapter = chatTipsAdapter
        chatTipsAdapter.setOnItemClickListener { adapter, view, position ->
            onTipItemClick(this, chatTipsAdapter, adapter, view, position)
        }
    }

    /**
     * A click on a child view of a chat row (ChatActivityListener hands it on): transcribe, play
     * a voice message, the rating card's buttons, or resend a failed message.
     */
    private fun onMessageChildClick(view: View, position: Int) {
            if (ClickUtil.isFastDoubleClick(view.id, 600L)) {
                return
            }

            // The row is read from the adapter's current list, so position has to match what the
            // adapter holds now.
            val dataList = chatAdapter?.data ?: return
            val it = dataList[position] ?: return
            when (view.id) {
                R.id.iv_send_trans -> { // 转文字点击
                    analysis(
                        this,
                        *arrayOf(
                            resToString(CommonR.string.anal_chat),
                            resToString(CommonR.string.anal_radio),
                            resToString(CommonR.string.anal_trans),
                            resToString(CommonR.string.anal_click)
                        )
                    )
                    // Transcription is shown only to users eligible for the free plan; others go
                    // to VipActivity with CLICK_CHAT_TRANS.
                    if (App.instance.isFreePlanEligible()) {
                        it.msgTransStatus = ChatMessageBean.MSG_TRANS_SUCCESS
                        chatAdapter?.setData(position, it)
                    } else {
                        val intent = Intent()
                        intent.putExtra("intent_click_position", ClickPos.CLICK_CHAT_TRANS)
                        vipMainSubscriptionActivityLauncher.launch(intent)
                    }
                }

                R.id.ll_radio_content -> { // 播放音频
                    // Tapping a playing row stops and releases the shared player and clears its
                    // flag. Tapping an idle row stops any current playback, then prepares the file
                    // asynchronously; the row is marked playing only when preparation finishes and
                    // playback starts.
                    if (it.msgIsPlay) {
                        AudioRecorder.player?.stop()
                        AudioRecorder.player?.release()
                        AudioRecorder.player = null
                        it.msgIsPlay = false
                        chatAdapter?.setData(position, it)
                    } else {
                        analysis(
                            this,
                            *arrayOf(
                                resToString(CommonR.string.anal_chat),
                                resToString(CommonR.string.anal_radio),
                                resToString(CommonR.string.anal_click)
                            )
                        )
                        val path = it.msgFilePath
                        // When playback starts, the first row still marked playing is cleared and
                        // redrawn, then this row is marked. On completion this row is cleared.
                        val playListener = object : AudioRecorder.OnPlayListener {
                            override fun onPlayStateChanged(isPlaying: Boolean) {
                                if (isPlaying) {
                                    // 先停掉列表中其它正在播放的条目
                                    val items = chatAdapter?.data
                                    if (items != null) {
                                        for ((index, item) in items.withIndex()) {
                                            if (item.msgIsPlay) {
                                                item.msgIsPlay = false
                                                chatAdapter?.setData(index, item)
                                                break
                                            }
                                        }
                                    }
                                }
                                it.msgIsPlay = isPlaying
                                chatAdapter?.setData(position, it)
                            }
                        }
                        AudioRecorder.player?.stop()
                        AudioRecorder.player?.release()
                        AudioRecorder.player = null
                        // A row with an empty file path only stops the current playback.
                        if (path.isNotEmpty()) {
                            val player = MediaPlayer()
                            AudioRecorder.player = player
                            try {
                                player.setAudioAttributes(
                                    AudioAttributes.Builder()
                                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                        .build()
                                )
                                player.isLooping = false
                                player.setVolume(1f, 1f)
                                player.setOnCompletionListener {
                                    playListener.onPlayStateChanged(false) // 播放结束
                                }
                                player.setOnPreparedListener {
                                    player.start()
                                    playListener.onPlayStateChanged(true) // 开始播放
                                }
                                player.setDataSource(path)
                                player.prepareAsync()
                            } catch (e: IOException) {
                                // If setting the data source throws, the new player is released
                                // and the shared reference cleared, so onDestroy and later taps
                                // find no player.
                                player.release()
                                AudioRecorder.player = null
                            }
                        }
                    }
                }

                // First rating stage, like: the card moves to commentType 2 when the remote
                // Audit_switch_mindchat flag is on (default true), else to 3, and the row is
                // redrawn.
                R.id.iv_comment_like -> {
                    analysis(
                        this,
                        *intArrayOf(
                            CommonR.string.anal_rating,
                            CommonR.string.anal_first_filter,
                            CommonR.string.anal_like_click
                        )
                    )
                    analysis(
                        this,
                        *intArrayOf(
                            CommonR.string.anal_rating,
                            CommonR.string.anal_first_filter,
                            CommonR.string.anal_page_close
                        )
                    )
                    val chatMessageBean = chatAdapter?.data?.get(position)
                    val remoteConfigs = AppRemoteConfigs.getInstance()
                    if (remoteConfigs.getBoolean(
                            "Audit_switch_mindchat",
                            true
                        )
                    ) {
                        chatMessageBean?.commentType = 2
                    } else {
                        chatMessageBean?.commentType = 3
                    }
                    chatAdapter?.notifyItemChanged(position)
                }

                // Dislike at the first stage logs the tap and the close, then removes the card.
                R.id.iv_comment_dislike -> {
                    analysis(
                        this,
                        *intArrayOf(
                            CommonR.string.anal_rating,
                            CommonR.string.anal_first_filter,
                            CommonR.string.anal_dislike_click
                        )
                    )
                    analysis(
                        this,
                        *intArrayOf(
                            CommonR.string.anal_rating,
                            CommonR.string.anal_first_filter,
                            CommonR.string.anal_page_close
                        )
                    )
                    chatAdapter?.removeAt(position)
                }

                // Second stage, go-rate: logs the tap and the close, then opens the store page
                // through the view model; the card itself stays in the list.
                R.id.tv_comment_like -> {
                    analysis(
                        this,
                        *intArrayOf(
                            CommonR.string.anal_rating,
                            CommonR.string.anal_second_filter,
                            CommonR.string.anal_formal,
                            CommonR.string.anal_go_rating_click
                        )
                    )
                    analysis(
                        this,
                        *intArrayOf(
                            CommonR.string.anal_rating,
                            CommonR.string.anal_second_filter,
                            CommonR.string.anal_formal,
                            CommonR.string.anal_page_close
                        )
                    )
                    lifecycleScope.launch {
                        viewModel.toGooglePlay(this@ChatActivity)
                    }
                }

                // Decline at the second stage logs the tap and the close, then removes the card.
                R.id.tv_comment_dislike -> {
                    analysis(
                        this,
                        *intArrayOf(
                            CommonR.string.anal_rating,
                            CommonR.string.anal_second_filter,
                            CommonR.string.anal_formal,
                            CommonR.string.anal_no_rating_click
                        )
                    )
                    analysis(
                        this,
                        *intArrayOf(
                            CommonR.string.anal_rating,
                            CommonR.string.anal_second_filter,
                            CommonR.string.anal_formal,
                            CommonR.string.anal_page_close
                        )
                    )
                    chatAdapter?.removeAt(position)
                }

                // Resends a failed row with its own text, file and duration, passing the row as
                // msgBean so sendMessage skips the send log and leaves the input box alone.
                R.id.iv_send_error -> {
                    sendMessage(it.msgContent, it, it.msgFilePath, it.msgDuration)
                }
            }
    }

    /**
     * Sets the title, wires all clicks to onClick, keeps the send state in step with the text box,
     * draws the banners and sets up long-press recording.
     */
    private fun initView() {
        resetTitle()
        // The arrow that opens the tips panel is shown only when the expert has preset tips.
        chatBinding?.ivChatMsgTop?.visibility =
            if (expertBean?.defaultTips.isNullOrEmpty()) View.GONE else View.VISIBLE

        chatBinding?.ivBack?.setOnClickListener(this)
        chatBinding?.ivClear?.setOnClickListener(this)
        chatBinding?.ivSend?.setOnClickListener(this)
        chatBinding?.clChatVip?.setOnClickListener(this)
        chatBinding?.clFreeplanError?.setOnClickListener(this)
        chatBinding?.ivChatMsgTop?.setOnClickListener(this)
        chatBinding?.ivChatMsgBottom?.setOnClickListener(this)
        chatBinding?.ivExport?.setOnClickListener(this)
        chatBinding?.ivChangeRecorder?.setOnClickListener(this)
        chatBinding?.rlChat?.setOnClickListener(this)
        chatBinding?.etContent?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Blank or whitespace-only text disables sending; any visible character enables it.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrBlank()) {
                    setCanSend(false)
                } else {
                    setCanSend(true)
                }
            }
        })

        updateFreePlanView()
        // Long press on the record button. Users not eligible for the free plan get the button
        // reset and VipActivity with CLICK_CHAT_RADIO. Eligible users need storage permission and
        // then record-audio permission, each asked for on its own long press; with both granted,
        // recording starts at once.
        chatBinding?.btnRecorder?.setOnLongClickListener {
            if (App.instance.isFreePlanEligible()) {
                // 需要权限,没有权限提升权限
                if (!PermissionUtil.isPermissionGranted(this, "write_storage")) {
                    PermissionUtil.requestActivityPermission(
                        this,
                        PermissionBean.storagePermission()
                    ) {
                        // Granting storage marks the button ready but does not start recording;
                        // record-audio is asked for on the next long press.
                        chatBinding?.btnRecorder?.isReady = true
                    }
                } else if (!PermissionUtil.isPermissionGranted(this, "record_audio")) {
                    PermissionUtil.requestActivityPermission(
                        this,
                        PermissionBean.recordAudioPermission()
                    ) {

                    }
                } else {
                    chatBinding?.btnRecorder?.apply {
                        isReady = true
                        val audioRecorder = recorder
                        try {
                            // isPrepared stays false if the recording fails to start (startRecording
                            // then drops its recorder), so the recorder is never marked ready without a file.
                            audioRecorder.isPrepared = false
                            // The file name is the current time in milliseconds with an .mp4
                            // ending.
                            AudioRecorder.startRecording("${System.currentTimeMillis()}.mp4")
                            audioRecorder.isPrepared = AudioRecorder.recorder != null
                            audioRecorder.stateListener?.wellPrepared()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            } else {
                chatBinding?.btnRecorder?.reset()
                val intent = Intent()
                intent.putExtra("intent_click_position", ClickPos.CLICK_CHAT_RADIO)
                vipMainSubscriptionActivityLauncher.launch(intent)
            }
            // Returning false reports the long click as not consumed.
            false
        }
        chatBinding?.btnRecorder?.setOnAudioFinishRecorderListener(object :
            AudioRecorderButton.OnAudioFinishRecorderListener {
            // A finished recording is sent as a voice message with no text, carrying its length in
            // seconds.
            override fun onAudioFinished(seconds: Float, filePath: String) {
                sendMessage("", filePath = filePath, duration = seconds)
            }
        })
    }

    /**
     * Also swaps the clear icon and the box background. While sending, the send icon stays
     * unselected whatever the text; setSending(false) restores it from the text box.
     */
    private fun setCanSend(canSend: Boolean) {
        chatBinding?.ivClear?.visibility = if (canSend) View.VISIBLE else View.GONE
        chatBinding?.clEdit?.setBackgroundResource(if (canSend) R.drawable.bg_chat_edit else R.drawable.bg_chat_edit_none)
        if (!isSending) { // 没有发送时才设置可点击
            chatBinding?.ivSend?.isSelected = canSend
        }
    }

    /**
     * isSending is true from sendMessage until a reply or warning row arrives, and sendMessage
     * returns at once while it is set. Entering the state hides the tips and disables send and the
     * recorder; leaving it restores the title, hides the animation and enables input again.
     */
    private fun setSending(isSending: Boolean) {
        this.isSending = isSending
        if (isSending) {
            showTips(false)
            chatBinding?.ivSend?.isSelected = false
            chatBinding?.btnRecorder?.setBackgroundResource(R.drawable.btn_recorder_unable)
            chatBinding?.btnRecorder?.setTextColor(ContextCompat.getColor(this, R.color.color_110f23_trans_90))
            chatBinding?.btnRecorder?.isEnabled = false
            // The delayed step checks the flag again, so a reply within one second never shows the
            // typing animation.
            Handler(Looper.getMainLooper()).postDelayed({
                setSendingLambda()
            }, 1000)
        } else {
            chatBinding?.tvTitle?.setTextColor(ContextCompat.getColor(this, R.color.color_110f23_trans_10))
            resetTitle()
            chatBinding?.lvAnima?.visibility = View.GONE
            chatBinding?.ivSend?.isSelected =
                !chatBinding?.etContent?.text.isNullOrBlank()
            chatBinding?.btnRecorder?.isEnabled = true
            chatBinding?.btnRecorder?.setBackgroundResource(R.drawable.btn_recorder_normal)
            chatBinding?.btnRecorder?.setTextColor(
                ContextCompat.getColor(this, R.color.color_ff110f23)
            )
        }
    }

    /**
     * A null or empty title shows the logo as a background instead of text; a real title clears
     * that background.
     */
    private fun setTitle(text: String?) {
        if (text.isNullOrEmpty()) {
            chatBinding?.tvTitle?.text = ""
            chatBinding?.tvTitle?.setBackgroundResource(R.drawable.ic_logo_ai_chat)
        } else {
            chatBinding?.tvTitle?.text = text
            chatBinding?.tvTitle?.setBackgroundResource(0)
        }
    }

    /**
     * Experts without preset tips show only the logo, with the text size set to 0; others show the
     * current role's expert name at the 18sp size.
     */
    private fun resetTitle() {
        if (expertBean?.defaultTips.isNullOrEmpty()) {
            chatBinding?.tvTitle?.setTextSize(TypedValue.COMPLEX_UNIT_PX, 0f)
            setTitle("")
        } else {
            chatBinding?.tvTitle?.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(CommonR.dimen.sp_18)
            )
            expertBean?.let {
                setTitle(it.expertPhotos[it.roleIndex].expertName)
            }
        }
    }

    /**
     * Runs one second after a send starts and does nothing if the screen is finishing or the reply
     * already arrived. Otherwise it shows the animation and a z185 line filled with the expert's
     * name, in a smaller and lighter title.
     */
    private fun setSendingLambda() {
        if (!(isFinishing || !isSending)) {
            chatBinding?.lvAnima?.visibility = View.VISIBLE
            chatBinding?.tvTitle?.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(CropR.dimen.sp_14)
            )
            chatBinding?.tvTitle?.setTextColor(ContextCompat.getColor(this, R.color.color_110f23_trans_40))
            expertBean?.let {
                val string = resources.getString(CommonR.string.z185)
                val format =
                    String.format(
                        string,
                        it.expertPhotos[it.roleIndex].expertName
                    )
                setTitle(format)
            }
        }
    }

    /**
     * Called with the VipActivity result; a purchase that grants access redraws the banners.
     */
    private fun vipResult() {
        if (App.instance.hasAccess()) {
            updateFreePlanView()
        }
    }

    /**
     * Chooses the banner state in a coroutine. Free-plan eligible: all three hidden. Access
     * without eligibility: upgrade banner with g163 text. Otherwise the free counter shows; for an
     * unlocked expert the error banner replaces the upgrade banner when plan info is missing or
     * the network is down, and a locked expert shows the upgrade banner without the counter.
     */
    private fun updateFreePlanView() {
        lifecycleScope.launch {
            App.instance.isFreePlanEligible().let {
                if (it) {
                    chatBinding?.clChatVip?.visibility = View.GONE
                    chatBinding?.tvChatFreeplan?.visibility = View.GONE
                    chatBinding?.clFreeplanError?.visibility = View.GONE
                } else {
                    if (App.instance.hasAccess()) {
                        chatBinding?.tvGetPro?.text =
                            getString(
                                CommonR.string.z196,
                                getString(CommonR.string.g163)
                            )
                        chatBinding?.clChatVip?.visibility = View.VISIBLE
                        chatBinding?.tvChatFreeplan?.visibility = View.GONE
                        chatBinding?.clFreeplanError?.visibility = View.GONE
                    } else {
                        chatBinding?.tvGetPro?.text =
                            getString(
                                CommonR.string.z196,
                                getString(CommonR.string.g162)
                            )
                        chatBinding?.tvChatFreeplan?.visibility = View.VISIBLE
                        if (expertBean?.lock != 1) {
                            // Example: unlocked expert, no access, plan info loaded but offline:
                            // the error banner shows, which also makes sendMessage refuse to send
                            // until it is hidden.
                            if (freePlanViewModel.fetchFreePlanInfo() == null
                                || !NetworkUtil.isNetWorkAvailable(App.instance)
                            ) {
                                chatBinding?.clChatVip?.visibility = View.GONE
                                chatBinding?.clFreeplanError?.visibility = View.VISIBLE
                            } else {
                                chatBinding?.clChatVip?.visibility = View.VISIBLE
                                chatBinding?.clFreeplanError?.visibility = View.GONE
                            }
                        } else {
                            chatBinding?.clChatVip?.visibility = View.VISIBLE
                            chatBinding?.tvGetPro?.visibility = View.VISIBLE
                            chatBinding?.tvChatFreeplan?.visibility = View.GONE
                            chatBinding?.clFreeplanError?.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * The receiver is built once and reused; every connectivity change redraws the banners. The
     * action is the system connectivity broadcast.
     */
    private fun registerNetworkReceiver() {
        if (networkStateReceiver == null) {
            networkStateReceiver = NetworkStateReceiver()
                .apply {
                    this.listener = object : NetworkStateListener {
                        override fun onNetworkChanged() {
                            updateFreePlanView()
                        }
                    }
                }
        }
        val filter = IntentFilter()
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        registerReceiver(networkStateReceiver!!, filter)
    }

    /**
     * Silent when the switch_sound setting is false (default on). Mode 2 plays the send cue; any
     * other value plays the receive cue.
     */
    private fun playSound(mode: Int) {
        if (!SPUtil.getSP("switch_sound", true)) {
            return
        }
        when (mode) {
            2 -> faMediaPlayer?.start()
            else -> shouMediaPlayer?.start()
        }
    }
}
