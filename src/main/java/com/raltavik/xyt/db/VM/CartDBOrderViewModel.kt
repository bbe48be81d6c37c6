/*
 * Keeps a shared in-memory list of cart entries in the companion, so every caller sees the same
 * list whatever ViewModel instance it holds. Entries are matched by gosid. Adding merges
 * quantities, subtracting stops at 1, deleting removes matching entries, and the total sums price
 * times quantity.
 */
package com.raltavik.xyt.db.VM

import androidx.lifecycle.ViewModel

import com.raltavik.xyt.db.dataClass.GoodsDBCartDetail

class CartDBOrderViewModel : ViewModel() {

    companion object instance {
        /**
         * 商品临时列表
         */
        var goodsDBOrderList: MutableList<GoodsDBCartDetail> = mutableListOf()

        /**
         * 节点1-添加商品到临时购物车*/
        fun addGoods(goods: GoodsDBCartDetail) {
            // When the gosid is already in the list, the incoming buytimes is added to the stored
            // entry and the passed object is not kept. For example, 2 plus 3 gives 5.
            if (goodsDBOrderList.filter { it.gosid == goods.gosid }.isEmpty()) {
                goodsDBOrderList.add(goods)
            } else {
                goodsDBOrderList.forEach { it ->
                    if (it.gosid == goods.gosid) {
                        it.buytimes += goods.buytimes
                    }
                }
            }
        }

        /**
         * 节点1.1-从临时购物车减少商品，最少保留1件*/
        fun minusGoods(goods: GoodsDBCartDetail) {
            goodsDBOrderList.forEach {
                if (it.gosid == goods.gosid) {
                    it.buytimes -= goods.buytimes
                    // The count never falls below 1: holding 2 and subtracting 5 leaves 1. Only
                    // the delete methods remove an entry.
                    if (it.buytimes <= 0) {
                        it.buytimes = 1
                    }
                }
            }
        }

        /**
         * 节点1.2-从临时购物车删除商品*/
        fun delGoods(goods: GoodsDBCartDetail) {
            goodsDBOrderList.removeIf { it.gosid == goods.gosid }
        }

        /**
         * 节点1.3-根据销售方案id从临时购物车删除商品*/
        fun delGoodsByID(gosid: Int) {
            goodsDBOrderList.removeIf { it.gosid == gosid }
        }

        /**
         * 节点2-计算临时购物车总价*/
        fun totalPrice(): Long {
            var total: Long = 0
            goodsDBOrderList.forEach {
                // priceArea is widened to Long before the multiply, so the product is computed in
                // Long. A price of 5 times 3 adds 15, and an empty list returns 0.
                total += it.priceArea.toLong() * it.buytimes
            }
            return total
        }
    }
}
