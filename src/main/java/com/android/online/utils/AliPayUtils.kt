/*
 * Starts Alipay SDK payment and authorization calls on new background threads and turns their
 * results into EventBus events. pay checks that the app package is installed and that the order
 * string is non-empty before starting a thread, while auth starts one with no checks. Each worker
 * makes the blocking SDK call, wraps the result map in a Message (what 1 for pay, 2 for auth) and
 * sends it to the shared resultHandler. The handler builds a PayResult or AuthResult and posts a
 * success or failure MessageEvent.
 */
package com.android.online.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import com.alipay.sdk.app.AuthTask
import com.alipay.sdk.app.PayTask
import com.android.online.bean.AuthResult
import com.android.online.bean.PayResult
import com.android.online.event.MessageEvent
import org.greenrobot.eventbus.EventBus

object AliPayUtils {
    @JvmStatic
    fun pay(context: Activity?, orderInfo: String?) {
        // A missing package shows a toast and returns before any thread starts; a null context
        // makes the !! throw NullPointerException.
        if (!isAlipayInstalled(context!!)) {
            ToastUtils.showShort("尚未安装支付宝，请安装支付宝后重试!");
            return;
        }
        if (TextUtils.isEmpty(orderInfo)) {
            return;
        }
        val payRunnable = Runnable {
            run {
                runPay(context, orderInfo)
            }
        }
        val payThread = Thread(payRunnable)
        payThread.start()
    }

    private val resultHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // what 1 carries a pay result map and what 2 an auth result map; any other value is
            // ignored.
            when (msg.what) {
                1 -> {
                    // 9000 - 交易成功
                    val payResult = PayResult(msg.obj as Map<String, String>)
                    val memo = payResult.memo
                    // Status 9000 posts event 5 with no payload; any other status, including null,
                    // posts event 6 with the memo text.
                    if (TextUtils.equals(payResult.resultStatus, "9000")) {
                        EventBus.getDefault().post(MessageEvent(5))
                    } else {
                        EventBus.getDefault().post(MessageEvent(6, memo))
                    }
                }
                2 -> {
                    val authResult = AuthResult(msg.obj as MutableMap<String, String>, true)
                    // Success needs both status 9000 and result code 200; it posts event 25 with
                    // the auth code, and any other combination posts event 26 with the memo.
                    if (TextUtils.equals(authResult.resultStatus, "9000")
                        && TextUtils.equals(authResult.resultCode, "200")
                    ) {
                        EventBus.getDefault().post(MessageEvent(25, authResult.authCode))
                        LogUtils.error("authResult:$authResult")
                    } else {
                        EventBus.getDefault().post(MessageEvent(26, authResult.memo))
                        LogUtils.error("authResult:$authResult")
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Runs on the thread started by pay, because payV2 blocks until the payment flow returns its
     * result map.
     */
    private fun runPay(activity: Activity, orderInfo: String?) {
        // 构造PayTask 对象
        val alipay = PayTask(activity)

        // 调用支付接口，获取支付结果
        val result = alipay.payV2(orderInfo, true)
        LogUtils.info("msp:$result")
        // The SDK result map travels in msg.obj, and the handler casts it back to a map of
        // strings.
        val msg = Message()
        msg.what = 1
        msg.obj = result;
        resultHandler.sendMessage(msg);
    }

    @JvmStatic
    fun auth(context: Activity?, authInfo: String) {
        val authRunnable = Runnable {
            runAuth(context, authInfo)
        }
        val authThread = Thread(authRunnable)
        authThread.start()
    }

    private fun runAuth(activity: Activity?, authInfo: String) {
        // 构造AuthTask 对象
        val alipay = AuthTask(activity)
        // 调用授权接口，获取授权结果
        val result = alipay.authV2(authInfo, true)
        val msg = Message()
        msg.what = 2
        msg.obj = result;
        resultHandler.sendMessage(msg);
    }

    @JvmStatic
    fun isAlipayInstalled(context: Context): Boolean {
        val packageManager = context.packageManager
        val alipayPackageName = "com.eg.android.AlipayGphone"

        // getPackageInfo throws NameNotFoundException when the package is absent, and that
        // exception is read as not installed.
        return try {
            packageManager.getPackageInfo(alipayPackageName, PackageManager.GET_ACTIVITIES)
            true // 已安装
        } catch (e: PackageManager.NameNotFoundException) {
            false // 未安装
        }
    }
}
