/*
 * Converts between plain text and a hex string of its Base64 form, with each public method undoing
 * the other through the private hex helpers. On UnsupportedEncodingException either method prints
 * the stack trace and returns an empty string.
 */
package com.android.online.utils

import android.util.Base64
import java.io.UnsupportedEncodingException

object Base64Utils {
    /**
     * 十六进制字符串 -> 字节 -> Base64 解码 -> UTF-8 字符串
     */
    @JvmStatic
    fun decodeHexBase64(content: String): String {
        var result = ""
        try {
            val bytes = hexToBytes(content)
            val decode = Base64.decode(bytes, Base64.DEFAULT)
            result = String(decode, charset("UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * UTF-8 字节 -> Base64 编码 -> 十六进制字符串
     */
    @JvmStatic
    fun encodeHexBase64(content: String): String {
        var result = ""
        try {
            val bytes = content.toByteArray(charset("UTF-8"))
            // Base64.DEFAULT inserts line breaks, so the newline bytes are hex-encoded into the
            // result as well.
            val encode = Base64.encode(bytes, Base64.DEFAULT)
            result = bytesToHex(encode)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        return result
    }

    private fun hexToBytes(src: String): ByteArray? {
        // Two hex digits make one byte, and an odd trailing digit is dropped, e.g. "4a1" gives the
        // single byte 0x4a. toByte wraps values above 127, so "ff" (255) becomes -1. A non-hex
        // digit makes toInt throw NumberFormatException, which decodeHexBase64 does not catch.
        val l = src.length / 2
        val ret = ByteArray(l)
        for (i in 0 until l) {
            val m = i * 2 + 1
            val n = m + 1
            val intVal = (src.substring(i * 2, m) + src.substring(m, n)).toInt(16)
            ret[i] = intVal.toByte()
        }
        return ret
    }

    private fun bytesToHex(src: ByteArray): String {
        var stringBuilder = StringBuilder("")
        for (b in src) {
            // Masking with 0xFF turns a negative byte such as -1 back into 255 ("ff"). Values
            // under 16 get a leading 0, e.g. 10 gives "0a", so every byte takes exactly two
            // digits.
            var v: Int = b.toInt() and 0xFF
            var hv: String = Integer.toHexString(v)
            if (hv.length < 2) {
                stringBuilder.append(0)
            }
            stringBuilder.append(hv)
        }
        return stringBuilder.toString().trim()
    }
}
