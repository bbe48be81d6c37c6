/*
 * Turns a JSON string into an instance of the given class, using a new Gson for each call.
 */
package com.raltavik.xyt.httputil

import com.google.gson.Gson

/**
 * 使用Gson解析json
 */
class JsonParser{
    companion object{
        fun <T> parserToBean(jsonStr: String, clz: Class<T> ): T{
            val gson = Gson()
            return gson.fromJson(jsonStr, clz)
        } 
    }
  
}
