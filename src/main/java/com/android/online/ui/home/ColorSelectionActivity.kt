/*
 * Lets the user pick one of twelve fixed colors, posts the choice on EventBus and closes. The
 * "source" extra picks the title and is stored in every ColorSelection, so the event carries it
 * along with the color. The adapter's data holds the selection state. The item click listener
 * keeps exactly one item selected, and the confirm click reads that item back.
 */
package com.android.online.ui.home

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.android.online.R
import com.android.online.adapter.ColorSelectionAdapter
import com.android.online.base.BaseActivity
import com.android.online.base.ColorSelection
import com.android.online.databinding.ActivityColorSelectionBinding
import com.android.online.event.MessageEvent
import com.android.online.utils.ScrollViewUtils
import org.greenrobot.eventbus.EventBus

class ColorSelectionActivity : BaseActivity<ActivityColorSelectionBinding>() {

    /**
     * Stays "1" when the extra is absent.
     */
    private var sourceType = "1"

    private val colorAdapter: ColorSelectionAdapter = ColorSelectionAdapter()

    override fun initListener() {
        binding.titleBar.back.setOnClickListener {
            finish()
        }
        // The activity itself is the listener, so confirm clicks arrive in handleViewClick.
        binding.txtConfirm.setOnClickListener(this)
    }

    override fun initView() {
        ScrollViewUtils.disableOverScroll(binding.recyclerView)
        sourceType = getStringExtra("source") ?: "1"
        // With five columns, the twelve swatches fill two rows and leave two on a third.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 5)
        binding.recyclerView.adapter = colorAdapter
        // The first entry starts selected, so the confirm handler finds a selected item even if
        // nothing was tapped.
        colorAdapter.setNewInstance(
            arrayOf(
                ColorSelection("#262626", true, sourceType),
                ColorSelection("#666666", false, sourceType),
                ColorSelection("#A6A6A6", false, sourceType),
                ColorSelection("#E0E0E0", false, sourceType),
                ColorSelection("#FFFFFF", false, sourceType),
                ColorSelection("#FE3B2F", false, sourceType),
                ColorSelection("#FE9400", false, sourceType),
                ColorSelection("#FFCA00", false, sourceType),
                ColorSelection("#4CD863", false, sourceType),
                ColorSelection("#58C6F9", false, sourceType),
                ColorSelection("#0179FE", false, sourceType),
                ColorSelection("#6119DE", false, sourceType)
            ).toMutableList()
        )

        when (sourceType) {
            "1" -> binding.titleBar.title.text = "背景颜色"
            "2" -> binding.titleBar.title.text = "字体颜色1"
            else -> binding.titleBar.title.text = "字体颜色2"
        }

        colorAdapter.setOnItemClickListener { _, _, position ->
            colorAdapter.data.forEach {
                it.isSelected = false
            }
            colorAdapter.data[position].isSelected = true
            colorAdapter.notifyDataSetChanged()
        }
    }

    override fun createBinding(): ActivityColorSelectionBinding {
        return ActivityColorSelectionBinding.inflate(layoutInflater)
    }

    override fun initData() {

    }


    override fun handleViewClick(view: View) {
        when (view.id) {
            R.id.txt_confirm -> {
                // Takes the single selected entry, posts it and then closes the screen.
                val colorSelection = colorAdapter.data.first { it.isSelected }
                EventBus.getDefault().post(MessageEvent(27, colorSelection))
                finish()
            }
        }
    }

}
