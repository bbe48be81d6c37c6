// Stand-in for the WeChat open SDK's WXAPIFactory: the SDK's own classes fail the JVM's bytecode verifier
// (no stackmap frames), so under Robolectric createWXAPI hands out a plain IWXAPI (the SDK's interface)
// that behaves as a phone without WeChat: every call answers false, 0 or null, so nothing is ever paid.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import java.lang.reflect.Proxy;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (proxy, method, args) -> {
            Class<?> t = method.getReturnType();
            if (t == boolean.class) return false;
            if (t == int.class) return 0;
            return null;
        });
    }
}
