/*
 * Receives WeChat login (SendAuth) results sent back to the app, forwards them as EventBus events,
 * and then closes itself. onCreate builds the API object and hands it the launching intent, and
 * onNewIntent does the same for a reused instance. The SDK then calls onResp, which posts the
 * result and finishes the activity.
 */
package com.android.online.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.android.online.event.MessageEvent
import com.blankj.utilcode.util.GsonUtils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

class WXEntryActivity : Activity(), IWXAPIEventHandler {
    
    /**
     * Set in onCreate; onNewIntent asserts it is non-null, so onCreate must run first.
     */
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
                // An exception here is only printed, and the activity is not finished on this
                // path.
                handleIntent(intent, this@WXEntryActivity)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        
    }
    
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the newest intent.
        setIntent(intent)
        wxApi!!.handleIntent(intent, this)
    }
    
    override fun onReq(req: BaseReq) {
    
    }
    
    override fun onResp(resp: BaseResp?) {
        if (resp != null && resp.type == ConstantsAPI.COMMAND_SENDAUTH) {
            // 登陆返回
            postResultEvent(resp.errCode,GsonUtils.toJson(resp))
        }
        // Finishes for every response, including null ones and types other than login.
        finish()
    }
    
    fun postResultEvent(errCode: Int, errStr: String?) {
        when (errCode) {
            // On success it sends code 3 with the whole response as JSON, and ERR_COMM sends code
            // 4 with no text. Any other code, such as a user cancel, posts nothing.
            BaseResp.ErrCode.ERR_OK -> {
                // 授权成功
                EventBus.getDefault().post(MessageEvent(3, errStr))
            }
            BaseResp.ErrCode.ERR_COMM -> {
                EventBus.getDefault().post(MessageEvent(4))
            }
        }
    }
    
}
