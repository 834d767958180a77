/*
 * Builds one shared Retrofit ApiService on an OkHttp client whose interceptors stamp each request
 * with JSON, app and language headers, plus the login token when one is set. Both the client and
 * the service are lazy, so nothing is built until apiService is first read. The token is read on
 * every request rather than once when the client is built.
 */
package com.android.online.network

import com.android.online.config.BaseConfig
import com.android.online.utils.LogUtils
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {
    // The setting online.baseUrl (a system property) points the app at another server.
    private val BASE_URL = System.getProperty("online.baseUrl") ?: "https://app.example/"

    // 日志拦截器
    private val loggingInterceptor = HttpLoggingInterceptor()
        .apply {
            // Level NONE keeps this interceptor in the chain but makes it write nothing.
            level = HttpLoggingInterceptor.Level.NONE
        }

    // OkHttp配置
    private val okHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .addInterceptor(LogInterceptor())
            .addInterceptor(
                Interceptor {
                    val requestBuilder = it.request().newBuilder()
                        .header("Content-Type", "application/json")
                        .header("Accept", "application/json")
                    val token = BaseConfig.getInstance().getLoginToken()
                    // With an empty token the header is left out rather than sent blank.
                    if (token.isNotEmpty()) {
                        LogUtils.debug("token:***")
                        requestBuilder.header("token", token)
                    }
                    requestBuilder.header("appId", "10001")
                    // Sends only the bare language code of the device's default locale, e.g. "en"
                    // for en-US, with no country part.
                    val language = Locale.getDefault().language
                    requestBuilder.header("language", language)
                    return@Interceptor it.proceed(requestBuilder.build())
                }
            )
            .connectTimeout(10, TimeUnit.MINUTES)
            .readTimeout(10, TimeUnit.MINUTES)
            .writeTimeout(10, TimeUnit.MINUTES)
            .build()
    }

    // Retrofit实例
    val apiService: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
