/*
 * Keeps login-related cookies and credential strings as process-wide state in the companion
 * object; clear resets them to empty values.
 */
package com.raltavik.xyt.VModels

import androidx.lifecycle.ViewModel

import okhttp3.Cookie

class CookieViewModel : ViewModel() {

    companion object instance{
        var cookie_OKHttp : MutableList<Cookie> = mutableListOf()      //全局记住okhttp的cookie
        var COOKIE_USERPHONE_FromXML : Cookie? = null
        var COOKIE_USERPASSWORD_FromXML : Cookie? = null

        var USERPHONE_FromXML : String = ""
        var USERPASSWORD_FromXML : String = ""

        fun clear(){
            // Assigns a fresh list rather than emptying the old one, so code still holding the old
            // list keeps its cookies.
            cookie_OKHttp = mutableListOf()
            COOKIE_USERPHONE_FromXML = null
            COOKIE_USERPASSWORD_FromXML  = null
            USERPHONE_FromXML  = ""
            USERPASSWORD_FromXML  = ""
        }

        val expiresAt:Long = 253402300799999 /*max date*/
    }
}
