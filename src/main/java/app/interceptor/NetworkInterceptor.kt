/*
 * An OkHttp interceptor that passes each request through the chain, and a builder that creates one
 * from a context alone.
 */
package app.interceptor

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

class NetworkInterceptor(
    context: Context,
    url: Any? = null,
    progressListener: Any? = null,
    proxyHost: Any? = null,
    defaultRetry: Any? = null
) : Interceptor {

    class Builder(private val context: Context) {
        fun setEnabled(enabled: Boolean): Builder = this

        fun build(): NetworkInterceptor {
            return NetworkInterceptor(context)
        }
    }

    /**
     * Forwards the original request unmodified and returns the downstream response as is, so
     * installing it changes no traffic.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return chain.proceed(request)
    }
}
