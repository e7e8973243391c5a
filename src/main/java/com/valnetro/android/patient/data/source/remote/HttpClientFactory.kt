/*
 * Builds the OkHttp clients used for API calls and post-processes their responses. create() stacks
 * three application interceptors in this order: one sets the User-Agent, ResponseInterceptor
 * inspects and may rewrite the response, and, only when a token is given, one sets the
 * Authorization header. Because interceptors run in the order added, ResponseInterceptor sees each
 * response after the token interceptor has run and before the caller receives it.
 * ResponseInterceptor turns 401 replies into bus events, raises a terms event from a response
 * header, and reshapes the bodies of two endpoints.
 */
package com.valnetro.android.patient.data.source.remote

import com.valnetro.android.patient.core.bus.RxBus
import com.valnetro.android.patient.core.bus.event.Events
import com.valnetro.android.patient.terms.event.StartTermsScreen

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import org.json.JSONObject

class HttpClientFactory @Inject constructor(private val rxBus: RxBus,
                                            private val httpRequestHeader: HttpRequestHeader,
                                            private val endpointHelper: EndpointHelper) {

    companion object {
        /**
         * Both timeouts are in seconds, so a connect or read wait longer than 60 seconds fails the
         * call.
         */
        private const val CONNECTION_TIMEOUT_SECONDS: Long = 60
        private const val READ_TIMEOUT_SECONDS: Long = 60
    }

    fun create(token: String?): OkHttpClient {
        return OkHttpClient.Builder()
                .connectTimeout(CONNECTION_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(getDefaultHeaderInterceptor())
                .addInterceptor(ResponseInterceptor(rxBus, endpointHelper))
                .apply {
                    // Null and empty tokens both skip the Authorization interceptor, so such a
                    // client sends requests without a token. This check is what makes the !! below
                    // safe from a null.
                    if (token.isNullOrEmpty().not()) {
                        addInterceptor(getAuthenticationHeaderInterceptor(token!!))
                    }
                }
                .build()
    }

    private fun getDefaultHeaderInterceptor() = Interceptor { chain ->
        val request = chain.request()
        // header() replaces any User-Agent already on the request rather than adding a second one.
        chain.proceed(request.newBuilder()
                .header(httpRequestHeader.userAgentKey, httpRequestHeader.userAgentValue)
                .method(request.method(), request.body())
                .build())
    }

    private fun getAuthenticationHeaderInterceptor(token: String) = Interceptor { chain ->
        val request = chain.request()
        chain.proceed(request.newBuilder()
                .header(httpRequestHeader.tokenKey, httpRequestHeader.createTokenValue(token))
                .method(request.method(), request.body())
                .build())
    }

    private fun getLoggingInterceptor(): Interceptor {
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        return loggingInterceptor
    }

    class ResponseInterceptor(private val rxBus: RxBus,
                              private val endpointHelper: EndpointHelper) : Interceptor {

        companion object {
            private const val HTTP_STATUS_CODE_UNPROCESSABLE_ENTITY = 422
            private const val HTTP_STATUS_CODE_UNAUTHORIZED = 401

            private const val RESPONSE_HEADER_KEY_TERMS_UPDATED = "terms-updated"

            private const val ORIGINAL_JSON_KEY_THERAPY_PLANS = "collection"
            private const val JSON_KEY_THERAPY_PLANS = "therapy_plans"
        }

        /**
         * The status range decides the handling. 4xx may emit session events and 5xx passes
         * through. Every other code, such as 2xx or 3xx, goes through the header check and the
         * body rewrites.
         */
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            var response = chain.proceed(request)

            // Responses without a body are returned before any classification, so they never emit
            // events or get rewritten.
            if (response.body() == null) return response

            when (response.code()) {
                in 400..499 -> {

                    // A 422 reply to a login request is returned as is. A 401 on any request other
                    // than logout sends FinishActivity and then Logout. A 401 from logout itself
                    // sends nothing.
                    if (endpointHelper.isLoginRequest(request) && response.code() == HTTP_STATUS_CODE_UNPROCESSABLE_ENTITY) {
                        // wrong login data, do nothing
                    } else if (endpointHelper.isLogoutRequest(request).not() && response.code() == HTTP_STATUS_CODE_UNAUTHORIZED) {
                            rxBus.send(Events.FinishActivity())
                            rxBus.send(Events.Logout())
                    }

                }
                in 500..599 -> {

                    // server errors are passed on unchanged

                }
                else -> {

                    // This runs before the body rewrite, so the header is read from the server's
                    // own response.
                    checkResponseHeader(request, response)

                    response = when {
                        endpointHelper.isGetTherapyPlansRequest(request) -> createTherapyPlansResponse(response)
                        endpointHelper.isPutTermsRequest(request) -> createEmptyResponse(response)
                        else -> response
                    }

                }
            }

            return response
        }

        /**
         * Only the header's presence matters: any value, even an empty one, starts the terms
         * screen, and only for therapy-plan GET requests.
         */
        private fun checkResponseHeader(request: Request, response: Response) {
            if (endpointHelper.isGetTherapyPlansRequest(request)
                    && response.header(RESPONSE_HEADER_KEY_TERMS_UPDATED) != null) {
                rxBus.send(StartTermsScreen())
            }
        }

        /**
         * Swaps the body for "{}" while keeping the content type, so the caller parses an empty
         * object whatever the server sent.
         */
        private fun createEmptyResponse(response: Response): Response =
            response.newBuilder()
                    .body(ResponseBody.create(response.body()!!.contentType(), JSONObject().toString()))
                    .build()

        /**
         * Renames the top-level key. For example, {"collection":[a,b],"page":1} becomes an object
         * holding "therapy_plans":[a,b] and "page":1. string() consumes the original body.
         * JSONObject throws if the body is not a JSON object, and getJSONArray throws if
         * "collection" is missing or is not an array.
         */
        private fun createTherapyPlansResponse(response: Response): Response {
            val json = JSONObject(response.body()!!.string())
            json.put(JSON_KEY_THERAPY_PLANS, json.getJSONArray(ORIGINAL_JSON_KEY_THERAPY_PLANS))
            json.remove(ORIGINAL_JSON_KEY_THERAPY_PLANS)

            return response.newBuilder()
                    .body(ResponseBody.create(response.body()!!.contentType(), json.toString()))
                    .build()
        }

    }

}
