/*
 * Stores the twelve arguments of one top bar call in final fields and replays that call when
 * invoke receives a Composer. invoke ignores its second argument, sets bit 0 of the stored changed
 * word, runs it through updateChangedFlags and passes changedFlags unchanged, then returns Unit.
 */
package com.cytario.core.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AuthorizationTopBarLambda implements Function2 {
    /**
     * The three resource ids are boxed Integers, so any of them may be null. They are forwarded
     * without any check.
     */
    public final Integer titleRes;
    public final Integer subtitleRes;
    public final Integer trailingRes;
    public final long backgroundColor;
    public final IconButtonSize buttonSize;
    public final ViewState viewState;
    public final Modifier modifier;
    public final Function0 onBack;
    public final Function0 onMenu;
    public final Function0 onAction;
    public final int changed;
    /**
     * Passed through untouched as the last argument, after the updated changed word.
     */
    public final int changedFlags;

    public AuthorizationTopBarLambda(Modifier modifier, Integer titleRes, Integer subtitleRes, Integer trailingRes, long backgroundColor, IconButtonSize buttonSize, ViewState viewState, Function0 onBack, Function0 onMenu, Function0 onAction, int changed, int changedFlags) {
        this.modifier = modifier;
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
        this.trailingRes = trailingRes;
        this.backgroundColor = backgroundColor;
        this.buttonSize = buttonSize;
        this.viewState = viewState;
        this.onBack = onBack;
        this.onMenu = onMenu;
        this.onAction = onAction;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Number) changed).intValue();
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The Composer goes in after onAction, between the ten UI arguments and the two flags
        // words. For example, a stored changed of 0 is sent as updateChangedFlags(1).
        Bit24ProAuthorizationTopBarKt.Bit24ProAuthorizationTopBar(this.modifier, this.titleRes, this.subtitleRes, this.trailingRes, this.backgroundColor, this.buttonSize, this.viewState, this.onBack, this.onMenu, this.onAction, composer2, updatedChanged, this.changedFlags);
        return Unit.INSTANCE;
    }
}
