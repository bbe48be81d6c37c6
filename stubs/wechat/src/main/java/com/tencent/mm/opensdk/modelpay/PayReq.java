// Stand-in for the WeChat open SDK's PayReq, whose own class fails the JVM's bytecode verifier: the fields the app fills.
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;

    @Override
    public int getType() {
        return 5; // ConstantsAPI.COMMAND_PAY_BY_WX
    }

    @Override
    public boolean checkArgs() {
        return appId != null && prepayId != null && sign != null;
    }
}
