/*
 * Runs a feedback form where the user picks one of three feedback types, writes text and attaches
 * up to three gallery images, then sends everything through UserViewModel. Attaching follows a
 * fixed path. A tap on the add tile checks permissions and opens the picker. onActivityResult
 * turns the picked Uri into a file and calls uploadImage. The avatarInfo observer then appends the
 * returned path to the list. The images list mixes uploaded paths with one "addImage" sentinel
 * that the adapter shows as the add tile. Every list change moves that sentinel to the end, or
 * drops it once three paths are present. A currentString emission ends the screen with a success
 * toast.
 */
package com.android.online.ui.mine

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.online.R
import com.android.online.adapter.ImageAdapter
import com.android.online.base.BaseActivity
import com.android.online.databinding.ActivityMyFeedbackBinding
import com.android.online.model.UserViewModel
import com.android.online.utils.ClickUtils
import com.android.online.utils.GlideUtils
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import java.io.File

class MyFeedbackActivity : BaseActivity<ActivityMyFeedbackBinding>() {
    private lateinit var viewModel: UserViewModel
    /**
     * Handed to imageAdapter in initView through setNewInstance. Each change to it is followed by
     * notifyDataSetChanged so the strip redraws.
     */
    private val images = mutableListOf<String>()
    private val imageAdapter: ImageAdapter = ImageAdapter()

    /**
     * Sent as-is if no type chip is tapped. handleViewClick replaces it with one of three fixed
     * labels.
     */
    private var feedbackType = "功能建议"

    override fun initListener() {
        binding.titleBar.back.setOnClickListener(this)
        binding.titleBar.rightTextButton.setOnClickListener(this)
        binding.featureSuggestionText.setOnClickListener(this)
        binding.operationFeedbackText.setOnClickListener(this)
        binding.otherText.setOnClickListener(this)
        binding.submitText.setOnClickListener(this)

        imageAdapter.setOnItemClickListener { adapter, view, position ->
            if (ClickUtils.isFastClick()) {
                return@setOnItemClickListener
            }
            // Only the sentinel tile opens the picker. Taps on already attached images do nothing.
            if (images[position] != "addImage") {
                return@setOnItemClickListener
            }
            // The picker opens when the image read permission was granted. Otherwise the
            // denied list is handed to XXPermissions.startPermissionActivity.
            XXPermissions.with(this)
                .permission(PermissionLists.getReadMediaImagesPermission())
                .permission(PermissionLists.getReadMediaVideoPermission())
                .permission(PermissionLists.getCameraPermission())
                .request { grantedList, deniedList ->
                    if (deniedList.none { it.permissionName == PermissionLists.getReadMediaImagesPermission().permissionName }) {
                        // Picks from the external image store with MIME types limited to PNG and
                        // JPEG. Request code 12 is what onActivityResult matches on.
                        val intent = Intent(Intent.ACTION_PICK)
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg")
                        intent.putExtra(
                            Intent.EXTRA_MIME_TYPES, arrayOf<String>(
                                "image" +
                                        "/png", "image/jpeg"
                            )
                        )
                        startActivityForResult(intent, 12)
                    } else {
                        XXPermissions.startPermissionActivity(this, deniedList)
                    }
                }
        }

        // The child click listener below only fires for view ids registered here, so the delete
        // icon needs this call.
        imageAdapter.addChildClickViewIds(R.id.iv_delete)
        imageAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (ClickUtils.isFastClick()) {
                return@setOnItemChildClickListener
            }
            when (view.id) {
                R.id.iv_delete -> {
                    // For example, deleting from [p1, p2, p3] gives [p1, p2], and size 2 is not
                    // over 3, so the sentinel is re-added: [p1, p2, addImage]. Removing and
                    // re-adding also keeps the sentinel from being duplicated.
                    images.removeAt(position)
                    if (images.size > 3) {
                        images.remove("addImage")
                    } else {
                        images.remove("addImage")
                        images.add("addImage")
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun initView() {
        viewModel = ViewModelProvider(this).get(UserViewModel::class.java)
        observeViewModel(viewModel)

        // Attachments scroll in a single horizontal row.
        binding.recyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = imageAdapter
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.isNestedScrollingEnabled = false

        // Seeds the sentinel before the list reaches the adapter, so an empty form shows just the
        // add tile.
        images.add("addImage")
        imageAdapter.setNewInstance(images)

        viewModel.avatarInfo.observe(this, Observer {
            // The new path lands after the sentinel, and the branch below moves the sentinel back
            // to the end. [addImage] becomes [addImage, p1], size 2, then [p1, addImage]. With
            // [p1, p2, addImage], adding p3 gives size 4, so the sentinel is dropped and no
            // further picks are possible.
            images.add(it!!.filePath)

            if (images.size > 3) {
                images.remove("addImage")
            } else {
                images.remove("addImage")
                images.add("addImage")
            }
            imageAdapter.notifyDataSetChanged()
        })

        // Any value emitted here is taken as a successful submission, whatever its content.
        viewModel.currentString.observe(this, Observer {
            createLongToast("反馈成功！")
            finish()
        })
    }

    override fun createBinding(): ActivityMyFeedbackBinding {
        return ActivityMyFeedbackBinding.inflate(layoutInflater)
    }

    override fun initData() {
    }

    /**
     * Works on a copy of the adapter data so stripping the sentinel does not change the displayed
     * list. With no images the "images" field is an empty string. Otherwise paths are
     * comma-joined, e.g. "p1,p2".
     */
    private fun submitFeedback() {
        val body = mutableMapOf<String, String>()
        body["feedbackType"] = feedbackType
        body["content"] = binding.contentEditText.text.toString()
        val list: MutableList<String> =
            ArrayList(imageAdapter.data)
        list.removeIf { x: String -> x == "addImage" }
        body["images"] = list.joinToString(",")
        viewModel.submitFeedback(body)
    }

    /**
     * Runs the base class handling first, then routes title bar, type chip and submit clicks by
     * view id.
     */
    override fun handleViewClick(view: View) {
        super.handleViewClick(view)
        when (view.id) {
            R.id.back -> finish()
            R.id.title_bar_right_button -> {
                navigateTo(FeedbackRecordActivity::class.java)
            }

            // Each type branch stores its label and repaints all three chips. The chosen one gets
            // rgb_6119DE fill with white text, and the other two get white fill with rgb_333 text,
            // so exactly one chip looks selected.
            R.id.txt_feature_suggestion -> {
                feedbackType = "功能建议"
                binding.featureSuggestionText.shapeDrawableBuilder.setSolidColor(getColor(R.color.rgb_6119DE))
                    .intoBackground()
                binding.operationFeedbackText.shapeDrawableBuilder.setSolidColor(getColor(R.color.white))
                    .intoBackground()
                binding.otherText.shapeDrawableBuilder.setSolidColor(getColor(R.color.white))
                    .intoBackground()
                binding.otherText.setTextColor(getColor(R.color.rgb_333))
                binding.featureSuggestionText.setTextColor(getColor(R.color.white))
                binding.operationFeedbackText.setTextColor(getColor(R.color.rgb_333))
            }

            R.id.txt_operation_feedback -> {
                feedbackType = "操作反馈"
                binding.featureSuggestionText.shapeDrawableBuilder.setSolidColor(getColor(R.color.white))
                    .intoBackground()
                binding.featureSuggestionText.setTextColor(getColor(R.color.rgb_333))
                binding.operationFeedbackText.shapeDrawableBuilder.setSolidColor(getColor(R.color.rgb_6119DE))
                    .intoBackground()
                binding.operationFeedbackText.setTextColor(getColor(R.color.white))
                binding.otherText.shapeDrawableBuilder.setSolidColor(getColor(R.color.white))
                    .intoBackground()
                binding.otherText.setTextColor(getColor(R.color.rgb_333))
            }

            R.id.txt_other -> {
                feedbackType = "其他"
                binding.featureSuggestionText.shapeDrawableBuilder.setSolidColor(getColor(R.color.white))
                    .intoBackground()
                binding.featureSuggestionText.setTextColor(getColor(R.color.rgb_333))
                binding.operationFeedbackText.shapeDrawableBuilder.setSolidColor(getColor(R.color.white))
                    .intoBackground()
                binding.operationFeedbackText.setTextColor(getColor(R.color.rgb_333))
                binding.otherText.shapeDrawableBuilder.setSolidColor(getColor(R.color.rgb_6119DE))
                    .intoBackground()
                binding.otherText.setTextColor(getColor(R.color.white))
            }

            R.id.txt_submit -> {
                // Guards the type before anything else. Every branch above assigns a non-empty
                // label.
                if (feedbackType.isEmpty()) {
                    createLongToast("请选择反馈类型")
                    return
                }
                // A submission needs at least one attached image or some text. With no images and
                // an empty box it stops with a toast. Whitespace-only text passes because isEmpty
                // is used, not isBlank.
                val list: MutableList<String> =
                    ArrayList(imageAdapter.data)
                list.removeIf { x: String -> x == "addImage" }
                val content = binding.contentEditText.text.toString()
                if (list.isEmpty() && content.isEmpty()) {
                    createLongToast("请填写反馈内容")
                    return
                }
                // submitFeedback rebuilds the same sentinel-free list itself and does not reuse
                // this one.
                submitFeedback()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each step must succeed: request code 12, RESULT_OK, non-null Intent and Uri, a resolved
        // path and an existing file. Any failure silently ends here with nothing uploaded.
        if (requestCode == 12) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    val filePath = data.data
                    if (filePath != null) {
                        val newFilePath: String? = GlideUtils.getPathFromUri(filePath, this)
                        if (newFilePath != null) {
                            val bitmapFile = File(newFilePath)
                            if (bitmapFile.exists()) {
                                // Upload results come back through the avatarInfo observer set up
                                // in initView, which adds the path to the strip.
                                viewModel.uploadImage(bitmapFile, "image")
                            }
                        }
                    }
                }

            }
        }
    }

}
