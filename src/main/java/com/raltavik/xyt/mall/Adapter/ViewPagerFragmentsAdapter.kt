/*
 * Supplies a ViewPager2 with a fixed list of fragments, one page per entry: getItemCount returns
 * the list size and createFragment returns the stored instance at that position.
 */
package com.raltavik.xyt.mall.Adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPagerFragmentsAdapter : FragmentStateAdapter {
    private val list: List<Fragment>

    constructor(fa: FragmentActivity, list: List<Fragment>) : super(fa) {
        this.list = list
    }

    override fun getItemCount(): Int {
        return list.size
    }
    override fun createFragment(position: Int): Fragment {
        return list[position]
    }

}
