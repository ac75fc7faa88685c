/*
 * Wraps a no-argument function and picks, by an integer kind fixed at construction, what the call
 * returns. Most kinds run the function and discard its result. Kinds 0 to 2 then return null, and
 * the other discarding kinds return Unit.INSTANCE. Kind 15 instead returns the function's result
 * as a List, replacing an SSLPeerUnverifiedException with an empty list. Both fields are final, so
 * one instance always performs the same call.
 */
package com.cytario.wallet.core.viewModelExtension;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

public final class SwitchedFunction0 implements Function0 {

    /**
     * The wrapped call; every kind invokes it exactly once per invoke.
     */
    public final Function0 function;
    // Selects which wrapped call this instance performs.
    public final int kind;
    public SwitchedFunction0(int i, Function0 function) {
        this.kind = i;
        this.function = function;

    }

    @Override
    public final Object invoke() {
        // The return value depends only on kind: for example kind 2 returns null, kind 7 returns
        // Unit.INSTANCE, and kind 15 returns the function's own List. Values outside 0 to 28 fall
        // to the default, which behaves like kind 3.
        switch (this.kind) {
            case 0:
                this.function.invoke();
                return null;
            case 1:
                this.function.invoke();
                return null;
            case 2:
                this.function.invoke();
                return null;
            case 3:
                this.function.invoke();
                return Unit.INSTANCE;
            case 4:
                this.function.invoke();
                return Unit.INSTANCE;
            case 5:
                this.function.invoke();
                return Unit.INSTANCE;
            case 6:
                this.function.invoke();
                return Unit.INSTANCE;
            case 7:
                this.function.invoke();
                return Unit.INSTANCE;
            case 8:
                this.function.invoke();
                return Unit.INSTANCE;
            case 9:
                this.function.invoke();
                return Unit.INSTANCE;
            case 10:
                this.function.invoke();
                return Unit.INSTANCE;
            case 11:
                this.function.invoke();
                return Unit.INSTANCE;
            case 12:
                this.function.invoke();
                return Unit.INSTANCE;
            case 13:
                this.function.invoke();
                return Unit.INSTANCE;
            case 14:
                this.function.invoke();
                return Unit.INSTANCE;
            case 15:
                // An unverified TLS peer yields an empty list instead of failing.
                Function0 param = this.function;
                List result;
                try {
                    // The unreachable throw makes the catch clause legal Java, because
                    // Function0.invoke declares no checked exception and the compiler rejects a
                    // catch for a checked exception that the try body cannot throw.
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    } else {
                        // A result that is not a List throws ClassCastException here, which the
                        // catch does not handle.
                        result = (List) param.invoke();
                    }
                } catch (SSLPeerUnverifiedException e) {
                    // Kotlin's shared empty-list singleton, so each caught failure returns the
                    // same instance.
                    result = EmptyList.INSTANCE;
                }
                return result;
            case 16:
                this.function.invoke();
                return Unit.INSTANCE;
            case 17:
                this.function.invoke();
                return Unit.INSTANCE;
            case 18:
                this.function.invoke();
                return Unit.INSTANCE;
            case 19:
                this.function.invoke();
                return Unit.INSTANCE;
            case 20:
                this.function.invoke();
                return Unit.INSTANCE;
            case 21:
                this.function.invoke();
                return Unit.INSTANCE;
            case 22:
                this.function.invoke();
                return Unit.INSTANCE;
            case 23:
                this.function.invoke();
                return Unit.INSTANCE;
            case 24:
                this.function.invoke();
                return Unit.INSTANCE;
            case 25:
                this.function.invoke();
                return Unit.INSTANCE;
            case 26:
                this.function.invoke();
                return Unit.INSTANCE;
            case 27:
                this.function.invoke();
                return Unit.INSTANCE;
            case 28:
                this.function.invoke();
                return Unit.INSTANCE;
            default:
                this.function.invoke();
                return Unit.INSTANCE;
        }
    }

}
