/*
 * Runs suspend work off the main thread and reports its progress through three LiveData streams:
 * loading, error and success. request runs a block once. requestWithRetry repeats a failing call
 * with a growing delay. Both set loading before the call, clear error, and reset loading in a
 * finally block before handing the result or message to the caller's callbacks. debounce keeps a
 * single pending job, and onCleared cancels all work and resets the streams.
 */
package com.android.online.base

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.online.App
import com.android.online.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseViewModel : ViewModel() {

    val TAG = javaClass.simpleName

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    /**
     * Null means there is no current error; both request methods reset it to null before each
     * attempt.
     */
    val _error = MutableLiveData<String>()
    val error: LiveData<String> = _error

    private val _success = MutableLiveData<Boolean>()
    val success: LiveData<Boolean> = _success

    @SuppressLint("NullSafeMutableLiveData")
    fun <T> request(
        block: suspend () -> T,
        success: (T) -> Unit,
        onError: (String) -> Unit = {}
    ) {
        viewModelScope.launch {
            try {
                // These writes use value rather than postValue because viewModelScope dispatches
                // on the main thread, and only block is moved to Dispatchers.IO.
                _loading.value = true
                _error.value = null

                val result = withContext(Dispatchers.IO) {
                    block.invoke()
                }

                _loading.value = false
                _success.value = true
                // success runs inside the try, so an exception it throws is reported through
                // error and onError.
                success(result)
            } catch (e: CancellationException) {
                // Cancelled requests are dropped without reporting an error
                _loading.value = false
            } catch (e: Exception) {
                _loading.value = false
                // Falls back to a localized message when the exception carries none.
                val errorMessage = e.message ?: App.instance.getString(R.string.unknown_error)
                _error.value = errorMessage
                onError(errorMessage)
            } finally {
                // Runs even when onError throws, so loading always ends false.
                _loading.value = false
            }
        }
    }

    // Lets a caller pass success as the trailing lambda; onError stays a no-op.
    fun <T> request(block: suspend () -> T, success: (T) -> Unit) = request(block, success, {})

    @SuppressLint("NullSafeMutableLiveData")
    fun <T> requestWithRetry(
        maxRetries: Int = 3,
        retryDelay: Long = 1000L,
        apiCall: suspend () -> T,
        onSuccess: (T) -> Unit,
        onError: (String) -> Unit = {}
    ) {
        viewModelScope.launch {
            var retryCount = 0

            try {
                // Allows maxRetries + 1 attempts. With the defaults, a call that keeps failing
                // runs four times and waits 1000, 2000 and 3000 ms between attempts. The fourth
                // failure makes retryCount 4, which exceeds 3, so the error is reported.
                while (retryCount <= maxRetries) {
                    val result = try {
                        _loading.value = true
                        _error.value = null

                        withContext(Dispatchers.IO) {
                            apiCall.invoke()
                        }
                    } catch (e: Exception) {
                        retryCount++

                        if (retryCount > maxRetries) {
                            val errorMessage =
                                e.message ?: App.instance.getString(R.string.unknown_error)
                            _error.value = errorMessage
                            onError(errorMessage)
                            return@launch
                        }

                        // Wait before retrying
                        delay(retryDelay * retryCount)
                        continue
                    }

                    // Reached only after a successful call; an exception from onSuccess is
                    // reported but does not start another attempt.
                    _success.value = true
                    try {
                        onSuccess(result)
                    } catch (e: Exception) {
                        val errorMessage =
                            e.message ?: App.instance.getString(R.string.unknown_error)
                        _error.value = errorMessage
                        onError(errorMessage)
                    }
                    return@launch
                }
            } finally {
                // Covers every exit from the launch, including the return@launch paths.
                _loading.value = false
            }
        }
    }

    private fun cancelAllRequests() {
        viewModelScope.coroutineContext.cancelChildren()
    }

    private var debounceJob: Job? = null

    /**
     * Each call cancels the pending job, so only the last action in a burst runs. With the default
     * delay, calls at 0 and 200 ms run just the second action, at 500 ms.
     */
    fun debounce(delayMillis: Long = 300L, action: () -> Unit) {
        debounceJob?.cancel()
        debounceJob = viewModelScope.launch {
            delay(delayMillis)
            action()
        }
    }

    @SuppressLint("NullSafeMutableLiveData")
    public override fun onCleared() {
        super.onCleared()
        // Cancels every coroutine started in viewModelScope, including a pending debounce job,
        // before the streams are reset.
        cancelAllRequests()
        _loading.value = false
        _error.value = null
        _success.value = false
    }
}
