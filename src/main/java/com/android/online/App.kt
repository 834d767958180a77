/*
 * Sets up process-wide state and library configuration for the app. Companion fields hold session
 * values such as the token, phone, user id, avatar and barrage colour that any code can read or
 * change. The companion init block registers the default refresh header and footer once, when the
 * class is first loaded, so it runs before onCreate. onCreate must store instance before calling
 * initLibraries, because FileDownloader.setup reads it.
 */
package com.android.online

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import com.android.online.bean.UserResponse
import com.android.online.utils.LogUtils
import com.blankj.utilcode.util.Utils
import com.liulishuo.filedownloader.FileDownloader
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout

class App:Application() {

    companion object{
        @SuppressLint("StaticFieldLeak")
        lateinit var instance: App
        var userResponse = UserResponse()
        var token = ""
        var phone = ""
        var userId = ""
        var avatar = ""
        /**
         * The live room's barrage text colour as "#RRGGBB", or empty for the default colour.
         */
        var barrageTextColor = ""

        init {
            // The header creator makes every SmartRefreshLayout in the app use a white primary
            // colour and a 12-size title, unless a layout sets its own.
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context: Context, layout: RefreshLayout ->
                layout.setPrimaryColorsId(R.color.white, R.color.white) //全局设置主题颜色
                ClassicsHeader(context).setTextSizeTitle(12f)
            }
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context: Context, _: RefreshLayout ->
                ClassicsFooter(context).setTextSizeTitle(12f)
            }
        }
    }

    fun initLibraries() {
        LogUtils.init()




        // 初始化Utility库（已包含Context初始化）
        Utils.init(this)

        // This reads the lateinit instance, so calling initLibraries before onCreate assigns it
        // throws UninitializedPropertyAccessException.
        FileDownloader.setup(instance)
        FileDownloader.getImpl().stopForeground(true)
    }

    override fun onCreate() {
        super.onCreate()
        // This must stay ahead of initLibraries, which depends on it.
        instance = this
        initLibraries()


    }
}
