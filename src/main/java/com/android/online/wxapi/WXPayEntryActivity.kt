/*
 * Receives WeChat Pay results sent back to the app, turns each into an EventBus message, and
 * closes itself. onCreate builds the API object and passes in the launch intent, and onNewIntent
 * repeats that for a reused instance. The SDK then calls onResp, which reports pay responses and
 * always finishes.
 */
package com.android.online.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.android.online.event.MessageEvent
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    var wxApi: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 注册微信
        wxApi = WXAPIFactory.createWXAPI(
            this,
            "111111111111111111111",
            false
        )
        wxApi?.apply {
            try {
                handleIntent(intent, this@WXPayEntryActivity)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // The non-null assertion throws if onCreate did not set wxApi.
        wxApi!!.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {

    }

    override fun onResp(resp: BaseResp?) {
        // Only pay responses are reported; a null response or any other type just closes the
        // activity.
        if (resp != null && resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            postPayResult(resp.errCode,resp.errStr)
        }
        finish()
    }

    fun postPayResult(errCode: Int, errStr: String?) {
        // Success posts code 5 with no text. Every failure posts code 6 with a message, and only
        // the fallback branch includes the SDK's errStr, which shows as "null" when it is missing.
        when (errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                // 支付成功
                EventBus.getDefault().post(MessageEvent(5))
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                EventBus.getDefault().post(MessageEvent(6, "用户取消支付"))
            }
            BaseResp.ErrCode.ERR_COMM -> {
                EventBus.getDefault().post(MessageEvent(6, "支付错误，请稍后再试"))
            }
            else -> {
                EventBus.getDefault().post(MessageEvent(6, "支付失败: $errStr"))
            }
        }
    }

}
