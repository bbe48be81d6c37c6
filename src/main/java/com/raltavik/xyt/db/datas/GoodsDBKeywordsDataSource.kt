/*
 * Searches goods by keyword and returns one page of matches through callResponse. load posts the
 * page, a fixed page size of 10, the sort key and keyStr to the keyword-list endpoint. The reply
 * is parsed into the same GoodsDBData as the category list. A res_code of 1 sends yg_goods_array
 * to call; anything else, or a request failure, sends callFailed.
 */
package com.raltavik.xyt.db.datas

import android.util.Log
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.db.dataClass.GoodsDBData
import com.raltavik.xyt.db.dataClass.GoodsDBDetail
import com.raltavik.xyt.httputil.JsonCallback
import com.raltavik.xyt.httputil.RequestManager
import okhttp3.Call

class GoodsDBKeywordsDataSource(private val pageIndex: Int, private val keyStr: String, private val orderBy: String,var callResult: callResponse) {
    interface callResponse {
        fun call(list: ArrayList<GoodsDBDetail>)
        fun callFailed()
    }

    fun load() {
        Log.d("kkk", "GoodsDBKeyDataSource.load():keyStr" + keyStr + "-pageIndex:" + pageIndex)
        val params = HashMap<String, String>()
        params.put("page", pageIndex.toString())
        params.put("pageSize", "10")
        // Unlike the category source, orderBy is sent only as "operation".
        params.put("operation", orderBy)
        // keyStr is posted as given, with no trimming or empty check.
        params.put("keywords", keyStr)
        params.put("ID_BanBen", constData.instance.ID_BanBen)
        var request = RequestManager()
                .doPost(constData.instance.GOODS_KEYWORDS_LIST, null, params)
        request.execute(object : JsonCallback<GoodsDBData>(GoodsDBData::class.java) {
            override fun succeed(call: Call, data: GoodsDBData) {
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
