/*
 * Runs the same cart logic as the confirm model, but over GoodsCartData keyed by gid and kept in a
 * process-wide list in the companion object. addGoods merges buyTimes for a known gid, minusGoods
 * lowers it no further than 1, the delete calls remove the gid, and the totals sum over whatever
 * remains.
 */
package com.raltavik.xyt.VModels

import androidx.lifecycle.ViewModel

import com.raltavik.xyt.mall.dataClass.GoodsCartData

class CartRechargeScoreViewModel : ViewModel() {
    companion object instance {
        var GoodsCartMall : MutableList<GoodsCartData> = mutableListOf()

        /**
         * The first object added for a gid stays in the list and later buyTimes add onto it, e.g.
         * adding 2 and then 3 gives one entry with 5.
         */
        fun addGoods(goods: GoodsCartData){
            var sameGoods = GoodsCartMall.filter {it.gid == goods.gid }
            if(sameGoods.isEmpty()){
                GoodsCartMall.add(goods)
            }
            else{
                GoodsCartMall.forEachIndexed{ index, goodsMallCartData ->
                    if(goodsMallCartData.gid == goods.gid){
                        goodsMallCartData.buyTimes = goodsMallCartData.buyTimes + goods.buyTimes
                    }
                }
            }

        }
        fun minusGoods(goods: GoodsCartData){
            GoodsCartMall.forEachIndexed{ index, goodsMallCartData ->
                if(goodsMallCartData.gid == goods.gid){
                    goodsMallCartData.buyTimes = goodsMallCartData.buyTimes - goods.buyTimes
                    if(goodsMallCartData.buyTimes <= 0){
                        goodsMallCartData.buyTimes = 1
                    }
                }
            }
        }
        fun delGoods(goods: GoodsCartData){
            GoodsCartMall.removeIf { it.gid == goods.gid  }
        }

        fun delGoodsByID(gid: Long){
            GoodsCartMall.removeIf { it.gid == gid  }
        }
        fun totalPrice() : Long{
            var price :Long = 0
            for (goods in GoodsCartMall){
                // Uses price per unit, e.g. entries of price 30 with buyTimes 2 and price 10 with
                // buyTimes 1 give 70.
                price = price + goods.price * goods.buyTimes
            }
            return price
        }

        fun totalScore() : Long{
            var score :Long = 0
            for (goods in GoodsCartMall){
                score = score + goods.giveScore * goods.buyTimes
            }
            return score
        }
    }

}
