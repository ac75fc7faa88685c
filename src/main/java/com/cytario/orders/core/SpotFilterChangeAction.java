/*
 * Zero-argument callback that reads the current type, side and status from three Compose state
 * holders at the moment it runs. It hands them, in that order, to onFilterChanged. Both variants
 * do the same read-and-forward; the default variant also casts each value to SpotType, SpotSide
 * and SpotStatus.
 */
package com.cytario.orders.core;

import androidx.compose.runtime.MutableState;

import com.cytario.core.domain.spot.SpotSide;
import com.cytario.core.domain.spot.SpotStatus;
import com.cytario.core.domain.spot.SpotType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class SpotFilterChangeAction implements Function0 {
    public final int variant;
    public final Function3 onFilterChanged;
    public final MutableState typeState$delegate;
    public final MutableState sideState$delegate;
    public final MutableState statusState$delegate;

    /**
     * The state holders are kept rather than their values, so each invoke forwards the latest
     * selection rather than the one present at construction.
     */
    public SpotFilterChangeAction(Function3 onFilterChanged, MutableState typeState, MutableState sideState, MutableState statusState, int variant) {
        this.variant = variant;
        this.onFilterChanged = onFilterChanged;
        this.typeState$delegate = typeState;
        this.sideState$delegate = sideState;
        this.statusState$delegate = statusState;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    Object type = typeState$delegate.getValue();
                    Object side = sideState$delegate.getValue();
                    Object status = statusState$delegate.getValue();
                    onFilterChanged.invoke(type, side, status);
                    break;
                }
            default:
                {
                    // These casts throw ClassCastException if a state holds some other type. A
                    // null value passes through the cast and reaches onFilterChanged as null.
                    SpotType type = (SpotType) typeState$delegate.getValue();
                    SpotSide side = (SpotSide) sideState$delegate.getValue();
                    SpotStatus status = (SpotStatus) statusState$delegate.getValue();
                    onFilterChanged.invoke(type, side, status);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
