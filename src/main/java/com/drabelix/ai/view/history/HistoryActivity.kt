/*
 * Shows stored chats in a list: it binds the layout, wires an adapter whose click opens a chat by
 * its id, and pushes each new result from the view model's live query into that adapter.
 */
package com.drabelix.ai.view.history

import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.drabelix.ai.R
import com.drabelix.ai.databinding.ActivityHistoryBinding
import com.drabelix.ai.utilities.Inset
import com.drabelix.ai.view.base.NavigationActivity

class HistoryActivity : NavigationActivity() {
    private val viewModel by viewModels<HistoryViewModel>()
    private lateinit var binding: ActivityHistoryBinding
    private var historyAdapter: HistoryAdapter? = null

    override fun setContentView() {
        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_history
        )
        Inset.addSystemWindowInsetToPadding(binding.root, true, true, true, true)

        binding.lifecycleOwner = this
        binding.activity = this
        binding.viewModel = viewModel

        // The adapter must exist before it is attached to the list and before the observer below
        // can feed it.
        historyAdapter = HistoryAdapter(listener = { position, item, v ->
            openChatActivity(item.id)
        })

        binding.rvHistory.apply {
            setHasFixedSize(true)
            adapter = historyAdapter
        }

        // Each emission replaces the whole list with a fresh copy, since setData keeps the list it
        // is given.
        viewModel.getChats().observe(this) { data ->
            historyAdapter?.setData(ArrayList(data))
        }
    }

}
