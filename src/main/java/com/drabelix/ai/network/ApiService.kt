/*
 * Declares the single streaming POST to the completion server and builds one shared Retrofit
 * client for it on first use. HomeRepository executes the call synchronously, and ParserHelper
 * reads the raw body line by line. Gson is used only to serialize the MessageReq body.
 */
package com.drabelix.ai.network

import com.drabelix.ai.Controller
import com.drabelix.ai.R
import com.drabelix.ai.view.chat.MessageReq
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Streaming

/**
 * The completion server. Its address is the base_url setting.
 */
interface ApiService {

    @Streaming
    @POST("v1/completions")
    fun completionsStream(@Body req: MessageReq): Call<ResponseBody>

    companion object {
        // The client is built once, on first access, and the base URL comes from resources, so
        // Controller.instance must exist by then. A read fails after 60 seconds without data.
        val instance: ApiService by lazy {
            Retrofit.Builder()
                .baseUrl(Controller.instance.getString(R.string.base_url))
                .client(OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS).build())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService::class.java)
        }
    }
}
