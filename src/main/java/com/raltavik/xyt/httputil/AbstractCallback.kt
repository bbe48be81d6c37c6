/*
 * Declares the two outcomes a request callback handles: a failure with its exception, or the raw
 * OkHttp response.
 */
package com.raltavik.xyt.httputil

import okhttp3.Call
import okhttp3.Response

abstract class AbstractCallback {

    abstract  fun failed(call: Call, e: Exception)
    abstract  fun succeed(call: Call, response : Response)

}
