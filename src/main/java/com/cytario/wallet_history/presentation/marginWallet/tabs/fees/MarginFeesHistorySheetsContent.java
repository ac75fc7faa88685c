/*
 * Composable content for three bottom sheets of the margin fees history tab, chosen by kind: a
 * coins pair chooser, a fee status filter and a date range selector. Each branch reads one
 * selection from the ui model and builds its callbacks from MarginFeesHistoryCoroutineAction,
 * FeesTabClickHandler and MarginFeesSheetCoroutineAction objects. These objects share the same
 * scope, sheet state and view model. They are cached in the composer and handed to the sheet
 * composable, and each branch returns Unit.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.fees;

import androidx.compose.runtime.Composer;

import com.cytario.core.presentation.coins_pair_chooser.CoinsPairChooserBottomSheetKt;
import com.cytario.core.presentation.newDatePicker.DateSelectionSectionKt;
import com.cytario.core.presentation.newDatePicker.SelectedRange;
import com.cytario.pro.markets.domain.entity.MarketListItem;
import com.cytario.services.pro.assets.domain.type.MarginFeeStatus;
import com.cytario.wallet_history.presentation.marginWallet.components.MarginFeeFilterSheetKt;
import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class MarginFeesHistorySheetsContent implements Function2 {
    // Selects the sheet: 0 = coins pair chooser, 1 = fee status filter, otherwise date selection.
    public final int kind;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;
    /**
     * Ui state snapshot read during composition; every selection shown in the sheets comes from
     * here, not from the view model.
     */
    public final MarginFeesHistoryUiModel uiModel;
    public final MarginFeesHistoryViewModel viewModel;

    /**
     * Four-argument constructor that always sets kind 1, the fee status filter. It takes the view
     * model before the sheet state, unlike the five-argument constructor below.
     */
    public MarginFeesHistorySheetsContent(MarginFeesHistoryUiModel uiModel, CoroutineScope scope, MarginFeesHistoryViewModel marginFeesHistoryViewModel, BottomSheetState bottomSheetState) {
        this.kind = 1;
        this.uiModel = uiModel;
        this.scope = scope;
        this.sheetState = bottomSheetState;
        this.viewModel = marginFeesHistoryViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Same gate in every branch: q gets the low bit of changed and whether the two low
                // bits differ from 2. When q returns false, F is called and the sheet is skipped.
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    MarketListItem marketListItem = this.uiModel.selectedMarket;
                    String marketId = marketListItem != null ? marketListItem.id : null;
                    // noMarketSelected is true exactly when selectedMarket is null, and in that
                    // case marketId is also null.
                    boolean noMarketSelected = marketListItem == null;
                    boolean marketSelectChanged = composer.A(this.scope) | composer.M(this.sheetState) | composer.A(this.viewModel);
                    Object rememberedMarketSelect = composer.y();
                    Object empty = Composer.Companion.b;
                    // A handler is rebuilt when A or M reports a change in any captured input, or
                    // when y returns the Composer.Companion.b marker; r stores the new object so
                    // unchanged passes reuse it.
                    if (marketSelectChanged || rememberedMarketSelect == empty) {
                        // Kind 1 of MarginFeesHistoryCoroutineAction launches the market select
                        // body with viewModel and sheetState.
                        rememberedMarketSelect = new MarginFeesHistoryCoroutineAction(this.scope, this.sheetState, this.viewModel, 1);
                        composer.r(rememberedMarketSelect);
                    }
                    Function0 onMarketSelect = (Function0) rememberedMarketSelect;
                    boolean coinsPairSelectChanged = composer.A(this.scope) | composer.M(this.sheetState) | composer.A(this.viewModel);
                    Object rememberedCoinsPairSelect = composer.y();
                    if (coinsPairSelectChanged || rememberedCoinsPairSelect == empty) {
                        // FeesTabClickHandler kind 1 becomes the one-argument coins pair callback.
                        rememberedCoinsPairSelect = new FeesTabClickHandler(this.scope, this.sheetState, this.viewModel, 1);
                        composer.r(rememberedCoinsPairSelect);
                    }
                    Function1 onCoinsPairSelect = (Function1) rememberedCoinsPairSelect;
                    // Dismiss handlers test only scope and sheetState, because
                    // MarginFeesSheetCoroutineAction captures no view model.
                    boolean dismissChanged = composer.A(this.scope) | composer.M(this.sheetState);
                    Object rememberedDismiss = composer.y();
                    if (dismissChanged || rememberedDismiss == empty) {
                        // Kind 2 picks the coins pair chooser dismiss body.
                        rememberedDismiss = new MarginFeesSheetCoroutineAction(this.scope, this.sheetState, 2);
                        composer.r(rememberedDismiss);
                    }
                    // The first two arguments are null, followed by true and false; the selection
                    // goes in both as the noMarketSelected flag and as marketId.
                    CoinsPairChooserBottomSheetKt.CoinsPairChooserBottomSheet(null, null, true, false, noMarketSelected, marketId, onMarketSelect, onCoinsPairSelect, (Function0) rememberedDismiss, composer, 3456, 3);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    // The current status is passed unchanged to MarginFeeFilterSheet as the
                    // preselected value.
                    MarginFeeStatus selectedFeeStatus = this.uiModel.selectedFeeStatus;
                    boolean selectChanged = composer.A(this.scope) | composer.A(this.viewModel) | composer.M(this.sheetState);
                    Object rememberedSelect = composer.y();
                    Object empty = Composer.Companion.b;
                    if (selectChanged || rememberedSelect == empty) {
                        // The status select callback uses the three-argument FeesTabClickHandler
                        // constructor, which takes the view model first.
                        rememberedSelect = new FeesTabClickHandler(this.viewModel, this.sheetState, this.scope);
                        composer.r(rememberedSelect);
                    }
                    Function1 onSelect = (Function1) rememberedSelect;
                    boolean declineChanged = composer.A(this.scope) | composer.A(this.viewModel) | composer.M(this.sheetState);
                    Object rememberedDecline = composer.y();
                    if (declineChanged || rememberedDecline == empty) {
                        // This three-argument constructor fixes kind 0, so decline launches the
                        // kind 0 body.
                        rememberedDecline = new MarginFeesHistoryCoroutineAction(this.viewModel, this.sheetState, this.scope);
                        composer.r(rememberedDecline);
                    }
                    Function0 onDecline = (Function0) rememberedDecline;
                    boolean dismissChanged = composer.A(this.scope) | composer.M(this.sheetState);
                    Object rememberedDismiss = composer.y();
                    if (dismissChanged || rememberedDismiss == empty) {
                        // Kind 0 is the fee filter dismiss body.
                        rememberedDismiss = new MarginFeesSheetCoroutineAction(this.scope, this.sheetState, 0);
                        composer.r(rememberedDismiss);
                    }
                    // Flags are passed as 0.
                    MarginFeeFilterSheetKt.MarginFeeFilterSheet(selectedFeeStatus, onSelect, onDecline, (Function0) rememberedDismiss, composer, 0);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    // Date branch: the current SelectedRange is shown, and the user can replace it
                    // or clear it.
                    SelectedRange selectedDate = this.uiModel.selectedDate;
                    boolean selectChanged = composer.A(this.scope) | composer.M(this.sheetState) | composer.A(this.viewModel);
                    Object rememberedSelect = composer.y();
                    Object empty = Composer.Companion.b;
                    if (selectChanged || rememberedSelect == empty) {
                        // FeesTabClickHandler kind 2 receives the chosen range.
                        rememberedSelect = new FeesTabClickHandler(this.scope, this.sheetState, this.viewModel, 2);
                        composer.r(rememberedSelect);
                    }
                    Function1 onSelect2 = (Function1) rememberedSelect;
                    boolean deSelectChanged = composer.A(this.scope) | composer.M(this.sheetState) | composer.A(this.viewModel);
                    Object rememberedDeSelect = composer.y();
                    if (deSelectChanged || rememberedDeSelect == empty) {
                        // Kind 2 launches the deselect body.
                        rememberedDeSelect = new MarginFeesHistoryCoroutineAction(this.scope, this.sheetState, this.viewModel, 2);
                        composer.r(rememberedDeSelect);
                    }
                    Function0 onDeSelect = (Function0) rememberedDeSelect;
                    boolean dismissChanged = composer.A(this.scope) | composer.M(this.sheetState);
                    Object rememberedDismiss = composer.y();
                    if (dismissChanged || rememberedDismiss == empty) {
                        // Kind 3 is the date selector dismiss body.
                        rememberedDismiss = new MarginFeesSheetCoroutineAction(this.scope, this.sheetState, 3);
                        composer.r(rememberedDismiss);
                    }
                    // The third argument and the flags are both 0.
                    DateSelectionSectionKt.DateSelectionSection(onSelect2, selectedDate, 0, onDeSelect, (Function0) rememberedDismiss, composer, 0);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * General constructor: kind 0 shows the coins pair chooser, kind 1 the fee filter, and any
     * other value the date selector.
     */
    public MarginFeesHistorySheetsContent(MarginFeesHistoryUiModel marginFeesHistoryUiModel, CoroutineScope coroutineScope, BottomSheetState bottomSheetState, MarginFeesHistoryViewModel marginFeesHistoryViewModel, int i) {
        this.kind = i;
        this.uiModel = marginFeesHistoryUiModel;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
        this.viewModel = marginFeesHistoryViewModel;
    }
}
