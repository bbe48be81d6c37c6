/*
 * Receives the pay response from the WeChat SDK, turns its error code into a toast for pay
 * results, and then finishes.
 */
package com.raltavik.xyt.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import com.raltavik.xyt.datas.constData
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat returns the pay result here. It shows the result and closes, so the pay screen that sent
 * the request resumes and reloads.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, constData.instance.WX_APP_ID)
        // When the SDK does not handle the intent, the activity closes at once instead of staying
        // open and blank.
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls see the new one, because this
        // instance is reused rather than recreated.
        setIntent(intent)
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        Log.d("kkk", "微信支付结果:" + resp.errCode)
        // Only pay responses get a toast: success, user cancel, and any other code as a failure
        // that asks for another try. Responses of every type still finish the activity.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            val msg = when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> "支付成功"
                BaseResp.ErrCode.ERR_USER_CANCEL -> "支付已取消"
                else -> "支付失败，请重新支付"
            }
            Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
        }
        finish()
    }
}
