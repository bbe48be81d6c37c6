/*
 * Holds one shared OkHttp client with 10-second connect, read and write timeouts, plus a
 * process-wide cookie jar. The jar keeps only three named cookies from responses: the session id,
 * the user phone and the user password. After every response it rebuilds the list sent with each
 * request, filling a missing phone or password from CookieViewModel. Interceptor lists are read
 * only when initHttpClient builds the client, which the constructor does once, so lists set later
 * need another initHttpClient call.
 */
package com.raltavik.xyt.httputil

import android.util.Log
import com.raltavik.xyt.VModels.CookieViewModel
import com.raltavik.xyt.datas.constData
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

class HttpManager private constructor() {
    companion object{
       /**
        * The JVM initializes the nested holder object on first access, which gives one lazily
        * created HttpManager without explicit locking.
        */
       private object Holder{
            val INSTACE=HttpManager()
        }
        fun instace():HttpManager{
            return Holder.INSTACE
        }

        /**
         * Both methods are synchronized on the jar object, so the map and list are never read and
         * rebuilt at the same time from different threads.
         */
        val MycookieJar = object : CookieJar {
            // Keeps the last cookie seen for each of the three names. Entries persist across
            // responses, so a response without a session cookie keeps the earlier one.
            private val map = HashMap<String, Cookie>()
            private val cookielist: MutableList<Cookie> = ArrayList()
            @Synchronized override fun loadForRequest(url: HttpUrl): List<Cookie> {
                Log.d("kkk", "loadForRequest发送cookielist:" + cookielist.size)
                // Returns a copy, so a later rebuild of cookielist does not change a list already
                // handed out.
                return ArrayList(cookielist)
            }
            @Synchronized override fun saveFromResponse(url: HttpUrl, cookies: MutableList<Cookie>) {

                Log.d("kkk", "saveFromResponse...原来的cookielist:" + cookielist.size)

                for (cookie in cookies) {
                    val name = cookie.name()
                    if (name == constData.instance.ASP_NET_SessionId) {
                        map.put(constData.instance.ASP_NET_SessionId, cookie)
                    } else if (name == constData.instance.COOKIE_KEY_USERPHONE) {
                        map.put(constData.instance.COOKIE_KEY_USERPHONE, cookie)
                    } else if (name == constData.instance.COOKIE_KEY_USERPASSWORD) {
                        map.put(constData.instance.COOKIE_KEY_USERPASSWORD, cookie)
                    }
                }

                // Rebuilt in a fixed order: session id, phone, password. For example, if a later
                // response sets only the session id, it is still sent together with the phone
                // saved earlier.
                cookielist.clear()
                if (map.containsKey(constData.instance.ASP_NET_SessionId)) {
                    map.get(constData.instance.ASP_NET_SessionId)?.let { cookielist.add(it) }
                }
                if (map.containsKey(constData.instance.COOKIE_KEY_USERPHONE)) {
                    map.get(constData.instance.COOKIE_KEY_USERPHONE)?.let { cookielist.add(it) }
                } else {
                    // While no phone cookie has ever been saved, the value from CookieViewModel is
                    // used instead, if it is not null.
                    CookieViewModel.instance.COOKIE_USERPHONE_FromXML?.let { cookielist.add(it) }
                }
                if (map.containsKey(constData.instance.COOKIE_KEY_USERPASSWORD)) {
                    map.get(constData.instance.COOKIE_KEY_USERPASSWORD)?.let { cookielist.add(it) }
                } else {
                    CookieViewModel.instance.COOKIE_USERPASSWORD_FromXML?.let { cookielist.add(it) }
                }

                // A copy is published, so later rebuilds of cookielist do not show through
                // CookieViewModel.
                CookieViewModel.instance.cookie_OKHttp= ArrayList(cookielist)
                Log.d("kkk", "saveFromResponse...保存后的cookielist:" + cookielist.size)
            }
        }
    }

    val timeUnit=TimeUnit.SECONDS
    val connectTimeOut=10L
    val readTimeOut=10L
    val writeTimeOut=10L
    var interceptors=ArrayList<Interceptor>()
    var networkInterceptors=ArrayList<Interceptor>()
    var httpClient:OkHttpClient?=null
    init {
        initHttpClient()
    }

    fun initHttpClient():OkHttpClient{
        val builder = OkHttpClient.Builder()
                .connectTimeout(connectTimeOut, timeUnit)
                .readTimeout(readTimeOut, timeUnit)
                .writeTimeout(writeTimeOut, timeUnit)
        initInterceptor(builder, interceptors)
        initNetworkInterceptor(builder, networkInterceptors)
        // Stores the new client in httpClient as well as returning it, replacing any client built
        // before.
        httpClient = builder.cookieJar(MycookieJar).build()
        return httpClient!!
    }


    /**
     * 设置拦截器
     */
    fun addInterceptor(interceptors:ArrayList<Interceptor>){
        // Replaces the list but leaves the existing client as it is; call initHttpClient
        // afterwards for the change to apply.
        this.interceptors=interceptors
    }
    fun addNetworkInterceptor(interceptors:ArrayList<Interceptor>){
        this.networkInterceptors=interceptors
    }
    fun initInterceptor(builder: OkHttpClient.Builder?, interceptors: ArrayList<Interceptor>?): OkHttpClient.Builder? {
        // A null builder or list makes this a no-op that returns the builder unchanged.
        // Interceptors are added in list order, which is the order OkHttp runs them.
        interceptors?.let {
            for(interceptor in interceptors){
                interceptor?.let {
                    builder?.addInterceptor(interceptor)
                }
            }
        }
        return builder
    }

    fun initNetworkInterceptor(builder: OkHttpClient.Builder?, networkInterceptors: ArrayList<Interceptor>?, ): OkHttpClient.Builder? {
        networkInterceptors?.let {
            for(interceptor in networkInterceptors){
                interceptor?.let {
                    builder?.addNetworkInterceptor(interceptor)
                }
            }
        }
        return builder
    }
}
