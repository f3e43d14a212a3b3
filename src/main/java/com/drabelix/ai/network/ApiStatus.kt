/*
 * The state of a server call, held in BaseModel.status, which starts as LOADING.
 */
package com.drabelix.ai.network

enum class ApiStatus {
    SUCCESS,
    ERROR,
    LOADING
}
