/*
 * Shows one course's title, description, video and a list of further courses, and keeps a
 * per-course resume point for the video. The course id from the intent, or from a tapped list
 * item, goes to the view model; its answer arrives in the courseDetailResponse observer, which
 * fills the views, loads the video and seeks to any position saved under "video_" plus the course
 * id. The position is saved to SharedPreferences when another course is tapped, on pause, on
 * destroy and every five seconds from a timer. videoKey stays empty until the first answer, which
 * blocks every save before a video exists.
 */
package com.android.online.ui.course

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.iplayer.widget.WidgetFactory
import com.android.online.adapter.CourseItemAdapter
import com.android.online.base.BaseActivity
import com.android.online.bean.CourseRecord
import com.android.online.databinding.ActivityCourseDetailBinding
import com.android.online.model.CourseViewModel
import com.android.online.utils.ClickUtils
import com.android.online.utils.ScrollViewUtils
import com.blankj.utilcode.util.SPUtils
import java.util.Timer
import java.util.TimerTask

//课程详细
class CourseDetailActivity : BaseActivity<ActivityCourseDetailBinding>() {

    /**
     * Fed from each answer's moreCourses; a tap loads that course in this same activity instead of
     * opening a new screen.
     */
    private val itemAdapter: CourseItemAdapter = CourseItemAdapter()
    /**
     * Empty until the first answer arrives; every save path checks it, so no position is stored
     * under a bare "video_" key.
     */
    private var videoKey: String = ""

    private var courseId = 0
    private lateinit var viewModel: CourseViewModel
    /**
     * Non-null only between startProgressTimer and stopProgressTimer.
     */
    private var progressTimer: Timer? = null

    override fun initListener() {
        binding.back.setOnClickListener { finish() }

        // Stores the position of the course being left first, then asks for the tapped course; the
        // player only switches once its answer reaches the observer.
        itemAdapter.setOnItemClickListener { adapter, _, position ->
            if (ClickUtils.isFastClick()) return@setOnItemClickListener

            // A paused player is skipped here, so its position is left as it was last saved.
            if (videoKey.isNotEmpty() && binding.videoPlayer.isPlaying()) {
                try {
                    val currentPosition = binding.videoPlayer.getCurrentPosition()
                    SPUtils.getInstance().put("video_$videoKey", currentPosition)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            val item = adapter.getItem(position) as CourseRecord
            courseId = item.courseId!!
            requestCourseDetail()
        }
    }

    override fun initView() {
        ScrollViewUtils.disableOverScroll(binding.recyclerView)

        courseId = getIntExtra("courseId")
        // 绑定 ViewModel
        viewModel = ViewModelProvider(this).get(CourseViewModel::class.java)
        val controller = binding.videoPlayer.initController()
        WidgetFactory.bindDefaultControls(controller)

        observeViewModel(viewModel)
        setStatusBarPadding(binding.llTop)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = itemAdapter

        // Steps run in order: videoKey is set before the saved position is read, and onReset
        // clears the old video before the new source is set.
        viewModel.courseDetailResponse.observe(this) { response ->
            binding.txtTitle.text = response!!.title
            controller.setTitle(response.title)
            binding.txtDescription.text = response.description
            itemAdapter.setNewInstance(response.moreCourses as MutableList<CourseRecord>)

            // videoKey is set only once a response is delivered, so no position is written before
            // a video has loaded. It takes the answered course's own id, as a later tap may have
            // changed courseId before this answer arrived.
            videoKey = (response.courseId ?: courseId).toString()
            binding.videoPlayer.onReset()
            binding.videoPlayer.setDataSource(response.detailVideo)
            val f = SPUtils.getInstance().getLong("video_$videoKey")
            // Example: a stored 42000 seeks to 42000 and then starts; a value that is not
            // positive, as for a course never watched, starts from the beginning.
            if (f > 0) {
                val player = binding.videoPlayer
                binding.videoPlayer.seekTo(f, true)
                binding.videoPlayer.startPlay()
                binding.videoPlayer.onResume()
            } else {
                binding.videoPlayer.startPlay()
            }

            // Restarts the five-second saving for the newly loaded video.
            startProgressTimer()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Saves the position before the player is released below.
        if (videoKey.isNotEmpty() && binding.videoPlayer.isPlaying()) {
            try {
                val currentPosition = binding.videoPlayer.getCurrentPosition()
                SPUtils.getInstance().put("video_$videoKey", currentPosition)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // 结束进度更新定时器
        stopProgressTimer()
        binding.videoPlayer.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The timer is stopped so nothing is saved while the screen is paused; onResume starts it
        // again.
        if (videoKey.isNotEmpty() && binding.videoPlayer.isPlaying()) {
            try {
                val currentPosition = binding.videoPlayer.getCurrentPosition()
                SPUtils.getInstance().put("video_$videoKey", currentPosition)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        stopProgressTimer()
    }

    override fun onResume() {
        super.onResume()
        // 恢复进度更新定时器
        if (videoKey.isNotEmpty()) {
            startProgressTimer()
        }
    }

    override fun initData() {
        requestCourseDetail()
    }

    override fun createBinding(): ActivityCourseDetailBinding = ActivityCourseDetailBinding.inflate(layoutInflater)

    /**
     * Sends {"courseId": id} to the view model; viewModel must already be set by initView, and the
     * answer comes back through the courseDetailResponse observer.
     */
    private fun requestCourseDetail() {
        val body = mutableMapOf<String, String>()
        body["courseId"] = courseId.toString()
        viewModel.getCourseDetail(body)
    }

    /**
     * 开始进度更新定时器（每5秒更新一次）
     */
    private fun startProgressTimer() {
        // Stopping first means repeated calls leave only one timer running.
        stopProgressTimer()
        progressTimer = Timer()
        // First run after 1 s, then every 5 s: saves happen at 1 s, 6 s, 11 s and so on while the
        // video plays.
        progressTimer?.schedule(object : TimerTask() {
            override fun run() {
                // TimerTask runs on the timer's own thread, so the player is read and the position
                // saved on the UI thread.
                runOnUiThread {
                    try {
                        if (binding.videoPlayer.isPlaying() && videoKey.isNotEmpty()) {
                            val currentPosition = binding.videoPlayer.getCurrentPosition()
                            SPUtils.getInstance().put("video_$videoKey", currentPosition)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }, 1000, 5000)
    }

    /**
     * 停止进度更新定时器
     */
    private fun stopProgressTimer() {
        progressTimer?.cancel()
        progressTimer = null
    }
}
