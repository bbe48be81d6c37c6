/*
 * Requests one page of the user's orders for a given status with a POST form, and reports back
 * through callResponse. load builds the form fields and posts them to USER_DB_ORDERS. Once the
 * response is parsed as UserDBOrdersData, the order list goes to call only when res_code is 1; any
 * other code, or a failed request, goes to callFailed.
 */
package com.raltavik.xyt.db.datas

import android.util.Log
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.db.dataClass.UserDBOrderDetail
import com.raltavik.xyt.db.dataClass.UserDBOrdersData
import com.raltavik.xyt.httputil.JsonCallback
import com.raltavik.xyt.httputil.RequestManager
import okhttp3.Call

//用户：分页获取订单列表
class UserDBOrdersDataSource(private val pageIndex: Int, private val status: Int,var callResult: callResponse) {
    //pageSize:每页显示条数 用POST方式提交数据
    //page:当前页 用POST方式提交数据

    fun load(){
        val map=HashMap<String,String>()
        map["status"] =status.toString()
        map["page"]  =pageIndex.toString()
        // Page size is fixed at ten here; callers choose only the page and the status.
        map["pageSize"] ="10"
        map["time"] ="0"
        map["ID_BanBen"] =constData.instance.ID_BanBen
        RequestManager().doPost(constData.instance.USER_DB_ORDERS,null,map)
            .execute(object : JsonCallback<UserDBOrdersData>(UserDBOrdersData::class.java) {
                override fun succeed(call: Call, data: UserDBOrdersData) {
                    Log.d("kkk", "succeed:"+data.res_code+"|listsize:"+data.member_records_list.size)
                // Only res_code 1 counts as success, so an empty list with code 1 still reaches
                // call, not callFailed.
                if (data.res_code==1){
                    callResult.call(data.member_records_list)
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

    /**
     * Each of the two callback paths in load ends in one of these methods.
     */
    interface callResponse {
        fun call(list: ArrayList<UserDBOrderDetail>)
        fun callFailed()
    }



}
