/*
 * Hosts the app's five bottom tabs, each backed by a fragment created on first use and kept in a
 * map keyed by tab position. Each fragment is tagged so it can be found again after the fragment
 * manager restores state. Tab clicks and events of type 23 go through showFragment, which hides
 * the added fragments and shows or adds the chosen one, and then updateTabSelection, which marks
 * the matching tab view. On start the activity registers with EventBus, adds the back-press
 * callback and asks the UserViewModel for update info, whose LiveData opens a non-cancelable
 * UpdateDialog. An event of type 1 clears the login token and user, then returns to the login
 * screen.
 */
package com.android.online.ui

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.android.online.App
import com.android.online.R
import com.android.online.base.BaseActivity
import com.android.online.bean.UpdateResponse
import com.android.online.bean.UserResponse
import com.android.online.config.BaseConfig
import com.android.online.databinding.ActivityMainBinding
import com.android.online.dialog.UpdateDialog
import com.android.online.event.MessageEvent
import com.android.online.model.UserViewModel
import com.android.online.ui.account.LoginActivity
import com.android.online.ui.course.CourseFragment
import com.android.online.ui.home.HomeFragment
import com.android.online.ui.interaction.InteractionFragment
import com.android.online.ui.mall.MallFragment
import com.android.online.ui.mine.MineFragment
import com.android.online.utils.ActivityUtils
import com.android.online.utils.LogUtils
import com.blankj.utilcode.util.AppUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity:BaseActivity<ActivityMainBinding>() {
    private val tabViews = ArrayList<ConstraintLayout>()
    private var lastPosition = -1
    /**
     * Position of the visible tab, used as an index into TAB_IDS and tabViews; it starts at 0, the
     * home tab.
     */
    private var currentPosition = 0

    /**
     * Filled by restoreFragments or lazily by showFragment, so each tab's fragment is created at
     * most once per activity instance.
     */
    private val fragments = mutableMapOf<Int, Fragment>()
    private lateinit var viewModel: UserViewModel

    companion object {
        private const val FRAGMENT_TAG_PREFIX = "main_frag_"
        /**
         * The order here defines tab positions: index i must match case i in createFragment and
         * the i-th view added in initTabViews.
         */
        private val TAB_IDS = intArrayOf(
            R.id.cl_home,
            R.id.cl_interaction,
            R.id.cl_mall,
            R.id.cl_course,
            R.id.cl_mine
        )

        private fun showUpdateDialog(activity: MainActivity, updateInfo: UpdateResponse) {
            // Nothing is shown unless the server response says an update exists.
            if (updateInfo.update) {
                LogUtils.debug("updateInfo: $updateInfo")
                val dialog = UpdateDialog()
                val bundle = Bundle()
                bundle.putInt("versionCode", AppUtils.getAppVersionCode())
                bundle.putString("path", updateInfo.pkgUrl)
                bundle.putString("versionName", updateInfo.version)
                bundle.putString("content", updateInfo.content)

                // 传递强制更新标志（isForced 为 1 时强制更新）
                bundle.putBoolean("isForce", updateInfo.isForced == 1)
                dialog.arguments = bundle
                // Not cancelable, so a back press or an outside touch cannot dismiss the dialog.
                dialog.isCancelable = false
                val fragmentManager = activity.supportFragmentManager
                dialog.show(fragmentManager, "updateDialog")
            }
        }
    }

    private var backPressTime = 0L
    private val backPressInterval = 2000
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Exits only on a second press within 2000 ms; for presses at 10000 and 11500 ms the
            // gap is 1500, not over 2000, so the app exits. Because backPressTime starts at 0, the
            // first press always shows the toast.
            if (System.currentTimeMillis() - backPressTime > backPressInterval) {
                backPressTime = System.currentTimeMillis()
                createToast(getString(R.string.press_again_to_exit))
                return
            }
            ActivityUtils.exitApp()
        }
    }


    override fun createBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        viewModel = ViewModelProvider(this)[UserViewModel::class.java]

        onBackPressedDispatcher.addCallback(this, backPressCallback)

        // Must run before showFragment so that a fragment recreated by the fragment manager is
        // reused instead of a second copy being added under the same tag.
        restoreFragments()
        initTabViews()
        showFragment(currentPosition)
        updateTabSelection(currentPosition)

        viewModel.updateResponse.observe(this) {
            showUpdateDialog(this, it!!)
        }
    }

    override fun initData() {
        requestUpdate()
    }

    override fun initListener() {
        // Routes each tab view's clicks to handleViewClick.
        TAB_IDS.forEach { id ->
            findViewById<View>(id).setOnClickListener(this)
        }
    }


    private fun requestUpdate() {
        val params = mutableMapOf<String, String>()
        params["version"] = AppUtils.getAppVersionName()
        params["platform"] = "android"
        viewModel.update(params)
    }

    private fun restoreFragments() {
        TAB_IDS.indices.forEach { position ->
            supportFragmentManager.findFragmentByTag(getFragmentTag(position))?.let {
                fragments[position] = it
            }
        }
    }

    private fun getFragmentTag(position: Int): String = FRAGMENT_TAG_PREFIX + position

    private fun initTabViews() {
        tabViews.add(binding.clHome)
        tabViews.add(binding.clInteraction)
        tabViews.add(binding.clMall)
        tabViews.add(binding.clCourse)
        tabViews.add(binding.clMine)
    }

    private fun showFragment(position: Int) {
        supportFragmentManager.beginTransaction().apply {
            // Hides every added fragment, the target included; the show call below makes the
            // target visible again.
            fragments.values.forEach { if (it.isAdded) hide(it) }

            // Reuses the stored fragment if there is one; otherwise it creates it, stores it and
            // adds it to R.id.container with its tag.
            val transaction = fragments[position] ?: createFragment(position).also {
                fragments[position] = it
                add(R.id.container, it, getFragmentTag(position))
            }

            show(transaction)
        }.commit()
    }

    /**
     * Positions 0 to 4 map to the tabs; any other value throws.
     */
    private fun createFragment(position: Int): Fragment = when (position) {
        0 -> HomeFragment()
        1 -> InteractionFragment()
        2 -> MallFragment()
        3 -> CourseFragment()
        4 -> MineFragment()
        else -> throw IllegalArgumentException("Invalid position: $position")
    }

    private fun updateTabSelection(position: Int) {
        tabViews.forEachIndexed { index, view ->
            view.isSelected = index == position
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEventMessage(event: MessageEvent) {
        when (event.eventType) {
            // token 过期
            1 -> {
                LogUtils.debug("token 过期")
                BaseConfig.getInstance().setLoginToken(null)
                App.userResponse = UserResponse()
                // Skipped when LoginActivity is already on the stack, so repeated expiry events
                // open only one login screen.
                if (!ActivityUtils.isActivityOnStack(LoginActivity::class.java)){
                    ActivityUtils.finishAllActivities()
                    navigateTo(LoginActivity::class.java)
                }
            }
            23 -> {
                // Switches to the home tab even if it is already current.
                showFragment(0)
                updateTabSelection(0)
                currentPosition = 0
            }
        }
    }

    override fun handleViewClick(view: View) {
        super.handleViewClick(view)
        // After a tab click, the next back press shows the toast again instead of exiting.
        backPressTime = 0

        val position = TAB_IDS.indexOf(view.id)
        // Ids not in TAB_IDS and a click on the current tab are ignored, so no transaction runs.
        if (position == -1 || position == currentPosition) return

        showFragment(position)
        updateTabSelection(position)
        currentPosition = position
    }

    /**
     * Makes ViewModelProvider(this) create view models through the application-scoped
     * AndroidViewModelFactory.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        ViewModelProvider.AndroidViewModelFactory.getInstance(application)

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView so the destroyed activity stops receiving
        // events.
        EventBus.getDefault().unregister(this)
    }
}
