/*
 * Logs each HTTP exchange twice: first the URL, body and masked token before sending, then the
 * status, elapsed time and response body afterwards. Bodies are copied into buffers, so the real
 * request and response streams stay readable further down the chain.
 */
package com.android.online.network

import com.android.online.utils.LogUtils
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

class LogInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBody = request.body
        val requestUrl = request.url
        var requestBodyString: String? = null
        // Writes the body into a scratch buffer; when there is no body, the log shows the text
        // null.
        if (requestBody != null) {
            val buffer = Buffer()
            requestBody.writeTo(buffer)
            requestBodyString = buffer.readString(StandardCharsets.UTF_8)
        }
        val requestToken = request.headers["token"]
        // the token itself is never written to the log
        val loggedToken = if (requestToken == null) null else "***"
        val startLog = String.format(
            "请求url:%s\n请求body:%s\ntoken:%s",
            requestUrl.toString(),
            requestBodyString,
            loggedToken
        )
        LogUtils.info(startLog)
        val preTime = System.nanoTime()
        val response = chain.proceed(request)
        // The elapsed time covers the rest of the chain up to receiving the response headers, not
        // the download of the body.
        val nanos = System.nanoTime() - preTime
        val responseBody = response.body

        if (responseBody != null) {
            val source = responseBody.source()
            // Asking for Long.MAX_VALUE bytes buffers the whole response body in memory.
            source.request(Long.MAX_VALUE)
            var buffer = source.buffer
            // Reading from a clone leaves the original buffer intact, so the caller still receives
            // the full body.
            buffer = buffer.clone()
            val responseBodyString = buffer.readString(StandardCharsets.UTF_8)

            // The duration is written in whole milliseconds, e.g. 1500 ms is written as
            // 1500.
            val endLog = String.format(
                "收到响应 %s %s 响应时长:%sms\n请求url：%s\n请求body：%s\ntoken:%s\n响应body：%s",
                response.code,
                response.message,
                TimeUnit.NANOSECONDS.toMillis(nanos),
                response.request.url,
                requestBodyString,
                loggedToken,
                responseBodyString
            )

            LogUtils.info(endLog)
            LogUtils.json(responseBodyString)
        }
        return response
    }
}
