/*
 * Classifies OkHttp requests as specific API calls by matching both the HTTP method and the URL
 * path. One path can therefore back several checks that differ only by method: POST versus DELETE
 * on the session path, and GET versus PUT on the terms path.
 */
package com.valnetro.android.patient.data.source.remote

import javax.inject.Inject

import okhttp3.Request

class EndpointHelper @Inject constructor(){

    companion object {
        private const val HTTP_REQUEST_METHOD_POST = "POST"
        private const val HTTP_REQUEST_METHOD_DELETE = "DELETE"
        private const val HTTP_REQUEST_METHOD_GET = "GET"
        private const val HTTP_REQUEST_METHOD_PUT = "PUT"

        private const val API_URL_PATH_SESSION = "/api/v1/session"
        private const val API_URL_PATH_THERAPY_PLANS = "/api/v1/therapy_plans"
        private const val API_URL_PATH_TERMS = "/api/v1/terms"
    }

    fun isLoginRequest(request: Request): Boolean {
        // The method string is compared case-sensitively, and the path must match exactly. A query
        // string is not part of the path, so "/api/v1/session?x=1" still matches, but
        // "/api/v1/session/" with a trailing slash does not.
        return HTTP_REQUEST_METHOD_POST == request.method() &&
                API_URL_PATH_SESSION == request.url().uri().path
    }

    fun isLogoutRequest(request: Request): Boolean {
        return HTTP_REQUEST_METHOD_DELETE == request.method() &&
                API_URL_PATH_SESSION == request.url().uri().path
    }

    fun isGetTherapyPlansRequest(request: Request): Boolean {
        return HTTP_REQUEST_METHOD_GET == request.method() &&
                API_URL_PATH_THERAPY_PLANS == request.url().uri().path
    }

    fun isGetTermsRequest(request: Request): Boolean {
        return HTTP_REQUEST_METHOD_GET == request.method() &&
                API_URL_PATH_TERMS == request.url().uri().path
    }

    fun isPutTermsRequest(request: Request): Boolean {
        return HTTP_REQUEST_METHOD_PUT == request.method() &&
                API_URL_PATH_TERMS == request.url().uri().path
    }
}
