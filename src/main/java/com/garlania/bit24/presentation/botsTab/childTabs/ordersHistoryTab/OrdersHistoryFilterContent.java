/*
 * Sheet content for the orders-history tab, written as a Function2 that takes a Composer and an
 * int flags value. Depending on a fixed branch, it reads filter selections from the stored
 * BotOrdersHistoryTabUiModel and prepares callback objects that close over the same scope, sheet
 * state and view model. These callbacks are OrdersHistoryFilterAndListLambda,
 * OrdersHistoryFilterAction, MarketAndDateRangeLambda and OrdersHistorySheetLauncher. It then
 * passes them to BotsFilterSheet, CoinsPairChooserBottomSheet or DateSelectionSection. The ui
 * model is only read here; user choices flow back through the callbacks to the view model and the
 * sheet launchers.
 */
package com.garlania.bit24.presentation.botsTab.childTabs.ordersHistoryTab;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;

import com.cytario.core.presentation.coins_pair_chooser.CoinsPairChooserBottomSheetKt;
import com.cytario.core.presentation.newDatePicker.DateSelectionSectionKt;
import com.cytario.core.presentation.newDatePicker.SelectedRange;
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

public final class OrdersHistoryFilterContent implements Function2 {
    /**
     * Set once at construction. Any value other than 0 or 1 selects the default case.
     */
    public final int branch;

    /**
     * Source of the current selections shown in each sheet. It is read on every invoke and never
     * written in this class.
     */
    public final BotOrdersHistoryTabUiModel uiModel;

    public final BotOrdersHistoryTabViewModel viewModel;

    public final CoroutineScope scope;

    public final BottomSheetState sheetState;

    /**
     * General constructor taking the branch last. Note that its parameter order differs from the
     * four-argument constructor.
     */
    public OrdersHistoryFilterContent(BotOrdersHistoryTabUiModel botOrdersHistoryTabUiModel, CoroutineScope coroutineScope, BottomSheetState bottomSheetState, BotOrdersHistoryTabViewModel botOrdersHistoryTabViewModel, int i) {
        this.branch = i;
        this.uiModel = botOrdersHistoryTabUiModel;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
        this.viewModel = botOrdersHistoryTabViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // 0: bot filter sheet, 1: market chooser sheet, otherwise: date range sheet
        switch (this.branch) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // The first argument is intValue & 1, and the second is whether the low two bits
                // differ from 2. For example, 3 gives (1, true), 2 gives (0, false), and 6 gives
                // (0, false) because 6 & 3 = 2. When composer.q returns false, only composer.F
                // runs and the branch returns Unit.
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    BotOrdersHistoryTabUiModel botOrdersHistoryTabUiModel = this.uiModel;
                    OrdersBotType ordersBotType = botOrdersHistoryTabUiModel.selectedStrategy;
                    BotOrderType botOrderType = botOrdersHistoryTabUiModel.selectedType;
                    BotOrderStatusType botOrderStatusType = botOrdersHistoryTabUiModel.selectedStatusType;
                    CoroutineScope coroutineScope = this.scope;
                    // The checks are joined with the non-short-circuit |, so composer.A and
                    // composer.M are called for every value on each pass, even after one returns
                    // true.
                    boolean zA = composer.A(coroutineScope);
                    BottomSheetState bottomSheetState = this.sheetState;
                    boolean zM = zA | composer.M(bottomSheetState);
                    BotOrdersHistoryTabViewModel botOrdersHistoryTabViewModel = this.viewModel;
                    boolean zA2 = zM | composer.A(botOrdersHistoryTabViewModel);
                    Object objY = composer.y();
                    Composer$Companion$Empty$1 composer$Companion$Empty$1 = Composer.Companion.b;
                    // A new OrdersHistoryFilterAndListLambda is built and given to composer.r only
                    // when a check flag is true or composer.y returned the Empty value. Otherwise
                    // the object from composer.y is cast and used as is.
                    if (zA2 || objY == composer$Companion$Empty$1) {
                        objY = new OrdersHistoryFilterAndListLambda(coroutineScope, bottomSheetState, botOrdersHistoryTabViewModel);
                        composer.r(objY);
                    }
                    Function3 function32 = (Function3) objY;
                    // Each callback repeats its own checks and its own composer.y read, one y/r
                    // pair per callback, in a fixed order.
                    boolean zA3 = composer.A(coroutineScope) | composer.M(bottomSheetState) | composer.A(botOrdersHistoryTabViewModel);
                    Object objY2 = composer.y();
                    if (zA3 || objY2 == composer$Companion$Empty$1) {
                        // Branch 0 of OrdersHistoryFilterAction passes both sheet state and view
                        // model into its block.
                        objY2 = new OrdersHistoryFilterAction(coroutineScope, bottomSheetState, botOrdersHistoryTabViewModel, 0);
                        composer.r(objY2);
                    }
                    Function0 function0 = (Function0) objY2;
                    // Launcher branch 3 depends only on scope and sheet state, so the view model
                    // is not checked here.
                    boolean zA4 = composer.A(coroutineScope) | composer.M(bottomSheetState);
                    Object objY3 = composer.y();
                    if (zA4 || objY3 == composer$Companion$Empty$1) {
                        objY3 = new OrdersHistorySheetLauncher(coroutineScope, bottomSheetState, 3);
                        composer.r(objY3);
                    }
                    Function0 function02 = (Function0) objY3;
                    // BotsFilterSheet takes the type before the strategy, the reverse of the order
                    // they are read above. BotTabType.OrdersHistory.INSTANCE identifies the tab,
                    // and the trailing 0 and 8 are passed through unchanged.
                    BotsFilterSheetKt.BotsFilterSheet(botOrderType, ordersBotType, botOrderStatusType, BotTabType.OrdersHistory.INSTANCE, function32, function0, function02, composer, 0, 8);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    MarketListItem marketListItem = this.uiModel.selectedMarket;
                    // str is null when no market is selected, and otherwise the selected market's
                    // id. It becomes CoinsPairChooserBottomSheet's sixth argument.
                    String str = marketListItem != null ? marketListItem.id : null;
                    BotOrdersHistoryTabViewModel botOrdersHistoryTabViewModel = this.viewModel;
                    boolean zA = composer.A(botOrdersHistoryTabViewModel);
                    CoroutineScope coroutineScope = this.scope;
                    boolean zA2 = zA | composer.A(coroutineScope);
                    BottomSheetState bottomSheetState = this.sheetState;
                    boolean zM = zA2 | composer.M(bottomSheetState);
                    Object objY = composer.y();
                    Composer$Companion$Empty$1 composer$Companion$Empty$1 = Composer.Companion.b;
                    if (zM || objY == composer$Companion$Empty$1) {
                        // The three-argument constructor means branch 1, which dispatches
                        // OnSelectedMarket(null) before handing off its block.
                        objY = new OrdersHistoryFilterAction(botOrdersHistoryTabViewModel, coroutineScope, bottomSheetState);
                        composer.r(objY);
                    }
                    Function0 function03 = (Function0) objY;
                    boolean zA3 = composer.A(botOrdersHistoryTabViewModel) | composer.A(coroutineScope) | composer.M(bottomSheetState);
                    Object objY2 = composer.y();
                    if (zA3 || objY2 == composer$Companion$Empty$1) {
                        // Here MarketAndDateRangeLambda is built with the view model first. The
                        // date range branch below builds it with the scope first.
                        objY2 = new MarketAndDateRangeLambda(botOrdersHistoryTabViewModel, coroutineScope, bottomSheetState);
                        composer.r(objY2);
                    }
                    Function1 function1 = (Function1) objY2;
                    boolean zA4 = composer.A(coroutineScope) | composer.M(bottomSheetState);
                    Object objY3 = composer.y();
                    if (zA4 || objY3 == composer$Companion$Empty$1) {
                        objY3 = new OrdersHistorySheetLauncher(coroutineScope, bottomSheetState, 4);
                        composer.r(objY3);
                    }
                    // The leading nulls, the booleans true, false and false, and the integers 3456
                    // and 19 are fixed arguments. The callbacks follow in this order: the branch-1
                    // action, the MarketAndDateRangeLambda, then the branch-4 launcher.
                    CoinsPairChooserBottomSheetKt.CoinsPairChooserBottomSheet(null, null, true, false, false, str, function03, function1, (Function0) objY3, composer, 3456, 19);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    // selectedRange comes from the ui model captured at construction, not from the
                    // view model.
                    SelectedRange selectedRange = this.uiModel.selectedRange;
                    CoroutineScope coroutineScope = this.scope;
                    boolean zA = composer.A(coroutineScope);
                    BottomSheetState bottomSheetState = this.sheetState;
                    boolean zM = zA | composer.M(bottomSheetState);
                    BotOrdersHistoryTabViewModel botOrdersHistoryTabViewModel = this.viewModel;
                    boolean zA2 = zM | composer.A(botOrdersHistoryTabViewModel);
                    Object objY = composer.y();
                    Composer$Companion$Empty$1 composer$Companion$Empty$1 = Composer.Companion.b;
                    if (zA2 || objY == composer$Companion$Empty$1) {
                        objY = new MarketAndDateRangeLambda(coroutineScope, bottomSheetState, botOrdersHistoryTabViewModel);
                        composer.r(objY);
                    }
                    Function1 function1 = (Function1) objY;
                    boolean zA3 = composer.A(coroutineScope) | composer.M(bottomSheetState) | composer.A(botOrdersHistoryTabViewModel);
                    Object objY2 = composer.y();
                    if (zA3 || objY2 == composer$Companion$Empty$1) {
                        // Branch 2 of OrdersHistoryFilterAction lands in that class's default
                        // case, which passes sheet state and view model to its block.
                        objY2 = new OrdersHistoryFilterAction(coroutineScope, bottomSheetState, botOrdersHistoryTabViewModel, 2);
                        composer.r(objY2);
                    }
                    Function0 function0 = (Function0) objY2;
                    boolean zA4 = composer.A(coroutineScope) | composer.M(bottomSheetState);
                    Object objY3 = composer.y();
                    if (zA4 || objY3 == composer$Companion$Empty$1) {
                        // 6 is not a named case in OrdersHistorySheetLauncher, so this launcher
                        // runs that class's default block.
                        objY3 = new OrdersHistorySheetLauncher(coroutineScope, bottomSheetState, 6);
                        composer.r(objY3);
                    }
                    // The 0 between selectedRange and the action, and the trailing 0, are fixed
                    // arguments passed unchanged.
                    DateSelectionSectionKt.DateSelectionSection(function1, selectedRange, 0, function0, (Function0) objY3, composer, 0);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes branch at 1. Its parameters are ordered ui model, view model, scope, sheet state,
     * unlike the five-argument constructor.
     */
    public OrdersHistoryFilterContent(BotOrdersHistoryTabUiModel botOrdersHistoryTabUiModel, BotOrdersHistoryTabViewModel botOrdersHistoryTabViewModel, CoroutineScope coroutineScope, BottomSheetState bottomSheetState) {
        this.branch = 1;
        this.uiModel = botOrdersHistoryTabUiModel;
        this.viewModel = botOrdersHistoryTabViewModel;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
    }
}
