/*
 * A centered dialog that offers an app update. initView reads the version code, download URL,
 * version name, HTML release notes and force flag from the fragment arguments and shows them.
 * Tapping update hides the buttons, shows a progress bar and downloads the APK with FileDownloader
 * into the app's external downloads folder. When the download completes, the dialog hands the file
 * to the system package installer and closes. If the download fails, the buttons come back; the
 * cancel button is never offered when the update is forced.
 */
package com.android.online.dialog

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import com.android.online.R
import com.android.online.base.BaseDialogFragment
import com.android.online.databinding.DialogUpdateBinding
import com.android.online.utils.LogUtils
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadLargeFileListener
import com.liulishuo.filedownloader.FileDownloader
import java.io.File

/**
 * Description: 升级弹框
 */
class UpdateDialog: BaseDialogFragment<DialogUpdateBinding>() {

    /**
     * Used to name the APK file, so each version gets its own cached download.
     */
    private var versionCode: Int = 0
    /**
     * The lateinit fields are assigned in initView; reading them before that throws
     * UninitializedPropertyAccessException, so startDownload must run after initView.
     */
    private lateinit var downloadPath: String
    private lateinit var versionName: String
    private lateinit var updateContent: String
    /**
     * When true, cancel stays hidden both on first display and after a failed download.
     */
    private var forceUpdate: Boolean = false

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogUpdateBinding {
        return DialogUpdateBinding.inflate(inflater, container, false)
    }

    override fun getDialogGravity(): Int {
        return Gravity.CENTER
    }

    override fun handleViewClick(view: View) {
        super.handleViewClick(view)
        when(view.id) {
            R.id.txt_update -> {
                startDownload()
            }
            R.id.txt_cancel -> {
                dismiss()
            }
        }
    }

    /**
     * Opens the APK with ACTION_VIEW and the package-archive MIME type so the system installer
     * handles it; NEW_TASK is added because the intent is started from a Context.
     */
    private fun installApk(path: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        val file = File(path)
        if ("com.android.online.fileprovider".isNotEmpty()) {
            // A content URI from the FileProvider authority replaces a raw file URI;
            // FLAG_GRANT_READ_URI_PERMISSION lets the installer read the file through it.
            val contentUri = FileProvider.getUriForFile(
                requireContext(), "com.android.online.fileprovider", file
            )
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive")
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
            requireContext().grantUriPermission("com.android.online", contentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
        }
        requireContext().startActivity(intent)
    }

    /**
     * 开始下载
     */
    private fun startDownload() {
        // Swapping both buttons for the progress bar keeps a second download from being started
        // while one is running.
        binding.progressbar.visibility = View.VISIBLE
        binding.txtUpdate.visibility = View.GONE
        binding.txtCancel.visibility = View.GONE

        // For example, versionCode 12 gives "caviar12.apk" inside
        // getExternalFilesDir(DIRECTORY_DOWNLOADS).
        val file = File(requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "caviar${versionCode}.apk")
        // An APK already saved for this version is installed at once, with no network request.
        if (file.exists()) {
            installApk(file.path)
            dismiss()
            return
        }

        // setForceReDownload(true) makes FileDownloader fetch the file again even if its own
        // records mark this URL and path as done.
        FileDownloader.getImpl()
            .create(downloadPath)
            .setPath(file.absolutePath)
            .setForceReDownload(true)
            .addFinishListener {
                LogUtils.debug("download completed > $downloadPath")
            }
            .setListener(object : FileDownloadLargeFileListener() {

                override fun warn(task: BaseDownloadTask?) {
                }

                override fun paused(task: BaseDownloadTask?, soFarBytes: Long, totalBytes: Long) {
                }

                override fun pending(task: BaseDownloadTask?, soFarBytes: Long, totalBytes: Long) {
                }

                override fun progress(task: BaseDownloadTask?, soFarBytes: Long, totalBytes: Long) {
                    // Percent of bytes received: 5,000,000 of 20,000,000 gives 0.25 × 100 = 25.
                    binding.progressbar.progress = (soFarBytes.toFloat() / totalBytes * 100).toInt()
                }

                override fun completed(task: BaseDownloadTask?) {
                    // Callbacks can arrive after the fragment is detached, and requireContext()
                    // would then throw, so late results are ignored.
                    if (!isAdded) return
                    // task.path is the absolute path passed to setPath above.
                    installApk(task!!.path)
                    dismiss()
                }

                override fun error(task: BaseDownloadTask?, e: Throwable?) {
                    // Restores the buttons so the user can retry.
                    if (!isAdded) return
                    binding.progressbar.visibility = View.GONE
                    binding.txtUpdate.visibility = View.VISIBLE
                    if (!forceUpdate) binding.txtCancel.visibility = View.VISIBLE
                }
            })
            .start()

    }

    override fun initListener() {
    }

    override fun initData() {
        // Both buttons use this dialog as their click listener; handleViewClick tells them apart
        // by view id.
        binding.txtCancel.setOnClickListener(this)
        binding.txtUpdate.setOnClickListener(this)
    }

    override fun initView() {
        versionCode = getIntArg("versionCode")
        // Missing string arguments become empty strings, which keeps the lateinit fields non-null.
        downloadPath = getStringArg("path") ?: ""
        versionName = getStringArg("versionName") ?: ""
        updateContent = getStringArg("content") ?: ""
        forceUpdate = getBooleanArg("isForce")

        // For example, versionName "2.3.1" is shown as "v2.3.1".
        binding.txtVersionName.text = String.format("v%s", versionName)
        binding.txtContent.text = Html.fromHtml(if (TextUtils.isEmpty(updateContent)) "" else updateContent)

        if (forceUpdate)
            binding.txtCancel.setVisibility(View.GONE)
        else binding.txtCancel.setVisibility(View.VISIBLE)
    }
}
