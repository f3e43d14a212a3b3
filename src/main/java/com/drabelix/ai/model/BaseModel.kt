package com.drabelix.ai.model

import com.drabelix.ai.network.ApiStatus

/**
 * The outcome of a call to the server: its status and, for an error, the message to show.
 */
data class BaseModel(
    var status: ApiStatus = ApiStatus.LOADING,
    var message: String? = null
)
