/*
 * No-argument Kotlin function whose two untyped fields are read as different types depending on
 * the variant. For 0 and 1, scope is cast to CoroutineScope and state to BottomSheetState, and
 * both go to BuildersKt.c with a new screen block built from the state. Any other variant casts
 * scope to Function1 and calls it with the isUserLoggedIn flag read from state as a
 * BotsListUiModel.
 */
package com.cytario.bot.presentation.list;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class BotsListSheetCallback implements Function0<Unit> {
    public final int variant;
    /**
     * Typed Object because its runtime type depends on the variant; pairing a variant with the
     * wrong objects fails with ClassCastException inside invoke.
     */
    public final Object scope;
    public final Object state;

    public BotsListSheetCallback(int i, Object o, Object o1) {
        variant = i;
        scope = o;
        state = o1;
    }

    @Override
    public final Unit invoke() {
        // Variants 0 and 1 launch sheet coroutines; the rest forward the model value to a callback.
        switch (variant) {
            case 0:
                {
                    BuildersKt.c((CoroutineScope) this.scope, null, null, new BotsListScreenKt$BotsListScreen$5$1$1$2$1$1((BottomSheetState) this.state, null), 3);
                    break;
                }
            case 1:
                {
                    BuildersKt.c((CoroutineScope) this.scope, null, null, new BotsListScreenKt$BotsListScreen$3$1$1$1$1((BottomSheetState) this.state, null), 3);
                    break;
                }
            default:
                {
                    ((Function1) this.scope).invoke(((BotsListUiModel) this.state).isUserLoggedIn);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
