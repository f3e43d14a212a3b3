/*
 * Hands the screen the repository's live chat query, which the screen observes for list updates.
 */
package com.drabelix.ai.view.history

import com.drabelix.ai.db.entity.ChatEntity
import com.drabelix.ai.repository.HomeRepository
import com.drabelix.ai.view.base.BaseViewModel
import io.objectbox.android.ObjectBoxLiveData

class HistoryViewModel : BaseViewModel() {

    fun getChats(): ObjectBoxLiveData<ChatEntity> {
        return HomeRepository.getChats()
    }
}
