package com.raltavik.xyt.comFun

import android.content.Context
import android.content.SharedPreferences

/**
 * sharedpreference 的相应处理
 */
class SharedPreferencesUtil {

    /**
     * Cached on first use, so later calls reuse that file whatever context they pass. Each
     * instance keeps its own cache.
     */
    private var sps: SharedPreferences? = null // sp

    private fun getSps(context: Context): SharedPreferences {
        if (sps == null) {
            sps = context.getSharedPreferences("MY_SP_DATA_XML_NAME", Context.MODE_PRIVATE)
        }
        return sps!!
    }

    /**
     * 向sp里面保存 String类型的数据
     * @param key 实现保存数据的键名称
     * @param value 实际需要 保存的数据
     * @param context 上下文
     */
    fun putString(key: String, value: String, context: Context) {
        val editor = getSps(context).edit()
        editor.putString(key, value)
        // commit() writes synchronously on the calling thread, and its success result is not
        // checked.
        editor.commit()
    }

    /**
     * 根据key 得到相应的数据
     * @param key 实现保存数据的键名称
     * @param context 上下文
     * @return 相应的数据
     */
    fun getString(key: String, context: Context): String? {
        var res: String? = null
        // A blank key returns null without reading, the same as a missing key.
        if (key.isNotBlank()) {
            res = getSps(context).getString(key, null)
        }
        return res
    }


}
