/*
 * Fetches the mall's goods category list by posting the ID_BanBen value from constData to
 * CATEGORY_LIST_MALL, then reports the outcome to the callResponse given at construction. Only a
 * reply whose res_code equals 1 reaches call with its categoryList; every other code, and any
 * request failure, ends in callFailed.
 */
package com.raltavik.xyt.mall.datas

import android.util.Log
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.httputil.JsonCallback
import com.raltavik.xyt.httputil.RequestManager
import com.raltavik.xyt.mall.dataClass.GoodsCategory
import com.raltavik.xyt.mall.dataClass.GoodsCategoryData
import okhttp3.Call

class GoodsMallCategoryDataSource(var callResult: callResponse){
    /**
     * Each callback outcome, success or failure, is mapped to one of these two methods, so a
     * receiver must handle both.
     */
    interface callResponse {
        fun call(list: ArrayList<GoodsCategory>)
        fun callFailed()
    }

    fun load(){
        val map: HashMap<String,String> = HashMap()
        map["ID_BanBen"] = constData.instance.ID_BanBen
        RequestManager().doPost(constData.instance.CATEGORY_LIST_MALL,null,map)
            .execute(object : JsonCallback<GoodsCategoryData>(GoodsCategoryData::class.java) {
                override fun succeed(call: Call, data: GoodsCategoryData) {
                    Log.d("kkk", "succeed:" + data.res_code+"|"+data)
                    if (data.res_code.equals(1)) {
                        callResult.call(data.categoryList)
                    } else {
                        callResult.callFailed()
                    }
                }

                override fun failed(call: Call, e: Exception) {
                    Log.d("kkk", "load().failed:" + e)
                    callResult.callFailed()
                }
            })
    }
}
