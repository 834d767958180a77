/*
 * Lets the user add a new music or video material, or edit an existing one, then sends it to the
 * server. Intent extras decide the mode (source "add" or "update") and the kind of media
 * (materialType "3" for music, "2" for video). The chosen media can come from several places: the
 * latest platform record loaded from the server, a file picked on the device and uploaded, or a
 * record delivered over EventBus. Each of these writes the same mediaUrl, durationSeconds and
 * label fields, and the last one to arrive wins. Saving builds an InteractionMaterialRecord from
 * those fields and the name box, and the screen closes once the view model reports success.
 */
package com.android.online.ui.interaction

import android.annotation.SuppressLint
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.android.online.R
import com.android.online.base.BaseActivity
import com.android.online.bean.InteractionMaterialRecord
import com.android.online.databinding.ActivityAddMaterialsGeneralBinding
import com.android.online.event.MessageEvent
import com.android.online.model.InteractionViewModel
import com.android.online.model.UserViewModel
import com.blankj.utilcode.util.GsonUtils
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import java.io.File
import org.greenrobot.eventbus.EventBus

/**
 * The EventBus registration made in initView is undone in onDestroy, so the screen can receive
 * events 11 and 14 for as long as it is alive.
 */
class AddMaterialsGeneralActivity : BaseActivity<ActivityAddMaterialsGeneralBinding>() {
    private lateinit var interactionViewModel: InteractionViewModel
    private lateinit var userViewModel: UserViewModel
    private var source: String?  = null
    private var categoryName: String?  = null
    private var materialType: String?  = null
    private var categoryId: Int = 0
    private var materialRecord: InteractionMaterialRecord?  = null
    /**
     * Remote address of the media to save. It is null between picking a local file and the upload
     * result arriving.
     */
    private var mediaUrl: String?  = null
    /**
     * Whole seconds kept as text, because saving parses it with toInt and fails while it is still
     * null.
     */
    private var durationSeconds: String?  = null
    override fun initData() {
        // Uses source, which initView sets. While source is still null, nothing is loaded.
        if (source == "add") {
            loadMaterials()
        }

    }

    override fun createBinding(): ActivityAddMaterialsGeneralBinding {
        return ActivityAddMaterialsGeneralBinding.inflate(layoutInflater)
    }

    @SuppressLint("DefaultLocale")
    override fun initView() {
        EventBus.getDefault().register(this)
        interactionViewModel = ViewModelProvider(this).get(InteractionViewModel::class.java)
        userViewModel = ViewModelProvider(this).get(UserViewModel::class.java)
        observeViewModel(userViewModel)
        observeViewModel(interactionViewModel)
        materialType = getStringExtra("materialType")
        categoryId = getIntExtra("categoryId")
        categoryName = getStringExtra("categoryName")
        // A missing "source" extra is treated as add mode.
        source = getStringExtra("source") ?: "add"
        if (source == "add") {
            categoryId = getIntExtra("categoryId")
            categoryName = getStringExtra("categoryName")
            // Any materialType other than "3" or "2" keeps the layout's default texts.
            if (materialType == "3") {
                binding.uploadTypeText.text = "上传音乐"
                binding.titleBar.title.text = "添加音乐素材"
            } else if(materialType == "2") {
                binding.uploadTypeText.text = "上传视频"
                binding.titleBar.title.text = "添加视频素材"
            }
            if (!TextUtils.isEmpty(categoryName)) {
                binding.categoryText.text = categoryName
                binding.arrowIcon.visibility = View.GONE
                binding.categoryLayout.isEnabled = false
            }
        } else if (source == "update") {
            if (materialType == "3") {
                binding.uploadTypeText.text = "上传音乐"
                binding.titleBar.title.text = "编辑音乐素材"
            } else if(materialType == "2") {
                binding.uploadTypeText.text = "上传视频"
                binding.titleBar.title.text = "编辑视频素材"
            }
            // The "category" extra must hold JSON for a record with a non-null categoryId.
            // Otherwise the !! checks throw here or on the next line.
            materialRecord = GsonUtils.fromJson(
                getStringExtra("category"),
                InteractionMaterialRecord::class.java
            )!!
            categoryId = materialRecord!!.categoryId!!
            if (!TextUtils.isEmpty(materialRecord!!.categoryName)) {
                binding.categoryText.text = materialRecord!!.categoryName
                binding.arrowIcon.visibility = View.GONE
                binding.categoryLayout.isEnabled = false
            }
            if (materialType == "3") {
               binding.musicIcon.setImageResource(R.drawable.icon_music)
            } else if(materialType == "2") {
               binding.musicIcon.setImageResource(R.drawable.icon_add_video)
            }
            binding.musicLayout.visibility = View.VISIBLE
            binding.nameEdit.setText(materialRecord!!.title)
            binding.musicText.text = materialRecord!!.mediaName
            binding.durationText.text = materialRecord!!.durationFormat
            // Keep the existing media so saving without replacing it still works
            mediaUrl = materialRecord!!.mediaUrl
            durationSeconds = materialRecord!!.duration.toString()
            // This check runs after the categoryName block, so it decides the final state of the
            // category row. A record with source 2 becomes read-only: the name box is locked and
            // the replace and save buttons are hidden. Any other source value makes the screen
            // fully editable, even when a category name is present.
            if (materialRecord!!.source != 2) {
                binding.nameEdit.isEnabled = true
                binding.replaceText.visibility = View.VISIBLE
                binding.saveText.visibility = View.VISIBLE
                binding.categoryLayout.isEnabled = true
                binding.arrowIcon.visibility = View.VISIBLE
            } else {
                binding.nameEdit.isEnabled = false
                binding.replaceText.visibility = View.GONE
                binding.saveText.visibility = View.GONE
                binding.categoryLayout.isEnabled = false
                binding.arrowIcon.visibility = View.GONE
            }
        }
        // Answers the one-record query made by loadMaterials and fills in its media as the default
        // choice. The !! throws if the view model emits null.
        interactionViewModel.interactionMaterialResponse.observe(
            this,
            androidx.lifecycle.Observer { materials ->
                materials!!.records?.takeIf { it.isNotEmpty() }?.let {
                    // Only the first record is used, because loadMaterials asks for a page size of
                    // 1. A null or empty records list skips this block.
                    val material = it[0]
                    if (materialType == "3") {
                        binding.musicIcon.setImageResource(R.drawable.icon_music)
                    } else if(materialType == "2") {
                        binding.musicIcon.setImageResource(R.drawable.icon_add_video)
                    }
                    mediaUrl = material.mediaUrl
                    durationSeconds = material.duration.toString()
                    binding.musicText.text = material.mediaName
                    binding.durationText.text = material.durationFormat
                    binding.musicLayout.visibility = View.VISIBLE
                }
            })

        // Any value emitted here counts as a successful add or update, and the value itself is
        // ignored. Event 12 is posted before the screen closes.
        interactionViewModel.currentString.observe(
            this,
            androidx.lifecycle.Observer { it ->
                EventBus.getDefault().post(MessageEvent(12))
                finish()
            })
        // mediaUrl changes only when the upload result arrives, while musicText and
        // durationSeconds were already set in onActivityResult. Saving before then sends no
        // mediaUrl.
        userViewModel.avatarInfo.observe(this,
            androidx.lifecycle.Observer { avatarInfo ->
                mediaUrl = avatarInfo!!.filePath
            })
    }

    /**
     * 保存
     */
    private fun saveNewMaterial() {

        // Requires materialType to be a numeric string. durationSeconds must already be set,
        // either by a loaded record, a picked file or event 14. Otherwise toInt or !! throws.
        val map = InteractionMaterialRecord()
        map.materialType = materialType!!.toInt()

        map.categoryId = categoryId
        map.title = binding.nameEdit.text.toString()
        map.mediaUrl = mediaUrl
        // The media name is read back from the label, so it is the picked file name or the name of
        // the chosen record.
        map.mediaName = binding.musicText.text.toString()
        map.duration = durationSeconds!!.toInt()

        interactionViewModel.addMedia(map)
    }

    override fun initListener() {
        binding.titleBar.back.setOnClickListener(this)
        binding.categoryLayout.setOnClickListener(this)
        binding.replaceText.setOnClickListener(this)
        binding.saveText.setOnClickListener(this)
        binding.uploadLayout.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back -> {
                finish()
            }
            // The chosen category does not come back through an activity result. It is applied by
            // the event 11 branch of getEventMessage.
            R.id.ll_category -> {
                navigateTo(ClassificationListActivity::class.java)
            }
            R.id.txt_replace -> {
                // Passes materialType on. Event 14 in getEventMessage fills in a chosen media
                // record.
                navigateWithExtra(PlatformResourcesActivity::class.java,"materialType",materialType)
            }
            R.id.txt_save -> {
                // An empty name blocks both saving paths. A source that is neither "add" nor
                // "update" does nothing.
                if (TextUtils.isEmpty(binding.nameEdit.text.toString())) {
                    createLongToast("请输入素材名称")
                } else {
                    if (source == "add") {
                        saveNewMaterial()
                    } else if (source == "update") {
                        updateMaterial()
                    }
                }
            }
            R.id.ll_upload -> {
                // Asks for the media-read permission that matches the type, and the picker opens
                // only once that permission is granted.
                if (materialType == "3") {
                    requestAudioPermission()
                } else if(materialType == "2") {
                    requestVideoPermission()
                }
            }
        }
    }

    private fun requestVideoPermission() {
        XXPermissions.with(this)
            .permission(PermissionLists.getReadMediaVideoPermission())
            .request { granted, denied ->
                onVideoPermissionResult(this, granted, denied)
            }
    }

    /**
     * Formats a duration in milliseconds. Leftover milliseconds are dropped and hours are not
     * zero-padded. For example, 3_725_000 ms is 3725 s, which gives 1 h, 2 min and 5 s, shown as
     * "1:02:05". 65_000 ms has no hours and is shown as "01:05".
     */
    private fun formatDurationWithHours(durationMs: Long): String {
        val totalSeconds = durationMs / 1000
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60

        return if (hours > 0) {
            "$hours:${minutes.toString().padStart(2, '0')}:${seconds.toString().padStart(2, '0')}"
        } else {
            "${minutes.toString().padStart(2, '0')}:${seconds.toString().padStart(2, '0')}"
        }
    }

    private var videoUri: Uri?  = null

    private fun getVideoFileName(uri: Uri): String {
        // Fallback name with a timestamp, used when the provider gives no display name or the
        // query throws.
        var fileName = "video_${System.currentTimeMillis()}.mp4"
        try {
            val cursor = contentResolver.query(uri, null, null, null, null, null)
            cursor?.use {
                if (it.moveToFirst()) {
                    val nameIndex = it.getColumnIndex(android.provider.MediaStore.Video.Media.DISPLAY_NAME)
                    if (nameIndex >= 0) {
                        // The display name comes from another app, so it is reduced to a plain
                        // file name before it is used inside cacheDir.
                        fileName = baseFileName(it.getString(nameIndex), fileName)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return fileName
    }

    private fun getVideoDuration(uri: Uri): Long {
        return try {
            // The retriever is released in the inner finally even if reading fails. Any exception,
            // or a missing or non-numeric duration, gives 0.
            val retriever = MediaMetadataRetriever()
            val time = try {
                retriever.setDataSource(this, uri)
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            } finally {
                retriever.release()
            }
            time?.toLongOrNull() ?: 0L
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        }
    }

    private fun openVideoPicker() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "video/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        // Request code 13 sends the result to the video branch of onActivityResult.
        startActivityForResult(intent, 13)
    }

    private fun onVideoPermissionResult(
        activity: AddMaterialsGeneralActivity,
        granted: List<IPermission>,
        denied: List<IPermission>
    ) {
        // Opens the picker only when nothing was denied. Otherwise XXPermissions shows the
        // settings page for the denied permissions.
        if (denied.isEmpty()) {
            activity.openVideoPicker()
        } else {
            XXPermissions.startPermissionActivity(activity, denied)
        }
    }

    private var audioUri: Uri?  = null

    private fun openAudioPicker() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "audio/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        // Request code 14 sends the result to the audio branch of onActivityResult.
        startActivityForResult(intent, 14)
    }

    private fun requestAudioPermission() {
        XXPermissions.with(this)
            .permission(PermissionLists.getReadMediaAudioPermission())
            .request { granted, denied ->
                onAudioPermissionResult(this, granted, denied)
            }
    }

    private fun onAudioPermissionResult(
        activity: AddMaterialsGeneralActivity,
        granted: List<IPermission>,
        denied: List<IPermission>
    ) {
        if (denied.isEmpty()) {
            activity.openAudioPicker()
        } else {
            XXPermissions.startPermissionActivity(activity, denied)
        }
    }

    private fun loadMaterials() {
        val queryParams = mutableMapOf<String, String>()
        // Asks for one record of this type from source type 2. The response observer then uses
        // only its first record.
        queryParams["materialType"] = materialType.toString()
        queryParams["pageSize"] = "1"
        queryParams["pageIndex"] = "1"
        queryParams["sourceType"] = "2"
        interactionViewModel.getInteractionMaterial(queryParams)
    }

    @SuppressLint("DefaultLocale")
    private fun formatDuration(durationMs: Long): String {
        // Unlike formatDurationWithHours, the minutes are not wrapped into hours. For example,
        // 3_725_000 ms gives 62 min and 5 s, shown as "62:05".
        val totalSeconds = durationMs / 1000
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        return "${minutes.toString().padStart(2, '0')}:${seconds.toString().padStart(2, '0')}"
    }

    private fun getAudioFileName(uri: Uri): String {
        var fileName = "audio_${System.currentTimeMillis()}.mp3"
        try {
            val cursor = contentResolver.query(uri, null, null, null, null, null)
            cursor?.use {
                if (it.moveToFirst()) {
                    val nameIndex = it.getColumnIndex(android.provider.MediaStore.Audio.Media.DISPLAY_NAME)
                    if (nameIndex >= 0) {
                        fileName = baseFileName(it.getString(nameIndex), fileName)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return fileName
    }

    private fun baseFileName(name: String?, fallback: String): String {
        // File(it).name keeps only the last path segment, so "a/b.mp3" becomes "b.mp3". Empty, "."
        // and ".." would not name a file inside cacheDir, so they fall back.
        val base = name?.let { File(it).name }
        return if (base.isNullOrEmpty() || base == "." || base == "..") fallback else base
    }

    private fun getAudioDuration(uri: Uri): Long {
        return try {
            val retriever = MediaMetadataRetriever()
            val time = try {
                retriever.setDataSource(this, uri)
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            } finally {
                retriever.release()
            }
            time?.toLongOrNull() ?: 0L
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        }
    }
    @SuppressLint("SetTextI18n")
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Picks the branch by the request code set in openVideoPicker or openAudioPicker. A
        // cancelled pick or a missing intent changes nothing.
        if (requestCode == 13 && resultCode == RESULT_OK && data != null) {
            val videoUri = data.data
            this.videoUri = videoUri
            videoUri ?.let { uri ->
                val fileName = getVideoFileName(uri)
                // A picked file with the same name overwrites the earlier copy in the cache.
                val file = File(cacheDir, fileName)
                try {
                    contentResolver.openInputStream(uri)?.use { input ->
                        file.outputStream().use { output ->
                            input.copyTo(output)
                        }
                    }
                    val duration = getVideoDuration(uri)
                    // A duration of 0 means it could not be read. The previous durationSeconds and
                    // text are then kept. Seconds are truncated, so 65_900 ms becomes "65".
                    if (duration > 0) {
                        durationSeconds = (duration / 1000).toString()
                        binding.durationText.text = formatDurationWithHours(duration)
                    }

                    binding.musicText.text = fileName
                    // The old URL is cleared, so saving before the upload result arrives sends no
                    // mediaUrl instead of the replaced media.
                    mediaUrl = null
                    userViewModel.uploadVideo(file, "video")
                } catch (e: Exception) {
                    // Any failure while copying or uploading is shown to the user, and the current
                    // media fields stay as they were, except any already set before the throw.
                    createLongToast("视频读取失败：${e.message}")
                }
            }
        } else if (requestCode == 14 && resultCode == RESULT_OK && data != null) {
            val uri = data.data
            audioUri = uri
            uri?.let {
                val fileName = getAudioFileName(it)
                val file = File(cacheDir, fileName)
                try {
                    contentResolver.openInputStream(it)?.use { input ->
                        file.outputStream().use { output ->
                            input.copyTo(output)
                        }
                    }
                    val duration = getAudioDuration(it)  // 获取时长（毫秒）
                    if (duration > 0) {
                        // Same truncation as for video: 65_900 ms becomes "65" seconds.
                        durationSeconds = (duration / 1000).toString()  // 转换为秒
                        binding.durationText.text = formatDuration(duration)
                    }

                    binding.musicText.text = fileName
                    mediaUrl = null
                    // The avatarInfo observer in initView sets mediaUrl when this upload returns.
                    userViewModel.uploadAudio(file, "audio")
                } catch (e: Exception) {
                    createLongToast("音频读取失败：${e.message}")
                }
            }

        }
    }

    /**
     * 修改
     */
    private fun updateMaterial() {
        val map = InteractionMaterialRecord()
        // Needs materialRecord, which only update mode parses in initView. materialType and
        // durationSeconds follow the same rules as in saveNewMaterial.
        map.materialId = materialRecord!!.materialId
        map.materialType = materialType!!.toInt()
        map.categoryId = categoryId
        map.title = binding.nameEdit.text.toString()
        map.mediaName = binding.musicText.text.toString()
        map.mediaUrl = mediaUrl
        map.duration = durationSeconds!!.toInt()

        interactionViewModel.updateMedia(map)

    }

    /**
     * EventBus calls this on the main thread, so the views can be updated directly.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun getEventMessage(msg: MessageEvent) {
        when (msg.eventType) {
            11 -> {
                // Expects a String map with a numeric "categoryId". A missing or non-numeric value
                // throws, and a different payload type fails the cast.
                val map = msg.data as MutableMap<String, String>
                categoryId = map["categoryId"]!!.toInt()
                categoryName = map["categoryName"]
                binding.categoryText.text = categoryName
            }
            14 -> {
                // The payload is a JSON record. It replaces the current media just as the loaded
                // default and the picked file do, and the last one to arrive wins.
                val data = msg.data as String
                val record = GsonUtils.fromJson(data, InteractionMaterialRecord::class.java)
                if (materialType == "3") {
                    binding.musicIcon.setImageResource(R.drawable.icon_music)
                } else if (materialType == "2") {
                    binding.musicIcon.setImageResource(R.drawable.icon_add_video)
                }
                mediaUrl = record.mediaUrl
                durationSeconds = record.duration.toString()
                binding.musicText.text = record.mediaName
                binding.durationText.text = record.durationFormat
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in initView, so that EventBus does not keep delivering to a
        // destroyed screen.
        EventBus.getDefault().unregister(this)
    }
}
