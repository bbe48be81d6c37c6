package com.raltavik.xyt.db.dataClass

/**
 * Every field has a default, so it can be built with no arguments; its lotterytype of 0 then
 * matches none of 1–3.
 */
class GoodsDBDetail
(
    val gosid:Int           = 0		  //--商品唯一Id(跳转到该商品)
    ,val bid:Int            = 0		  //--品牌id
    ,val cid:Int            = 0		  //--商品分类id
    ,val gid:Int            = 0		  //--商品Goodsid
    ,val maxBuy:Int         = 0		  //--最大购买数
    ,val periodCurrent:Int  = 0	  //--期号
    ,val periodMax:Int      = 0      //--最大期号
    ,val priceArea:Int      = 0			  //--区域价格(抢购价格)
    ,val priceSell:Int      = 0            //--原价(市场价格)
    ,val priceTotal:Int     = 0        //--总价(进度)
    ,val showImages:String  = ""       //--显示图片
    ,val lotterytype:Int    = 0       //--赔率类型(1普通赔率，2中等赔率，3难赔率)
    ,val title:String       = ""     //--商品标题
)
