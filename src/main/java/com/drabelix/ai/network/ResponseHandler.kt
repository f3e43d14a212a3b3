/*
 * Maps a thrown exception to the short message the screen shows, checking the most specific types
 * first.
 */
package com.drabelix.ai.network

import java.io.IOException
import java.net.SocketTimeoutException
import retrofit2.HttpException

/**
 * Turns a failed call into the message the screen shows.
 */
object ResponseHandler {

    fun handleErrorResponse(throwable: Throwable): String {
        // Order matters: SocketTimeoutException is an IOException, so testing IOException first
        // would hide the timeout message.
        return when (throwable) {
            is SocketTimeoutException -> "The server took too long to answer"
            is HttpException -> "The server answered ${throwable.code()}"
            is IOException -> "The server could not be reached"
            else -> throwable.message ?: throwable.toString()
        }
    }
}
