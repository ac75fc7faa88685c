/*
 * Renders the margin maker/taker sheet as a two-argument Compose content callback. invoke receives
 * a Composer and an integer of flags, and then either calls composer.F or builds the sheet. When
 * it builds, it derives base and quote coins from the market inside marketUiModel, takes postOnly
 * from that same model and displayType from tradeUiModel. It then assembles six callback objects
 * and hands them, with onDismiss and navController, to MakerTakerSheet. Each callback object is
 * rebuilt only when a composer check on one of its captured inputs returns true or the stored
 * value equals Composer.Companion.b.
 */
package com.cytario.margin.presentation;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import com.cytario.core.domain.model.Coin;
import com.cytario.pro.markets.domain.entity.Market;
import com.cytario.pro.markets.domain.entity.MarketDetails;
import com.cytario.pro.markets.domain.entity.MarketKt;
import com.cytario.spot_trade.core.SpotTradeDisplayType;
import com.cytario.spot_trade.makerTakerSheet.MakerTakerSheetKt;
import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class MarginTradeMakerTakerSheet implements Function2 {
    public final MarginTradeUiModel tradeUiModel;
    public final MarginTradeUiModel marketUiModel;
    public final MarginTradeViewModel viewModel;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;
    public final Function0 onDismiss;
    public final BottomSheetState takerSheetState;
    public final Function0 onClose;
    public final NavHostController navController;

    public MarginTradeMakerTakerSheet(MarginTradeUiModel marginTradeUiModel, MarginTradeUiModel marginTradeUiModel2, MarginTradeViewModel marginTradeViewModel, CoroutineScope coroutineScope, BottomSheetState bottomSheetState, Function0 function0, BottomSheetState bottomSheetState2, Function0 function02, NavHostController navHostController) {
        this.tradeUiModel = marginTradeUiModel;
        this.marketUiModel = marginTradeUiModel2;
        this.viewModel = marginTradeViewModel;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
        this.onDismiss = function0;
        this.takerSheetState = bottomSheetState2;
        this.onClose = function02;
        this.navController = navHostController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Coin baseCoin;
        Market market;
        Market market2;
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // i keeps the low two bits of the flags, and composer.q receives bit 0 plus whether i
        // differs from 2. Flags 2 give i = 2 and pass (0, false); flags 3 give i = 3 and pass (1,
        // true). A false result takes the else branch, which only calls composer.F and builds
        // nothing.
        int i = intValue & 3;
        if (composer.q(intValue & 1, i != 2)) {
            MarginTradeUiModel marginTradeUiModel = this.tradeUiModel;
            SpotTradeDisplayType spotTradeDisplayType = marginTradeUiModel.displayType;
            MarginTradeUiModel marginTradeUiModel2 = this.marketUiModel;
            MarketDetails marketDetails = marginTradeUiModel2.marketDetails;
            Coin quoteCoin = null;
            // Both coins come from marketDetails.market of marketUiModel, so they are null
            // together when the details or their market are null, and derived together otherwise.
            if (marketDetails != null && (market = marketDetails.market) != null) {
                baseCoin = MarketKt.baseCoin(market);
            } else {
                baseCoin = null;
            }
            MarketDetails marketDetails2 = marginTradeUiModel2.marketDetails;
            if (marketDetails2 != null && (market2 = marketDetails2.market) != null) {
                quoteCoin = MarketKt.quoteCoin(market2);
            }
            boolean postOnly = marginTradeUiModel2.postOnly;
            MarginTradeViewModel marginTradeViewModel = this.viewModel;
            // The handler returned by composer.y is reused unless composer.A(viewModel) returns
            // true or the stored value equals Composer.Companion.b. In those cases a
            // MarginTradeActionHandler with tag 8 is built and passed to composer.r. The four
            // blocks below repeat this pattern with their own inputs.
            boolean viewModelChanged = composer.A(marginTradeViewModel);
            Object actionHandler = composer.y();
            if (viewModelChanged || actionHandler == Composer.Companion.b) {
                actionHandler = new MarginTradeActionHandler(marginTradeViewModel, 8);
                composer.r(actionHandler);
            }
            Function1 function1 = (Function1) actionHandler;
            CoroutineScope coroutineScope = this.scope;
            BottomSheetState bottomSheetState = this.sheetState;
            boolean scopeChanged = composer.A(coroutineScope);
            boolean sheetChanged = composer.M(bottomSheetState);
            // Bitwise | runs every composer check even after one has returned true, so the same
            // calls happen in the same order on each pass. The sheet state is checked with
            // composer.M, while the scope and view model use composer.A.
            boolean callbacksChanged = scopeChanged | sheetChanged | composer.A(marginTradeViewModel);
            Object callbacks = composer.y();
            if (callbacksChanged || callbacks == Composer.Companion.b) {
                callbacks = new MarginTradeCallbacks(coroutineScope, bottomSheetState, marginTradeViewModel, 0);
                composer.r(callbacks);
            }
            Function1 function12 = (Function1) callbacks;
            CoroutineScope coroutineScope2 = this.scope;
            BottomSheetState bottomSheetState2 = this.sheetState;
            boolean actionScopeChanged = composer.A(coroutineScope2);
            boolean sheetActionChanged = actionScopeChanged | composer.M(bottomSheetState2);
            Object sheetAction = composer.y();
            if (sheetActionChanged || sheetAction == Composer.Companion.b) {
                sheetAction = new MarginTradeSheetAction(coroutineScope2, bottomSheetState2, 3);
                composer.r(sheetAction);
            }
            Function0 function0 = (Function0) sheetAction;
            CoroutineScope coroutineScope3 = this.scope;
            BottomSheetState bottomSheetState3 = this.sheetState;
            boolean launchScopeChanged = composer.A(coroutineScope3);
            boolean launchSheetChanged = composer.M(bottomSheetState3);
            // takerSheetState joins the check here because SheetStateLaunchAction is the only
            // callback that captures both sheet states.
            boolean sheetLaunchChanged = launchScopeChanged | launchSheetChanged | composer.M(this.takerSheetState);
            Object sheetLaunchAction = composer.y();
            if (sheetLaunchChanged || sheetLaunchAction == Composer.Companion.b) {
                sheetLaunchAction = new SheetStateLaunchAction(coroutineScope3, bottomSheetState3, this.takerSheetState, 0);
                composer.r(sheetLaunchAction);
            }
            Function0 function02 = (Function0) sheetLaunchAction;
            CoroutineScope coroutineScope4 = this.scope;
            BottomSheetState bottomSheetState4 = this.sheetState;
            boolean confirmScopeChanged = composer.A(coroutineScope4);
            boolean confirmSheetChanged = composer.M(bottomSheetState4);
            // MarginTradeLaunchAction captures five inputs: both ui models, the view model, the
            // scope and the sheet state. Each of them appears in this check, so a true result for
            // any one rebuilds the action.
            boolean launchActionChanged = confirmScopeChanged | confirmSheetChanged | composer.A(marginTradeUiModel2)
                    | composer.A(marginTradeViewModel) | composer.A(marginTradeUiModel);
            Object launchAction = composer.y();
            if (launchActionChanged || launchAction == Composer.Companion.b) {
                launchAction = new MarginTradeLaunchAction(coroutineScope4, bottomSheetState4, marginTradeUiModel2, marginTradeViewModel, marginTradeUiModel);
                composer.r(launchAction);
            }
            Function0 function03 = (Function0) launchAction;
            Function0 function04 = this.onClose;
            boolean closeChanged = composer.M(function04);
            Object closeAction = composer.y();
            // onClose is not passed as is. It is wrapped in a LaunchOrInvokeAction with tag 2,
            // which is rebuilt when composer.M(onClose) returns true.
            if (closeChanged || closeAction == Composer.Companion.b) {
                closeAction = new LaunchOrInvokeAction(function04, 2);
                composer.r(closeAction);
            }
            // onDismiss is the only stored callback passed straight through. The first and
            // second-to-last arguments are null, and the last is 0.
            MakerTakerSheetKt.MakerTakerSheet(null, baseCoin, quoteCoin, postOnly, spotTradeDisplayType, function1, function12, this.onDismiss, function0, function02, function03, (Function0) closeAction, this.navController, null, composer, 0);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
