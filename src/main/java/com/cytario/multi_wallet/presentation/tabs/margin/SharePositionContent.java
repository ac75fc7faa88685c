/*
 * Compose content for the share-position bottom sheet. It reads uiModel.selectedPositionToShare,
 * turns each field into a plain value with a fallback, and passes the values to
 * SharePositionBottomSheet together with a stored dismiss callback. That callback is a
 * SheetShowAction with id 3, built from the stored coroutine scope and sheet state.
 */
package com.cytario.multi_wallet.presentation.tabs.margin;

import androidx.compose.runtime.Composer;

import com.cytario.margin.core.sharePosition.SharePositionBottomSheetKt;
import com.cytario.pro.markets.domain.entity.MarketCoin;
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide;
import com.cytario.services.pro.margin.domain.entity.positions.MarginPosition;
import com.cytario.util.common.ext.CustomExtKt;
import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SharePositionContent implements Function2 {
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;
    public final MarginWalletUiModel uiModel;

    public SharePositionContent(MarginWalletUiModel uiModel, CoroutineScope coroutineScope, BottomSheetState bottomSheetState) {
        this.uiModel = uiModel;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		int changedFlags = (Integer) obj2;
		// The first argument is bit 0 of the flags; the second is whether bits 0–1 differ from 2.
		// For example, flags 2 gives 2 & 3 = 2, so the second argument is false, while flags 3
		// gives 1 and true. If the check fails, the else branch calls F and draws no sheet.
		if (composer.q(changedFlags & 1, (changedFlags & 3) != 2)) {
			MarginPosition marginPosition = this.uiModel.selectedPositionToShare;
			MarginOrderSide marginOrderSide;
			// With no selected position, or with a position whose side is null, the sheet shows
			// LONG.
			if (marginPosition == null || (marginOrderSide = marginPosition.side) == null) {
				marginOrderSide = MarginOrderSide.LONG;
			}
			// When there is no position, each text field passes null to orDefault with "-" as the
			// default.
			String pnlPercentage = CustomExtKt.orDefault(marginPosition != null ? marginPosition.pnlPercentage : null, "-");
			String pnl = CustomExtKt.orDefault(marginPosition != null ? marginPosition.pnl : null, "-");
			String openingAmount = CustomExtKt.orDefault(marginPosition != null ? marginPosition.openingAmount : null, "-");
			MarketCoin baseMarketCoin;
			String baseCoin = CustomExtKt.orDefault((marginPosition == null || (baseMarketCoin = marginPosition.baseCoin) == null) ? null : baseMarketCoin.symbol, "-");
			MarketCoin quoteMarketCoin;
			String quoteCoin = CustomExtKt.orDefault((marginPosition == null || (quoteMarketCoin = marginPosition.quoteCoin) == null) ? null : quoteMarketCoin.symbol, "-");
			// Without a position, isProfit is false.
			boolean isProfit = marginPosition != null && marginPosition.isProfit;
			String avgOpenPrice = CustomExtKt.orDefault(marginPosition != null ? marginPosition.avgOpenPrice : null, "-");
			String leverage = CustomExtKt.orDefault(marginPosition != null ? marginPosition.leverage : null, "-");
			CoroutineScope coroutineScope = this.scope;
			BottomSheetState bottomSheetState = this.sheetState;
			// The non-short-circuit | makes both checks run on every pass, even when the first one
			// already returns true.
			boolean invalid = composer.A(coroutineScope) | composer.M(bottomSheetState);
			// Remembered dismiss callback, recreated when scope or sheet state change
			Object onDismiss = composer.y();
			if (invalid || onDismiss == Composer.Companion.b) {
				// Id 3 has no case of its own in SheetShowAction, so this callback takes its
				// default branch.
				onDismiss = new SheetShowAction(coroutineScope, bottomSheetState, 3);
				composer.r(onDismiss);
			}
			SharePositionBottomSheetKt.SharePositionBottomSheet(marginOrderSide, pnl, pnlPercentage, isProfit, openingAmount, avgOpenPrice, leverage, baseCoin, quoteCoin, (Function0) onDismiss, composer, 0);
		} else {
			composer.F();
		}
        return Unit.INSTANCE;
    }
}
