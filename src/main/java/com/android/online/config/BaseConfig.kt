/*
 * Stores the first-launch flag and the login token in SPUtils' default preferences, encoding the
 * token with Base64Utils on write and decoding it on read, all through the shared getInstance()
 * object.
 */
package com.android.online.config

import com.android.online.utils.Base64Utils
import com.blankj.utilcode.util.SPUtils

class BaseConfig {
    companion object {
        private var instance: BaseConfig? = null

        // Lazily created singleton with double-checked locking.
        @JvmStatic
        fun getInstance(): BaseConfig {
            return instance ?: synchronized(this) {
                instance ?: BaseConfig().also { instance = it }
            }
        }
    }

    fun setFirst(isFirst: Boolean){
        SPUtils.getInstance().put("isFirst",isFirst)
    }
    /**
     * Returns false when the flag has never been stored.
     */
    fun isFirst():Boolean{
        return SPUtils.getInstance().getBoolean("isFirst",false)
    }

    fun setLoginToken(loginToken: String?){
        // A null or empty token removes the key instead of writing it, so getLoginToken then
        // returns an empty string.
        if (loginToken.isNullOrEmpty()) {
            SPUtils.getInstance().remove("LOGIN_TOKEN")
        } else {
            SPUtils.getInstance().put("LOGIN_TOKEN", Base64Utils.encodeHexBase64(loginToken))
        }
    }

    /**
     * An empty value means no token is stored; anything else goes through Base64Utils.decodeHexBase64.
     */
    fun getLoginToken():String{
        val loginToken = SPUtils.getInstance().getString("LOGIN_TOKEN")!!
        if (loginToken.isEmpty()) {
            return ""
        } else {
            return Base64Utils.decodeHexBase64(loginToken)
        }
    }
}
