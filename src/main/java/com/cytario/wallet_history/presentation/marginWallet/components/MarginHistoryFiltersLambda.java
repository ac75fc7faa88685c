/*
 * Captures every argument for one call to
 * MarginTransfersHistoryFiltersSectionKt.MarginTransfersHistoryFilters and replays it when invoked
 * with a Composer and a boxed Integer. The constructor stores the modifier, three booleans, the
 * query, the date range, four callbacks and two bit words. invoke passes them back in that order,
 * with the composer placed after onToggle, so repeated invocations use the same inputs apart from
 * the composer.
 */
package com.cytario.wallet_history.presentation.marginWallet.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.core.presentation.newDatePicker.SelectedRange;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MarginHistoryFiltersLambda implements Function2 {

    public final boolean enabled;
    /**
     * invoke never forwards this value directly. It ORs in 1 and routes the result through
     * RecomposeScopeImplKt.a, so 6 becomes 7 and 7 stays 7 before that call.
     */
    public final int changedBits;
    public final int defaultBits;
    public final Function0<Unit> onReset;
    public final Function0<Unit> onConfirm;
    public final Function0<Unit> onDismiss;
    public final Function0<Unit> onToggle;
    public final String query;
    public final SelectedRange range;
    public final Modifier modifier;
    public final boolean expanded;
    public final boolean visible;

    public MarginHistoryFiltersLambda(Modifier modifier, boolean expanded, boolean enabled, boolean visible, String query, final SelectedRange range, Function0<Unit> onReset, Function0<Unit> onConfirm, Function0<Unit> onDismiss, Function0<Unit> onToggle, int changedBits, int defaultBits) {
        this.modifier = modifier;
        this.expanded = expanded;
        this.enabled = enabled;
        this.visible = visible;
        this.query = query;
        this.range = range;
        this.onReset = onReset;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.onToggle = onToggle;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int a = RecomposeScopeImplKt.a(this.changedBits | 1);
        MarginTransfersHistoryFiltersSectionKt.MarginTransfersHistoryFilters(this.modifier, this.expanded, this.enabled, this.visible, this.query, this.range, this.onReset, this.onConfirm, this.onDismiss, this.onToggle, composer, a, this.defaultBits);
        return Unit.INSTANCE;
    }
}
