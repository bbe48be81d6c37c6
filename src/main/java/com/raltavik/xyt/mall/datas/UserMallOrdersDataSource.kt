/*
 * Fetches one page of the user's mall orders, ten per page, filtered by the order_type given at
 * construction, by posting to USERMALLORDERS with the page and ID_BanBen. When res_code equals 1
 * the userorders_list goes to the callResponse; any other code, and any failed request, ends in
 * callFailed.
 */
package com.raltavik.xyt.mall.datas

import android.util.Log
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.httputil.JsonCallback
import com.raltavik.xyt.httputil.RequestManager
import com.raltavik.xyt.mall.dataClass.UserMallOrderDetail
import com.raltavik.xyt.mall.dataClass.UserMallOrdersData
import okhttp3.Call

class UserMallOrdersDataSource(private val pageIndex: Int,
                               private val order_type: String,
                               var callResult: callResponse
    ){
    interface callResponse {
        fun call(list: ArrayList<UserMallOrderDetail>)
        fun callFailed()
    }

    fun load(){
        val map: HashMap<String,String> = HashMap()
        // order_type is sent exactly as given, with no check of its value.
        map["order_type"] = order_type
        map["page"] = pageIndex.toString()
        map["pageSize"] = "10"
        map["ID_BanBen"] = constData.instance.ID_BanBen
        RequestManager().doPost(constData.instance.USERMALLORDERS,null,map)
            .execute(object : JsonCallback<UserMallOrdersData>(UserMallOrdersData::class.java) {
                override fun succeed(call: Call, data: UserMallOrdersData) {
                    // The list size is logged before res_code is checked, so it is read on failure
                    // codes too.
                    Log.d("kkk", "succeed:" + data.res_code+"|listsize:"+data.userorders_list.size)
                    if (data.res_code.equals(1)) {
                        callResult.call(data.userorders_list)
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
