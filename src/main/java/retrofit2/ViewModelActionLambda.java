/*
 * Delivers a Retrofit call outcome to a Callback when run. Kind 0 holds a Response and any other
 * kind holds a Throwable, and both report against the ExecutorCallbackCall held in the wrapper's b
 * field.
 */
package retrofit2;

import java.io.IOException;

public final class ViewModelActionLambda implements Runnable {
    public final int kind;

    public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 wrapper;

    public final Callback callback;

    public final Object value;

    public ViewModelActionLambda(DefaultCallAdapterFactory$ExecutorCallbackCall$1 wrapper, Callback callback, Object obj, int i) {
        this.kind = i;
        this.wrapper = wrapper;
        this.callback = callback;
        this.value = obj;
    }

    @Override
    public void run() {
        int i = this.kind;
        DefaultCallAdapterFactory$ExecutorCallbackCall$1 callbackWrapper = this.wrapper;

        switch (i) {
            case 0:
                Response response = (Response) this.value;
                DefaultCallAdapterFactory.ExecutorCallbackCall executorCallbackCall = callbackWrapper.b;
                // If b.b() on the wrapped call returns true, the response is dropped, and
                // onFailure gets an IOException with the message "Canceled" instead.
                if (executorCallbackCall.b.b()) {
                    this.callback.onFailure(executorCallbackCall, new IOException("Canceled"));
                } else {
                    this.callback.onResponse(executorCallbackCall, response);
                }
                return;

            default:
                Throwable throwable = (Throwable) this.value;
                this.callback.onFailure(callbackWrapper.b, throwable);
                return;
        }

    }
}
