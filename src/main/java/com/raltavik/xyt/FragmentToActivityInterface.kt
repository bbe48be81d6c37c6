/*
 * Declares two host callbacks: initBirde, and initFragment with a page position.
 */
package com.raltavik.xyt

interface FragmentToActivityInterface {
    fun initBirde()
    fun initFragment(position: Int)
}
