/*
 * Keeps one order list in the companion object, shared by every caller and every instance, with
 * entries keyed by id. Adding merges the quantity into an existing entry, reducing never lets
 * buytimes drop below 1, and deleting removes all entries with that id. The totals are recomputed
 * on each call by summing per-unit values times buytimes.
 */
package com.raltavik.xyt.mall.VM

import androidx.lifecycle.ViewModel
import com.raltavik.xyt.mall.dataClass.GoodsMallCartDetail

class CartMallOrderViewModel : ViewModel() {
    companion object instance {
        var GoodsOrderMall = mutableListOf<GoodsMallCartDetail>()

        //商品下单
        fun addGoods(goods: GoodsMallCartDetail) {
            var tempOrder = mutableListOf<GoodsMallCartDetail>()
            GoodsOrderMall.forEach { if (it.id == goods.id) tempOrder.add(it) }
            // A new id stores the passed object itself, so later changes made through that
            // reference show up in the list.
            if (tempOrder.isEmpty()) GoodsOrderMall.add(goods)
            else GoodsOrderMall.forEach { if (it.id == goods.id) it.buytimes += goods.buytimes }
        }

        //商品减数量下单
        fun minusGoods(goods: GoodsMallCartDetail) {
            GoodsOrderMall.forEach {
                if (it.id == goods.id) {
                    it.buytimes -= goods.buytimes
                    // Clamps rather than removes: 3 minus 5 gives -2, then 1. Only the delete
                    // methods take an entry out.
                    if (it.buytimes <= 0) it.buytimes = 1
                }
            }
        }

        //商品删除
        fun delGoods(goods: GoodsMallCartDetail) {
            GoodsOrderMall.removeIf { it.id == goods.id }
        }

        //商品ID删除
        fun delGoodsByID(gid: Long) {
            GoodsOrderMall.removeIf { it.id == gid }
        }

        //获取总价格
        fun totalPrice(): Long {
            var total = 0.toLong();
            GoodsOrderMall.forEach { total += (it.priceTotal * it.buytimes) }
            return total;
        }

        //获取总获赠积分
        fun totalScore(): Long {
            var total = 0.toLong();
            GoodsOrderMall.forEach { total += (it.giveScore * it.buytimes) }
            return total;
        }
    }
}
