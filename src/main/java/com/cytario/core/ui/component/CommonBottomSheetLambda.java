/*
 * Stores the arguments of one of two composable calls so the call can be replayed later as a
 * Function2 that receives a Composer. The constructor used fixes kind. invoke switches on it: kind
 * 0 draws BottomSheetHeader with the saved title and content callback, and any other kind hands
 * the saved values to BalloonKt.e.
 */
package com.cytario.core.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.skydoves.balloon.compose.BalloonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CommonBottomSheetLambda implements Function2 {
    /**
     * Set to 0 by the String/Function0 constructor and to 1 by the Modifier/Function2 constructor.
     */
    public final int kind;
    public final int flags;
    public final Object content;
    public final Object title;
    public final int changedBits;

    public CommonBottomSheetLambda(int flags, int changedBits, String title, Function0 content) {
        kind = 0;
        this.flags = flags;
        this.content = content;
        this.title = title;
        this.changedBits = changedBits;
    }

    public CommonBottomSheetLambda(Modifier content, Function2 title, int flags, int changedBits) {
        kind = 1;
        this.content = content;
        this.title = title;
        this.flags = flags;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                // Bit 0 is set on the saved mask before updateChangedFlags, e.g. changedBits 4
                // becomes 5.
                Bit24ProCommonBottomSheetKt.BottomSheetHeader(flags, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1), (Composer) p1, (String) title, (Function0) content);
                return Unit.INSTANCE;
            default:
                // p2 must be a boxed Integer because the cast unboxes it. The callee's own result
                // is returned here, not Unit.
                return BalloonKt.e((Modifier) content, (Function2) title, flags, changedBits, (Composer) p1, (int) p2);
        }
    }
}
