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

    private var versionCode: Int = 0
    private lateinit var downloadPath: String
    private lateinit var versionName: String
    private lateinit var updateContent: String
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
                T1()
            }
        }
    }

    private fun installApk(path: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        val file = File(path)
        if ("com.android.online.fileprovider".isNotEmpty()) {
            val contentUri = FileProvider.getUriForFile(
                z1(), "com.android.online.fileprovider", file
            )
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive")
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
            z1().grantUriPermission("com.android.online", contentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
        }
        z1().startActivity(intent)
    }

    /**
     * 开始下载
     */
    private fun startDownload() {
        binding.progressBar.visibility = View.VISIBLE
        binding.updateText.visibility = View.GONE
        binding.cancelText.visibility = View.GONE

        val file = File(z1().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "caviar${versionCode}.apk")
        if (file.exists()) {
            installApk(file.path)
            T1()
            return
        }

        FileDownloader.getImpl()
            .create(downloadPath)
            .i(file.absolutePath)
            .g(true)
            .v {
                LogUtils.log("download completed > $downloadPath")
            }
            .P(object : FileDownloadLargeFileListener() {

                override fun k(task: BaseDownloadTask?) {
                }

                override fun m(task: BaseDownloadTask?, soFarBytes: Long, totalBytes: Long) {
                }

                override fun n(task: BaseDownloadTask?, soFarBytes: Long, totalBytes: Long) {
                }

                override fun o(task: BaseDownloadTask?, soFarBytes: Long, totalBytes: Long) {
                    binding.progressBar.progress = (soFarBytes.toFloat() / totalBytes * 100).toInt()
                }

                override fun b(task: BaseDownloadTask?) {
                    installApk(task!!.path)
                    T1()
                }

                override fun d(task: BaseDownloadTask?, e: Throwable?) {
                }
            })
            .start()

    }

    override fun initListener() {
    }

    override fun initData() {
        binding.cancelText.setOnClickListener(this)
        binding.updateText.setOnClickListener(this)
    }

    override fun initView() {
        versionCode = getIntArg("versionCode")
        downloadPath = getStringArg("path")
        versionName = getStringArg("versionName")
        updateContent = getStringArg("content")
        forceUpdate = getBooleanArg("isForce")

        binding.versionNameText.text = String.format("v%s", versionName)
        binding.contentText.text = Html.fromHtml(if (TextUtils.isEmpty(updateContent)) "" else updateContent)

        if (forceUpdate)
            binding.cancelText.setVisibility(View.GONE)
        else binding.cancelText.setVisibility(View.VISIBLE)
    }
}
