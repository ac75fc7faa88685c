/*
 * A disposable-effect body that registers a back-press callback with a dispatcher, scoped to a
 * lifecycle owner. It returns the dispose object built around that same callback. Mode 0 treats d
 * as a predictive-back callback, and any other mode treats it as a plain back-handler callback. A
 * callback of the other kind fails the cast. The effect scope argument is only cast.
 */
package androidx.activity.compose;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;

public final class e implements Function1 {
    public final OnBackPressedDispatcher b;
    public final LifecycleOwner c;
    public final OnBackPressedCallback d;
    // Selects which back callback invoke() registers.
    public final int a;

    public e(OnBackPressedDispatcher onBackPressedDispatcher, LifecycleOwner lifecycleOwner, OnBackPressedCallback onBackPressedCallback, int i) {
        this.a = i;
        this.b = onBackPressedDispatcher;
        this.c = lifecycleOwner;
        this.d = onBackPressedCallback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                final PredictiveBackHandlerCallback predictiveBackHandlerCallback = (PredictiveBackHandlerCallback) this.d;
                DisposableEffectScope scope = (DisposableEffectScope) obj;
                // The lifecycle-owner overload of addCallback ties the callback's activity to that
                // owner's lifecycle rather than leaving it registered unconditionally.
                this.b.addCallback(this.c, predictiveBackHandlerCallback);
                // The dispose object wraps the same callback instance that was just added, so
                // registration and disposal stay paired for each run of the effect.
                return new PredictiveBackHandlerKt$PredictiveBackHandler$lambda$7$lambda$6$$inlined$onDispose$1(predictiveBackHandlerCallback);
            default:
                final BackHandlerKt$BackHandler$backCallback$1$1 backCallback = (BackHandlerKt$BackHandler$backCallback$1$1) this.d;
                DisposableEffectScope scope2 = (DisposableEffectScope) obj;
                this.b.addCallback(this.c, backCallback);
                return new BackHandlerKt$BackHandler$lambda$7$lambda$6$$inlined$onDispose$1(backCallback);
        }
    }
}
