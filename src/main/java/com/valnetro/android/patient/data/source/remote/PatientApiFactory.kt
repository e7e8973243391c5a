/*
 * Assembles a PatientApi for a given base URL, wiring in RxJava2 call adapters, a Gson converter
 * built by GsonFactory and an OkHttp client whose headers depend on the token.
 */
package com.valnetro.android.patient.data.source.remote

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class PatientApiFactory(private val gsonFactory: GsonFactory,
                        private val clientFactory: HttpClientFactory) {

    /**
     * This token-less overload builds a client that sends no Authorization header.
     */
    fun create(baseUrl: String) = create(baseUrl, null)

    fun create(baseUrl: String, token: String?): PatientApi =
            Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gsonFactory.create()))
                    .client(clientFactory.create(token))
                    .build().create(PatientApi::class.java)

}
