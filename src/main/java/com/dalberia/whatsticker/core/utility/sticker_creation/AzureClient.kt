/*
 * Builds an Api whose OkHttp client adds the given subscription key to every request. Each
 * getClient call creates a new OkHttp client and Retrofit instance, so reusing the returned Api
 * avoids rebuilding them.
 */
package com.dalberia.whatsticker.core.utility.sticker_creation

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object AzureClient {
    fun getClient(apikey: String): Api {

        val client: OkHttpClient = OkHttpClient.Builder()
            .addInterceptor(
                object : Interceptor {
                    override fun intercept(chain: Interceptor.Chain): Response {
                        // OkHttp requests are immutable, so the key header is added to a rebuilt
                        // copy.
                        val request: Request = chain.request().newBuilder()
                            .addHeader("Ocp-Apim-Subscription-Key", apikey)
                            .build()
                        return chain.proceed(request)
                    }
                }
            ).build()

        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("imageSearch.baseUrl", Api.BASE_URL))
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()

        return retrofit.create(Api::class.java)
    }
}
