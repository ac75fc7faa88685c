/*
 * Builds three bottom-sheet contents in Compose, picked by kind, and each one closes over a
 * coroutine scope and a BottomSheetState. Kind 0 shows a share-position sheet filled from the
 * selected margin position, with "-" fallbacks when a field is missing. Kind 1 shows a coin info
 * sheet from the selected market's coins, precisions and 24-hour figures. Any other kind shows the
 * margin exam sheet with three cached actions, one of which also uses a second sheet state. Each
 * body caches its dismiss and other actions so they are rebuilt only when their captured inputs
 * change.
 */
package com.cytario.margin.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;

import com.cytario.core.domain.model.Coin;
import com.cytario.margin.core.exam_sheet.MarginExamSheetKt;
import com.cytario.margin.core.sharePosition.SharePositionBottomSheetKt;
import com.cytario.pro.markets.domain.entity.Market;
import com.cytario.pro.markets.domain.entity.Market24hInformation;
import com.cytario.pro.markets.domain.entity.MarketCoin;
import com.cytario.pro.markets.domain.entity.MarketDetails;
import com.cytario.pro.markets.domain.entity.MarketKt;
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide;
import com.cytario.services.pro.margin.domain.entity.positions.MarginPosition;
import com.cytario.spot_trade.coinInfoSheet.CoinInfoSheetKt;
import com.cytario.util.common.ext.CustomExtKt;
import com.cytario.util.common.ext.NumbersExtKt;
import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class MarginSheetsLambda implements Function2 {
    /**
     * Selects the body in invoke. The first constructor always sets 2, and the second takes the
     * kind its caller passes.
     */
    public final int kind;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;
    /**
     * Holds either a MarginTradeUiModel for kinds 0 and 1 or a second BottomSheetState for the
     * exam sheet. invoke casts it to whichever type its branch expects.
     */
    public final Object model;

    /**
     * Fixes kind at 2 and stores the second sheet state in model. This is the only way to reach
     * the exam sheet with the BottomSheetState it needs.
     */
    public MarginSheetsLambda(CoroutineScope coroutineScope, BottomSheetState bottomSheetState, BottomSheetState bottomSheetState2) {
        this.kind = 2;
        scope = coroutineScope;
        sheetState = bottomSheetState;
        this.model = bottomSheetState2;
    }

    /**
     * Stores the UI model. Only kinds 0 and 1 work with it: any other kind reaches the default
     * branch, where the cast of model to BottomSheetState throws ClassCastException.
     */
    public MarginSheetsLambda(MarginTradeUiModel marginTradeUiModel, CoroutineScope coroutineScope, BottomSheetState bottomSheetState, int i) {
        this.kind = i;
        this.model = marginTradeUiModel;
        scope = coroutineScope;
        sheetState = bottomSheetState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                MarginTradeUiModel uiModel = (MarginTradeUiModel) this.model;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    MarginPosition marginPosition = uiModel.selectedPositionToShare;
                    MarginOrderSide side;
                    // With no selected position, or one whose side is null, the sheet shows LONG.
                    if (marginPosition == null || (side = marginPosition.side) == null) {
                        side = MarginOrderSide.LONG;
                    }
                    // Each text field passes "-" to orDefault as its fallback. A missing position
                    // or a missing coin therefore yields "-" for that field and not an exception.
                    String pnlPercentText = CustomExtKt.orDefault(marginPosition != null ? marginPosition.pnlPercent : null, "-");
                    String leverageText = CustomExtKt.orDefault(marginPosition != null ? marginPosition.leverage : null, "-");
                    String pnlText = CustomExtKt.orDefault(marginPosition != null ? marginPosition.pnl : null, "-");
                    MarketCoin marketCoin = marginPosition != null ? marginPosition.baseCoin : null;
                    String baseCoinName = CustomExtKt.orDefault(marketCoin != null ? marketCoin.symbol : null, "-");
                    MarketCoin marketCoin2 = marginPosition != null ? marginPosition.quoteCoin : null;
                    String quoteCoinName = CustomExtKt.orDefault(marketCoin2 != null ? marketCoin2.symbol : null, "-");
                    // isProfit is false whenever no position is selected.
                    boolean isProfit = marginPosition != null && marginPosition.isProfit;
                    String entryPriceText = CustomExtKt.orDefault(marginPosition != null ? marginPosition.entryPrice : null, "-");
                    String markPriceText = CustomExtKt.orDefault(marginPosition != null ? marginPosition.markPrice : null, "-");
                    CoroutineScope coroutineScope = this.scope;
                    BottomSheetState bottomSheetState = this.sheetState;
                    boolean inputsChanged = composer.A(coroutineScope) | composer.M(bottomSheetState);
                    Object rememberedDismiss = composer.rememberedValue();
                    // Cached callbacks are rebuilt when a captured input changed or nothing is cached yet
                    if (inputsChanged || rememberedDismiss == Composer.Companion.b) {
                        // Rebuilt only when the scope or the sheet state changes, because those
                        // are the only inputs it captures.
                        rememberedDismiss = new ScopedSheetAction(coroutineScope, bottomSheetState, 17);
                        composer.updateRememberedValue(rememberedDismiss);
                    }
                    SharePositionBottomSheetKt.SharePositionBottomSheet(side, leverageText, pnlPercentText, isProfit, pnlText, entryPriceText, markPriceText, baseCoinName, quoteCoinName, (Function0) rememberedDismiss, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                MarginTradeUiModel uiModel = (MarginTradeUiModel) this.model;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    MarketDetails marketDetails = uiModel.selectedMarket;
                    Market market = marketDetails != null ? marketDetails.market : null;
                    // Without a market, both coins are a Coin built with every field null or
                    // false, so the sheet still gets non-null coins.
                    Coin coin = market != null
                            ? MarketKt.toBaseCoin(market)
                            : new Coin(null, null, null, null, null, null, null, null, null, null, null, null, false, false, false, null, null, null, -1, 2047);
                    Coin coin2 = market != null
                            ? MarketKt.toQuoteCoin(market)
                            : new Coin(null, null, null, null, null, null, null, null, null, null, null, null, false, false, false, null, null, null, -1, 2047);
                    // Precision strings are parsed with Integer.parseInt: a missing market or
                    // field gives 0, and a non-numeric string throws NumberFormatException.
                    int basePrecision = market != null && market.basePrecision != null ? Integer.parseInt(market.basePrecision) : 0;
                    int quotePrecision = market != null && market.quotePrecision != null ? Integer.parseInt(market.quotePrecision) : 0;
                    Market24hInformation market24hInformation = market != null ? market.info24h : null;
                    // The change percent and last price fall back to an empty string. The high and
                    // low prices fall back to "-" and then pass through formatNumber.
                    String changePercent = market24hInformation != null ? market24hInformation.priceChangePercent : null;
                    if (changePercent == null) {
                        changePercent = "";
                    }
                    String lastPrice = market24hInformation != null ? market24hInformation.lastPrice : null;
                    if (lastPrice == null) {
                        lastPrice = "";
                    }
                    // With info24h null, changePercent and lastPrice are both "", while highPrice
                    // and lowPrice are each formatNumber("-").
                    String highPrice = NumbersExtKt.formatNumber(CustomExtKt.orDefault(market24hInformation != null ? market24hInformation.highPrice : null, "-"));
                    String lowPrice = NumbersExtKt.formatNumber(CustomExtKt.orDefault(market24hInformation != null ? market24hInformation.lowPrice : null, "-"));
                    // coinInfoText is passed through unchanged from the UI model.
                    String str = uiModel.coinInfoText;
                    CoroutineScope coroutineScope = this.scope;
                    BottomSheetState bottomSheetState = this.sheetState;
                    boolean inputsChanged = composer.A(coroutineScope) | composer.M(bottomSheetState);
                    Object rememberedDismiss = composer.rememberedValue();
                    if (inputsChanged || rememberedDismiss == Composer.Companion.b) {
                        rememberedDismiss = new ScopedSheetAction(coroutineScope, bottomSheetState, 7);
                        composer.updateRememberedValue(rememberedDismiss);
                    }
                    CoinInfoSheetKt.CoinInfoSheet(null, coin, coin2, basePrecision, quotePrecision, str, changePercent, lastPrice, highPrice, lowPrice, (Function0) rememberedDismiss, null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // model is read as the second sheet state, which only the three-argument
                // constructor stores.
                BottomSheetState bottomSheetState2 = (BottomSheetState) this.model;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    CoroutineScope coroutineScope = this.scope;
                    BottomSheetState bottomSheetState = this.sheetState;
                    boolean scopeChanged = composer.A(coroutineScope) | composer.M(bottomSheetState);
                    Object rememberedFirst = composer.rememberedValue();
                    Composer$Companion$Empty$1 empty = Composer.Companion.b;
                    if (scopeChanged || rememberedFirst == empty) {
                        rememberedFirst = new ScopedSheetAction(coroutineScope, bottomSheetState, 9);
                        composer.updateRememberedValue(rememberedFirst);
                    }
                    Function0 function0 = (Function0) rememberedFirst;
                    // The middle action is the only one of the three that captures the second
                    // sheet state, so only its check includes it.
                    boolean inputsChanged = composer.A(coroutineScope) | composer.M(bottomSheetState) | composer.M(bottomSheetState2);
                    Object rememberedSwitch = composer.rememberedValue();
                    if (inputsChanged || rememberedSwitch == empty) {
                        rememberedSwitch = new TwoSheetAction(coroutineScope, bottomSheetState, bottomSheetState2, 2);
                        composer.updateRememberedValue(rememberedSwitch);
                    }
                    Function0 function02 = (Function0) rememberedSwitch;
                    boolean scopeChangedAgain = composer.A(coroutineScope) | composer.M(bottomSheetState);
                    Object rememberedDismiss = composer.rememberedValue();
                    if (scopeChangedAgain || rememberedDismiss == empty) {
                        rememberedDismiss = new ScopedSheetAction(coroutineScope, bottomSheetState, 10);
                        composer.updateRememberedValue(rememberedDismiss);
                    }
                    // The three actions are passed in slot order: first, the switch over both
                    // sheets, then dismiss.
                    MarginExamSheetKt.MarginExamSheet(null, function0, function02, (Function0) rememberedDismiss, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
