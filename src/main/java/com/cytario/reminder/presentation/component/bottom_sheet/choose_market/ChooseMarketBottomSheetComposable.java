/*
 * Function2 that redraws one part of the market chooser from the stored modifier, model and
 * onAction: kind 0 calls CoinCategoryList, and any other kind calls SearchField.
 */
package com.cytario.reminder.presentation.component.bottom_sheet.choose_market;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChooseMarketBottomSheetComposable implements Function2 {
    public final int kind;
    /**
     * modifier and model are passed by position to either composable, in this order.
     */
    public final Modifier modifier;
    public final ChooseMarketBottomSheetUiModel model;
    public final Function1 onAction;
    /**
     * Change flags from the original call; these are used instead of changedArg.
     */
    public final int changed;

    public ChooseMarketBottomSheetComposable(Modifier modifier, ChooseMarketBottomSheetUiModel model, Function1 onAction, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.model = model;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        switch (kind) {
            case 0:
                {
                    // Bit 0 is set before updateChangedFlags, e.g. changed 6 becomes 7 and changed
                    // 7 stays 7.
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    ChooseMarketBottomSheetKt.CoinCategoryList(modifier, this.model, onAction, composer, changedFlags);
                    break;
                }
            default:
                {
                    // Same flag handling as kind 0; only the target composable differs.
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    ChooseMarketBottomSheetKt.SearchField(modifier, this.model, onAction, composer, changedFlags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
