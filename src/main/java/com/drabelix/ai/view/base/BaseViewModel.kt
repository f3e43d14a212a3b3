/*
 * Supplies view models with LiveData for progress, error text and a base response, plus a
 * dispatcher that runs coroutines on the IO pool. Uncaught exceptions in coroutines using that
 * dispatcher clear the progress flag and post a message from ResponseHandler to apiError. Jobs
 * registered by name are all cancelled when the view model is cleared.
 */
package com.drabelix.ai.view.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.drabelix.ai.model.BaseModel
import com.drabelix.ai.network.ParserHelper
import com.drabelix.ai.network.ResponseHandler

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import retrofit2.Response

open class BaseViewModel : ViewModel() {

    private val exceptionHandler: CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                // postValue is used because the handler runs on a background thread.
                apiProgress.postValue(false)
                onError(ResponseHandler.handleErrorResponse(exception))
            }
        }

    val dispatcher by lazy { Dispatchers.IO + exceptionHandler }

    var apiProgress : MutableLiveData<Boolean> = MutableLiveData()
    var apiError : MutableLiveData<String> = MutableLiveData()
    var baseApiResponse : MutableLiveData<BaseModel> = MutableLiveData()

    var jobs: HashMap<String, Job> = HashMap()

    private fun onError(message: String?) {
        apiError.postValue(message)
    }

    /**
     * Turns a Retrofit response into an error message through ParserHelper.
     */
    fun <T> onError(response : Response<T>) {
        onError(ParserHelper.baseError(response).message)
    }

    /**
     * Adding a second job under an existing name replaces the entry, so the earlier job is no
     * longer cancelled in onCleared.
     */
    fun addNewJob(name: String, job: Job) {
        jobs.put(name, job)
    }

    override fun onCleared() {
        super.onCleared()
        for ((_, job) in jobs) {
            job.cancel()
        }
    }

}
