/*
 * Renders the coin information sheet as a composable callback that takes a Composer and an integer
 * flags value. It reads the selected market from the UI model and derives the base and quote
 * coins, decimal counts, 24-hour min and max prices and volumes, with a fallback for each missing
 * piece. These values and the base coin description go to CoinInfoSheetKt.CoinInfoSheet. The
 * sheet's action is a SheetActionLauncher with actionId 2, stored in the composer and replaced
 * only under the checks below.
 */
package com.cytario.spot_trade.presentation;

import androidx.compose.runtime.Composer;

import com.cytario.core.domain.model.Coin;
import com.cytario.pro.markets.domain.entity.Market;
import com.cytario.pro.markets.domain.entity.Market24hInformation;
import com.cytario.pro.markets.domain.entity.MarketDetails;
import com.cytario.pro.markets.domain.entity.MarketKt;
import com.cytario.spot_trade.coinInfoSheet.CoinInfoSheetKt;
import com.cytario.util.common.ext.CustomExtKt;
import com.cytario.util.common.ext.NumbersExtKt;
import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class CoinInfoSheetContent implements Function2 {
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;
    public final SpotTradeUiModel uiModel;

    public CoinInfoSheetContent(SpotTradeUiModel spotTradeUiModel, CoroutineScope coroutineScope, BottomSheetState bottomSheetState) {
        this.uiModel = spotTradeUiModel;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = (Integer) obj2;
        // Worked values: flags 2 gives composer.q(0, false) and flags 3 gives composer.q(1, true).
        // When the call returns false, the else branch calls only composer.F and nothing is drawn.
        if (composer.q(flags & 1, (flags & 3) != 2)) {
            SpotTradeUiModel spotTradeUiModel = this.uiModel;
            MarketDetails marketDetails = spotTradeUiModel.selectedMarket;
            Market market = marketDetails != null ? marketDetails.market : null;
            // With no selected market, or no market inside it, a placeholder Coin built from null
            // and false arguments is used, so CoinInfoSheet always receives a non-null coin.
            Coin baseCoin = market != null ? MarketKt.toBaseCoin(market) : new Coin(null, null, null, null, null, null, null, null, null, null, null, null, false, false, false, null, null, null, -1, 2047);
            Market market2 = marketDetails != null ? marketDetails.market : null;
            Coin quoteCoin = market2 != null ? MarketKt.toQuoteCoin(market2) : new Coin(null, null, null, null, null, null, null, null, null, null, null, null, false, false, false, null, null, null, -1, 2047);
            Market market3 = marketDetails != null ? marketDetails.market : null;
            int i = 0;
            String baseCoinDecimal = market3 != null ? market3.baseCoinDecimal : null;
            // A missing decimal string becomes 0. A present but non-numeric one makes
            // Integer.parseInt throw NumberFormatException; for example, "8" yields 8.
            int parseInt = baseCoinDecimal == null ? 0 : Integer.parseInt(baseCoinDecimal);
            Market market4 = marketDetails != null ? marketDetails.market : null;
            String quoteCoinDecimal = market4 != null ? market4.quoteCoinDecimal : null;
            if (quoteCoinDecimal != null) {
                i = Integer.parseInt(quoteCoinDecimal);
            }
            Market market5 = marketDetails != null ? marketDetails.market : null;
            Market24hInformation market24hInformation = market5 != null ? market5.market24hInformation : null;
            String minPrice = market24hInformation != null ? market24hInformation.minPrice : null;
            // Missing prices become empty strings, unlike the volumes below, which fall back to
            // "-".
            if (minPrice == null) {
                minPrice = "";
            }
            Market market6 = marketDetails != null ? marketDetails.market : null;
            Market24hInformation market24hInformation1 = market6 != null ? market6.market24hInformation : null;
            String maxPrice = market24hInformation1 != null ? market24hInformation1.maxPrice : null;
            if (maxPrice == null) {
                maxPrice = "";
            }
            Market market7 = marketDetails != null ? marketDetails.market : null;
            Market24hInformation market24hInformation2 = market7 != null ? market7.market24hInformation : null;
            // orDefault supplies "-" when quoteVolume is absent, and the result goes through
            // formatNumber; the base volume follows the same path.
            String quoteVolume = NumbersExtKt.formatNumber(CustomExtKt.orDefault(market24hInformation2 != null ? market24hInformation2.quoteVolume : null, "-"));
            Market market9 = marketDetails != null ? marketDetails.market : null;
            Market24hInformation market24hInformation3 = market9 != null ? market9.market24hInformation : null;
            String baseVolume = NumbersExtKt.formatNumber(CustomExtKt.orDefault(market24hInformation3 != null ? market24hInformation3.baseVolume : null, "-"));
            String description = spotTradeUiModel.baseCoinDescription;
            CoroutineScope coroutineScope = this.scope;
            boolean changed = composer.A(coroutineScope);
            BottomSheetState bottomSheetState = this.sheetState;
            // The bitwise | runs both composer checks even when the first returns true.
            boolean z = changed | composer.M(bottomSheetState);
            Object remembered = composer.y();
            // A new SheetActionLauncher is stored with composer.r only when a check reported true
            // or the value read back equals Composer.Companion.b. Otherwise the object read back
            // is passed on unchanged.
            if (z || remembered == Composer.Companion.b) {
                // actionId 2 selects the branch that hands
                // SpotTradeScreenKt$SpotTradeScreen$10$2$3$1$1$1, built with this sheet state, to
                // BuildersKt.c.
                remembered = new SheetActionLauncher(coroutineScope, bottomSheetState, 2);
                composer.r(remembered);
            }
            CoinInfoSheetKt.CoinInfoSheet(null, baseCoin, quoteCoin, parseInt, i, description, minPrice, maxPrice, quoteVolume, baseVolume, (Function0) remembered, null, composer, 0);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
