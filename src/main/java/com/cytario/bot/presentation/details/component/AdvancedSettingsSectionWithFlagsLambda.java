/*
 * Wraps a call to one of two EditButton composables so Compose can call it again with a fresh
 * Composer. classId 0 targets the EditButton in this package, and any other value targets the
 * spot_grid.view one. Both receive the captured modifier, view state, click callback and two flag
 * words.
 */
package com.cytario.bot.presentation.details.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.core.ui.component.ViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AdvancedSettingsSectionWithFlagsLambda implements Function2 {
    public final int classId;
    public final Modifier modifier;
    public final ViewState viewState;
    public final Function0 onClick;
    public final int $changed;
    public final int $changed1;

    /**
     * After the callback, the arguments are the changed flags, the second flags word, then the
     * branch selector.
     */
    public AdvancedSettingsSectionWithFlagsLambda(Modifier modifier, ViewState viewState, Function0 function0, int i,
            int i2, int i3) {
        this.classId = i3;
        this.modifier = modifier;
        this.viewState = viewState;
        this.onClick = function0;
        this.$changed = i;
        this.$changed1 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.classId) {
            case 0:
                // Only the first flags word gets its lowest bit set and goes through
                // updateChangedFlags. $changed1 is forwarded as captured.
                BotDetailAdvancedSettingsSectionKt.EditButton(this.modifier, this.viewState, this.onClick, composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
                break;
            default:
                com.cytario.bot.presentation.details.spot_grid.view.BotDetailAdvancedSettingsSectionKt.EditButton(
                        this.modifier, this.viewState, this.onClick, composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
                break;
        }
        return Unit.INSTANCE;
    }
}
