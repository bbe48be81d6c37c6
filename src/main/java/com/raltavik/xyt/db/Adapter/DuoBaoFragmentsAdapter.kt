/*
 * Feeds a ViewPager2 from a fixed fragment list: the page count is the list size, and each page
 * returns the list's existing fragment at that index.
 */
package com.raltavik.xyt.db.Adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class DuoBaoFragmentsAdapter: FragmentStateAdapter {
    private val list:List<Fragment>

    constructor(fa: FragmentActivity,list:List<Fragment>):super(fa){
        this.list=list
    }
    override fun getItemCount(): Int {
        return list.size
    }

    override fun createFragment(position: Int): Fragment {
        return list[position]
    }
}
