/*
 * Wraps one lazily created MediaPlayer in a process-wide singleton and tracks its state in flags
 * kept beside it. play either restarts the current source or tears down the old player, builds a
 * new one and prepares it asynchronously; playback starts when the prepared callback fires. pause,
 * resume, stop and the completion and error listeners all update the same flags, and reset clears
 * them together with the player reference. release stops playback and drops the singleton, so the
 * next getInstance builds a fresh object.
 */
package com.android.online.utils

import android.media.MediaPlayer
import android.util.Log
import java.io.IOException

/**
 * 音乐播放
 */
class MusicPlayerUtils private constructor() {
    /**
     * Null whenever no source is loaded; every teardown path sets it back to null through reset.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Set to true only by the prepared listener and the looping restart. resume and the
     * same-source shortcut in play both require it.
     */
    private var isPrepared = false
    private var currentDataSource: String? = null
    /**
     * A recorded pause makes isPlaying() return false even before the player's own state is
     * checked.
     */
    private var isPaused = false

    /**
     * 播放音乐
     *
     * @param dataSource 音乐路径 (可以是本地路径、HTTP URL 或 URI)
     * @param isLoop 是否循环播放
     */
    fun play(dataSource: String, isLoop: Boolean = true) {
        try {
            // 如果已经播放相同的音乐且未停止，则不重新初始化播放器
            if (currentDataSource == dataSource && isPrepared) {
                // Same source and already prepared: the player restarts only if it is not playing,
                // and the method returns without rebuilding. While the first prepareAsync is still
                // pending, isPrepared is false, so a repeated call rebuilds the player.
                if (!isPlaying()) {
                    mediaPlayer?.start()
                    isPaused = false
                }
                return
            }

            // 释放之前的资源
            releasePlayer()

            // 创建新的 MediaPlayer 实例
            mediaPlayer = MediaPlayer().apply {
                // 设置循环播放
                isLooping = isLoop

                // 设置准备完成监听
                setOnPreparedListener {
                    isPrepared = true
                    it.start()
                    Log.d("MusicPlayerUtils", "Music prepared and started: $dataSource")
                }

                // 设置播放完成监听
                setOnCompletionListener {
                    Log.d("MusicPlayerUtils", "Music completed: $dataSource")
                    // Without looping, the finished player is released and all state is cleared,
                    // so the next play creates a new player.
                    if (!it.isLooping) {
                        it.release()
                        this@MusicPlayerUtils.reset()
                    } else {
                        it.apply {
                            isPrepared = false  // 先标记未准备好
                            seekTo(0)           // 回到开头
                            start()             // 重新开始播放
                            isPrepared = true   // 再次标记已准备好
                        }
                    }
                }

                // 设置错误监听
                setOnErrorListener { _, what, extra ->
                    Log.e("MusicPlayerUtils", "Error occurred while playing music: $what, extra: $extra")
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener. The player is released and all state is cleared.
                    this@apply.release()
                    this@MusicPlayerUtils.reset()
                    true
                }
            }

            // 保存当前数据源
            currentDataSource = dataSource

            // 根据数据源类型设置 DataSource
            when {
                // currentDataSource is already stored above. If setDataSource throws, the catch
                // below calls reset, which clears it again.
                dataSource.startsWith("http") -> mediaPlayer?.setDataSource(dataSource)
                else -> mediaPlayer?.setDataSource(dataSource)
            }

            // 异步准备以避免阻塞主线程
            mediaPlayer?.prepareAsync()
        } catch (e: IOException) {
            // Every failure path releases any player that exists and clears the state, so the next
            // play call starts from scratch.
            Log.e("MusicPlayerUtils", "Failed to play music: ${e.message}", e)
            mediaPlayer?.release()
            reset()
        } catch (e: IllegalArgumentException) {
            Log.e("MusicPlayerUtils", "Invalid data source: $dataSource", e)
            mediaPlayer?.release()
            reset()
        } catch (e: SecurityException) {
            Log.e("MusicPlayerUtils", "Permission denied to access music: $dataSource", e)
            mediaPlayer?.release()
            reset()
        } catch (e: Exception) {
            Log.e("MusicPlayerUtils", "Unexpected error while playing music: $dataSource", e)
            mediaPlayer?.release()
            reset()
        }
    }

    /**
     * 暂停音乐
     */
    fun pause() {
        try {
            mediaPlayer?.let {
                // Only a playing player is paused and flagged, so pausing while stopped or
                // preparing changes nothing.
                if (it.isPlaying) {
                    it.pause()
                    isPaused = true
                    Log.d("MusicPlayerUtils", "Music paused")
                }
            }
        } catch (e: Exception) {
            Log.e("MusicPlayerUtils", "Error pausing music", e)
        }
    }

    /**
     * 恢复播放音乐
     */
    fun resume() {
        try {
            mediaPlayer?.let {
                // Needs a prepared, non-playing player, so calling it before preparation finishes
                // or after stop does nothing.
                if (!it.isPlaying && isPrepared) {
                    it.start()
                    isPaused = false
                    Log.d("MusicPlayerUtils", "Music resumed")
                }
            }
        } catch (e: Exception) {
            Log.e("MusicPlayerUtils", "Error resuming music", e)
        }
    }

    /**
     * 停止播放音乐
     */
    fun stop() {
        try {
            mediaPlayer?.let {
                if (it.isPlaying) {
                    it.stop()
                }
                // The player is reset and released even when it is not playing, and then the flags
                // are cleared. If any step throws, only the flags are cleared.
                it.reset()
                it.release()
                reset()
                Log.d("MusicPlayerUtils", "Music stopped and resources released")
            }
        } catch (e: Exception) {
            Log.e("MusicPlayerUtils", "Error stopping music", e)
            reset()
        }
    }

    /**
     * 判断当前是否正在播放音乐
     *
     * @return 如果正在播放返回 true，否则返回 false
     */
    fun isPlaying(): Boolean {
        return try {
            // True only when the player reports playing, preparation has finished and no pause is
            // recorded; a null player gives false.
            mediaPlayer?.isPlaying == true && isPrepared && !isPaused
        } catch (e: Exception) {
            Log.e("MusicPlayerUtils", "Error checking playback state", e)
            false
        }
    }

    /**
     * 设置循环模式
     *
     * @param isLoop 是否循环播放
     */
    fun setLooping(isLoop: Boolean) {
        try {
            mediaPlayer?.isLooping = isLoop
            Log.d("MusicPlayerUtils", "Looping mode set to: $isLoop")
        } catch (e: Exception) {
            Log.e("MusicPlayerUtils", "Error setting looping mode", e)
        }
    }

    /**
     * 设置播放音量
     *
     * @param leftVolume 左声道音量 (0.0 - 1.0)
     * @param rightVolume 右声道音量 (0.0 - 1.0)
     */
    fun setVolume(leftVolume: Float, rightVolume: Float) {
        try {
            mediaPlayer?.setVolume(leftVolume, rightVolume)
            Log.d("MusicPlayerUtils", "Volume set to: $leftVolume, $rightVolume")
        } catch (e: Exception) {
            Log.e("MusicPlayerUtils", "Error setting volume", e)
        }
    }

    /**
     * 释放资源
     */
    fun release() {
        stop()
        // Clearing the singleton makes later getInstance calls create a new object, while
        // references held elsewhere still point to this stopped one.
        instance = null
    }

    /**
     * play calls this before building a new player, so the previous MediaPlayer is stopped, reset
     * and released before the field is replaced.
     */
    private fun releasePlayer() {
        try {
            mediaPlayer?.let {
                if (it.isPlaying) {
                    it.stop()
                }
                it.reset()
                it.release()
            }
            reset()
        } catch (e: Exception) {
            Log.e("MusicPlayerUtils", "Error releasing media player", e)
            reset()
        }
    }

    /**
     * Clears fields only and never releases the player, which is why every caller releases first.
     */
    private fun reset() {
        mediaPlayer = null
        isPrepared = false
        currentDataSource = null
        isPaused = false
    }

    companion object {
        @Volatile
        private var instance: MusicPlayerUtils? = null

        fun getInstance(): MusicPlayerUtils {
            // Double-checked locking: the volatile read skips the lock once an instance exists,
            // and the second check inside synchronized stops two threads from each creating one.
            return instance ?: synchronized(this) {
                instance ?: MusicPlayerUtils().also { instance = it }
            }
        }
    }
}
