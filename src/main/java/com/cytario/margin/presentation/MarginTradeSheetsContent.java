/*
 * Supplies the body of one of two margin trade sheets as a two-argument callable over a Composer
 * and an int flag word. Kind 0 shows the transfer-asset sheet for the selected market's quote
 * coin. Any other kind shows the leverage chooser, with bounds taken from the market for the
 * current trade side. Both read the selected market from the captured uiModel and build their
 * callbacks from the same scope, sheet state and view model. Each callback is stored through the
 * composer and rebuilt only when its inputs changed or nothing was stored yet.
 */
package com.cytario.margin.presentation;

import androidx.compose.runtime.Composer;

import com.cytario.core.domain.SpotTradeSide;
import com.cytario.margin.presentation.leverageChooserSheet.LeverageChooserSheetKt;
import com.cytario.multi_wallet.core.transfer_asset.TransferAssetSheetKt;
import com.cytario.pro.markets.domain.entity.Market;
import com.cytario.pro.markets.domain.entity.MarketCoin;
import com.cytario.pro.markets.domain.entity.MarketDetails;
import com.cytario.services.pro.assets.domain.entity.WalletType;
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetCoin;
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetCoinType;
import com.cytario.util.common.ext.ConversionUtil;
import com.dokar.sheets.BottomSheetState;

import java.math.BigDecimal;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class MarginTradeSheetsContent implements Function2 {
    public final int kind;
    /**
     * A snapshot of UI state taken when this content was built. The market, leverage and side are
     * read from it, not from the view model.
     */
    public final MarginTradeUiModel uiModel;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;
    public final MarginTradeViewModel viewModel;

    public MarginTradeSheetsContent(int i, MarginTradeUiModel marginTradeUiModel, MarginTradeViewModel marginTradeViewModel, BottomSheetState bottomSheetState, CoroutineScope coroutineScope) {
        this.kind = i;
        this.uiModel = marginTradeUiModel;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
        this.viewModel = marginTradeViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    // The transfer sheet is always given the User wallet.
                    WalletType currentWallet = WalletType.User;
                    MarketDetails marketDetails = this.uiModel.selectedMarket;
                    Market market;
                    MarketCoin marketCoin;
                    AssetCoin assetCoin;
                    // A missing selectedMarket, market or quoteCoin at any step leaves assetCoin
                    // null instead of throwing.
                    if (marketDetails == null || (market = marketDetails.market) == null || (marketCoin = market.quoteCoin) == null) {
                        assetCoin = null;
                    } else {
                        String symbol = marketCoin.symbol;
                        String name = marketCoin.name;
                        String faName = marketCoin.faName;
                        String id = marketCoin.id;
                        // The coin type is looked up by ordinal in a mapping table. A mapped value
                        // of 1 gives Fiat and any other value gives Crypto. The coin's symbol,
                        // faName, id and name are copied across.
                        assetCoin = new AssetCoin(MarginTradeScreenKt.WhenMappings.$EnumSwitchMapping$1[marketCoin.type.ordinal()] == 1 ? AssetCoinType.Fiat : AssetCoinType.Crypto, symbol, "", true, faName, id, name);
                    }
                    // Each callback is remembered and only recreated when its inputs change.
                    boolean callbackChanged = composer.A(this.scope) | composer.M(this.sheetState) | composer.A(this.viewModel);
                    Object rememberedCallback = composer.y();
                    if (callbackChanged || rememberedCallback == Composer.Companion.b) {
                        rememberedCallback = new TransferAssetCallback(this.scope, this.sheetState, this.viewModel);
                        composer.r(rememberedCallback);
                    }
                    Function3 sheetCallback = (Function3) rememberedCallback;
                    // Checks the same inputs as the callback above but is stored separately.
                    boolean firstChanged = composer.A(this.scope) | composer.M(this.sheetState) | composer.A(this.viewModel);
                    Object rememberedFirst = composer.y();
                    if (firstChanged || rememberedFirst == Composer.Companion.b) {
                        rememberedFirst = new SheetViewModelAction(this.scope, this.sheetState, this.viewModel);
                        composer.r(rememberedFirst);
                    }
                    Function0 firstAction = (Function0) rememberedFirst;
                    // Checks the same three inputs in a different order, and the combined result
                    // is the same.
                    boolean secondChanged = composer.A(this.scope) | composer.A(this.viewModel) | composer.M(this.sheetState);
                    Object rememberedSecond = composer.y();
                    if (secondChanged || rememberedSecond == Composer.Companion.b) {
                        // This constructor takes the view model before the sheet state and adds
                        // the number 2, so it is built differently from firstAction.
                        rememberedSecond = new SheetViewModelAction(this.scope, this.viewModel, this.sheetState, 2);
                        composer.r(rememberedSecond);
                    }
                    Function0 secondAction = (Function0) rememberedSecond;
                    boolean thirdChanged = composer.A(this.scope) | composer.M(this.sheetState);
                    Object rememberedThird = composer.y();
                    if (thirdChanged || rememberedThird == Composer.Companion.b) {
                        // Needs only the scope and sheet state. It passes 16 to SheetStateAction,
                        // while the leverage branch passes 15.
                        rememberedThird = new SheetStateAction(this.scope, this.sheetState, 16);
                        composer.r(rememberedThird);
                    }
                    // Callbacks are passed in the order they were stored: the three-argument
                    // transfer callback, then firstAction, secondAction and the sheet-state
                    // action.
                    TransferAssetSheetKt.TransferAssetSheet(currentWallet, assetCoin, sheetCallback, firstAction, secondAction, (Function0) rememberedThird, null, composer, 6);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                int i = 0;
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    MarketDetails marketDetails = this.uiModel.selectedMarket;
                    // A null selectedMarket leaves market null, which makes both leverage texts
                    // below null.
                    Market market = marketDetails != null ? marketDetails.market : null;
                    BigDecimal selectedLeverage = this.uiModel.selectedLeverage;
                    SpotTradeSide spotTradeSide = this.uiModel.tradeSide;
                    // Ordinal 0 reads the long maximum and ordinal 1 the short maximum, and any
                    // other ordinal throws NoWhenBranchMatchedException. For example, ordinal 1
                    // reads market.maxShortMarginLeverage.
                    int ordinal = spotTradeSide.ordinal();
                    String maxLeverageText;
                    if (ordinal == 0) {
                        maxLeverageText = market != null ? market.maxLongMarginLeverage : null;
                    } else {
                        if (ordinal != 1) {
                            throw new NoWhenBranchMatchedException();
                        }
                        maxLeverageText = market != null ? market.maxShortMarginLeverage : null;
                    }
                    // Parsed with the same arguments as the minimum below, so both bounds are
                    // handled alike, including when the text is null.
                    BigDecimal maxLeverage = ConversionUtil.parseBigDecimal(maxLeverageText, 7, false);
                    // Switches on the side again for the minimum, with the same ordinal mapping
                    // and the same exception for an unknown ordinal.
                    int ordinal2 = spotTradeSide.ordinal();
                    String minLeverageText;
                    if (ordinal2 == 0) {
                        minLeverageText = market != null ? market.minLongMarginLeverage : null;
                    } else {
                        if (ordinal2 != 1) {
                            throw new NoWhenBranchMatchedException();
                        }
                        minLeverageText = market != null ? market.minShortMarginLeverage : null;
                    }
                    BigDecimal minLeverage = ConversionUtil.parseBigDecimal(minLeverageText, 7, false);
                    boolean selectChanged = composer.A(this.scope) | composer.M(this.sheetState) | composer.A(this.viewModel);
                    Object rememberedSelect = composer.y();
                    if (selectChanged || rememberedSelect == Composer.Companion.b) {
                        // Cast to Function1 below, so the sheet calls it with one value. It uses
                        // all three captured inputs.
                        rememberedSelect = new SheetViewModelCallback(this.scope, this.sheetState, this.viewModel, 1);
                        composer.r(rememberedSelect);
                    }
                    Function1 onSelect = (Function1) rememberedSelect;
                    boolean dismissChanged = composer.A(this.scope) | composer.M(this.sheetState);
                    Object rememberedDismiss = composer.y();
                    if (dismissChanged || rememberedDismiss == Composer.Companion.b) {
                        // The dismiss action needs only the scope and sheet state, and it carries
                        // the number 15.
                        rememberedDismiss = new SheetStateAction(this.scope, this.sheetState, 15);
                        composer.r(rememberedDismiss);
                    }
                    // Passes the current leverage and side, then the parsed maximum before the
                    // minimum, then the select and dismiss callbacks.
                    LeverageChooserSheetKt.LeverageChooserSheet(selectedLeverage, spotTradeSide, maxLeverage, minLeverage, onSelect, (Function0) rememberedDismiss, composer, 0);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
