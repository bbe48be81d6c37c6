/*
 * Loads one page of user buy records for one goods id and period and returns them through
 * callResponse. load posts goods_id, period, page, pageSize and the version id with a fixed header
 * pair. The reply is parsed into GoodsDBUserBuyRecordsData. A res_code of 1 passes memberYg_list
 * to call. Any other code, or a request failure, calls callFailed.
 */
package com.raltavik.xyt.db.datas

import android.util.Log
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.db.dataClass.GoodsDBUserBuyRecordsData
import com.raltavik.xyt.db.dataClass.UserBuyRecordsDetail
import com.raltavik.xyt.httputil.JsonCallback
import com.raltavik.xyt.httputil.RequestManager
import okhttp3.Call

/**
 * gid and period together pick the round whose records are listed. Both are Strings posted
 * unchanged.
 */
class GoodsDBUserBuyRecordsDataSource(private val pageIndex: Int, private val pageSize: Int, private val gid:String, private val period:String,var callResult: callResponse) {
    interface callResponse {
        fun call(list: ArrayList<UserBuyRecordsDetail>)
        fun callFailed()
    }

    fun load() {
        val headers = HashMap<String, String>()
        headers.put("key", "value")
        val params = HashMap<String, String>()
        params.put("goods_id", gid)
        // period narrows the records to one round of the goods; the history source sends only
        // goods_id.
        params.put("period",period)
        params.put("page", pageIndex.toString())
        params.put("pageSize", pageSize.toString())
        params.put("ID_BanBen", constData.instance.ID_BanBen)
        var request = RequestManager()
                .doPost(constData.instance.GOODS_DB_BuyRecords, headers, params)
        request.execute(object : JsonCallback<GoodsDBUserBuyRecordsData>(GoodsDBUserBuyRecordsData::class.java) {
            override fun succeed(call: Call, data: GoodsDBUserBuyRecordsData) {
                // The size of memberYg_list is logged before res_code is checked.
                Log.d("kkk","success.memberYg_list:"+data.memberYg_list.size)
                if (data.res_code == 1) {
                    callResult.call(data.memberYg_list)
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
