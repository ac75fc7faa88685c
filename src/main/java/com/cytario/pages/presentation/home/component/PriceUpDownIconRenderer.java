/*
 * Replays the PriceUpDownIcon composable with a captured ChangeSide and icon size each time it is
 * invoked with a Composer.
 */
package com.cytario.pages.presentation.home.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cytario.core.domain.model.ChangeSide;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PriceUpDownIconRenderer implements Function2 {
    public final ChangeSide side;
    public final float iconSize;

    /**
     * The changed argument is not stored. Invoke always sends updateChangedFlags(1), whatever
     * flags are passed here or to invoke.
     */
    public PriceUpDownIconRenderer(ChangeSide side, float iconSize, int changed) {
        this.side = side;
        this.iconSize = iconSize;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        PriceUpDownIconKt.PriceUpDownIcon(side, iconSize, composer, changed);
        return Unit.INSTANCE;
    }
}
