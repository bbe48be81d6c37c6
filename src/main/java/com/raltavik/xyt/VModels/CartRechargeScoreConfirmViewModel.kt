/*
 * Holds one process-wide cart of GoodsMallCartDetail entries in the companion object, shared by
 * all instances. Entries are keyed by id: adding a known id adds to its buytimes, subtracting
 * lowers buytimes to no less than 1, and the delete calls drop the id. totalPrice and totalScore
 * read the list as those calls left it.
 */
package com.raltavik.xyt.VModels

import androidx.lifecycle.ViewModel

import com.raltavik.xyt.mall.dataClass.GoodsMallCartDetail

class CartRechargeScoreConfirmViewModel : ViewModel() {
    companion object instance {
        var RechargeScoreOrder : MutableList<GoodsMallCartDetail> = mutableListOf()

        /**
         * A new id stores the passed object itself in the list; for a known id the amounts add up,
         * e.g. an entry held with buytimes 3 and added with 2 ends at 5.
         */
        fun addGoods(goods: GoodsMallCartDetail){
            var sameGoods = RechargeScoreOrder.filter {it.id == goods.id }
            if(sameGoods.isEmpty()){
                RechargeScoreOrder.add(goods)
            }
            else{
                RechargeScoreOrder.forEachIndexed{ index, goodsMallCartData ->
                    if(goodsMallCartData.id == goods.id){
                        goodsMallCartData.buytimes = goodsMallCartData.buytimes + goods.buytimes
                    }
                }
            }

        }
        fun minusGoods(goods: GoodsMallCartDetail){
            RechargeScoreOrder.forEachIndexed{ index, goodsMallCartData ->
                if(goodsMallCartData.id == goods.id){
                    goodsMallCartData.buytimes = goodsMallCartData.buytimes - goods.buytimes
                    // A result of 0 or less is set to 1, e.g. 3 minus 4 gives 1, so only delGoods
                    // or delGoodsByID take an entry out.
                    if(goodsMallCartData.buytimes <= 0){
                        goodsMallCartData.buytimes = 1
                    }
                }
            }
        }
        fun delGoods(goods: GoodsMallCartDetail){
            RechargeScoreOrder.removeIf { it.id == goods.id  }
        }

        fun delGoodsByID(gid: Long){
            RechargeScoreOrder.removeIf { it.id == gid  }
        }
        fun totalPrice() : Long{
            var price :Long = 0
            for (goods in RechargeScoreOrder){
                // Each entry adds priceTotal times buytimes, e.g. 100 × 2 plus 50 × 1 gives 250;
                // an empty list gives 0.
                price = price + goods.priceTotal * goods.buytimes
            }
            return price
        }

        fun totalScore() : Long{
            var score :Long = 0
            for (goods in RechargeScoreOrder){
                score = score + goods.giveScore * goods.buytimes
            }
            return score
        }
    }

}
