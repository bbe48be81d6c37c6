/*
 * Takes the category list from the data source, adds a fixed all-goods entry, sorts by cateType
 * and replaces the fragment's list before refreshing its adapter on the UI thread; failures are
 * only logged.
 */
package com.raltavik.xyt.mall

import android.util.Log
import com.raltavik.xyt.mall.dataClass.GoodsCategory
import com.raltavik.xyt.mall.datas.GoodsMallCategoryDataSource

class GoodsCategoryCallback(val owner: GoodsMallFragment): GoodsMallCategoryDataSource.callResponse {
    override fun call(list: ArrayList<GoodsCategory>) {
        Log.d("kkk", "list_server:$list")
        // An empty result leaves the owner's existing list and adapter unchanged.
        if (list.size>0) {
            owner.goodsCategoryList.clear()
            //加初始标志位置，用于存储和获取1个特殊标签；
            list.add(GoodsCategory(100000,"全部商品",1))
            if (list.size>1) {
                // The added entry is placed by its cateType of 1, and the caller's list is changed
                // in place.
                list.sortBy { it.cateType }
            }
            owner.goodsCategoryList.addAll(list)
        // Nothing is refreshed once the owner is detached.
        owner.activity?.runOnUiThread{
                owner.bindingGoodsMall.rlGoodsMallType.adapter?.notifyDataSetChanged()

        }
    }
    }

    override fun callFailed() {
        Log.d("kkk", "请求商品类目失败")
    }

}
