/*
 * Composable sheet content for the bot open-orders tab, taking a Composer and an int of flags. The
 * constructor used fixes kind: kind 0 renders CoinsPairChooserBottomSheet with the selected market
 * id, and kind 1 renders BotsFilterSheet with the selected strategy and type. Both branches build
 * their callbacks from the same stored view model, scope and sheet state. Each callback is read
 * from composer.y() and rebuilt only when its invalid flag is set or the value equals
 * Composer.Companion.b. When composer.q returns false, only composer.F() runs.
 */
package com.garlania.bit24.presentation.botsTab.childTabs.openOrdersTab;

import androidx.compose.runtime.Composer;

import com.cytario.core.presentation.coins_pair_chooser.CoinsPairChooserBottomSheetKt;
import com.cytario.orders.core.BotsFilterSheetKt;
import com.cytario.pro.markets.domain.entity.MarketListItem;
import com.cytario.services.bot.domain.entity.botHistory.BotOrderStatusType;
import com.cytario.services.bot.domain.entity.botHistory.BotOrderType;
import com.cytario.services.bot.domain.entity.botHistory.BotTabType;
import com.cytario.services.bot.domain.entity.botHistory.OrdersBotType;
import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class BotOpenOrdersTabContent implements Function2 {
    // 0 renders the coin pair chooser sheet, anything else the bots filter sheet.
    public final int kind;
    public final BottomSheetState sheetState;
    public final BotOpenOrdersTabUiModel uiModel;
    public final BotOpenOrdersTabViewModel viewModel;
    public final CoroutineScope scope;

    /**
     * Sets kind 0. Both constructors take the same four types, so only this parameter order, with
     * the view model second, selects the coin pair branch.
     */
    public BotOpenOrdersTabContent(BotOpenOrdersTabUiModel botOpenOrdersTabUiModel, BotOpenOrdersTabViewModel botOpenOrdersTabViewModel, CoroutineScope coroutineScope, BottomSheetState bottomSheetState) {
        this.kind = 0;
        this.uiModel = botOpenOrdersTabUiModel;
        this.viewModel = botOpenOrdersTabViewModel;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
    }

    /**
     * Sets kind 1, which selects the filter sheet branch; callers choose it only by passing the
     * view model last.
     */
    public BotOpenOrdersTabContent(BotOpenOrdersTabUiModel botOpenOrdersTabUiModel, CoroutineScope coroutineScope, BottomSheetState bottomSheetState, BotOpenOrdersTabViewModel botOpenOrdersTabViewModel) {
        this.kind = 1;
        this.uiModel = botOpenOrdersTabUiModel;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
        this.viewModel = botOpenOrdersTabViewModel;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int i = this.kind;
        BotOpenOrdersTabViewModel botOpenOrdersTabViewModel = this.viewModel;
        CoroutineScope coroutineScope = this.scope;
        BottomSheetState bottomSheetState = this.sheetState;
        BotOpenOrdersTabUiModel botOpenOrdersTabUiModel = this.uiModel;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                Composer composer = (Composer) p0;
                int flags = (Integer) p1;
                // Example: flags 3 give 3 & 3 = 3, which is not 2, so the second argument is true,
                // while flags 2 make it false.
                if (composer.q(flags & 1, (flags & 3) != 2)) {
                    MarketListItem marketListItem = botOpenOrdersTabUiModel.selectedMarket;
                    // A null selectedMarket yields a null id instead of a dereference, so an unset
                    // market is passed to the chooser as null.
                    String str = marketListItem != null ? marketListItem.id : null;
                    boolean invalid = composer.A(botOpenOrdersTabViewModel) | composer.A(coroutineScope) | composer.M(bottomSheetState);
                    Object cached = composer.y();
                    if (invalid || cached == Composer.Companion.b) {
                        // This constructor order gives kind 0, which sends OnSelectedMarket(null)
                        // to the view model before launching its coroutine.
                        cached = new BotOpenOrdersTabSheetLaunchAction(botOpenOrdersTabViewModel, coroutineScope, bottomSheetState);
                        composer.r(cached);
                    }
                    Function0<?> function0 = (Function0) cached;
                    boolean invalid2 = composer.A(botOpenOrdersTabViewModel) | composer.A(coroutineScope) | composer.M(bottomSheetState);
                    Object cached2 = composer.y();
                    if (invalid2 || cached2 == Composer.Companion.b) {
                        // Passed to the chooser as its MarketListItem callback, built from the
                        // same view model, scope and sheet state.
                        cached2 = new MarketSelectionCallback(botOpenOrdersTabViewModel, coroutineScope, bottomSheetState);
                        composer.r(cached2);
                    }
                    Function1<? super MarketListItem, Unit> function1 = (Function1) cached2;
                    // This check omits the view model, because OpenOrdersSheetAction is built from
                    // the scope and sheet state only.
                    boolean invalid3 = composer.A(coroutineScope) | composer.M(bottomSheetState);
                    Object cached3 = composer.y();
                    if (invalid3 || cached3 == Composer.Companion.b) {
                        cached3 = new OpenOrdersSheetAction(coroutineScope, bottomSheetState, 0);
                        composer.r(cached3);
                    }
                    CoinsPairChooserBottomSheetKt.CoinsPairChooserBottomSheet(null, null, true, false, false, str, function0, function1, (Function0) cached3, composer, 3456, 19);
                    return unit;
                }
                composer.F();
                return unit;
            default:
                Composer composer2 = (Composer) p0;
                int flags2 = (Integer) p1;
                if (composer2.q(flags2 & 1, (flags2 & 3) != 2)) {
                    // The status passed on is always BotOrderStatusType.All, whatever the ui model
                    // holds; only the strategy and type come from the ui model.
                    OrdersBotType ordersBotType = botOpenOrdersTabUiModel.selectedStrategy;
                    BotOrderType botOrderType = botOpenOrdersTabUiModel.selectedType;
                    BotOrderStatusType.All all = BotOrderStatusType.All.INSTANCE;
                    boolean invalid4 = composer2.A(coroutineScope) | composer2.M(bottomSheetState) | composer2.A(botOpenOrdersTabViewModel);
                    Object cached4 = composer2.y();
                    if (invalid4 || cached4 == Composer.Companion.b) {
                        // Typed as a three-argument callback over order type, bot type and status
                        // type, and handed to BotsFilterSheet in that form.
                        cached4 = new BotOpenOrdersFilterLambda(coroutineScope, bottomSheetState, botOpenOrdersTabViewModel, 0);
                        composer2.r(cached4);
                    }
                    Function3<? super BotOrderType, ? super OrdersBotType, ? super BotOrderStatusType, Unit> function3 = (Function3) cached4;
                    boolean invalid5 = composer2.A(coroutineScope) | composer2.M(bottomSheetState) | composer2.A(botOpenOrdersTabViewModel);
                    Object cached5 = composer2.y();
                    if (invalid5 || cached5 == Composer.Companion.b) {
                        // This constructor order gives kind 1, whose coroutine receives both the
                        // sheet state and the view model.
                        cached5 = new BotOpenOrdersTabSheetLaunchAction(coroutineScope, bottomSheetState, botOpenOrdersTabViewModel);
                        composer2.r(cached5);
                    }
                    Function0<?> function02 = (Function0) cached5;
                    boolean invalid6 = composer2.A(coroutineScope) | composer2.M(bottomSheetState);
                    Object cached6 = composer2.y();
                    if (invalid6 || cached6 == Composer.Companion.b) {
                        // Uses kind 1 here and kind 0 in the coin pair branch, so each sheet gets
                        // its own variant.
                        cached6 = new OpenOrdersSheetAction(coroutineScope, bottomSheetState, 1);
                        composer2.r(cached6);
                    }
                    // The selected type is passed before the strategy, the reverse of the order in
                    // which they are read above, and the tab is fixed to BotTabType.OpenOrders.
                    BotsFilterSheetKt.BotsFilterSheet(botOrderType, ordersBotType, all, BotTabType.OpenOrders.INSTANCE, function3, function02, (Function0) cached6, composer2, 0, 8);
                    return unit;
                }
                composer2.F();
                return unit;
        }
    }
}
