/*
 * Answers BannerImgAdapter banner clicks by writing a debug log line, whatever the position.
 */
package com.raltavik.xyt.db

import android.util.Log
import com.raltavik.xyt.mall.Adapter.BannerImgAdapter

class GoodsDBDetailBannerClickListener: BannerImgAdapter.OnMyMallBannerClick {
    override fun onClick(position: Int) {
        Log.d("kkk","...")
    }
}
