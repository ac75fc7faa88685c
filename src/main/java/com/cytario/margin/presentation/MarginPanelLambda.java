/*
 * Renders one of two Compose sheet contents, picked by kind, from values captured at construction.
 * For kind 0 it works out a trade side and base and quote coin names from the profit/loss sheet
 * type: an Order or Position supplies its own side and coins, and a Trade takes them from the UI
 * model. It then caches three callbacks and calls ProfitLossSheetContent. Any other kind shows a
 * showcase balloon with fixed string resources and three cached actions built over two
 * MutableState objects. Both bodies follow the same path: check the change flags, remember the
 * callbacks in a fixed order, then emit one composable.
 */
package com.cytario.margin.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.MutableState;

import com.cytario.core.domain.SpotTradeSide;
import com.cytario.core.presentation.pro.trade.ProShowCaseContentKt;
import com.cytario.margin.core.model.EditTpSlType;
import com.cytario.margin.core.model.LimitsDataModel;
import com.cytario.margin.core.profitLossSheet.ProfitLossSheetContentKt;
import com.cytario.pro.markets.domain.entity.MarketCoin;
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide;
import com.cytario.util.common.ext.CustomExtKt;

import ir.myter.bit24.R;

import java.math.BigDecimal;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MarginPanelLambda implements Function2 {
    /**
     * Selects the body that invoke runs: 0 builds the profit/loss sheet, and every other value
     * builds the showcase balloon.
     */
    public final int kind;
    /**
     * For kind 0 this holds a MarginTradeUiModel and secondary holds a MarginTradeViewModel;
     * otherwise both hold MutableState. The constructor checks no types, so a mismatch only shows
     * up as a ClassCastException when invoke first runs.
     */
    public final Object primary;
    public final Object secondary;

    public MarginPanelLambda(int i, Object obj, Object obj2) {
        kind = i;
        primary = obj;
        secondary = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                MarginTradeUiModel uiModel = (MarginTradeUiModel) primary;
                MarginTradeViewModel viewModel = (MarginTradeViewModel) secondary;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // changed & 3 is compared with 2: flags of 2 give false for the second argument,
                // while 0, 1 or 3 give true. The low bit, changed & 1, is passed separately.
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    // The side falls out of three cases of the sheet type. A null or unknown type
                    // matches none of them and ends in NoWhenBranchMatchedException.
                    EditTpSlType editTpSlType = uiModel.profitLossSheetType;
                    boolean isOrder = editTpSlType instanceof EditTpSlType.Order;
                    SpotTradeSide side;
                    if (isOrder) {
                        MarginOrderSide orderSide = ((EditTpSlType.Order) editTpSlType).order.side;
                        if (orderSide != null) {
                            // A mapping-table value of 1 gives Buy. Any other ordinal, including
                            // values added to MarginOrderSide later, falls through to Sell.
                            switch (MarginTradeScreenKt.WhenMappings.$EnumSwitchMapping$3[orderSide.ordinal()]) {
                                case 1:
                                    side = SpotTradeSide.Buy;
                                    break;
                                default:
                                    side = SpotTradeSide.Sell;
                                    break;
                            }
                        } else {
                            // A null side on the order is kept as null here and becomes Buy only
                            // when baseSide is worked out.
                            side = null;
                        }
                    } else if (!(editTpSlType instanceof EditTpSlType.Position)) {
                        if (!(editTpSlType instanceof EditTpSlType.Trade)) {
                            throw new NoWhenBranchMatchedException(0);
                        }
                        // A Trade takes its side straight from the UI model, which may also be
                        // null.
                        side = uiModel.tradeSide;
                    } else {
                        MarginOrderSide positionSide = ((EditTpSlType.Position) editTpSlType).position.side;
                        if (positionSide != null) {
                            switch (MarginTradeScreenKt.WhenMappings.$EnumSwitchMapping$3[positionSide.ordinal()]) {
                                case 1:
                                    side = SpotTradeSide.Buy;
                                    break;
                                default:
                                    side = SpotTradeSide.Sell;
                                    break;
                            }
                        } else {
                            side = null;
                        }
                    }
                    // isTrade and isOrder are reused by both coin-name blocks below, so the type
                    // is tested once per case.
                    boolean isTrade = editTpSlType instanceof EditTpSlType.Trade;
                    String baseCoinName;
                    if (isTrade) {
                        // A Trade reads names from the UI model getters. An Order or Position
                        // reads its coin symbol and passes "-" to orDefault as the fallback, so a
                        // missing coin and a missing symbol are handled alike.
                        baseCoinName = uiModel.getBaseCoinName();
                    } else if (isOrder) {
                        MarketCoin baseCoin = ((EditTpSlType.Order) editTpSlType).order.baseCoin;
                        baseCoinName = CustomExtKt.orDefault(baseCoin != null ? baseCoin.symbol : null, "-");
                    } else {
                        if (!(editTpSlType instanceof EditTpSlType.Position)) {
                            throw new NoWhenBranchMatchedException(0);
                        }
                        MarketCoin baseCoin = ((EditTpSlType.Position) editTpSlType).position.baseCoin;
                        baseCoinName = CustomExtKt.orDefault(baseCoin != null ? baseCoin.symbol : null, "-");
                    }
                    String quoteCoinName;
                    if (isTrade) {
                        quoteCoinName = uiModel.getQuoteCoinName();
                    } else if (isOrder) {
                        MarketCoin quoteCoin = ((EditTpSlType.Order) editTpSlType).order.quoteCoin;
                        quoteCoinName = CustomExtKt.orDefault(quoteCoin != null ? quoteCoin.symbol : null, "-");
                    } else {
                        if (!(editTpSlType instanceof EditTpSlType.Position)) {
                            throw new NoWhenBranchMatchedException(0);
                        }
                        MarketCoin quoteCoin = ((EditTpSlType.Position) editTpSlType).position.quoteCoin;
                        quoteCoinName = CustomExtKt.orDefault(quoteCoin != null ? quoteCoin.symbol : null, "-");
                    }
                    // A missing side shows as Buy. For example, an Order whose side is null
                    // reaches the sheet as Buy, and so does a Trade when tradeSide is null.
                    SpotTradeSide baseSide = side == null ? SpotTradeSide.Buy : side;
                    BigDecimal price = uiModel.profitLossPrice;
                    EditTpSlType sheetType = uiModel.profitLossSheetType;
                    LimitsDataModel limitsDataModel = uiModel.limitsDataModel;
                    // The single | makes both A calls run on every pass, which short-circuiting
                    // would not do.
                    boolean inputsChanged = composer.A(viewModel) | composer.A(uiModel);
                    // The three remember blocks must keep this order, because each rememberedValue
                    // call reads the next cached slot in sequence.
                    Object rememberedConfirm = composer.rememberedValue();
                    Composer$Companion$Empty$1 empty = Composer.Companion.b;
                    // Cached callbacks are rebuilt when a captured input changed or nothing is cached yet
                    if (inputsChanged || rememberedConfirm == empty) {
                        rememberedConfirm = new TradeModelCallback(viewModel, uiModel);
                        composer.updateRememberedValue(rememberedConfirm);
                    }
                    Function1 function1 = (Function1) rememberedConfirm;
                    // This callback captures only the view model, so only that input is checked
                    // before it is rebuilt.
                    boolean viewModelChanged = composer.A(viewModel);
                    Object rememberedCallback = composer.rememberedValue();
                    if (viewModelChanged || rememberedCallback == empty) {
                        rememberedCallback = new ViewModelCallback(viewModel, 9);
                        composer.updateRememberedValue(rememberedCallback);
                    }
                    Function1 function12 = (Function1) rememberedCallback;
                    boolean viewModelChangedAgain = composer.A(viewModel);
                    Object rememberedDismiss = composer.rememberedValue();
                    if (viewModelChangedAgain || rememberedDismiss == empty) {
                        rememberedDismiss = new ViewModelAction(viewModel, 15);
                        composer.updateRememberedValue(rememberedDismiss);
                    }
                    // The sheet type comes from the model again, while the resolved side, names
                    // and price are passed beside it.
                    ProfitLossSheetContentKt.ProfitLossSheetContent(null, baseCoinName, quoteCoinName, sheetType, price, baseSide, limitsDataModel, function1, function12, (Function0) rememberedDismiss, null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // The balloon body. Both states come from primary and secondary, and the Integer
                // flags are checked the same way as in kind 0.
                MutableState state1 = (MutableState) primary;
                MutableState state2 = (MutableState) secondary;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    // Each of the three actions is built only while its slot still holds
                    // Composer.Companion.b. With no input check, an action keeps the MutableState
                    // instances it captured at its first composition.
                    Object rememberedFirst = composer.rememberedValue();
                    Composer$Companion$Empty$1 empty = Composer.Companion.b;
                    if (rememberedFirst == empty) {
                        rememberedFirst = new StateAction(state1, 1);
                        composer.updateRememberedValue(rememberedFirst);
                    }
                    Function0 function0 = (Function0) rememberedFirst;
                    Object rememberedPair = composer.rememberedValue();
                    if (rememberedPair == empty) {
                        rememberedPair = new StatePairAction(state1, state2, 2);
                        composer.updateRememberedValue(rememberedPair);
                    }
                    Function0 function02 = (Function0) rememberedPair;
                    Object rememberedLast = composer.rememberedValue();
                    if (rememberedLast == empty) {
                        rememberedLast = new StateAction(state1, 2);
                        composer.updateRememberedValue(rememberedLast);
                    }
                    // The title and description come from fixed string resources. function0,
                    // function02 and the last action go in that order after the numeric arguments.
                    ProShowCaseContentKt.ProShowCaseBalloonContent(null, R.string.checkAndFollowUpYourOrders, R.string.checkAndFollowUpYourOrdersDesc, 5, 5, function0, function02, (Function0) rememberedLast, composer, 14380032, 1);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
