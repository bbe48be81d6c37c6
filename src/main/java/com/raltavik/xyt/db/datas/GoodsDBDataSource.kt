/*
 * Fetches one page of goods from the category endpoint, filtered by category, lottery type and
 * price range, and reports the result through a callback. A caller builds a source with its
 * filters and a callResponse, then calls load once per page. load posts form parameters, and
 * JsonCallback parses the reply into GoodsDBData. A res_code of 1 passes yg_goods_array to call.
 * Any other code, or a request failure, goes to callFailed.
 */
package com.raltavik.xyt.db.datas

import android.util.Log
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.db.dataClass.GoodsDBData
import com.raltavik.xyt.db.dataClass.GoodsDBDetail
import com.raltavik.xyt.httputil.JsonCallback
import com.raltavik.xyt.httputil.RequestManager
import okhttp3.Call

/**
 * Filters are fixed at construction, so each page or filter change needs a new instance.
 * callResult is a var and can be swapped before the reply arrives.
 */
class GoodsDBDataSource(private val pageIndex: Int, private val categoryId: Int, private val lotteryType: Int, private val priceArea: Int, private val orderBy: String,var callResult: callResponse) {
    /**
     * Receiver for load's outcome; callFailed carries no reason.
     */
    interface callResponse {
        fun call(list: ArrayList<GoodsDBDetail>)
        fun callFailed()
    }

    fun load() {
        Log.d("kkk", "GoodsDBDataSource.load():catId" + categoryId + "-pageIndex:" + pageIndex)
        val params = HashMap<String, String>()
        // orderBy is sent twice, here as "operation" and again as "orderby", so both keys always
        // carry the same value.
        params.put("operation", orderBy) //(新品:new、即将揭晓:jiexiaofirst、人气:hot、最低价格，欧气:credit_score)
        params.put("category_id", categoryId.toString())
        params.put("lottery_type", lotteryType.toString())
        params.put("page", pageIndex.toString())
        // Page size is fixed at 10 here, unlike the sources that take it as an argument.
        params.put("pageSize", "10")
        params.put("priceArea", priceArea.toString())//价格区间(0-100,100-500,500-1000,1000-2000,2000-5000)
        params.put("orderby", orderBy)
        params.put("ID_BanBen", constData.instance.ID_BanBen)
        var request = RequestManager()
                .doPost(constData.instance.RIGHT_CATEGORY, null, params)
        request.execute(object : JsonCallback<GoodsDBData>(GoodsDBData::class.java) {
            override fun succeed(call: Call, data: GoodsDBData) {
                Log.d("kkk","succeed:"+data.res_code)
                // Only res_code 1 counts as success; the list is passed on as parsed, even if it
                // is empty.
                if (data.res_code == 1) {
                    callResult.call(data.yg_goods_array)
                } else {
                    callResult.callFailed()
                }
            }

            override fun failed(call: Call, e: Exception) {
                Log.d("kkk","load().failed:"+e)
                callResult.callFailed()
            }


        })

    }

}
