package com.drabelix.ai.network

import android.os.Handler
import android.os.Looper
import com.drabelix.ai.Controller
import com.drabelix.ai.R
import com.drabelix.ai.model.BaseModel
import com.google.gson.Gson
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Reads the completion server's stream: lines "data: <JSON string>", ending with "data: [DONE]".
 */
object ParserHelper {
    private const val DATA = "data: "
    private val gson = Gson()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Hands each chunk to StreamResponse as it arrives, then calls back once on the main thread,
     * after the chunks: SUCCESS, or ERROR when the response failed or the stream broke, which
     * also hands on one chunk that starts with R.string.err_req.
     */
    fun responseParser(response: Response<ResponseBody>, callback: (BaseModel) -> Unit) {
        val body = response.body()
        val result = if (!response.isSuccessful || body == null) {
            baseError(response)
        } else {
            try {
                body.source().use { source ->
                    while (true) {
                        val line = source.readUtf8Line() ?: break
                        if (!line.startsWith(DATA)) continue
                        val data = line.removePrefix(DATA)
                        StreamResponse.postValue(if (data == "[DONE]") data else gson.fromJson(data, String::class.java))
                    }
                }
                BaseModel(ApiStatus.SUCCESS)
            } catch (e: Exception) {
                BaseModel(ApiStatus.ERROR, ResponseHandler.handleErrorResponse(e))
            }
        }
        if (result.status == ApiStatus.ERROR) {
            StreamResponse.postValue(Controller.instance.getString(R.string.err_req) + " " + result.message)
        }
        mainHandler.post { callback(result) }
    }

    fun <T> baseError(response: Response<T>): BaseModel {
        val message = response.errorBody()?.string()?.takeIf { it.isNotBlank() }
            ?: response.message().ifEmpty { "The server answered ${response.code()}" }
        return BaseModel(ApiStatus.ERROR, message)
    }
}
