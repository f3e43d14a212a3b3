/*
 * Inflates a bound layout for a fragment and returns its root to the framework, then runs an empty
 * setup hook once the view exists.
 */
package com.drabelix.ai.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drabelix.ai.databinding.SampleLayoutBinding
import com.drabelix.ai.view.base.BaseFragment

class SampleFragment : BaseFragment() {
    lateinit var binding: SampleLayoutBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false leaves attaching to the framework, which adds the returned root itself.
        binding = SampleLayoutBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUi()
    }

    private fun initUi() {
    }

}
