/*
 * Renders the orders-history filter row from a nullable bot orders-history UI model inside a
 * Compose composer. When the model is null, only composer.N and composer.H are called. Otherwise
 * the row gets the active-filter flag, the market's getPairSlash text and the selected range.
 * Three OrdersHistorySheetLauncher callbacks, each tied to the shared coroutine scope and one of
 * the three captured sheet states, are kept across passes and become the row's three click
 * handlers.
 */
package com.garlania.bit24.presentation.botsTab.childTabs.ordersHistoryTab;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;

import com.cytario.core.presentation.newDatePicker.SelectedRange;
import com.cytario.orders.core.OrdersHistoryFilterRowKt;
import com.cytario.pro.markets.domain.entity.MarketListItem;
import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

/**
 * The three sheet states are fixed at construction and map in order to launcher indices 0, 1 and
 * 2.
 */
public final class OrdersHistoryTabContent implements Function3 {
    public final CoroutineScope scope;
    public final BottomSheetState primarySheet;
    public final BottomSheetState secondarySheet;
    public final BottomSheetState tertiarySheet;

    public OrdersHistoryTabContent(CoroutineScope coroutineScope, BottomSheetState bottomSheetState, BottomSheetState bottomSheetState2, BottomSheetState bottomSheetState3) {
        this.scope = coroutineScope;
        this.primarySheet = bottomSheetState;
        this.secondarySheet = bottomSheetState2;
        this.tertiarySheet = bottomSheetState3;
    }

    @Override
    public final Object invoke(Object model, Object composerArg, Object changed) {
        BotOrdersHistoryTabUiModel botOrdersHistoryTabUiModel = (BotOrdersHistoryTabUiModel) model;
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        if (botOrdersHistoryTabUiModel == null) {
            composer.N(1037156183);
            composer.H();
        } else {
            composer.N(1037156184);
            boolean hasActiveFilters = botOrdersHistoryTabUiModel.hasActiveFilters();
            MarketListItem marketListItem = botOrdersHistoryTabUiModel.market;
            // A model with no market yields null pair text instead of failing.
            String pairSlash = marketListItem != null ? marketListItem.getPairSlash() : null;
            SelectedRange selectedRange = botOrdersHistoryTabUiModel.selectedRange;
            CoroutineScope coroutineScope = this.scope;
            // Each sheet launcher is remembered and recreated when the scope or its sheet state changes
            boolean scopeChanged = composer.A(coroutineScope);
            BottomSheetState bottomSheetState = this.primarySheet;
            // The bitwise | runs both composer.A and composer.M on every pass, even when the first
            // already returned true.
            boolean invalid = scopeChanged | composer.M(bottomSheetState);
            Object remembered = composer.y();
            Composer$Companion$Empty$1 empty = Composer.Companion.b;
            // A new launcher is built and handed to composer.r when either check is true or when
            // composer.y returns the Composer.Companion.b sentinel; otherwise the object read back
            // is reused.
            if (invalid || remembered == empty) {
                remembered = new OrdersHistorySheetLauncher(coroutineScope, bottomSheetState, 0);
                composer.r(remembered);
            }
            Function0 onPrimaryClick = (Function0) remembered;
            boolean scopeChanged2 = composer.A(coroutineScope);
            BottomSheetState bottomSheetState2 = this.secondarySheet;
            boolean invalid2 = scopeChanged2 | composer.M(bottomSheetState2);
            Object remembered2 = composer.y();
            // The same rule applies per sheet. For example, if only composer.M(bottomSheetState2)
            // returns true while every composer.A returns false, then only this launcher is
            // rebuilt.
            if (invalid2 || remembered2 == empty) {
                remembered2 = new OrdersHistorySheetLauncher(coroutineScope, bottomSheetState2, 1);
                composer.r(remembered2);
            }
            Function0 onSecondaryClick = (Function0) remembered2;
            boolean scopeChanged3 = composer.A(coroutineScope);
            BottomSheetState bottomSheetState3 = this.tertiarySheet;
            boolean invalid3 = scopeChanged3 | composer.M(bottomSheetState3);
            Object remembered3 = composer.y();
            if (invalid3 || remembered3 == empty) {
                remembered3 = new OrdersHistorySheetLauncher(coroutineScope, bottomSheetState3, 2);
                composer.r(remembered3);
            }
            // The three launchers fill the three click parameters in primary, secondary, tertiary
            // order; the other literals and masks are passed unchanged.
            OrdersHistoryFilterRowKt.OrdersHistoryFilterRow(null, false, null, true, false, null, hasActiveFilters, false, null, pairSlash, selectedRange, null, onPrimaryClick, onSecondaryClick, (Function0) remembered3, composer, 3120, 0, 2485);
            composer.H();
        }
        return Unit.INSTANCE;
    }
}
