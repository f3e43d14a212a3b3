/*
 * Inflates sample_layout with data binding and pads its root view by the top and bottom system
 * window insets.
 */
package com.drabelix.ai.view.activity

import androidx.databinding.DataBindingUtil
import com.drabelix.ai.R
import com.drabelix.ai.databinding.SampleLayoutBinding
import com.drabelix.ai.utilities.Inset.addSystemWindowInsetToPadding
import com.drabelix.ai.view.base.NavigationActivity

class SampleActivity : NavigationActivity() {

    private lateinit var binding: SampleLayoutBinding

    fun initUi(){
        binding.root.addSystemWindowInsetToPadding(top = true, bottom = true)
    }


    override fun setContentView() {
        binding =
            DataBindingUtil.setContentView(this@SampleActivity, R.layout.sample_layout)
        // initUi must follow the binding assignment, since reading an unset lateinit binding
        // throws.
        initUi()
    }
}
