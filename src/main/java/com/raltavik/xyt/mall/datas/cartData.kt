/*
 * Holds one app-wide shopping cart as LiveData of integer lists.
 */
package com.raltavik.xyt.mall.datas

import androidx.lifecycle.MutableLiveData

class cartData {
    //购物车
    companion object {
        val ShoppingCart: MutableLiveData<List<Int>> = MutableLiveData()

    }
}
