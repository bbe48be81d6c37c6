/*
 * Holds the shopping cart as a list in the companion object, shared across all callers, with
 * GoodsCartData entries keyed by gid. Adding sums buyTimes into a matching entry or appends a new
 * one. Reducing clamps buyTimes at 1, and deleting drops all entries with that gid. The totals
 * multiply price or giveScore by buyTimes on each call.
 */
package com.raltavik.xyt.mall.VM

import androidx.lifecycle.ViewModel
import com.raltavik.xyt.mall.dataClass.GoodsCartData

class CartMallViewModel : ViewModel() {
    companion object instance {
        var GoodsCartMall = mutableListOf<GoodsCartData>()

        //商品加购物车
        fun addGoods(goods: GoodsCartData) {
            var tempCar = mutableListOf<GoodsCartData>()
            GoodsCartMall.forEach { if (it.gid == goods.gid) tempCar.add(it) }
            // With no match the caller's object joins the cart; otherwise only the matching
            // entries' counts grow, e.g. 2 plus 3 gives 5.
            if (tempCar.isEmpty()) GoodsCartMall.add(goods)
            else GoodsCartMall.forEach { if (it.gid == goods.gid) it.buyTimes += goods.buyTimes }
        }

        //商品减数量购物车
        fun minusGoods(goods: GoodsCartData) {
            GoodsCartMall.forEach {
                if (it.gid == goods.gid) {
                    it.buyTimes -= goods.buyTimes
                    // Example: 2 minus 4 gives -2, reset to 1.
                    if (it.buyTimes <= 0) it.buyTimes = 1L
                }
            }
        }

        //商品删除
        fun delGoods(goods: GoodsCartData) {
            GoodsCartMall.removeIf { it.gid == goods.gid }
        }

        //商品GID删除
        fun delGoodsByID(gid: Long) {
            GoodsCartMall.removeIf { it.gid == gid }
        }

        //获取购物车总价格
        fun totalPrice(): Long {
            var total = 0.toLong();
            GoodsCartMall.forEach { total += (it.price * it.buyTimes) }
            return total;
        }

        //获取购物车获赠积分
        fun totalScore(): Long {
            var total = 0.toLong();
            GoodsCartMall.forEach { total += (it.giveScore * it.buyTimes) }
            return total;
        }
    }
}
