package com.raltavik.xyt.httputil

import okhttp3.Call
import okhttp3.FormBody
import okhttp3.Request

/**
 * Form-encoded POST through HttpManager's client (and so its cookie jar). doPost builds the call,
 * execute sends it; null values are left out.
 */
class RequestManager {
    private var call: Call? = null

    fun doPost(url: String, header: Map<String, Any?>?, params: Map<String, Any?>?): RequestManager {
        val form = FormBody.Builder()
        params?.forEach { (k, v) -> if (v != null) form.add(k, v.toString()) }
        val builder = Request.Builder().url(url).post(form.build())
        header?.forEach { (k, v) -> if (v != null) builder.addHeader(k, v.toString()) }
        call = HttpManager.instace().httpClient!!.newCall(builder.build())
        return this
    }

    fun <T> execute(callback: JsonCallback<T>) {
        call?.enqueue(callback)
    }
}
