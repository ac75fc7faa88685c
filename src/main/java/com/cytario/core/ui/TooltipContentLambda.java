/*
 * Draws a clickable tooltip icon from a Composer and an Integer mask. When the first composer
 * check passes, it reuses or creates an ActionRunnable with variant 0 as the click handler. It
 * then emits ClickableItem with an icon lambda built from ClickableItemIcon with size and iconId.
 */
package com.cytario.core.ui;

import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.cytario.core.ui.component.Bit24ProClickableItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class TooltipContentLambda implements Function2 {
    public final CoroutineScope scope;
    public final TooltipState tooltipState;
    public final float size;
    public final int iconId;

    public TooltipContentLambda(CoroutineScope scope, TooltipState tooltipState, float size, int iconId) {
        this.scope = scope;
        this.tooltipState = tooltipState;
        this.size = size;
        this.iconId = iconId;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The check receives the mask's lowest bit and whether its two low bits equal 2. A mask of
        // 2 gives 0 and false, and a mask of 3 gives 1 and true. When the check returns false, the
        // else branch runs instead of drawing.
        if (composer.q(intValue & 1, (intValue & 3) != 2)) {
            CoroutineScope scope = this.scope;
            boolean scopeChanged = composer.A(scope);
            TooltipState tooltipState = this.tooltipState;
            // The non-short-circuit | evaluates composer.A for both the scope and the tooltip
            // state on every pass.
            boolean changed = scopeChanged | composer.A(tooltipState);
            Object onClick = composer.y();
            // The remembered click handler is rebuilt when the scope or tooltip state changes
            if (changed || onClick == Composer.Companion.b) {
                onClick = new ActionRunnable(0, scope, tooltipState);
                composer.r(onClick);
            }
            int i = this.iconId;
            // The click handler and the icon lambda are the only ClickableItem arguments taken
            // from this object. Every other parameter gets a literal null, zero or false, and the
            // trailing 0, 196608 and 16383 are passed as written.
            Bit24ProClickableItemKt.ClickableItem(null, null, 0.0f, 0L, 0L, 0L, 0L, 0L, false, null, false, false, null, (Function0) onClick, ComposableLambdaKt.c(1207234785, composer, new ClickableItemIcon(this.size, i)), composer, 0, 196608, 16383);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
