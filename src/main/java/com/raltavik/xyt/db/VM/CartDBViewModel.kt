/*
 * Keeps a companion-held list of mini cart entries matched by gosid, shared by all callers
 * whatever the ViewModel instance. Adds merge quantities, subtracting clamps the count at 1,
 * deletes drop matching entries, and the total sums price times buyTimes.
 */
package com.raltavik.xyt.db.VM

import androidx.lifecycle.ViewModel

import com.raltavik.xyt.db.dataClass.GoodsDBCartMini

class CartDBViewModel : ViewModel() {
    companion object instance {
        /**
         * 商品迷你实体列表*/
        var GoodsDBCart: MutableList<GoodsDBCartMini> = mutableListOf()

        /**
         * 节点1-添加商品到本地购物车*/
        fun addGoods(goods: GoodsDBCartMini) {
            // When the gosid is already present, only its buyTimes grows, so 1 plus 2 gives 3 and
            // no duplicate entry is added.
            if (GoodsDBCart.filter { it.gosid == goods.gosid }.isEmpty()) {
                GoodsDBCart.add(goods)
            } else {
                GoodsDBCart.forEach {
                    if (it.gosid == goods.gosid) {
                        it.buyTimes += goods.buyTimes
                    }
                }
            }
        }

        /**
         * 节点1.1-从本地购物车减少商品，最少保留1件*/
        fun minusGoods(goods: GoodsDBCartMini) {
            GoodsDBCart.forEach {
                if (it.gosid == goods.gosid) {
                    it.buyTimes -= goods.buyTimes
                    // Subtracting more than is held leaves 1, so 3 minus 4 gives 1 rather than
                    // removing the entry.
                    if (it.buyTimes <= 0) {
                        it.buyTimes = 1
                    }
                }
            }
        }

        /**
         * 节点1.2-从本地购物车删除商品*/
        fun delGoods(goods: GoodsDBCartMini) {
            GoodsDBCart.removeIf { it.gosid == goods.gosid }
        }

        /**
         * 节点1.3-根据销售方案id从本地购物车删除商品*/
        fun delGoodsByID(gosid: Int) {
            GoodsDBCart.removeIf { it.gosid == gosid }
        }

        /**
         * 节点2-计算本地购物车总价*/
        fun totalPrice(): Long {
            var total: Long = 0
            GoodsDBCart.forEach {
                // Entries priced 10 times 2 and 4 times 1 give 24, and an empty list returns 0.
                total += it.priceArea * it.buyTimes
            }
            return total
        }
    }
}
