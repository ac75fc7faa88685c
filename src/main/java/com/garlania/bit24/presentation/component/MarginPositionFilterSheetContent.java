/*
 * A Compose content callback that re-invokes MarginPositionFilterSheet with the side, status,
 * callbacks and flags captured at construction. On each call, stateBits gets its low bit forced on
 * and passes through RecomposeScopeImplKt.a, while stateBitsExtra is forwarded unchanged. Every
 * invocation therefore renders from the same captured inputs.
 */
package com.garlania.bit24.presentation.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide;
import com.cytario.services.pro.margin.domain.entity.positions.MarginPositionStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MarginPositionFilterSheetContent implements Function2 {
    public final MarginOrderSide side;
    public final MarginPositionStatus status;
    public final Function2 onStatusChange;
    public final Function0 onDismiss;
    public final boolean isEnabled;
    public final boolean isVisible;
    public final Function0 onReset;
    /**
     * stateBits and stateBitsExtra are flag words kept from construction; only stateBits is
     * altered before forwarding.
     */
    public final int stateBits;
    public final int stateBitsExtra;

    public MarginPositionFilterSheetContent(MarginOrderSide marginOrderSide, MarginPositionStatus marginPositionStatus, Function2 onStatusChange, Function0 onDismiss, boolean isEnabled, boolean isVisible, Function0 onReset, int stateBits, int stateBitsExtra) {
        this.side = marginOrderSide;
        this.status = marginPositionStatus;
        this.onStatusChange = onStatusChange;
        this.onDismiss = onDismiss;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.onReset = onReset;
        this.stateBits = stateBits;
        this.stateBitsExtra = stateBitsExtra;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // Worked example: stateBits 4 gives 4 | 1 = 5 for RecomposeScopeImplKt.a, while stateBits
        // 5 stays 5 because the bit is already set.
        int updatedChanged = RecomposeScopeImplKt.a(this.stateBits | 1);
        MarginPositionFilterSheetKt.MarginPositionFilterSheet(this.side, this.status, this.onStatusChange, this.onDismiss, this.isEnabled, this.isVisible, this.onReset, composer, updatedChanged, this.stateBitsExtra);
        return Unit.a;
    }
}
