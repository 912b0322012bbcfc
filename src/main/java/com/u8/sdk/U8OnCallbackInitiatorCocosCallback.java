/*
 * Hands each SDK result, on the SDK main thread, straight to a static method as three arguments
 * with no JSON wrapping; the method must accept (int, int, String), and invocation errors are only
 * printed.
 */
package com.u8.sdk;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class U8OnCallbackInitiatorCocosCallback extends U8SDKOnCallback{

    U8OnCallbackInitiatorCocosCallback(Method method) {
        this.method = method;
    }

    final Method method;

    @Override
    public void onCallback(final int callbackType, final int resultCode, final String data) {
        U8SDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Null receiver because the target is static; the ints are boxed for invoke
                    // and unboxed by reflection.
                    method.invoke(null, callbackType, resultCode, data);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
