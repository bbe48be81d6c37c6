/*
 * Callbacks DuoBaoActivity implements: badge refresh, prize check, page switch, and closing
 * itself.
 */
package com.raltavik.xyt

interface FragmentToDBActivityInterface {
    fun initBirde()
    fun initUserWin()
    fun initFragment(position: Int)
    fun initBackToMall()
}
