/*
 * Loads one page of the member's winning orders, narrowed by a status filter, and returns them
 * through callResponse. load posts all, page, a fixed page size of 10 and the version id to the
 * Member_Win_Order endpoint, with no extra headers. The reply is parsed into UserWinResultData. A
 * res_code of 1 passes winRecordsList to call. Any other code, or a request failure, calls
 * callFailed.
 */
package com.raltavik.xyt.db.datas

import android.util.Log
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.db.dataClass.UserWinRecordsDetail
import com.raltavik.xyt.db.dataClass.UserWinResultData
import com.raltavik.xyt.httputil.JsonCallback
import com.raltavik.xyt.httputil.RequestManager
import okhttp3.Call

/**
 * all is sent as its decimal string with no range check, so a value outside the listed statuses
 * still reaches the server.
 */
class MemberWinDataSource(private val pageIndex: Int, private val all: Int, var callResult: callResponse) {
    interface callResponse {
        fun call(list: ArrayList<UserWinRecordsDetail>)
        fun callFailed()
    }

    fun load() {
        val params = HashMap<String, String>()
        params.put("all", all.toString())//全部:＝0；待领取：＝1；已领取；＝2；待付款:＝3 ；已完成:＝4；
        params.put("page", pageIndex.toString())
        params.put("pageSize", "10")
        params.put("ID_BanBen", constData.instance.ID_BanBen)
        val request = RequestManager()
                .doPost(constData.instance.Member_Win_Order, null, params)
        request.execute(object : JsonCallback<UserWinResultData>(UserWinResultData::class.java) {
            override fun succeed(call: Call, data: UserWinResultData) {
                // Logs res_code and the list size together, before the success check.
                Log.d("kkk", "succeed:" + data.res_code + "|listsize:" + data.winRecordsList.size)
                if (data.res_code == 1) {
                    callResult.call(data.winRecordsList)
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
