/*
 * Starts a WeChat login: it creates an IWXAPI, stops with a toast if WeChat is not installed, and
 * otherwise registers the app and sends a SendAuth request with the snsapi_userinfo scope.
 */
package com.android.online.utils

import android.content.Context
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WeChatUtils {

    private var api: IWXAPI? = null

    @JvmStatic
    fun loginWithWeChat(context: Context) {
        api = WXAPIFactory.createWXAPI(
            context,
            "111111111111111111111",
            true
        )

        if (!api!!.isWXAppInstalled) {
            ToastUtils.showLong("尚未安装微信，请安装微信后重试!")
            return
        }

        api!!.registerApp("111111111111111111111")

        val req = SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = "luna_app"
        }
        api!!.sendReq(req)
    }

}
