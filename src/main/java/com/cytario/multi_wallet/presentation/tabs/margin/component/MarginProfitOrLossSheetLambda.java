/*
 * Packs the arguments for one of two composables into a single Function2 that takes a Composer and
 * an Integer, so the call can be stored and run later. The constructor chosen fixes caseIndex: the
 * Coin-based constructor prepares MakerTakerSheet and the WalletDataState-based one prepares
 * MarginWalletProfitOrLossSection. Both cases share the same fields with different runtime types,
 * and invoke casts each field back to the type its case expects.
 */
package com.cytario.multi_wallet.presentation.tabs.margin.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import com.cytario.core.domain.model.Coin;
import com.cytario.multi_wallet.presentation.tabs.margin.SheetShowAction;
import com.cytario.multi_wallet.presentation.tabs.overview.component.AssetBase;
import com.cytario.services.pro.assets.domain.entity.assetDataStore.WalletDataState;
import com.cytario.spot_trade.core.SpotTradeDisplayType;
import com.cytario.spot_trade.makerTakerSheet.MakerTakerSheetKt;
import com.cytario.spot_trade.makerTakerSheet.MarketTakerSheetViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * All fields are final, so every invoke passes the same stored arguments.
 */
public final class MarginProfitOrLossSheetLambda implements Function2 {
    // 0 draws the profit or loss section, 1 draws the maker/taker sheet
    public final int caseIndex;
    public final Modifier modifier;
    /**
     * Holds a Coin in case 1 and a WalletDataState in case 0.
     */
    public final Object walletState;
    /**
     * Holds the second Coin in case 1 and an AssetBase in case 0.
     */
    public final Object asset;
    public final boolean isEnabled;
    /**
     * Holds a SpotTradeDisplayType in case 1 and the first of eight Strings in case 0.
     */
    public final Object displayType;
    /**
     * Holds a Function1 in case 1 and a String in case 0; onSelectOther follows the same pairing.
     */
    public final Object onSelectCoin;
    public final Object onSelectOther;
    /**
     * The only callback typed as Function0 in both cases: the first Function0 argument in case 1
     * and the last argument in case 0.
     */
    public final Function0 onDismiss;
    /**
     * In case 0, this field and the next three hold the fourth to seventh Strings; in case 1 they
     * hold the second to fifth Function0 arguments, in that order.
     */
    public final Object onOpenFirst;
    public final Object onOpenSecond;
    public final Object onOpenThird;
    public final Object onOpenFourth;
    /**
     * Holds a NavHostController in case 1 and the eighth String in case 0.
     */
    public final Object navController;
    /**
     * Holds a MarketTakerSheetViewModel in case 1 and a SheetShowAction in case 0.
     */
    public final Object viewModel;

    /**
     * Sets caseIndex to 1; invoke later passes the fields to MakerTakerSheet in the same order as
     * these parameters.
     */
    public MarginProfitOrLossSheetLambda(Modifier modifier, Coin coin, Coin coin2, boolean z, SpotTradeDisplayType spotTradeDisplayType, Function1 function1, Function1 function12, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, NavHostController navHostController, MarketTakerSheetViewModel marketTakerSheetViewModel, int i) {
        this.caseIndex = 1;
        this.modifier = modifier;
        this.walletState = coin;
        this.asset = coin2;
        this.isEnabled = z;
        this.displayType = spotTradeDisplayType;
        this.onSelectCoin = function1;
        this.onSelectOther = function12;
        this.onDismiss = function0;
        this.onOpenFirst = function02;
        this.onOpenSecond = function03;
        this.onOpenThird = function04;
        this.onOpenFourth = function05;
        this.navController = navHostController;
        this.viewModel = marketTakerSheetViewModel;
    }

    /**
     * Sets caseIndex to 0; invoke passes modifier, walletDataState, z, assetBase, the eight
     * Strings, sheetShowAction and function0 in that order.
     */
    public MarginProfitOrLossSheetLambda(Modifier modifier, WalletDataState walletDataState, boolean z, AssetBase assetBase, String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, SheetShowAction sheetShowAction, Function0 function0, int i) {
        this.caseIndex = 0;
        this.modifier = modifier;
        this.walletState = walletDataState;
        this.isEnabled = z;
        this.asset = assetBase;
        this.displayType = str;
        this.onSelectCoin = str2;
        this.onSelectOther = str3;
        this.onOpenFirst = str4;
        this.onOpenSecond = str5;
        this.onOpenThird = str6;
        this.onOpenFourth = str7;
        this.navController = str8;
        this.viewModel = sheetShowAction;
        this.onDismiss = function0;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) o;
                ((Integer) o2).getClass();
                MarginWalletProfitOrLossSectionKt.MarginWalletProfitOrLossSection(this.modifier, (WalletDataState) this.walletState, this.isEnabled, (AssetBase) this.asset, (String) this.displayType, (String) this.onSelectCoin, (String) this.onSelectOther, (String) this.onOpenFirst, (String) this.onOpenSecond, (String) this.onOpenThird, (String) this.onOpenFourth, (String) this.navController, (SheetShowAction) this.viewModel, this.onDismiss, composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            // Any caseIndex other than 0 lands here; the constructors set only 0 or 1.
            default:
                Composer composer2 = (Composer) o;
                ((Integer) o2).getClass();
                MakerTakerSheetKt.MakerTakerSheet(this.modifier, (Coin) this.walletState, (Coin) this.asset, this.isEnabled, (SpotTradeDisplayType) this.displayType, (Function1) this.onSelectCoin, (Function1) this.onSelectOther, this.onDismiss, (Function0) this.onOpenFirst, (Function0) this.onOpenSecond, (Function0) this.onOpenThird, (Function0) this.onOpenFourth, (NavHostController) this.navController, (MarketTakerSheetViewModel) this.viewModel, composer2, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
        }
    }
}
