/*
 * Stand-in for the SabPaisa payment SDK (not served here): the HTTP client under the SDK's Retrofit
 * services. It reaches no server: every call is answered locally and on the main thread, a payment
 * or a status enquiry with HTTP 503 unless SabPaisaTestHook.paidForTests is set (then 200 with a
 * paid answer), every lookup with 503. After the caller's callback has run, the checkout screen on
 * view (SessionManager.host) is told, so that it shows the outcome.
 */
package com.sabpaisa.gateway.android.sdk.network

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.sabpaisa.gateway.android.sdk.SabPaisaGateway
import com.sabpaisa.gateway.android.sdk.SabPaisaTestHook
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Timeout
import retrofit2.Invocation

object OfflineCallFactory : Call.Factory {

    enum class Kind { PAYMENT, STATUS, LOOKUP }

    const val NOT_AVAILABLE = "The SabPaisa service is not available"

    private val main = Handler(Looper.getMainLooper())

    override fun newCall(request: Request): Call = OfflineCall(request)

    private class OfflineCall(private val request: Request) : Call {
        private var executed = false
        private var canceled = false

        private val kind: Kind = request.tag(Invocation::class.java)?.method()
            ?.getAnnotation(ApiService.Answers::class.java)?.kind ?: Kind.LOOKUP

        override fun request(): Request = request

        override fun execute(): Response {
            executed = true
            return answer(paid())
        }

        override fun enqueue(responseCallback: Callback) {
            executed = true
            main.post {
                val paid = paid()
                if (canceled) {
                    responseCallback.onFailure(this, IOException("Canceled"))
                    return@post
                }
                responseCallback.onResponse(this, answer(paid))
                main.post { SessionManager.host?.onSdkAnswer(kind, paid) }
            }
        }

        private fun paid() = kind != Kind.LOOKUP && SabPaisaTestHook.paidForTests

        private fun answer(paid: Boolean): Response = Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .code(if (paid) 200 else 503)
            .message(if (paid) "OK" else NOT_AVAILABLE)
            .body((if (paid) Gson().toJson(paidAnswer()) else "{}").toResponseBody("application/json".toMediaType()))
            .build()

        override fun cancel() {
            canceled = true
        }

        override fun isExecuted(): Boolean = executed

        override fun isCanceled(): Boolean = canceled

        override fun timeout(): Timeout = Timeout.NONE

        override fun clone(): Call = OfflineCall(request)
    }

    /** What a paid answer carries, for tests that set SabPaisaTestHook.paidForTests. */
    private fun paidAnswer(): Map<String, Any> {
        val details = SabPaisaGateway.current()?.paymentDetails()
        return mapOf(
            "status" to "SUCCESS",
            "sabpaisaTxnId" to UUID.randomUUID().toString(),
            "clientTxnId" to (details?.clientTxnid ?: ""),
            "amount" to (details?.requestAmount ?: 0.0).toString(),
            "transDate" to SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
        )
    }
}
