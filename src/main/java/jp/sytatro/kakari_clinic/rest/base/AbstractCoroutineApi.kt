/*
 * Gives API subclasses a shared Retrofit setup and turns Retrofit Responses into bodies or typed
 * ApiException errors. Each request goes through interceptors that can redirect the host and that
 * add the no-cache, bearer token and User-Agent headers. Subclasses wrap their service calls in
 * withApiErrorHandling or withUnusedTokenApiErrorHandling, and both pass the Response to
 * handleApiError, which maps status codes to exceptions. On a token error, generateNewAccessToken
 * stores fresh tokens from the refresh API and the call is retried at most once. Error bodies are
 * parsed into Errors by createErrors, and network IOExceptions become TimeoutException.
 */
package jp.sytatro.kakari_clinic.rest.base


import logging.FirebaseManager
import preference.Preferences
import app.patient.api.TokenRefreshApi

import java.io.IOException
import java.util.concurrent.TimeUnit

import jp.sytatro.kakari_clinic.BaseApplication
import jp.sytatro.kakari_clinic.model.base.ApiException
import jp.sytatro.kakari_clinic.rest.dto.request.RefreshParam
import jp.sytatro.kakari_clinic.rest.dto.response.NullResponse

import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

abstract class AbstractCoroutineApi {

    companion object {
        /**
         * Used for the connect, read and write timeouts, each set on its own rather than as one
         * total.
         */
        private const val DEFAULT_TIME_OUT_SECONDS = 40
    }

    /**
     * Must be assigned before apiClient is first read, because the lazy block reads it only at
     * that moment.
     */
    private val timeoutSeconds: Int

    /**
     * Shared by the header interceptor, requireNewToken and generateNewAccessToken.
     */
    private val preferences by lazy { Preferences() }

    private val apiClient by lazy {
        val timeoutSec = timeoutSeconds.toLong()
        OkHttpClient().newBuilder().apply {
            // -Dapi.server=http://host:port sends every request to that server (path and query kept)
            System.getProperty("api.server")?.toHttpUrlOrNull()?.let { server ->
                addInterceptor { chain ->
                    val url = chain.request().url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
                    chain.proceed(chain.request().newBuilder().url(url).build())
                }
            }
            addInterceptor { chain ->
                val request = chain.request().newBuilder()
                request.addHeader("Cache-Control", "no-cache")
                // Blocks the OkHttp thread while reading the token. The token is read again for
                // every request, so a retry after generateNewAccessToken sends the newly saved
                // token.
                val accessToken = runBlocking { preferences.getAccessToken() }
                // A null or blank token, such as before login, sends the request with no
                // Authorization header.
                if (!accessToken.isNullOrBlank()) {
                    request.addHeader("Authorization", "Bearer $accessToken")
                }
                request.addHeader("User-Agent", BaseApplication.getUserAgent())
                chain.proceed(request.build())
            }
            addInterceptor(HttpLoggingInterceptor().apply {
                // At NONE the interceptor logs nothing.
                level = HttpLoggingInterceptor.Level.NONE
            })
        }
            .connectTimeout(timeoutSec, TimeUnit.SECONDS)
            .readTimeout(timeoutSec, TimeUnit.SECONDS)
            .writeTimeout(timeoutSec, TimeUnit.SECONDS).build()
    }

    /**
     * Unknown response fields are skipped. With explicitNulls off, null properties are left out
     * when encoding, and missing nullable fields decode as null.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        explicitNulls = false
    }

    @JvmField
    protected val retrofit: Retrofit

    /**
     * タイムアウト時間の引数を省略した場合は DEFAULT_TIME_OUT_SECONDS 秒
     * @param timeoutSeconds タイムアウト時間（秒）
     *
     */
    constructor(timeoutSeconds: Int = DEFAULT_TIME_OUT_SECONDS) {
        // This assignment must come before building retrofit, because .client(apiClient) evaluates
        // the lazy client that reads this value.
        this.timeoutSeconds = timeoutSeconds
        retrofit = Retrofit.Builder()
            .baseUrl("https://patient-api.service.example/patients/api/mobile/v1/")
            .client(apiClient)
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()
    }

    fun getJson(): Json {
        return json
    }

    fun getRetrofit(): Retrofit {
        return retrofit
    }

    // トークン発行APIのレスポンス用エラーハンドリング（トークン再発行によるリトライは行わない）
    protected fun <T> requireNewToken(response: Response<T>): T {
        // Any 2xx returns the body as it is. A token error falls to the final branch and is never
        // refreshed here.
        if (response.code() in 200..299) {
            return response.body() as T
        } else if (response.code() == ResponseStatusEnum.SEVER_ERROR.code) {
            throw ApiException.ServerMaintenanceException()
        } else if (response.code() == ResponseStatusEnum.BAD_REQUEST_ERROR.code) {
            throw ApiException.BadRequestException(createErrors(response.errorBody(), false))
        } else {
            val accessToken = runBlocking {preferences.getAccessToken()}
            // アクセストークンの値そのものはログに送らない
            FirebaseManager().logException(IllegalArgumentException("token発行時、予期せぬエラー"), mapOf("HTTPステータスコード" to response.code().toString(), "body" to response.body().toString(), "accessToken" to if (accessToken.isNullOrEmpty()) accessToken.toString() else "***"))
            throw ApiException.UndefinedException()
        }
    }

    /**
     * ApiException is rethrown unchanged so it is not recorded again. Any other non-IO failure is
     * recorded and then rethrown.
     */
    protected suspend fun <T> withApiErrorHandling(shouldHandleError: Boolean, service: suspend () -> Response<T>): T {
        try {
            return service().handleApiError(shouldHandleError, service)!!
        } catch (e: IOException) {
            // An IOException from the retried call or from the token refresh also ends up here, as
            // a TimeoutException with an empty Errors.
            throw ApiException.TimeoutException(createNoBodyErrors(shouldHandleError, e))
        }
        catch (e: ApiException) {
            throw e
        } catch (e: Throwable) {
            FirebaseManager().recordException(e)
            throw e
        }
    }

    /**
     * Passes a null service, so a token error refreshes the tokens but does not retry. The result
     * is discarded, and non-IO failures propagate without being recorded.
     */
    protected suspend fun <T> withUnusedTokenApiErrorHandling(isLogoutBtn: Boolean, service: suspend () -> Response<T>) {
        try {
            service().handleApiError(isLogoutBtn, null)
        } catch (e: IOException) {
            throw ApiException.TimeoutException(createNoBodyErrors(isLogoutBtn, e))
        }
    }

    private suspend fun <T> Response<T>.handleApiError(isLogoutBtn: Boolean, service: (suspend () -> Response<T>)?): T? {
        if (this.code() in 200..299) {
            // A 2xx response with an empty body yields a NullResponse, so callers of endpoints
            // that return no content still get a non-null value.
            return this.body() ?: NullResponse() as T
        } else if (this.code() == ResponseStatusEnum.TOKEN_ERROR.code) {
            // アクセストークンを再発行してからリクエストをやり直す
            generateNewAccessToken()
            // Only one retry is made, and the retried response goes through the same handling
            // without a further retry. With a null service,
            // as in withUnusedTokenApiErrorHandling, the token is still refreshed but null is
            // returned.
            return service?.invoke()?.handleApiError(isLogoutBtn, null)
        } else if (this.code() == ResponseStatusEnum.BAD_REQUEST_ERROR.code) {
            throw ApiException.BadRequestException(createErrors(this.errorBody(), isLogoutBtn))
        } else if (this.code() == ResponseStatusEnum.ACCOUNT_ERROR.code) {
            throw ApiException.ForbiddenException()
        } else if (this.code() == ResponseStatusEnum.NOT_FOUND_ERROR.code) {
            // NOT_FOUND and UNPROCESSABLE_ENTITY both become ServerException carrying the parsed
            // Errors.
            throw ApiException.ServerException(createErrors(this.errorBody(), isLogoutBtn))
        } else if (this.code() == ResponseStatusEnum.UNPROCESSABLE_ENTITY_ERROR.code) {
            throw ApiException.ServerException(createErrors(this.errorBody(), isLogoutBtn))
        } else if (this.code() == ResponseStatusEnum.UPDATE_ERROR.code) {
            throw ApiException.RequireUpVersionException()
        } else if (this.code() == ResponseStatusEnum.SEVER_ERROR.code) {
            throw ApiException.ServerMaintenanceException()
        } else if (this.code() == ResponseStatusEnum.OTHER_ERROR.code) {
            FirebaseManager().logException(IllegalArgumentException("500エラーを検知"), mapOf("body" to this.body().toString()))
            throw ApiException.UndefinedException()
        } else {
            FirebaseManager().logException(IllegalArgumentException("未定義のHTTPステータスコード"), mapOf("HTTPステータスコード" to this.code().toString(), "body" to this.body().toString()))
            throw ApiException.UndefinedException()
        }
    }

    /**
     * A missing refresh token ends the flow with UndefinedException. Otherwise both returned
     * tokens are saved, so the interceptor attaches the new access token to the retry.
     */
    private suspend fun generateNewAccessToken() {
        val refreshToken = preferences.getRefreshToken()
        if (refreshToken.isNullOrEmpty()) {
            FirebaseManager().recordException(IllegalArgumentException("リフレッシュトークンが端末に保存されていない"))
            throw ApiException.UndefinedException()
        }
        val refreshResponse = TokenRefreshApi().refreshToken(RefreshParam(refreshToken))
        preferences.saveTokens(refreshResponse.accessToken, refreshResponse.refreshToken)
    }

    private fun createErrors(responseBody: ResponseBody?, isLogoutBtn: Boolean): Errors {
        try {
            // A null body, or a body whose errors parse to null, is recorded and becomes
            // UndefinedException. A NullPointerException while parsing becomes UndefinedException
            // as well.
            val tmpErrors = responseBody?.errors(json)
            if (tmpErrors == null) {
                FirebaseManager().recordException(IllegalArgumentException("responseBodyが未設定"))
                throw ApiException.UndefinedException()
            } else {
                // Copies the caller's flag into Errors.finish, so the handler of the error can see
                // it.
                tmpErrors.finish = isLogoutBtn
                return tmpErrors
            }
        } catch (e: NullPointerException) {
            FirebaseManager().recordException(IllegalArgumentException("Amazon ALBから返却されたエラー"))
            throw ApiException.UndefinedException()
        }
    }

    private fun createNoBodyErrors(isLogoutBtn: Boolean, e: IOException) : Errors {
        e.printStackTrace()
        // When there is no body to parse, the Errors holds only the finish flag.
        return Errors().apply { this.finish = isLogoutBtn }
    }
}
