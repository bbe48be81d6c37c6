/*
 * Loads one page of mall goods for a category, posting the page, category, ordering and ID_BanBen
 * to GOODSMALL_LIST, and hands goods_list to the callResponse when res_code equals 1. Any other
 * code, and any request failure, ends in callFailed. Page, category and ordering are fixed at
 * construction, so paging through results means building a new instance for each page.
 */
package com.raltavik.xyt.mall.datas

import android.util.Log
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.httputil.JsonCallback
import com.raltavik.xyt.httputil.RequestManager
import com.raltavik.xyt.mall.dataClass.GoodsMallData
import com.raltavik.xyt.mall.dataClass.GoodsMallDetail
import okhttp3.Call

class GoodsMallDataSource(private val pageIndex: Int,
                          private val categoryId: Int,
                          private val orderBy: String,
                          var callResult: callResponse
                          ) {
    interface callResponse {
        fun call(list: ArrayList<GoodsMallDetail>)
        fun callFailed()
    }
    fun load(){
        Log.d("kkk", "GoodsMallDataSource.load():catId" + categoryId + "-pageIndex:" + pageIndex)
        val map: HashMap<String,String> = HashMap()
        // The same orderBy value is sent under both the operation and the orderby keys.
        map["operation"] = orderBy
        map["category_id"] = categoryId.toString()
        map["lottery_type"] = "0"
        map["page"] = pageIndex.toString()
        // Page size is fixed at ten items per request.
        map["pageSize"] = "10"
        map["priceArea"] = "0"
        map["orderby"] = orderBy
        map["ID_BanBen"] = constData.instance.ID_BanBen
        RequestManager().doPost(constData.instance.GOODSMALL_LIST, null, map)
            .execute(object : JsonCallback<GoodsMallData>(GoodsMallData::class.java) {
                override fun succeed(call: Call, data: GoodsMallData) {
                    Log.d("kkk", "succeed:" + data.res_code)
                    if (data.res_code.equals(1)) {
                        callResult.call(data.goods_list)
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
