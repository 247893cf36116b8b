package com.obsadex.play.repository

import com.jallenia.base.net.BaseResponse
import com.jallenia.base.net.Result
import kotlinx.coroutines.CancellationException
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Where the app server is. The base URL is the system property "hplay.server.url" when set (tests
 * and the start command point it at the local server stand-in), else the local default.
 */
object ServerConfig {
    const val BASE_URL_PROPERTY = "hplay.server.url"
    const val DEFAULT_BASE_URL = "http://127.0.0.1:8080/"

    /** The code of a successful BaseResponse. */
    const val SUCCESS_CODE = 200

    fun baseUrl(): String {
        val url = System.getProperty(BASE_URL_PROPERTY)?.takeIf { it.isNotBlank() } ?: DEFAULT_BASE_URL
        return if (url.endsWith("/")) url else "$url/"
    }
}

/**
 * One client serves every rebuilt Retrofit, so timeouts and the connection pool survive a URL
 * change.
 */
private val okHttpClient: OkHttpClient by lazy {
    OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .build()
}

private var retrofit: Retrofit? = null
private var apiServiceInstance: ApiService? = null
private var reportApiInstance: ReportApi? = null

/** Rebuilt when the base URL setting changes, so a test can point the app at its own server. */
@Synchronized
private fun retrofit(): Retrofit {
    val url = ServerConfig.baseUrl()
    retrofit?.let { if (it.baseUrl().toString() == url) return it }
    // The cached services belong to the old Retrofit and are cleared so the getters create new
    // ones.
    apiServiceInstance = null
    reportApiInstance = null
    return Retrofit.Builder()
        .baseUrl(url)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .also { retrofit = it }
}

val apiService: ApiService
    /**
     * These getters and retrofit() all lock on this file's class, so a rebuild cannot interleave
     * with a getter.
     */
    @Synchronized get() {
        // Called first so that a URL change clears the cached service before it is returned.
        val r = retrofit()
        return apiServiceInstance ?: r.create(ApiService::class.java).also { apiServiceInstance = it }
    }

val reportApi: ReportApi
    @Synchronized get() {
        val r = retrofit()
        return reportApiInstance ?: r.create(ReportApi::class.java).also { reportApiInstance = it }
    }

/**
 * Runs one server call and turns its answer into a Result: success with the payload when the code
 * is SUCCESS_CODE and a payload came, otherwise an error with the server's code and message; a
 * thrown exception (no connection, bad answer) becomes an error too.
 */
suspend fun <T> request(block: suspend () -> BaseResponse<T>): Result<T> {
    return try {
        val response = block()
        val data = response.data
        // Code 200 with no payload counts as an error.
        if (response.code == ServerConfig.SUCCESS_CODE && data != null) {
            Result.Success(data)
        } else {
            // An empty message is replaced by a fixed fallback text.
            Result.Error(response.code, response.msg.ifEmpty { "请求失败" })
        }
    } catch (e: CancellationException) {
        // Rethrown so that cancelling the coroutine is not turned into an Error.
        throw e
    } catch (e: Exception) {
        // -1 marks that no answer came; an exception without a message gets a fixed fallback text.
        Result.Error(-1, e.message ?: "网络异常")
    }
}
