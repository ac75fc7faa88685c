/*
 * Wraps a call to one of two EndButton composables so Compose can call it again with a fresh
 * Composer on recomposition. classId 0 targets the EndButton in this package, and any other value
 * targets the spot_grid.view one. Both receive the same captured modifier, view state and click
 * callback.
 */
package com.cytario.bot.presentation.details.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.core.ui.component.ViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AdvancedSettingsSectionLambda implements Function2 {
    public final int classId;
    public final Modifier modifier;
    public final ViewState viewState;
    public final Function0 onClick;
    public final int $changed;

    /**
     * The fourth argument is the changed flags and the fifth is the branch selector.
     */
    public AdvancedSettingsSectionLambda(Modifier modifier, ViewState viewState, Function0 function0, int i, int i2) {
        this.classId = i2;
        this.modifier = modifier;
        this.viewState = viewState;
        this.onClick = function0;
        this.$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.classId) {
            case 0:
                // $changed has its lowest bit set before it goes through updateChangedFlags. The
                // second invoke argument is ignored.
                BotDetailAdvancedSettingsSectionKt.EndButton(this.modifier, this.viewState, this.onClick, composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                break;
            default:
                com.cytario.bot.presentation.details.spot_grid.view.BotDetailAdvancedSettingsSectionKt.EndButton(
                        this.modifier, this.viewState, this.onClick, composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
