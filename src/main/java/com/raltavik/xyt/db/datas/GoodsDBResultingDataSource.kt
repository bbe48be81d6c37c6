/*
 * Loads one page of recently published results from the HOME_JIEXIAO endpoint and returns them
 * through callResponse. load posts page, pageSize and the version id with a fixed header pair. The
 * reply is parsed into PublishLatestData. A res_code of 1 passes publish_array to call. A
 * different code, or a request failure, calls callFailed.
 */
package com.raltavik.xyt.db.datas

import android.util.Log
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.db.dataClass.PublishLatestData
import com.raltavik.xyt.db.dataClass.PublishLatestDetail
import com.raltavik.xyt.httputil.JsonCallback
import com.raltavik.xyt.httputil.RequestManager
import okhttp3.Call

/**
 * Takes no filter, so the list depends only on pageIndex and pageSize.
 */
class GoodsDBResultingDataSource(private val pageIndex: Int, private val pageSize: Int, var callResult: callResponse) {
    interface callResponse {
        fun call(list: ArrayList<PublishLatestDetail>)
        fun callFailed()
    }

    fun load() {
        val headers = HashMap<String, String>()
        headers.put("key", "value")
        val params = HashMap<String, String>()
        params.put("page", pageIndex.toString())
        params.put("pageSize", pageSize.toString())
        params.put("ID_BanBen", constData.instance.ID_BanBen)
        var request = RequestManager()
                .doPost(constData.instance.HOME_JIEXIAO, headers, params)
        request.execute(object : JsonCallback<PublishLatestData>(PublishLatestData::class.java) {
            override fun succeed(call: Call, data: PublishLatestData) {
                // Success needs both a delivered reply and res_code 1; otherwise the caller gets
                // callFailed.
                if (data.res_code == 1) {
                    callResult.call(data.publish_array)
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
