/*
 * Wraps one of two ZhunMouService calls as a Kotlin Function0. A caller holding only the function
 * can then create the Retrofit instance or obtain the API when it calls invoke.
 */
package com.dp.smartscanner.module.count.zhunmou;

import kotlin.jvm.functions.Function0;

public final class ZhunMouInvoker implements Function0 {
    // 0 creates the Retrofit instance, any other value obtains the API
    public final int callType;

    public ZhunMouInvoker(int callType) {
        this.callType = callType;
    }

    @Override
    public final Object invoke() {
        // Each invoke calls the service again, and nothing is cached here.
        switch (this.callType) {
            case 0:
                return ZhunMouService.INSTANCE.createRetrofit();
            default:
                return ZhunMouService.INSTANCE.obtainApi();
        }
    }
}
