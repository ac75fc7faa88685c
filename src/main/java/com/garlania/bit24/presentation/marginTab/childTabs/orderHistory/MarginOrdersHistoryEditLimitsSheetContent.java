/*
 * Edit limits sheet content for the margin order history tab, run as a Function2 over a Composer
 * and change flags. It reads uiModel.selectedMarginOrderToEditLimits and, when that is present,
 * derives the trade side, the coin symbols and the leverage from the order. It passes them with an
 * EditTpSlType.Order to ProfitLossSheetContent. Its three callbacks are read back through y and
 * rebuilt only when needed. The action click comes from MarginOrdersHistoryViewModelAction case 2,
 * which sends DismissEditLimitsSheet.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.orderHistory;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;

import com.cytario.core.domain.SpotTradeSide;
import com.cytario.margin.core.model.EditTpSlType;
import com.cytario.margin.core.profitLossSheet.ProfitLossSheetContentKt;
import com.cytario.pro.markets.domain.entity.MarketCoin;
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrder;
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide;
import com.cytario.util.common.ext.ConversionUtil;
import com.cytario.wallet.presentation.withdraw.crypto.withdraw.WithdrawCryptoStateReducer;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MarginOrdersHistoryEditLimitsSheetContent implements Function2<Composer, Integer, Unit> {
    private final MarginOrdersHistoryTabUiModel uiModel;
    private final MarginOrdersHistoryViewModel viewModel;

    public MarginOrdersHistoryEditLimitsSheetContent(MarginOrdersHistoryTabUiModel uiModel, MarginOrdersHistoryViewModel viewModel) {
        this.uiModel = uiModel;
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Composer $composer, Integer $changed) {
        int changedFlags = $changed;
        if ($composer.q(changedFlags & 1, (changedFlags & 3) != 2)) {
            MarginOrder order = this.uiModel.selectedMarginOrderToEditLimits;
            // With no selected order the sheet is not called. The two branches pass different keys
            // to N, and both meet again at the single H call after the if.
            if (order == null) {
                $composer.N(-1332556754);
            } else {
                $composer.N(-1332556753);
                MarginOrderSide orderSide = order.side;
                // A null side yields -1; otherwise the ordinal is looked up in
                // $EnumSwitchMapping$0. Table value 2 gives Sell, while 1, -1 or any other value
                // gives Buy, so a null side renders as Buy.
                int sideIndex = orderSide == null ? -1 : MarginOrdersHistoryTabScreenKt.WhenMappings.$EnumSwitchMapping$0[orderSide.ordinal()];
                SpotTradeSide tabSide = sideIndex != 1 ? sideIndex != 2 ? SpotTradeSide.Buy : SpotTradeSide.Sell : SpotTradeSide.Buy;

                EditTpSlType.Order editTpSlType = new EditTpSlType.Order(order);
                MarketCoin baseCoin = order.baseCoin;
                String leftCoin;
                // A missing coin or a null symbol becomes an empty string, so the sheet never
                // receives null for either symbol.
                if (baseCoin == null || (leftCoin = baseCoin.symbol) == null) {
                    leftCoin = "";
                }
                MarketCoin quoteCoin = order.quoteCoin;
                String rightCoin;
                if (quoteCoin == null || (rightCoin = quoteCoin.symbol) == null) {
                    rightCoin = "";
                }
                // order.leverage is parsed with the arguments 7 and false, and the result goes to
                // the sheet unchanged.
                BigDecimal leverage = ConversionUtil.parseBigDecimal(order.leverage, 7, false);
                MarginOrdersHistoryViewModel viewModel = this.viewModel;
                boolean viewModelChanged = $composer.A(viewModel);
                Object reducerValue = $composer.y();
                Composer$Companion$Empty$1 empty = Composer.Companion.b;
                // Rebuilt when the check on viewModel reports true, so a different view model gets
                // a new reducer.
                if (viewModelChanged || reducerValue == empty) {
                    reducerValue = new MarginOrdersHistoryResultReducer(viewModel, 0);
                    $composer.r(reducerValue);
                }

                Function1 reducer = (Function1) reducerValue;
                Object stateReducerValue = $composer.y();
                // No input is checked here, so the WithdrawCryptoStateReducer(17) is built only
                // when y returns Composer.Companion.b, and the value read back is used on other
                // passes.
                if (stateReducerValue == empty) {
                    stateReducerValue = new WithdrawCryptoStateReducer(17);
                    $composer.r(stateReducerValue);
                }

                Function1 stateReducer = (Function1) stateReducerValue;
                boolean viewModelChangedForAction = $composer.A(viewModel);
                Object actionValue = $composer.y();
                if (viewModelChangedForAction || actionValue == empty) {
                    // Case 2 of MarginOrdersHistoryViewModelAction sends DismissEditLimitsSheet.
                    actionValue = new MarginOrdersHistoryViewModelAction(viewModel, 2);
                    $composer.r(actionValue);
                }

                Function0 onActionClick = (Function0) actionValue;
                ProfitLossSheetContentKt.ProfitLossSheetContent(null, leftCoin, rightCoin, editTpSlType, leverage, tabSide, null, reducer, stateReducer, onActionClick, null, $composer, 102240256);
            }

            $composer.H();
        } else {
            $composer.F();
        }

        return Unit.INSTANCE;
    }
}
