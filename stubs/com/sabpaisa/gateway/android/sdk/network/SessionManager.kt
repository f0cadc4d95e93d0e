/*
 * Stand-in for the SabPaisa payment SDK (not served here): the SDK's session, which holds its
 * Retrofit clients (one per SabPaisa endpoint), the payer's VPA and the checkout screen on view.
 * The clients' HTTP client is OfflineCallFactory, so no server is reached; their base URL is a
 * placeholder that is never resolved.
 */
package com.sabpaisa.gateway.android.sdk.network

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import java.lang.reflect.Type
import java.util.concurrent.Executor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

object SessionManager {

    /** The checkout screen on view, told of every answer after its caller. */
    interface Host {
        fun onSdkAnswer(kind: OfflineCallFactory.Kind, paid: Boolean)
    }

    var host: Host? = null

    private var vpa: String? = null

    private val client: Retrofit by lazy {
        val main = Handler(Looper.getMainLooper())
        Retrofit.Builder()
            .baseUrl("https://sabpaisa.invalid/")
            .callFactory(OfflineCallFactory)
            .callbackExecutor(Executor { main.post(it) })
            .addConverterFactory(JsonConverters)
            .build()
    }

    fun cardContainer(): Retrofit? = client

    fun upiContainer(): Retrofit? = client

    fun vpaContainer(): Retrofit? = client

    fun debitCardContainer(): Retrofit? = client

    fun bodyContainer(): Retrofit? = client

    fun setVpa(vpa: String) {
        this.vpa = vpa
    }

    /** Request and answer bodies as JSON (Gson). */
    private object JsonConverters : Converter.Factory() {
        private val gson = Gson()

        override fun requestBodyConverter(
            type: Type, parameterAnnotations: Array<Annotation>, methodAnnotations: Array<Annotation>, retrofit: Retrofit
        ): Converter<*, RequestBody> = Converter<Any, RequestBody> {
            gson.toJson(it, type).toRequestBody("application/json; charset=UTF-8".toMediaType())
        }

        override fun responseBodyConverter(
            type: Type, annotations: Array<Annotation>, retrofit: Retrofit
        ): Converter<ResponseBody, *> = Converter<ResponseBody, Any> { body ->
            body.use { gson.fromJson(it.charStream(), type) }
        }
    }
}
