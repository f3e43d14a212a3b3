/*
 * Supplies a fixed list of BaseFragment pages to a ViewPager2. createFragment and getItem return
 * the stored instances, and setData swaps the whole list in place.
 */
package com.drabelix.ai.common

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.drabelix.ai.view.base.BaseFragment

class ViewPagerAdapter(
    fragmentActivity: FragmentActivity?,
    private var fragments: List<BaseFragment>
) :
    FragmentStateAdapter(fragmentActivity!!) {
    /**
     * The passed list must really be an ArrayList at runtime, or this cast throws. It stays the
     * same object as fragments, so setData also changes the caller's list.
     */
    var fragmentList = fragments as ArrayList<BaseFragment>

    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }

    fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    fun setData(list: List<BaseFragment>) {
        fragmentList.clear() // 清空数据
        fragmentList.addAll(list) // 填充数据
        // Every page is refreshed, since no finer change is reported.
        notifyDataSetChanged()
    }
}
