/*
 * Fetches one page of the user's JiFen order records, ten per page, by posting the page number and
 * ID_BanBen to UserJiFenOrders. The reply is parsed as UserWinResultData, and its winRecordsList
 * goes to the callResponse only when res_code equals 1; other codes and request failures go to
 * callFailed.
 */
package com.raltavik.xyt.mall.datas

import android.util.Log
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.db.dataClass.UserWinRecordsDetail
import com.raltavik.xyt.db.dataClass.UserWinResultData
import com.raltavik.xyt.httputil.JsonCallback
import com.raltavik.xyt.httputil.RequestManager
import okhttp3.Call

class UserJiFenOrdersDataSource(private val pageIndex: Int,
                                var callResult: callResponse
    ){
    interface callResponse {
        fun call(list: ArrayList<UserWinRecordsDetail>)
        fun callFailed()
    }

    fun load(){
        val map: HashMap<String,String> = HashMap()
        map["page"] = pageIndex.toString()
        map["pageSize"] = "10"
        map["ID_BanBen"] = constData.instance.ID_BanBen
        RequestManager().doPost(constData.instance.UserJiFenOrders,null,map)
            .execute(object : JsonCallback<UserWinResultData>(UserWinResultData::class.java) {
                override fun succeed(call: Call, data: UserWinResultData) {
                    // The list size is read for logging before res_code is checked, so it is read
                    // even when the reply will be treated as a failure.
                    Log.d("kkk", "succeed:" + data.res_code+"|listsize:"+data.winRecordsList.size)
                    if (data.res_code.equals(1)) {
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
