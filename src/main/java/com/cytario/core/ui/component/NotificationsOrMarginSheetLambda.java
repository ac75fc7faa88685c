/*
 * Serves two composables that share one signature, a visibility flag and two callbacks, and
 * chooses between them by the variant fixed at construction. invoke reads the variant once, casts
 * the Composer and calls either the notifications toolbar or the margin info bottom sheet with the
 * same three stored values.
 */
package com.cytario.core.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cytario.margin.core.marginInfo.MarginInfoBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Variants:
 *   0 -> {@link Bit24ProNotificationsToolbarKt#NotificationsToolbar}
 *   1 -> {@link MarginInfoBottomSheetKt#MarginInfoBottomSheet}
 */
public final class NotificationsOrMarginSheetLambda implements Function2 {
    /**
     * 0 selects NotificationsToolbar; every other value, not only 1, falls through to
     * MarginInfoBottomSheet.
     */
    public final int variant;
    public final boolean visible;
    public final Function0 onPrimaryClick;
    public final Function0 onSecondaryClick;

    public NotificationsOrMarginSheetLambda(boolean visible, Function0 onPrimaryClick, Function0 onSecondaryClick, int changedFlags, int variant) {
        this.variant = variant;
        this.visible = visible;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
    }

    @Override
    public final Object invoke(Object composerObj, Object intObj) {
        int variant = this.variant;
        Composer composer = (Composer) composerObj;
        ((Integer) intObj).getClass();
        switch (variant) {
            case 0: {
                // The mask is built from the constant 1 alone, so only the force bit is set and no
                // per-parameter change state is passed on.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                Bit24ProNotificationsToolbarKt.NotificationsToolbar(visible, onPrimaryClick, onSecondaryClick, composer, changed);
                break;
            }
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                MarginInfoBottomSheetKt.MarginInfoBottomSheet(visible, onPrimaryClick, onSecondaryClick, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
