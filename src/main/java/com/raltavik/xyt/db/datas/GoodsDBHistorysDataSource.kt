/*
 * Loads one page of past rounds for one goods id and returns them through callResponse. load posts
 * goods_id, page, size and the version id, with a fixed header pair. A res_code of 1 sends
 * historyList to call. Any other code, or a request failure, sends callFailed.
 */
package com.raltavik.xyt.db.datas

import android.util.Log
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.db.dataClass.GoodsDBHistorysData
import com.raltavik.xyt.db.dataClass.GoodsDBHistorysDetail
import com.raltavik.xyt.httputil.JsonCallback
import com.raltavik.xyt.httputil.RequestManager
import okhttp3.Call

/**
 * gid is a String and is posted unchanged. pageSize is chosen by the caller.
 */
class GoodsDBHistorysDataSource(private val pageIndex: Int, private val pageSize: Int, private val gid:String,var callResult: callResponse) {
    interface callResponse {
        fun call(list: ArrayList<GoodsDBHistorysDetail>)
        fun callFailed()
    }

    fun load() {
        val headers = HashMap<String, String>()
        headers.put("key", "value")
        val params = HashMap<String, String>()
        params.put("goods_id", gid)
        params.put("page", pageIndex.toString())
        // This endpoint takes the page size under "size", not "pageSize".
        params.put("size", pageSize.toString())
        params.put("ID_BanBen", constData.instance.ID_BanBen)
        var request = RequestManager()
                .doPost(constData.instance.GOODS_DB_Historys, headers, params)
        request.execute(object : JsonCallback<GoodsDBHistorysData>(GoodsDBHistorysData::class.java) {
            override fun succeed(call: Call, data: GoodsDBHistorysData) {
                // The list size is logged before res_code is checked, so historyList is read even
                // on a failure code.
                Log.d("kkk","success.historyList:"+data.historyList.size)
                if (data.res_code == 1) {
                    callResult.call(data.historyList)
                } else {
                    callResult.callFailed()
                }
            }

            override fun failed(call: Call, e: Exception) {
                Log.d("kkk","error")
                callResult.callFailed()
            }


        })

    }

}
