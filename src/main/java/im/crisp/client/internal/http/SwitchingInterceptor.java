/*
 * Routes an OkHttp interceptor chain to one of two handlers, chosen by the integer given at
 * construction.
 */
package im.crisp.client.internal.http;

import ir.dorravo.internal.network.ServiceGeneratorKt;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

/**
 * Interceptor dispatching to one of two interceptors depending on its type
 */
public final class SwitchingInterceptor implements Interceptor {

    public final int type;

    public SwitchingInterceptor(int type) {
        this.type = type;
    }

    @Override
    public final Response a(RealInterceptorChain realInterceptorChain) {
        switch (type) {
            // Only 0 goes to NetworkHelper.intercept; every other value, negative ones included,
            // goes to ServiceGeneratorKt.a.
            case 0:
                return NetworkHelper.intercept(realInterceptorChain);
            default:
                return ServiceGeneratorKt.a(realInterceptorChain);
        }
    }
}
