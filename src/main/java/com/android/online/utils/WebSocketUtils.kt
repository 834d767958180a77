/*
 * Keeps one app-wide WebSocket session: connect() opens an OkHttp socket whose listener parses
 * text frames with Gson into WebSocketResponseMessage and passes them, along with connected and
 * disconnected status, to the caller's callbacks. Once a socket opens, a JSON ping goes out every
 * 30 seconds on a main-looper handler. After a failure or close, the same handler schedules up to
 * five reconnects. A generation counter ties each listener to its own socket, so disconnect() or a
 * newer connect() silences older sockets, and messages are sent only while the connected flag is
 * set.
 */
package com.android.online.utils

import android.os.Handler
import android.os.Looper
import com.android.online.bean.WebSocketActionMessage
import com.android.online.bean.WebSocketResponseMessage
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

object WebSocketUtils {

    /**
     * Socket of the latest connect(); only disconnect() sets it back to null.
     */
    private var webSocket: WebSocket? = null
    @Volatile
    private var connected = false
    @Volatile
    private var reconnectCount = 0
    /**
     * Each reconnect raises reconnectCount, and no retry is scheduled once it reaches 5; a
     * successful onOpen resets it to 0.
     */
    private val maxReconnect = 5
    /**
     * Runs the heartbeat and the delayed reconnects on the main thread; disconnect() drops all of
     * its pending work in one call.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var heartbeatRunnable: Runnable? = null

    private var onMessage: ((Any) -> Unit)? = null
    private var onStatusChange: ((Boolean, String) -> Unit)? = null
    private val gson = Gson()
    /**
     * Set by disconnect() to block retries; cleared again in onOpen and at the end of onClosed.
     */
    @Volatile
    private var manuallyClosed = false
    // Counts the sockets made and dropped, so callbacks of a socket that is no longer current are ignored.
    @Volatile
    private var generation = 0

    fun connect(
        url: String,
        onMessage: (Any) -> Unit,
        onStatusChange: (Boolean, String) -> Unit
    ) {
        this.onMessage = onMessage
        this.onStatusChange = onStatusChange

        // A new client is built for every connect; its 30 s protocol ping is separate from the
        // JSON heartbeat sent by startHeartbeat.
        val client = OkHttpClient.Builder()
            .pingInterval(30, TimeUnit.SECONDS)
            .build()

        val request = Request.Builder().url(url).build()

        // Takes this socket's number before creating it, so the listener can later compare it with
        // the shared counter.
        val socketGeneration = ++generation
        webSocket = client.newWebSocket(request, object : WebSocketListener() {
            // A socket that disconnect() closed or a later connect() replaced reports nothing.
            private fun stale() = socketGeneration != generation

            override fun onOpen(webSocket: WebSocket, response: Response) {
                if (stale()) return
                connected = true
                manuallyClosed = false
                reconnectCount = 0
                LogUtils.debug("WebSocketUtils WebSocket连接已建立")
                // Listener callbacks run on OkHttp's threads, so status and messages reach the
                // callers off the main thread.
                WebSocketUtils.onStatusChange?.invoke(true, "已连接")
                WebSocketUtils.startHeartbeat()
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                if (stale()) return
                LogUtils.debug("WebSocketUtils 收到消息: $text")
                try {
                    // A frame that fails to parse is logged and dropped, and the socket stays
                    // open.
                    val msg = gson.fromJson(text, WebSocketResponseMessage::class.java)
                    WebSocketUtils.onMessage?.invoke(msg)
                } catch (e: Exception) {
                    LogUtils.error("WebSocketUtils 解析消息失败: $text, $e")
                }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                if (stale()) return
                connected = false
                LogUtils.error("WebSocketUtils WebSocket连接失败 $t")
                WebSocketUtils.onStatusChange?.invoke(false, "连接失败: ${t.message}")
                WebSocketUtils.stopHeartbeat()
                if (!manuallyClosed && reconnectCount < maxReconnect) {
                    // The delay grows with the count. The first retry is posted at 0 ms and later
                    // ones at 1000, 2000, 3000 and 4000 ms, after which reconnectCount is 5 and no
                    // more are scheduled.
                    handler.postDelayed({ reconnectOnFailure(url, onMessage, onStatusChange) }, (reconnectCount * 1000).toLong())
                }
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                if (stale()) return
                connected = false
                LogUtils.debug("WebSocketUtils WebSocket连接已关闭, code: $code, reason: $reason")
                WebSocketUtils.onStatusChange?.invoke(false, "已断开")
                WebSocketUtils.stopHeartbeat()
                if (!manuallyClosed && reconnectCount < maxReconnect) {
                    handler.postDelayed({ reconnectOnClose(url, onMessage, onStatusChange) }, (reconnectCount * 1000).toLong())
                }
                manuallyClosed = false
            }

            private fun reconnectOnFailure(
                url: String,
                onMessage: (Any) -> Unit,
                onStatusChange: (Boolean, String) -> Unit
            ) {
                // Counted before reconnecting, so the next failure's delay and cap check already
                // include this attempt.
                reconnectCount++
                LogUtils.debug("WebSocketUtils 尝试重新连接 ($reconnectCount/$maxReconnect)")
                connect(url, onMessage, onStatusChange)
            }

            private fun reconnectOnClose(
                url: String,
                onMessage: (Any) -> Unit,
                onStatusChange: (Boolean, String) -> Unit
            ) {
                reconnectCount++
                LogUtils.debug("WebSocketUtils 尝试重新连接 ($reconnectCount/$maxReconnect)")
                connect(url, onMessage, onStatusChange)
            }
        })
    }

    fun disconnect(){
        // Stop is sent first, while connected is still true, because sendMessage drops everything
        // once that flag is cleared.
        stopRoom()
        manuallyClosed = true
        connected = false
        // Raising the generation makes the closing socket's callbacks stale, so its onClosed
        // neither reports a status nor schedules a reconnect.
        generation++
        handler.removeCallbacksAndMessages(null)
        // close() gives false when the socket is already closing or closed, and the null-safe call
        // gives null when there is no socket; either way cancel() drops whatever is left.
        if (webSocket?.close(1000, "Normal closure") != true) {
            webSocket?.cancel()
        }
        webSocket = null
        stopHeartbeat()
        reconnectCount = 0
        LogUtils.debug("WebSocketUtils WebSocket连接已断开")
    }

    private fun sendAction(action: String, roomId: String?): Boolean {
        val msg = WebSocketActionMessage(action, roomId)
        val json = gson.toJson(msg)
        return sendMessage(json)
    }

    fun sendMessage(message: String): Boolean {
        return if (WebSocketUtils.connected && webSocket != null) {
            // OkHttp returns false when it cannot queue the frame, for example while the socket is
            // closing or its outgoing buffer is full.
            val ok = webSocket!!.send(message)
            if (ok) {
                LogUtils.debug("WebSocketUtils 消息发送成功: $message")
            } else {
                LogUtils.debug("WebSocketUtils 消息发送失败: $message")
            }
            ok
        } else {
            LogUtils.debug("WebSocketUtils WebSocket未连接，无法发送消息: $message")
            false
        }
    }

    fun sendPing(): Boolean {
        val msg = WebSocketActionMessage("ping", null)
        val json = gson.toJson(msg)
        return sendMessage(json)
    }

    // 心跳机制
    private fun startHeartbeat() {
        // Clears any earlier loop, so a reopened socket never runs two ping loops.
        stopHeartbeat()
        heartbeatRunnable = object : Runnable {
            override fun run() {
                // The loop ends by itself once connected turns false, because it reschedules only
                // after sending a ping.
                if (WebSocketUtils.connected) {
                    WebSocketUtils.sendPing()
                    handler.postDelayed(this, 30000) // 30秒心跳间隔
                }
            }
        }
        // The first ping goes out right away, then every 30 s.
        handler.post(heartbeatRunnable!!)
    }

    private fun stopHeartbeat() {
        heartbeatRunnable?.let { handler.removeCallbacks(it) }
        heartbeatRunnable = null
    }

    // 开始房间
    fun startRoom(roomId: String?): Boolean {
        return sendAction("start", roomId)
    }

    // 停止房间
    fun stopRoom(): Boolean {
        return sendAction("stop", null)
    }
}
