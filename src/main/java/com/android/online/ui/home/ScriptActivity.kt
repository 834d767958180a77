/*
 * Runs a live-session screen for one script record. Before going live it shows the script's
 * styling and loads points settings and reply materials; once an account is chosen it starts a
 * session and opens a WebSocket feed. Feed messages are counted, shown in a barrage list and, for
 * enabled event types, turned into suggested reply rows whose text is drawn from the merged
 * materials. Server calls go through LiveHelperViewModel, and their results come back through the
 * LiveData observers set up in observe(), so most flows are a request followed by an observer.
 * During a session two timers run, one media item can play at a time, and a drag handle resizes
 * the live-room area.
 */
package com.android.online.ui.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.online.App
import com.android.online.R
import com.android.online.adapter.BarrageAdapter
import com.android.online.adapter.ScriptAdapter
import com.android.online.base.BaseActivity
import com.android.online.bean.CommentContent
import com.android.online.bean.CopywritingMaterial
import com.android.online.bean.DouyinResponse
import com.android.online.bean.GiftContent
import com.android.online.bean.MediaMaterial
import com.android.online.bean.ScriptItem
import com.android.online.bean.ScriptRecord
import com.android.online.bean.WebSocketResponseMessage
import com.android.online.databinding.ActivityScriptBinding
import com.android.online.dialog.CheckInDialog
import com.android.online.dialog.LiveRoomToolsDialog
import com.android.online.dialog.NewScriptDialog
import com.android.online.dialog.PlayDialog
import com.android.online.dialog.SelectTiktokAccountDialog
import com.android.online.dialog.TipsDialog
import com.android.online.event.MessageEvent
import com.android.online.interfaces.OnConfirmCancelListener
import com.android.online.model.LiveHelperViewModel
import com.android.online.utils.CheckInToastUtils
import com.android.online.utils.ClickUtils
import com.android.online.utils.GlideUtils
import com.android.online.utils.LogUtils
import com.android.online.utils.MusicPlayerUtils
import com.android.online.utils.WebSocketUtils
import com.android.online.widget.CustomSpeedLinearLayoutManager
import com.android.online.widget.OnCountdownListener
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.LinkedHashMap

/**
 * The lint suppression covers the full-list refreshes below, which clear an adapter's data and
 * then call notifyDataSetChanged because every row is gone.
 */
@SuppressLint("NotifyDataSetChanged")
class ScriptActivity : BaseActivity<ActivityScriptBinding>() {
    /**
     * Set only by event 19 in getEventMessage and passed to WebSocketUtils.startRoom once the
     * socket reports it is connected; if it is null or empty, no room is started.
     */
    private var douyinAccount: String? = null

    /**
     * Adapter index of the row that asked for an AI reply, used to refresh just that row when the
     * reply arrives.
     */
    private var selectedPosition: Int = 0

    /**
     * Row that receives the AI reply text; it is replaced on each tap, so only the latest
     * request's row is updated.
     */
    private var aiTargetItem: ScriptItem? = null

    /**
     * The single media slot shared by the music and video flows; selecting new media removes the
     * old item from the script list and stops its player first.
     */
    private var currentMediaItem: ScriptItem? = null

    private lateinit var viewModel: LiveHelperViewModel

    /**
     * True from the start-live result until resetLiveUi; while true the back-press callback
     * swallows the press instead of finishing.
     */
    private var isLiving: Boolean = false

    /**
     * Parsed from the intent extra in initView and later replaced by the view-model result and
     * event 18; many methods dereference it with !!, so it must be set before any of them run.
     */
    private var scriptRecord: ScriptRecord? = null

    /**
     * Comes from the start-live response and is required by endLive and pointsReward, which both
     * dereference it with !!.
     */
    private var historyId: String? = null

    /**
     * Running totals built from feed messages, shown in the header and sent both to the end-live
     * request and to the end page.
     */
    private var giftCount: Long = 0L

    private var likeCount: Long = 0L

    private var followCount: Long = 0L

    /**
     * Keeps the points countdown from being restarted while it is already counting; set when it
     * starts and cleared when it finishes or the live ends.
     */
    private var countdownRunning: Boolean = false

    /**
     * Minutes per points countdown; 5 gives 5 * 60 * 1000 = 300000 ms on the countdown view.
     */
    private var minDuration = 0

    /**
     * From the points config; the one-shot check-in timer is started only when this is 0.
     */
    private var checkInFlag = 0

    /**
     * Minutes until signAdd fires; 0 or less means the check-in timer is not started.
     */
    private var liveDuration = 0

    /**
     * One-shot timer for the check-in call; it is cancelled before being replaced, on live end and
     * in onDestroy.
     */
    private var countdownTimer: CountDownTimer? = null

    /**
     * Raw screen Y of the previous drag event, so each move applies only the distance since the
     * last event.
     */
    private var lastTouchY = 0f

    private var isDragging = false

    /**
     * Lower bound for the live-room height while dragging and restoring, converted to pixels with
     * the screen density.
     */
    private val minHeightDp = 60

    /**
     * If the computed space is zero or negative, setupResizeHandle falls back to 800 dp.
     */
    private var maxHeightDp = 700 // 初始最大高度，会在布局完成后更新

    // 标志位：是否已经完成初始高度设置
    private var layoutInitialized = false

    // 弹幕适配器
    private val barrageAdapter = BarrageAdapter()

    // 脚本適配器
    private val scriptAdapter = ScriptAdapter()

    // 文案數據
    private var copywritings: List<CopywritingMaterial>? = mutableListOf()

    // 所有礼物内容
    private var giftContents = mutableListOf<GiftContent>()

    // 所有评论内容
    private var commentContents = mutableListOf<CommentContent>()

    // 所有关注内容
    private var followContents = mutableListOf<String>()

    /**
     * Created on first use from a shared instance; initView sets its volume and looping before
     * anything plays.
     */
    private val musicPlayer: MusicPlayerUtils by lazy { MusicPlayerUtils.getInstance() }

    // 自定義帶滾動速度的LayoutManager
    private val speedLayoutManager = CustomSpeedLinearLayoutManager(this)

    /**
     * Latest online count text from room_stats messages; it starts as "0" so the end page and end
     * request still get a value when no stats arrived.
     */
    private var popularity: String? = "0"

    /**
     * Registered enabled, so it takes every back press: it finishes the screen when not live and
     * does nothing during a live session, which forces the end-live dialog path.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!isLiving) {
                finish()
            }
        }
    }

    /**
     * Inflates the view binding the base class exposes as binding.
     */
    override fun createBinding(): ActivityScriptBinding {
        return ActivityScriptBinding.inflate(layoutInflater)
    }

    /**
     * Starts the config chain: the points config result triggers the materials request, so the
     * reply lists fill without further calls here.
     */
    override fun initData() {
        getPointsConfig()
    }

    /**
     * Order matters here: scriptRecord must be parsed before updateScriptView dereferences it, and
     * viewModel must exist before the observers and later requests use it.
     */
    override fun initView() {
        musicPlayer.setVolume(0.8f, 0.8f)
        musicPlayer.setLooping(true)

        // The script arrives as JSON under the "scriptData" extra; if it is missing or
        // unparseable, later !! accesses fail.
        scriptRecord = GsonUtils.fromJson(
            getStringExtra("scriptData"),
            ScriptRecord::class.java
        )

        // Tied to this activity's lifecycle, so the callback goes away with the screen.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        // Needed for getEventMessage; onDestroy unregisters it.
        EventBus.getDefault().register(this)

        // The end-live button stays hidden until the start-live result makes it visible.
        binding.titleBar.rightIconButton.visibility = View.GONE

        viewModel = ViewModelProvider(this)[LiveHelperViewModel::class.java]

        observeViewModel(viewModel)

        // The barrage list uses a plain vertical manager and is scrolled to its newest row on each
        // added message.
        binding.barrageRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.barrageRecyclerView.setHasFixedSize(true)
        binding.barrageRecyclerView.isNestedScrollingEnabled = false
        binding.barrageRecyclerView.adapter = barrageAdapter

        updateScriptView()

        // The script list uses the speed-aware manager, so smoothScrollToPosition in
        // scrollToLatestMessage moves at the script's configured scroll speed.
        binding.recyclerView.layoutManager = speedLayoutManager
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.adapter = scriptAdapter
        binding.recyclerView.isFocusable = false
        binding.recyclerView.isFocusableInTouchMode = false
        // Recomputes the jump-to-latest button on every scroll so it appears once the user scrolls
        // away from the newest rows.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 更新回到底部按钮的显示状态
                updateScrollButtonVisibility()
            }
        })
        // Returns false from interception and leaves the other callbacks empty, so touches pass
        // through to the rows unchanged.
        binding.recyclerView.addOnItemTouchListener(
            object : RecyclerView.OnItemTouchListener {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    return false
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
            }
        )

        // When the points countdown finishes, the flag is cleared and a reward is claimed; the
        // reward result then restarts the countdown, so rewards repeat every minDuration minutes
        // while live.
        binding.countdownView.setOnCountdownListener(object : OnCountdownListener {

            override fun onFinish() {
                countdownRunning = false
                pointsReward()
            }

        })

        // Sets up the height drag; pixel bounds are computed only after the first layout pass.
        setupResizeHandle()

        observe()

        // Sets the initial button state; with an empty list the button is hidden.
        updateScrollButtonVisibility()

    }

    /**
     * Plain views route to handleViewClick through the base class; rows of the script list use the
     * adapter's child-click listener below.
     */
    override fun initListener() {
        binding.moreLayout.setOnClickListener(this)
        binding.musicLayout.setOnClickListener(this)
        binding.videoLayout.setOnClickListener(this)
        binding.startText.setOnClickListener(this)
        binding.recedeLayout.setOnClickListener(this)
        binding.advanceLayout.setOnClickListener(this)
        binding.backToTopIcon.setOnClickListener(this)
        binding.titleBar.back.setOnClickListener(this)
        binding.titleBar.rightIconButton.setOnClickListener(this)
        binding.videoPlayIcon.setOnClickListener(this)
        binding.videoCloseIcon.setOnClickListener(this)
        binding.musicCloseIcon.setOnClickListener(this)
        binding.playMusicIcon.setOnClickListener(this)

        // Registers four child view ids with the adapter, but the listener below has a branch only
        // for the AI icon, so taps on the other three do nothing here.
        scriptAdapter.addChildClickViewIds(
            R.id.iv_live_ai, R.id.iv_play_music,
            R.id.iv_music_close, R.id.iv_video_close
        )

        scriptAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (!ClickUtils.isFastClick()) {
                // Halts any running smooth scroll before the request so the list stops moving
                // while the row waits for its reply.
                binding.recyclerView.stopScroll()
                when (view.id) {
                    R.id.iv_live_ai -> {
                        aiTargetItem = adapter.getItem(position) as ScriptItem
                        selectedPosition = position
                        // The row's keywords are the prompt; the reply lands in aiTargetItem
                        // through the AI observer in observe().
                        getKeywordAi(aiTargetItem?.keywords!!)
                    }
                }
            }
        }
    }

    /**
     * Heights read before layout are zero, so the bounds are computed inside a global layout
     * callback; layoutInitialized makes the work run on the first pass only.
     */
    private fun setupResizeHandle() {
        if (layoutInitialized) return
        val resizeHandle = binding.resizeHandle
        val liveRoomLayout = binding.liveRoomLayout

        resizeHandle.visibility = View.VISIBLE
        // 必须在布局完成回调中获取准确高度
        binding.rootContainer.viewTreeObserver.addOnGlobalLayoutListener {

            // Global layout fires on every relayout and this listener is not removed, so the flag
            // turns later calls into no-ops.
            if (layoutInitialized) return@addOnGlobalLayoutListener // 防止多次添加监听

            // 获取像素密度（用于 dp ↔ px 转换）
            val density = resources.displayMetrics.density
            // 最小高度（px）
            val minHeight = (minHeightDp * density).toInt()

            // 获取父布局及各区域高度
            val parentHeight = binding.rootContainer.height
            val llTipsHeight = binding.tipsLayout.height
            val llBottomHeight = binding.bottomLayout.height
            val titleBarHeight = binding.titleBar.height
            LogUtils.error("calculatedMaxHeight: $parentHeight" +
                    " parentHeight: $parentHeight   llTipsHeight: $llTipsHeight   llBottomHeight: $llBottomHeight   titleBarHeight: $titleBarHeight")
            // 计算最大高度
            val calculatedMaxHeight = parentHeight - llTipsHeight - llBottomHeight - titleBarHeight
            // Example: a 2000 px container minus 200 px tips, 300 px bottom bar and 150 px title
            // bar leaves 1350 px; at density 2.5 that is 540 dp, which converts back to 1350 px as
            // the drag maximum.
            maxHeightDp = if (calculatedMaxHeight > 0) (calculatedMaxHeight / density).toInt() else 800
            LogUtils.error("maxHeight: $maxHeightDp dp, px: ${maxHeightDp * density}")

            // Despite its name, this is the upper drag bound in pixels, fixed when the listener is
            // installed.
            val currentHeight = (maxHeightDp * density).toInt()

            // The touch listener is attached only here, so dragging does nothing until the first
            // layout pass has run.
            resizeHandle.setOnTouchListener { _, event ->

                handleResizeTouch(liveRoomLayout, minHeight, currentHeight, event)

            }

            layoutInitialized = true // 标记完成

        }

    }

    /**
     * Returns true for the events it handles so the handle keeps getting the rest of the gesture;
     * a move that arrives without a preceding down returns false.
     */
    private fun handleResizeTouch(
        liveRoomLayout: ConstraintLayout,
        minHeight: Int,
        currentHeight: Int,
        event: MotionEvent
    ): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {

                // rawY is in screen coordinates, so the delta stays correct while the handle
                // itself moves with the resized layout.
                lastTouchY = event.rawY

                isDragging = true

                return true

            }
            MotionEvent.ACTION_MOVE -> {

                if (isDragging) {

                    // Positive when the finger moves down, which makes the area taller; negative
                    // shrinks it.
                    val deltaY = event.rawY - lastTouchY

                    // 控制最小和最大高度
                    val newHeight = (liveRoomLayout.height + deltaY).toInt()
                        .coerceIn(minHeight, currentHeight)

                    // Assigning layoutParams back triggers a relayout so the new height shows at
                    // once.
                    liveRoomLayout.layoutParams.apply {
                        height = newHeight
                    }.also { liveRoomLayout.layoutParams = it }

                    // Moving the reference point each time keeps the deltas incremental rather
                    // than measured from the touch-down point.
                    lastTouchY = event.rawY

                    return true

                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {

                // A cancelled gesture also ends the drag, so a later move without a new down is
                // ignored.
                isDragging = false

                // 手势结束
                saveLiveRoomHeight(liveRoomLayout.height)

                return true
            }
        }

        return false

    }

    /**
     * Called with the final pixel height at the end of each drag gesture.
     */
    private fun saveLiveRoomHeight(height: Int) {
        // 目前不做任何处理
    }

    /**
     * Applies a height stored under "live_room_height"; the default of -1 means no stored value,
     * and the layout is left unchanged.
     */
    private fun restoreLiveRoomHeight() {
        val mSP: SPUtils = SPUtils.getInstance()

        val savedHeight = mSP.getInt("live_room_height", -1)

        if (savedHeight > 0) {

            val density = resources.displayMetrics.density

            // 限制范围

            val maxPx = (maxHeightDp * density).toInt()

            val minPx = (minHeightDp * density).toInt()

            // Clamping keeps a stored value inside the current bounds; maxHeightDp is still 700 if
            // the layout callback has not run yet.
            val safeHeight = savedHeight.coerceIn(minPx, maxPx)

            binding.liveRoomLayout.layoutParams =
                binding.liveRoomLayout.layoutParams.apply { height = safeHeight }

        }

    }

    /**
     * 根据脚本数据刷新界面
     */
    private fun updateScriptView() {
        // A missing or non-numeric scroll speed falls back to 1.0.
        speedLayoutManager.setSpeed(scriptRecord?.scrollSpeed?.toFloatOrNull() ?: 1.0f)
        binding.titleBar.title.text = scriptRecord!!.scriptName
        // The background image view is shown only when there is an image URL to load into it.
        if (!TextUtils.isEmpty(scriptRecord!!.bgImage)) {
            binding.liveRoomIcon.visibility = View.VISIBLE
            GlideUtils.loadImage(
                this,
                scriptRecord!!.bgImage!!,
                binding.liveRoomIcon
            )
        } else {
            binding.liveRoomIcon.visibility = View.GONE
        }
        // Without a stored colour the live-room area uses the app's dark default colour resource.
        if (!TextUtils.isEmpty(scriptRecord!!.bgColor)) {
            scriptRecord!!.bgColor?.let {
                binding.liveRoomLayout.setBackgroundColor(Color.parseColor(it))
            }
        } else {
            binding.liveRoomLayout.setBackgroundColor(getColor(R.color.rgb_262626))
        }
        if (!TextUtils.isEmpty(scriptRecord!!.textColor1)) {
            // These values go into App-wide fields, so they stay in effect after this screen
            // closes until another script overwrites them.
            App.barrageTextColor = scriptRecord!!.textColor1!!
        }
        if (!TextUtils.isEmpty(scriptRecord!!.textColor2)) {
            // textColor2 is stored in App.phone as it stands.
            App.phone = scriptRecord!!.textColor2!!
        }
        // Runs on each refresh so a changed alignment moves the barrage list at once.
        updateLayoutAlignment()
    }

    /**
     * Registers each result observer once from initView; every branch runs on the main thread as a
     * LiveData callback.
     */
    private fun observe() {
        // After a delete, event 10 is posted for other screens and this screen closes, since its
        // script no longer exists.
        viewModel.deleteString.observe(this) {
            EventBus.getDefault().post(
                MessageEvent(10)
            )
            finish()
        }
        // An edit result only posts event 10; the screen already shows the edited name and
        // description.
        viewModel.currentString.observe(this) {
            EventBus.getDefault().post(
                MessageEvent(10)
            )
        }
        // historyId must be stored before connecting, because the points and end-live requests
        // that follow need it.
        viewModel.startLiveResultResponse.observe(this) {
            historyId = it!!.historyId
            // Messages from the socket reach handleWebSocketMessage, which drives the counters and
            // timers for the session.
            connectWebSocket()
            // 隐藏开播布局，显示直播中布局
            binding.titleBar.back.visibility = View.GONE
            binding.titleBar.rightIconButton.visibility = View.VISIBLE
            binding.tipsText.visibility = View.GONE
            binding.startText.visibility = View.GONE
            binding.liveLayout.visibility = View.VISIBLE
            binding.pointsText.visibility = View.VISIBLE
            binding.countdownView.visibility = View.VISIBLE
            binding.resizeHandle.visibility = View.VISIBLE
            // From here the back press is ignored until resetLiveUi clears the flag.
            isLiving = true
            restoreLiveRoomHeight()
        }

        // Packs the session totals as strings for the end page, then closes this screen so the
        // user cannot return to a finished session.
        viewModel.endLiveResultResponse.observe(this) {
            EventBus.getDefault().post(MessageEvent(10))
            val bundle = Bundle()
            bundle.putString("online", popularity)
            bundle.putString("giftCount", giftCount.toString())
            bundle.putString("likeCount", likeCount.toString())
            bundle.putString("followCount", followCount.toString())
            bundle.putString("earnedPoints", it!!.earnedPoints.toString())
            bundle.putString("duration", it.duration)
            navigateTo(LiveEndPageActivity::class.java, bundle)
            finish()
        }

        // A new script record replaces the current one, restyles the screen and reloads its
        // materials, since reply lists are tied to the script id.
        viewModel.scriptRecord.observe(this) {
            scriptRecord = it
            updateScriptView()
            getScriptMaterials()
        }

        // Rebuilds all three reply lists from scratch, so the old script's replies never mix with
        // the new one's.
        viewModel.scriptMaterialsResponse.observe(this) {
            giftContents.clear()
            commentContents.clear()
            followContents.clear()
            copywritings = it?.copywritings

            // 用于存储礼物名称到内容的映射
            val giftMap = mutableMapOf<String, MutableList<String>>()
            // 用于存储评论关键词到内容的映射
            val commentMap = mutableMapOf<String, MutableList<String>>()

            // Example: two copywritings each with a gift entry named Rose, holding [a] and [b, c],
            // merge into one Rose entry with [a, b, c]; comment entries merge the same way by
            // keyword, and follow texts are simply concatenated.
            copywritings!!.forEach { copywriting ->
                followContents.addAll(copywriting.followContents!!)
                // 处理礼物内容
                copywriting.giftContents?.forEach { giftContent ->
                    val giftName = giftContent.giftName
                    // 礼物名称不为空时才处理
                    if (!giftName.isNullOrEmpty()) {
                        // 如果这个礼物名称还没有在映射中，创建一个新的列表
                        if (!giftMap.containsKey(giftName)) {
                            // A name whose contents are null still gets an empty list, which later
                            // makes addInteractionItem use its default thank-you text for that
                            // gift.
                            giftMap[giftName] = mutableListOf()
                        }
                        // 将当前条目的内容添加到对应的列表中
                        giftContent.contents?.let { contents ->
                            giftMap[giftName]!!.addAll(contents)
                        }
                    }
                }

                // 处理评论内容
                copywriting.commentContents?.forEach { commonContent ->
                    val keywords = commonContent.keywords
                    // 关键词不为空时才处理
                    if (!keywords.isNullOrEmpty()) {
                        // 如果这个关键词还没有在映射中，创建一个新的列表
                        if (!commentMap.containsKey(keywords)) {
                            // mutableMapOf keeps insertion order, so keywords keep the order in
                            // which they first appeared, and that order decides which keyword wins
                            // in addInteractionItem.
                            commentMap[keywords] = mutableListOf()
                        }
                        // 将当前条目的内容添加到对应的列表中
                        commonContent.contents?.let { contents ->
                            commentMap[keywords]!!.addAll(contents)
                        }
                    }
                }
            }

            // 重新构建最终的 giftContents 列表
            giftMap.forEach { (giftName, contents) ->
                giftContents.add(GiftContent(giftName, contents))
            }

            // 重新构建最终的 commentContents 列表
            commentMap.forEach { (keywords, contents) ->
                commentContents.add(CommentContent(keywords, contents))
            }

        }

        // Only successful replies are applied; a failure leaves the row unchanged and notifies
        // nothing.
        viewModel.deepSeekResponse.observe(this) {
            if (it?.success == true) {
                aiTargetItem?.aiContent = it.reply
                scriptAdapter.notifyItemChanged(selectedPosition)
            }
        }

        // Missing fields become 0, which turns off the check-in timer; the materials request that
        // follows is why initData alone fills the reply lists.
        viewModel.pointsResponse.observe(this) {
            minDuration = it?.minDuration ?: 0
            checkInFlag = it?.isCheckIn ?: 0
            liveDuration = it?.liveDuration ?: 0
            getScriptMaterials()
        }

        // Each reward result restarts the points countdown at full length, so countdown and reward
        // form a loop for the whole session.
        viewModel.pointsRewardString.observe(this) {
            countdownRunning = true
            binding.countdownView.setCountdownTime(minDuration * 60 * 1000L)
            binding.countdownView.start()
        }

        // Shows the awarded points, or 0 if the result has none.
        viewModel.signInResponse.observe(this) {
            val points = it?.points ?: 0
            CheckInToastUtils.makeToast(points.toString())
        }

    }

    /**
     * 开始直播
     */
    private fun startLive() {
        // startLive only needs the script id; the chosen account was stored on the record
        // beforehand by event 19.
        val params = LinkedHashMap<String, String>()
        params["scriptId"] = scriptRecord!!.scriptId.toString()
        viewModel.startLive(params)
    }

    /**
     * 获取脚本素材
     */
    private fun getScriptMaterials() {
        val params = LinkedHashMap<String, String>()
        params["scriptId"] = scriptRecord!!.scriptId.toString()
        viewModel.getScriptMaterials(params)
    }

    /**
     * 编辑脚本
     */
    private fun editScript() {
        // Sends the name and description that the edit dialog already wrote into scriptRecord, so
        // both must be non-null here.
        val params = LinkedHashMap<String, String>()
        params["scriptName"] = scriptRecord!!.scriptName!!
        params["scriptDesc"] = scriptRecord!!.scriptDesc!!
        params["scriptId"] = scriptRecord!!.scriptId.toString()
        viewModel.editScript(params)
    }

    /**
     * 删除脚本
     */
    private fun deleteScript() {
        val params = LinkedHashMap<String, String>()
        params["scriptId"] = scriptRecord!!.scriptId.toString()
        viewModel.deleteScript(params)
    }

    /**
     * 结束直播
     */
    private fun endLive() {
        // Sends the client-side totals counted from the feed along with the session id; historyId
        // must be set by the start result first.
        val params = LinkedHashMap<String, String>()
        params["scriptId"] = scriptRecord!!.scriptId.toString()
        params["historyId"] = historyId!!
        params["popularityValue"] = popularity.toString()
        params["likeCount"] = likeCount.toString()
        params["followCount"] = followCount.toString()
        params["giftCount"] = giftCount.toString()
        viewModel.endLive(params)
    }

    /**
     * 获取AI回复
     */
    private fun getKeywordAi(keyword: String) {
        val params = LinkedHashMap<String, String>()
        params["keyword"] = keyword
        viewModel.getDeepSeek(params)
    }

    /**
     * 获取积分配置
     */
    private fun getPointsConfig() {
        viewModel.getPointsConfig()
    }

    /**
     * 领取积分奖励
     */
    private fun pointsReward() {
        // Claims the reward for the current session; the result feeds pointsRewardString, which
        // restarts the countdown.
        val params = LinkedHashMap<String, String>()
        params["scriptId"] = scriptRecord!!.scriptId.toString()
        params["historyId"] = historyId!!
        viewModel.pointsReward(params)
    }

    /**
     * 剧本切换
     */
    private fun switchScript(direction: String) {
        // direction is "prev" or "next" from the two step buttons; any result comes back through
        // the observers.
        val params = LinkedHashMap<String, String>()
        params["direction"] = direction
        params["scriptId"] = scriptRecord!!.scriptId.toString()
        viewModel.switchScript(params)
    }

    /**
     * 播放音乐
     */
    private fun playMusic(musicUrl: String) {
        // Stopping first keeps two tracks from playing together when a new track replaces the
        // current one.
        musicPlayer.stop()
        musicPlayer.play(musicUrl)
    }

    /**
     * 连接WebSocket
     */
    private fun connectWebSocket() {
        // Uses App.avatar as the socket address when it is set, otherwise a fixed address.
        val url = if (!TextUtils.isEmpty(App.avatar)) App.avatar else "http://203.0.113.10:8887"
        WebSocketUtils.connect(
            url,
            { message ->
                runOnUiThread {
                    // The callback may arrive off the main thread, so handling is posted to the UI
                    // thread, where the views and counters are touched.
                    handleWebSocketMessage(message as WebSocketResponseMessage)
                }
            },
            { connected, msg ->
                LogUtils.debug("WebSocket 连接状态: $connected, 状态信息: $msg")
                // 连接成功后传入抖音账号
                if (connected && !douyinAccount.isNullOrEmpty()) {
                    // The room is started only after the connection callback reports success and
                    // an account name is known.
                    WebSocketUtils.startRoom(douyinAccount)
                }
            }
        )
    }

    /**
     * 签到
     */
    private fun signAdd() {
        viewModel.signAdd()
    }

    /**
     * Routes feed messages by type: counts and header text are updated, enabled events also go to
     * the barrage list and reply list, and every type ends with a scroll of the reply list to its
     * newest row.
     */
    private fun handleWebSocketMessage(message: WebSocketResponseMessage) {
        when (message.type) {
            "live_start" -> {
                // Any status other than "not_living" counts as a started broadcast; "not_living"
                // hides the points widgets instead.
                if(message.status != "not_living"){
                    // 直播开始后启动积分倒计时
                    if (liveDuration > 0 && checkInFlag == 0) {
                        // liveDuration is in minutes and startCountdown takes seconds; 30 gives
                        // 1800 s before signAdd.
                        startCountdown(liveDuration * 60L)
                    }
                    // Repeated live_start messages do not restart a countdown that is already
                    // running.
                    if (!countdownRunning) {
                        countdownRunning = true
                        binding.countdownView.setCountdownTime(minDuration * 60 * 1000L)
                        binding.countdownView.start()
                    }
                }else {
                    binding.pointsText.visibility = View.GONE
                    binding.countdownView.visibility = View.GONE
                }
            }

            "timeout", "live_end" -> {
                // Both timers stop before the UI reset so no reward or check-in call fires after
                // the session ends.
                createLongToast("直播已结束")
                countdownRunning = false
                binding.countdownView.stop()
                countdownTimer?.cancel()
                createLongToast(message.message)
                resetLiveUi()
                // Clearing the barrage list makes the next session start empty; resetLiveUi has
                // already cleared the reply list.
                barrageAdapter.data.clear()
                barrageAdapter.notifyDataSetChanged()
            }

            "room_info" -> {
                binding.liveRoomText.text = message.title
            }
            "room_stats" -> {
                // Kept as a string, so whatever the server sends is shown and later sent
                // unchanged.
                popularity = message.online
                binding.liveNumText.text = String.format("人气 %s", popularity)
            }
            "chat" -> {
                // 处理聊天消息
                // 添加到弹幕适配器
                barrageAdapter.addData(message)
                // 滚动到底部
                binding.barrageRecyclerView.scrollToPosition(barrageAdapter.itemCount - 1)
                // 添加到互动区域
                addInteractionItem(message)
            }

            "gift" -> {
                // 处理礼物消息
                giftCount += message.count?.toLong() ?: 0
                // Example: 25000 gifts shows as 2w because the division is on longs; values below
                // 10000 are shown in full.
                if (giftCount >= 10000) {
                    binding.liveGiftText.text = "礼物 ${giftCount / 10000}w"
                } else {
                    binding.liveGiftText.text = "礼物 $giftCount"
                }
                // Gifts are always counted, but they reach the lists only when the script enables
                // them with 1.
                if (scriptRecord!!.giftEnabled == 1) {
                    // 添加到弹幕适配器
                    barrageAdapter.addData(message)
                    // 滚动到底部
                    binding.barrageRecyclerView.scrollToPosition(barrageAdapter.itemCount - 1)
                    // 添加到互动区域
                    addInteractionItem(message)
                }
            }

            "like" -> {
                // 处理点赞消息
                likeCount += message.count?.toLong() ?: 0
                // Same formatting as gifts: 12345 likes shows as 1w.
                if (likeCount >= 10000) {
                    binding.liveLikeText.text = "点赞 ${likeCount / 10000}w"
                } else {
                    binding.liveLikeText.text = "点赞 $likeCount"
                }
                // Likes are counted regardless; only the display depends on the flag.
                if (scriptRecord!!.likeEnabled == 1) {
                    // 添加到弹幕适配器
                    barrageAdapter.addData(message)
                    // 滚动到底部
                    binding.barrageRecyclerView.scrollToPosition(barrageAdapter.itemCount - 1)
                    // 添加到互动区域
                    addInteractionItem(message)
                }
            }

            "follow" -> {
                // 处理关注消息
                followCount += 1
                // A follow message adds one no matter its count field.
                if (scriptRecord!!.followEnabled == 1) {
                    // 添加到弹幕适配器
                    barrageAdapter.addData(message)
                    // 滚动到底部
                    binding.barrageRecyclerView.scrollToPosition(barrageAdapter.itemCount - 1)
                    // 添加到互动区域
                    addInteractionItem(message)
                }
            }

            "enter" -> {
                // 处理进入直播间消息
                if (scriptRecord!!.enterRoomEnabled == 1) {
                    // 添加到弹幕适配器
                    barrageAdapter.addData(message)
                    // 滚动到底部
                    binding.barrageRecyclerView.scrollToPosition(barrageAdapter.itemCount - 1)
                    // 添加到互动区域
                    addInteractionItem(message)
                }
            }

            "pong" -> {
                // 心跳包响应
                LogUtils.debug("WebSocket 收到心跳包")
            }

            "error" -> {
                // 错误消息
                LogUtils.error("WebSocket 错误: ${message.message}")
            }

            else -> {
                // Unknown types go to the barrage list except the server's connection-greeting
                // text; they never create reply rows.
                if(!message.message!!.contains("连接成功,请输入房间号开始监控...")){
                    // 添加到弹幕适配器
                    barrageAdapter.addData(message)
                    // 滚动到底部
                    binding.barrageRecyclerView.scrollToPosition(barrageAdapter.itemCount - 1)
                }
            }

        }

        // 滚动互动列表到最新一条消息
        scrollToLatestMessage()

    }

    /**
     * 滚动到最新一条信息位置
     */
    private fun scrollToLatestMessage() {
        // Runs after every feed message; the type check means nothing scrolls until initView has
        // set the speed-aware manager.
        val layoutManager = binding.recyclerView.layoutManager
        if (layoutManager is CustomSpeedLinearLayoutManager) {
            // 获取最后一条信息的位置
            val lastVisiblePosition = scriptAdapter.itemCount - 1

            // 确保有数据可以滚动
            if (lastVisiblePosition >= 0) {
                // 平滑滚动到最后一条信息（使用已配置的速度）
                binding.recyclerView.smoothScrollToPosition(lastVisiblePosition)
            }
        }
    }

    /**
     * One-shot timer: onTick does nothing and onFinish calls signAdd once; a new call cancels the
     * previous timer, so only one is pending.
     */
    private fun startCountdown(second: Long) {
        // 取消之前的计时器
        countdownTimer?.cancel()
        // Seconds become milliseconds with a one-second tick: 1800 s gives 1800000 ms.
        countdownTimer = object : CountDownTimer(second * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                signAdd()
            }
        }.start()
    }

    /**
     * 根据直播消息向互动区域添加一条脚本项目
     * @param message 直播消息
     */
    private fun addInteractionItem(message: WebSocketResponseMessage) {
        // 创建一个新的脚本项目
        val newItem = ScriptItem()

        // The row's time stamp is the wall-clock time when the message was handled, formatted as
        // hours, minutes and seconds.
        newItem.createTime = TimeUtils.date2String(
            TimeUtils.millis2Date(System.currentTimeMillis()),
            "HH:mm:ss"
        )

        // Each branch adds at most one row and returns; types not listed here, and chats with no
        // matching keyword, add nothing.
        when (message.type) {
            "chat" -> {
                // The first keyword, in list order, that appears anywhere in the chat text wins;
                // for keywords "price" and "link", the message "price and link?" matches "price".
                commentContents.forEach {
                    if (message.message!!.contains(it.keywords!!)) {
                        val contents = it.contents
                        if (!contents.isNullOrEmpty()) {
                            // Picks a random index in 0 until size, so each prepared reply is
                            // equally likely.
                            newItem.content = contents[(0 until contents.size).random()]
                            newItem.keywords = it.keywords
                            newItem.type = message.type
                            scriptAdapter.addData(newItem)
                            return
                        }
                    }
                }
            }

            "enter" -> {
                // Enter rows keep the sender's gender so the adapter can use it; the keyword and
                // content are built from the user name.
                newItem.keywords = message.user + "加入了直播间"
                newItem.content = "欢迎" + message.user + "进入直播间"
                newItem.type = message.type
                newItem.gender = message.gender
                scriptAdapter.addData(newItem)
                return
            }

            "follow" -> {
                newItem.keywords = message.user + "关注了你"
                // Uses a random prepared follow reply when any exist, otherwise a thank-you text
                // built from the user name.
                if(followContents.isNotEmpty()){
                    newItem.content = followContents[(0 until followContents.size).random()]
                }else {
                    newItem.content = "感谢" + message.user + "的关注"
                    newItem.type = message.type
                }
                scriptAdapter.addData(newItem)
                return
            }

            "gift" -> {
                // The gift name only has to be a substring of the message's gift text, and the
                // first match in list order is used.
                giftContents.forEach {
                    // A matched entry with no contents falls back to the same thank-you text as an
                    // unmatched gift.
                    if (message.gift!!.contains(it.giftName!!)) {
                        val contents = it.contents
                        if (!contents.isNullOrEmpty()) {
                            newItem.content = contents[(0 until contents.size).random()]
                        } else {
                            newItem.content = "感谢" + message.user + "的" + message.gift
                        }
                        newItem.keywords = message.gift
                        newItem.type = message.type
                        scriptAdapter.addData(newItem)
                        return
                    }
                }
                // Reached when no gift entry matched, so every gift message still produces a row.
                newItem.content = "感谢" + message.user + "的" + message.gift
                newItem.keywords = message.gift
                newItem.type = message.type
                scriptAdapter.addData(newItem)
                return
            }

            "like" -> {
                // Like rows always use the fixed thank-you text; no prepared materials are
                // consulted.
                newItem.keywords = message.user + "给你点了赞"
                newItem.content = "感谢" + message.user + "的点赞"
                newItem.type = message.type
                scriptAdapter.addData(newItem)
                return
            }
        }

    }

    /**
     * Handles clicks routed from the views registered in initListener; the three ids also passed
     * to the adapter only work here when they come from the activity's own views.
     */
    override fun handleViewClick(view: View) {
        when (view.id) {
            R.id.back -> {
                //返回按钮
                finish()
            }

            // Ending a live session always goes through a confirmation dialog; only confirming
            // sends endLive.
            R.id.title_bar_right_icon_button -> {
                val dialog = TipsDialog()
                val bundle = Bundle()
                bundle.putString("title", "结束直播")
                bundle.putString("content", "确定要结束直播？")
                dialog.arguments = bundle
                dialog.setConfirmCancelListener(object : OnConfirmCancelListener {
                    override fun onConfirm(data: Any?) {
                        //结束直播
                        endLive()
                    }

                    override fun onCancel() {
                    }

                })
                dialog.show(supportFragmentManager, "tipsDialog")

            }

            // The tools dialog gets the whole script as JSON and answers with an action string
            // that picks one of the branches below.
            R.id.ll_more -> {
                //更多按钮
                val dialog = LiveRoomToolsDialog()
                val bundle = Bundle()
                bundle.putString("scriptData", GsonUtils.toJson(scriptRecord))
                dialog.arguments = bundle
                dialog.setOnConfirmCancelListener(object : OnConfirmCancelListener {
                    override fun onConfirm(data: Any?) {
                        // Deleting needs a second confirmation, and the delete result closes the
                        // screen through the deleteString observer.
                        if (data == "deleteScript") {
                            val tipsDialog = TipsDialog()
                            val bundle = Bundle()
                            bundle.putString(
                                "content",
                                "您确定要删除" + scriptRecord!!.scriptName + "吗？"
                            )
                            tipsDialog.arguments = bundle
                            tipsDialog.setConfirmCancelListener(object : OnConfirmCancelListener {
                                override fun onConfirm(data: Any?) {

                                    deleteScript()
                                }

                                override fun onCancel() {
                                }

                            })
                            tipsDialog.show(supportFragmentManager, "tipsDialog")

                        } else if (data == "editScript") {
                            val newScriptDialog = NewScriptDialog()
                            val bundle = Bundle()
                            bundle.putString("scriptName", scriptRecord!!.scriptName)
                            bundle.putString("scriptContent", scriptRecord!!.scriptDesc)
                            newScriptDialog.arguments = bundle
                            newScriptDialog.setOnConfirmCancelListener(object : OnConfirmCancelListener {
                                override fun onConfirm(data: Any?) {
                                    // The edit dialog returns a map with "scriptName" and
                                    // "scriptContent", written into the record before editScript
                                    // sends them.
                                    val result = data as Map<*, *>
                                    scriptRecord!!.scriptName = result["scriptName"] as String
                                    scriptRecord!!.scriptDesc = result["scriptContent"] as String
                                    editScript()
                                }

                                override fun onCancel() {
                                }

                            })
                            newScriptDialog.show(supportFragmentManager, "newScriptDialog")

                        } else if (data == "refreshTheBarrage") {
                            barrageAdapter.data.clear()
                            barrageAdapter.notifyDataSetChanged()
                        } else if (data == "clearInteraction") {
                            // Clearing the reply list also stops whichever media is active, since
                            // its row is about to be removed.
                            currentMediaItem?.let {
                                if (it.type == "music") {
                                    musicPlayer.stop()
                                } else {
                                    binding.videoPlayer.onStop()
                                    binding.videoPlayer.onDestroy()
                                }
                            }
                            scriptAdapter.data.clear()
                            scriptAdapter.notifyDataSetChanged()
                        } else if (data == "liveCheckIn") {
                            // The check-in dialog is opened with source "live".
                            val checkInDialog = CheckInDialog()
                            val bundle = Bundle()
                            bundle.putString("source", "live")
                            checkInDialog.arguments = bundle
                            checkInDialog.show(supportFragmentManager, "checkInDialog")
                        }
                    }

                    override fun onCancel() {
                    }

                })
                dialog.show(supportFragmentManager, "liveRoomToolsDialog")
            }

            // Music and video share currentMediaItem; picking music replaces any current video or
            // track.
            R.id.ll_music -> {
                //音乐按钮
                val playDialog = PlayDialog()
                val bundle = Bundle()
                bundle.putInt("scriptId", scriptRecord!!.scriptId!!)
                // materialType 3 is passed for music and 2 for video; PlayDialog receives it along
                // with the script id.
                bundle.putInt("materialType", 3)
                playDialog.arguments = bundle
                playDialog.setConfirmCancelListener(object : OnConfirmCancelListener {
                    override fun onConfirm(data: Any?) {
                        val mediaMaterial = data as MediaMaterial
                        val newItem = ScriptItem()
                        newItem.musicId = mediaMaterial.materialId
                        newItem.mediaUrl = mediaMaterial.mediaUrl
                        newItem.mediaName = mediaMaterial.mediaName
                        newItem.durationFormat = mediaMaterial.durationFormat
                        newItem.playState = 1
                        newItem.type = "music"

                        // The previous item is removed from the list by object and its video, if
                        // any, is stopped and reset before the new item takes the slot.
                        if (currentMediaItem != null) {
                            if (currentMediaItem!!.type == "video") {
                                binding.videoPlayer.onStop()
                                binding.videoPlayer.onReset()
                            }
                            scriptAdapter.remove(currentMediaItem!!)
                            currentMediaItem = newItem
                        } else {
                            currentMediaItem = newItem
                        }
                        // Playback starts immediately, which is why playState is set to 1 above.
                        playMusic(currentMediaItem?.mediaUrl!!)

                        binding.videoCard.visibility = View.GONE
                        binding.musicCard.visibility = View.VISIBLE
                        binding.musicText.text = currentMediaItem?.mediaName
                        binding.durationText.text = currentMediaItem?.durationFormat
                        // The button shows the stop icon while playing and the play icon
                        // otherwise.
                        if (currentMediaItem != null && currentMediaItem!!.playState == 1) {
                            binding.playMusicIcon.setImageResource(R.drawable.icon_live_stop)
                        } else {
                            binding.playMusicIcon.setImageResource(R.drawable.icon_music_play)
                        }
                    }

                    override fun onCancel() {
                    }

                })
                playDialog.show(supportFragmentManager, "playDialog")

            }

            // Toggles between pause and resume through playState; this dereferences
            // currentMediaItem, so it assumes a track is selected.
            R.id.iv_play_music -> {
                //播放/停止音乐
                if (currentMediaItem!!.playState == 1) {
                    currentMediaItem!!.playState = 0
                    musicPlayer.pause()
                } else {
                    currentMediaItem!!.playState = 1
                    // Resumes only when the player is not already playing, so a second resume does
                    // not restart anything.
                    if(!musicPlayer.isPlaying()) {
                        musicPlayer.resume()
                    }
                }
                if (currentMediaItem != null && currentMediaItem!!.playState == 1) {
                    binding.playMusicIcon.setImageResource(R.drawable.icon_live_stop)
                } else {
                    binding.playMusicIcon.setImageResource(R.drawable.icon_music_play)
                }
            }

            // Closing clears the slot and stops playback; the card is hidden, but the item stays
            // in the adapter.
            R.id.iv_music_close -> {
                currentMediaItem = null
                musicPlayer.stop()
                binding.musicCard.visibility = View.GONE
            }

            // Same toggle as music, applied to the video player's pause and resume.
            R.id.iv_video_play -> {
                //播放/停止视频
                if (currentMediaItem!!.playState == 1) {
                    currentMediaItem!!.playState = 0
                    binding.videoPlayer.onPause()
                } else {
                    currentMediaItem!!.playState = 1
                    binding.videoPlayer.onResume()
                }

                if (currentMediaItem != null && currentMediaItem!!.playState == 1) {
                    binding.videoPlayIcon.setImageResource(R.drawable.icon_live_stop)
                } else {
                    binding.videoPlayIcon.setImageResource(R.drawable.icon_music_play)
                }
            }

            // Clears the slot and resets the player so a later video starts from a clean state.
            R.id.iv_video_close -> {
                currentMediaItem = null
                binding.videoPlayer.onReset()
                binding.videoPlayer.onStop()
                binding.videoCard.visibility = View.GONE
            }

            // Picking a video stops any current music and replaces the slot.
            R.id.ll_video -> {
                //视频按钮
                val playDialog = PlayDialog("播放视频")
                val bundle = Bundle()
                bundle.putInt("scriptId", scriptRecord!!.scriptId!!)
                bundle.putInt("materialType", 2)
                playDialog.arguments = bundle
                playDialog.setConfirmCancelListener(object : OnConfirmCancelListener {

                    override fun onConfirm(data: Any?) {
                        val mediaMaterial = data as MediaMaterial
                        val newItem = ScriptItem()
                        newItem.musicId = mediaMaterial.materialId
                        newItem.mediaUrl = mediaMaterial.mediaUrl
                        newItem.mediaName = mediaMaterial.mediaName
                        newItem.durationFormat = mediaMaterial.durationFormat
                        newItem.playState = 1
                        newItem.type = "video"

                        if (currentMediaItem != null) {
                            if (currentMediaItem!!.type == "music") {
                                musicPlayer.stop()
                            }
                            scriptAdapter.remove(currentMediaItem!!)
                            currentMediaItem = newItem
                        } else {
                            currentMediaItem = newItem
                        }
                        // The player is reset before the new source is set, so the previous
                        // video's state does not carry over; preparation is asynchronous and the
                        // video loops.
                        binding.videoPlayer.onReset()
                        binding.videoPlayer.setDataSource(currentMediaItem!!.mediaUrl!!)
                        binding.videoPlayer.prepareAsync()
                        binding.videoPlayer.setLoop(true)

                        binding.musicCard.visibility = View.GONE
                        binding.videoCard.visibility = View.VISIBLE
                        binding.videoNameText.text = currentMediaItem!!.mediaName!!
                        // The cover image is the video URL with a snapshot query appended, loaded
                        // into the card's cover view.
                        GlideUtils.loadImage(
                            this@ScriptActivity,
                            currentMediaItem!!.mediaUrl + "?x-oss-process=video/snapshot,t_0,f_png,m_fast",
                            binding.videoCoverIcon
                        )

                        if (currentMediaItem != null && currentMediaItem!!.playState == 1) {
                            binding.videoPlayIcon.setImageResource(R.drawable.icon_live_stop)
                        } else {
                            binding.videoPlayIcon.setImageResource(R.drawable.icon_music_play)
                        }
                    }

                    override fun onCancel() {
                    }

                })
                playDialog.show(supportFragmentManager, "playDialog")

            }

            R.id.ll_recede -> {
                //上一个脚本
                switchScript("prev")
            }

            R.id.ll_advance -> {
                //下一个脚本
                switchScript("next")
            }

            // Jumps straight to the newest reply row without the smooth-scroll speed.
            R.id.iv_back_to_top -> {
                //滚到底部
                binding.recyclerView.scrollToPosition(scriptAdapter.itemCount - 1)
            }

            // Opens the account picker with the script id and current account; the live session
            // starts only when event 19 arrives.
            R.id.txt_start -> {
                //开始直播

                val selectAccountDialog = SelectTiktokAccountDialog()
                val bundle = Bundle()
                bundle.putInt("scriptId", scriptRecord!!.scriptId!!)
                bundle.putString("douyinAccountId", scriptRecord!!.douyinAccountId)
                selectAccountDialog.arguments = bundle
                selectAccountDialog.show(supportFragmentManager, "selectTiktokAccountDialog")

            }
        }
    }

    private fun updateScrollButtonVisibility() {
        // This cast relies on speedLayoutManager being a LinearLayoutManager. It runs only after
        // the layout manager is set in initView.
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        val totalItemCount = layoutManager.itemCount
        val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()

        // Hidden when the last fully visible row is within 3 of the end; with 20 items and row 18
        // visible, 20 - 18 = 2 hides it. An empty list gives -1, so 0 - (-1) = 1 also hides it.
        if (totalItemCount - lastVisibleItemPosition < 3) {
            binding.backToTopIcon.visibility = View.GONE
        } else {
            binding.backToTopIcon.visibility = View.VISIBLE
        }
    }

    /**
     * All anchors are cleared first so switching alignment leaves no constraint from the previous
     * setting; each branch then pins the barrage list to the parent's bottom.
     */
    private fun updateLayoutAlignment() {
        val params = binding.barrageRecyclerView.layoutParams as ConstraintLayout.LayoutParams

        // 清空所有约束
        params.topToTop = ConstraintLayout.LayoutParams.UNSET
        params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
        params.topToBottom = ConstraintLayout.LayoutParams.UNSET
        params.bottomToTop = ConstraintLayout.LayoutParams.UNSET

        params.leftToLeft = ConstraintLayout.LayoutParams.UNSET
        params.leftToRight = ConstraintLayout.LayoutParams.UNSET
        params.rightToLeft = ConstraintLayout.LayoutParams.UNSET
        params.rightToRight = ConstraintLayout.LayoutParams.UNSET

        params.startToStart = ConstraintLayout.LayoutParams.UNSET
        params.startToEnd = ConstraintLayout.LayoutParams.UNSET
        params.endToStart = ConstraintLayout.LayoutParams.UNSET
        params.endToEnd = ConstraintLayout.LayoutParams.UNSET

        // A null or unknown alignment falls to the left-aligned default.
        when (scriptRecord?.alignment) {
            "left" -> {
                // 左对齐：底部对齐，左对齐
                params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }

            "right" -> {
                // 右对齐：底部对齐，右对齐
                params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }

            "center" -> {
                // 居中对齐：底部对齐，水平居中
                params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                // With both horizontal sides anchored, a bias of 0.5 centres the list.
                params.horizontalBias = 0.5f
            }

            else -> {
                // 默认左对齐
                params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }
        }
        // Reassigning the params makes the new constraints take effect.
        binding.barrageRecyclerView.layoutParams = params
    }

    /**
     * Puts the screen back into its pre-live state: start controls are shown again, active media
     * is stopped, the reply list is cleared and the socket is closed, so a new session can be
     * started from the same screen.
     */
    private fun resetLiveUi() {
        isLiving = false
        binding.titleBar.back.visibility = View.VISIBLE
        binding.titleBar.rightIconButton.visibility = View.GONE
        binding.tipsText.visibility = View.VISIBLE
        binding.startText.visibility = View.VISIBLE
        binding.liveLayout.visibility = View.GONE
        binding.pointsText.visibility = View.GONE
        binding.countdownView.visibility = View.GONE
        binding.resizeHandle.visibility = View.GONE
        if (currentMediaItem != null) {
            if (currentMediaItem!!.type == "music") {
                musicPlayer.stop()
            } else {
                binding.videoPlayer.onStop()
                binding.videoPlayer.onDestroy()
            }
            currentMediaItem = null
        }
        scriptAdapter.data.clear()
        scriptAdapter.notifyDataSetChanged()
        // Disconnecting here stops further feed messages from changing the counters after the
        // session ends.
        WebSocketUtils.disconnect()
    }

    /**
     * The EventBus subscription registered in initView is released here, and the socket is
     * closed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        binding.countdownView.stop()
        countdownTimer?.cancel()
        WebSocketUtils.disconnect()
        // Stops the active media before the final cleanup; the video player is destroyed once more
        // below whether or not video was active.
        if (currentMediaItem != null) {
            if (currentMediaItem!!.type == "music") {
                musicPlayer.stop()
            } else {
                binding.videoPlayer.onStop()
                binding.videoPlayer.onDestroy()
            }
            currentMediaItem = null
        }
        binding.videoPlayer.onDestroy()
        // Releases the shared player once the screen is gone.
        musicPlayer.release()
    }

    /**
     * Resumes music only when the slot holds a track whose state is still 1.
     */
    override fun onResume() {
        super.onResume()
        if (currentMediaItem?.type == "music" && currentMediaItem?.playState == 1) {
            musicPlayer.resume()
        }
    }

    /**
     * Pauses music in the background and records state 0, so the pause is reflected in the music
     * item.
     */
    override fun onPause() {
        super.onPause()
        if (currentMediaItem?.type == "music" && musicPlayer.isPlaying()) {
            currentMediaItem?.playState = 0
            musicPlayer.pause()
        }

    }

    /**
     * Receives app events on the main thread while this activity is registered, between initView
     * and onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEventMessage(event: MessageEvent) {
        when (event.eventType) {
            // Event 18 carries an updated script as JSON, which replaces the record and restyles
            // the screen but does not reload materials.
            18 -> {
                scriptRecord = GsonUtils.fromJson(
                    event.data.toString(),
                    ScriptRecord::class.java
                )
                updateScriptView()
            }

            // Event 19 carries the chosen account: its id is stored on the script before
            // startLive, and its name is kept for startRoom after the socket connects.
            19 -> {
                val douyinResponse = event.data as DouyinResponse
                scriptRecord!!.douyinAccountId = douyinResponse.douyinId.toString()
                douyinAccount = douyinResponse.douyinAccount
                startLive()
            }

            // Events 20, 21 and 22 reload the points config, which in turn reloads the reply
            // materials.
            20, 21, 22 -> {
                initData()
            }

        }
    }
}
