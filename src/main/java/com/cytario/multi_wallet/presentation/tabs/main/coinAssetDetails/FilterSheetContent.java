/*
 * Builds the body of one of five bottom sheets on the coin asset details screen, chosen by
 * contentType: the deposit, spot and transfer filter sheets, a trade type chooser, or a
 * transaction detail sheet. Each branch reads its current selection from the captured model or
 * state, builds or reuses its callback objects from the captured scope, sheet state and view
 * model, and then calls the matching sheet composable. The two constructors put different types
 * into primary and secondary, so contentType has to agree with the constructor used or the casts
 * in invoke fail.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.State;
import androidx.compose.ui.res.StringResources_androidKt;

import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.BaseViewModel;
import com.cytario.core.ui.viewmodel.StickyState;
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.component.TradeTypeChooserSheetKt;
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.deposit.DepositHistoryUiModel;
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.deposit.DepositHistoryViewModel;
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.deposit.TransactionType;
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.filterSheets.DepositFilterSheetKt;
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.filterSheets.SpotFilterSheetKt;
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.filterSheets.TransferFilterSheetKt;
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.filterSheets.TransferTypeFilter;
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.spot.SpotHistoryStatus;
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.spot.SpotHistoryUiModel;
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.spot.SpotHistoryViewModel;
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.transfer.TransferHistoryUiModel;
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.transfer.TransferHistoryViewModel;
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.withdraw.WithdrawHistoryViewModel;
import com.cytario.util.common.ext.CustomExtKt;
import com.cytario.wallet_history.core.transactionDetailSheet.TransactionDetailSheetKt;
import com.cytario.wallet_history.core.transactionDetailSheet.WalletHistoryTransactionType;
import com.dokar.sheets.BottomSheetState;

import ir.myter.bit24.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Function2 that takes a Composer and an Integer of flags. Each instance serves one sheet kind,
 * fixed by contentType when it is constructed.
 */
public final class FilterSheetContent implements Function2 {
    /**
     * 0 selects the deposit filter, 1 the spot filter, 2 the transfer filter and 3 the trade type
     * chooser; any other value selects the transaction detail sheet.
     */
    public final int contentType;

    public final CoroutineScope scope;
    public final BottomSheetState sheetState;

    /**
     * Untyped slots whose meaning depends on the constructor. The first constructor stores the
     * screen model and a view model; the second stores a view model and a State. invoke casts them
     * again in each branch.
     */
    public final Object primary;
    public final Object secondary;

    /**
     * Used with contentType 3, where secondary must be a CoinAssetDetailsViewModel, or with a
     * value from the default branch, where secondary must be a WithdrawHistoryViewModel. Any other
     * view model type there throws ClassCastException when invoke casts it.
     */
    public FilterSheetContent(CoinAssetDetailsUiModel coinAssetDetailsUiModel, CoroutineScope coroutineScope, BottomSheetState bottomSheetState, BaseViewModel baseViewModel, int i) {
        this.contentType = i;
        this.primary = coinAssetDetailsUiModel;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
        this.secondary = baseViewModel;
    }

    /**
     * Used with contentType 0, 1 or 2, where primary must be the deposit, spot or transfer view
     * model respectively and secondary the State that holds its StickyState. Example: a spot view
     * model paired with contentType 0 fails the cast to DepositHistoryViewModel inside invoke.
     */
    public FilterSheetContent(CoroutineScope coroutineScope, BottomSheetState bottomSheetState, BaseViewModel baseViewModel, State state, int i) {
        this.contentType = i;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
        this.primary = baseViewModel;
        this.secondary = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch has the same shape: check the flags, read the current value, build or reuse
        // the callbacks, then call the sheet. The branches differ only in their types and in the
        // int passed to each callback constructor.
        switch (this.contentType) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // If composer.q returns false, this branch only calls composer.F and returns Unit.
                // The same holds in every branch below.
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    DepositHistoryViewModel depositHistoryViewModel = (DepositHistoryViewModel) this.primary;
                    State state = (State) this.secondary;
                    StickyState stickyState = (StickyState) state.getValue();
                    DepositHistoryUiModel depositHistoryUiModel = (DepositHistoryUiModel) stickyState.getData();
                    TransactionType transactionType;
                    // Falls back to TransactionType.All when the state has no data and also when
                    // the model's transactionType is null, so the sheet is never given a null
                    // type.
                    if (depositHistoryUiModel == null || (transactionType = depositHistoryUiModel.transactionType) == null) {
                        transactionType = TransactionType.All;
                    }
                    CoroutineScope coroutineScope = this.scope;
                    boolean scopeChanged = composer.A(coroutineScope);
                    BottomSheetState bottomSheetState = this.sheetState;
                    // The non-short-circuit | keeps every check call running on each pass. The
                    // callback depends on the scope, the sheet state and the deposit view model.
                    boolean callbackChanged = scopeChanged | composer.M(bottomSheetState) | composer.A(depositHistoryViewModel);
                    Object callback = composer.y();
                    Composer$Companion$Empty$1 empty = Composer.Companion.b;
                    // Rebuilt and handed to composer.r only when an input check is true or
                    // composer.y returned the Composer.Companion.b object; otherwise the object
                    // from composer.y is reused.
                    if (callbackChanged || callback == empty) {
                        // Passes 3 to CoinAssetDetailsCallback here; the spot, transfer and trade
                        // type branches pass 2, 1 and 0.
                        callback = new CoinAssetDetailsCallback(coroutineScope, bottomSheetState, depositHistoryViewModel, 3);
                        composer.r(callback);
                    }
                    Function1 function1 = (Function1) callback;
                    boolean actionChanged = composer.A(coroutineScope) | composer.M(bottomSheetState) | composer.A(depositHistoryViewModel);
                    Object action = composer.y();
                    if (actionChanged || action == empty) {
                        // Passes 2 to FilterTabSelectAction here; the spot branch passes 1 and the
                        // transfer branch 0, and the trade type and detail branches build none.
                        action = new FilterTabSelectAction(coroutineScope, bottomSheetState, depositHistoryViewModel, 2);
                        composer.r(action);
                    }
                    Function0 function0 = (Function0) action;
                    // Depends only on the scope and the sheet state, unlike the two objects above,
                    // so a change of view model leaves it in place.
                    boolean sheetActionChanged = composer.A(coroutineScope) | composer.M(bottomSheetState);
                    Object sheetAction = composer.y();
                    if (sheetActionChanged || sheetAction == empty) {
                        // The int differs in each branch: 6 here, 3 for spot, 2 for transfer, 1
                        // for trade type and 0 for detail.
                        sheetAction = new SheetStateLaunchAction(coroutineScope, bottomSheetState, 6);
                        composer.r(sheetAction);
                    }
                    // Arguments in order: the current type, the one-argument callback, the select
                    // action, the sheet action, the composer and 0.
                    DepositFilterSheetKt.DepositFilterSheet(transactionType, function1, function0, (Function0) sheetAction, composer, 0);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.q(intValue2 & 1, (intValue2 & 3) != 2)) {
                    SpotHistoryViewModel spotHistoryViewModel = (SpotHistoryViewModel) this.primary;
                    State state2 = (State) this.secondary;
                    StickyState stickyState2 = (StickyState) state2.getValue();
                    SpotHistoryUiModel spotHistoryUiModel = (SpotHistoryUiModel) stickyState2.getData();
                    SpotHistoryStatus spotHistoryStatus;
                    // Null data and a null status both become SpotHistoryStatus.All.
                    if (spotHistoryUiModel == null || (spotHistoryStatus = spotHistoryUiModel.status) == null) {
                        spotHistoryStatus = SpotHistoryStatus.All;
                    }
                    CoroutineScope coroutineScope2 = this.scope;
                    boolean scopeChanged2 = composer2.A(coroutineScope2);
                    BottomSheetState bottomSheetState2 = this.sheetState;
                    // Same dependency set as the deposit branch, with the spot view model as the
                    // third input.
                    boolean callbackChanged2 = scopeChanged2 | composer2.M(bottomSheetState2) | composer2.A(spotHistoryViewModel);
                    Object callback2 = composer2.y();
                    Composer$Companion$Empty$1 empty2 = Composer.Companion.b;
                    if (callbackChanged2 || callback2 == empty2) {
                        callback2 = new CoinAssetDetailsCallback(coroutineScope2, bottomSheetState2, spotHistoryViewModel, 2);
                        composer2.r(callback2);
                    }
                    Function1 function12 = (Function1) callback2;
                    boolean actionChanged2 = composer2.A(coroutineScope2) | composer2.M(bottomSheetState2) | composer2.A(spotHistoryViewModel);
                    Object action2 = composer2.y();
                    if (actionChanged2 || action2 == empty2) {
                        action2 = new FilterTabSelectAction(coroutineScope2, bottomSheetState2, spotHistoryViewModel, 1);
                        composer2.r(action2);
                    }
                    Function0 function02 = (Function0) action2;
                    boolean sheetActionChanged2 = composer2.A(coroutineScope2) | composer2.M(bottomSheetState2);
                    Object sheetAction2 = composer2.y();
                    if (sheetActionChanged2 || sheetAction2 == empty2) {
                        sheetAction2 = new SheetStateLaunchAction(coroutineScope2, bottomSheetState2, 3);
                        composer2.r(sheetAction2);
                    }
                    // Same argument order as the deposit sheet, with the spot status in first
                    // position.
                    SpotFilterSheetKt.SpotFilterSheet(spotHistoryStatus, function12, function02, (Function0) sheetAction2, composer2, 0);
                } else {
                    composer2.F();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer3.q(intValue3 & 1, (intValue3 & 3) != 2)) {
                    TransferHistoryViewModel transferHistoryViewModel = (TransferHistoryViewModel) this.primary;
                    State state3 = (State) this.secondary;
                    StickyState stickyState3 = (StickyState) state3.getValue();
                    TransferHistoryUiModel transferHistoryUiModel = (TransferHistoryUiModel) stickyState3.getData();
                    TransferTypeFilter transferTypeFilter;
                    // Null data and a null typeFilter both become TransferTypeFilter.All.
                    if (transferHistoryUiModel == null || (transferTypeFilter = transferHistoryUiModel.typeFilter) == null) {
                        transferTypeFilter = TransferTypeFilter.All;
                    }
                    CoroutineScope coroutineScope3 = this.scope;
                    boolean scopeChanged3 = composer3.A(coroutineScope3);
                    BottomSheetState bottomSheetState3 = this.sheetState;
                    // The transfer view model takes the place of the deposit view model as the
                    // third input.
                    boolean callbackChanged3 = scopeChanged3 | composer3.M(bottomSheetState3) | composer3.A(transferHistoryViewModel);
                    Object callback3 = composer3.y();
                    Composer$Companion$Empty$1 empty3 = Composer.Companion.b;
                    if (callbackChanged3 || callback3 == empty3) {
                        callback3 = new CoinAssetDetailsCallback(coroutineScope3, bottomSheetState3, transferHistoryViewModel, 1);
                        composer3.r(callback3);
                    }
                    Function1 function13 = (Function1) callback3;
                    boolean actionChanged3 = composer3.A(coroutineScope3) | composer3.M(bottomSheetState3) | composer3.A(transferHistoryViewModel);
                    Object action3 = composer3.y();
                    if (actionChanged3 || action3 == empty3) {
                        action3 = new FilterTabSelectAction(coroutineScope3, bottomSheetState3, transferHistoryViewModel, 0);
                        composer3.r(action3);
                    }
                    Function0 function03 = (Function0) action3;
                    boolean sheetActionChanged3 = composer3.A(coroutineScope3) | composer3.M(bottomSheetState3);
                    Object sheetAction3 = composer3.y();
                    if (sheetActionChanged3 || sheetAction3 == empty3) {
                        sheetAction3 = new SheetStateLaunchAction(coroutineScope3, bottomSheetState3, 2);
                        composer3.r(sheetAction3);
                    }
                    // Same argument order as the other filter sheets, with the transfer type
                    // filter in first position.
                    TransferFilterSheetKt.TransferFilterSheet(transferTypeFilter, function13, function03, (Function0) sheetAction3, composer3, 0);
                } else {
                    composer3.F();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if (composer4.q(intValue4 & 1, (intValue4 & 3) != 2)) {
                    // First-constructor layout: primary holds the screen model and secondary the
                    // CoinAssetDetailsViewModel.
                    CoinAssetDetailsUiModel coinAssetDetailsUiModel = (CoinAssetDetailsUiModel) this.primary;
                    CoinAssetDetailsViewModel coinAssetDetailsViewModel = (CoinAssetDetailsViewModel) this.secondary;
                    // tradeTypeLabel is passed through CustomExtKt.orDefault with "-" as the
                    // fallback argument.
                    String label = CustomExtKt.orDefault(coinAssetDetailsUiModel.tradeTypeLabel, "-");
                    // Both the spot and OTC view states are read from the screen model on each
                    // pass and handed to the chooser.
                    ViewState viewState = coinAssetDetailsUiModel.spotViewState;
                    ViewState viewState2 = coinAssetDetailsUiModel.otcViewState;
                    CoroutineScope coroutineScope4 = this.scope;
                    boolean scopeChanged4 = composer4.A(coroutineScope4);
                    BottomSheetState bottomSheetState4 = this.sheetState;
                    // Here the callback depends on the CoinAssetDetailsViewModel rather than on a
                    // history view model.
                    boolean callbackChanged4 = scopeChanged4 | composer4.M(bottomSheetState4) | composer4.A(coinAssetDetailsViewModel);
                    Object callback4 = composer4.y();
                    Composer$Companion$Empty$1 empty4 = Composer.Companion.b;
                    if (callbackChanged4 || callback4 == empty4) {
                        callback4 = new CoinAssetDetailsCallback(coroutineScope4, bottomSheetState4, coinAssetDetailsViewModel, 0);
                        composer4.r(callback4);
                    }
                    Function1 function14 = (Function1) callback4;
                    // This branch builds only a callback and a sheet action, with no select
                    // action.
                    boolean sheetActionChanged4 = composer4.A(coroutineScope4) | composer4.M(bottomSheetState4);
                    Object sheetAction4 = composer4.y();
                    if (sheetActionChanged4 || sheetAction4 == empty4) {
                        sheetAction4 = new SheetStateLaunchAction(coroutineScope4, bottomSheetState4, 1);
                        composer4.r(sheetAction4);
                    }
                    // The first argument is passed as null, followed by the label, the spot state,
                    // the OTC state, the callback and the sheet action.
                    TradeTypeChooserSheetKt.TradeTypeChooserSheet(null, label, viewState, viewState2, function14, (Function0) sheetAction4, composer4, 0);
                } else {
                    composer4.F();
                }
                return Unit.INSTANCE;
            }
            // Reached for any contentType outside 0 to 3, for example 4 or -1.
            default: {
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                if (composer5.q(intValue5 & 1, (intValue5 & 3) != 2)) {
                    CoinAssetDetailsUiModel coinAssetDetailsUiModel2 = (CoinAssetDetailsUiModel) this.primary;
                    // secondary must be a WithdrawHistoryViewModel even when selectedTab is
                    // another tab, because the detail action below is built from it for every tab.
                    WithdrawHistoryViewModel withdrawHistoryViewModel = (WithdrawHistoryViewModel) this.secondary;
                    // Ordinals 0 to 4 pick the deposit, withdraw, OTC, spot and transfer title
                    // strings, in the same order as DateRangeSectionContent. Any other ordinal
                    // throws NoWhenBranchMatchedException.
                    int ordinal = coinAssetDetailsUiModel2.selectedTab.ordinal();
                    String str = "";
                    int titleRes;
                    if (ordinal == 0) {
                        titleRes = R.string.deposit_details;
                    } else if (ordinal == 1) {
                        titleRes = R.string.withdraw_details;
                    } else if (ordinal == 2) {
                        titleRes = R.string.otc_details;
                    } else if (ordinal == 3) {
                        titleRes = R.string.spot_detail;
                    } else if (ordinal == 4) {
                        titleRes = R.string.transfer_detail;
                    } else {
                        throw new NoWhenBranchMatchedException(0);
                    }
                    // The title is resolved through StringResources_androidKt.b from the composer
                    // and the chosen resource id.
                    String title = StringResources_androidKt.b(composer5, titleRes);
                    String str2 = coinAssetDetailsUiModel2.transactionId;
                    // A null transactionId leaves str at its "" start value, so
                    // TransactionDetailSheet is never handed null.
                    if (str2 != null) {
                        str = str2;
                    }
                    boolean launchChanged = composer5.A(this.scope);
                    BottomSheetState bottomSheetState5 = this.sheetState;
                    // The action depends on the scope, the sheet state and the withdraw view
                    // model. this.scope is read directly rather than through a local.
                    boolean actionChanged5 = launchChanged | composer5.M(bottomSheetState5) | composer5.A(withdrawHistoryViewModel);
                    Object action5 = composer5.y();
                    Composer$Companion$Empty$1 empty5 = Composer.Companion.b;
                    if (actionChanged5 || action5 == empty5) {
                        // WithdrawHistoryLaunchAction with 0 becomes the first Function0 passed to
                        // the detail sheet.
                        action5 = new WithdrawHistoryLaunchAction(this.scope, bottomSheetState5, withdrawHistoryViewModel, 0);
                        composer5.r(action5);
                    }
                    Function0 function04 = (Function0) action5;
                    boolean sheetActionChanged5 = composer5.A(this.scope) | composer5.M(bottomSheetState5);
                    Object sheetAction5 = composer5.y();
                    if (sheetActionChanged5 || sheetAction5 == empty5) {
                        // Built from only the scope and the sheet state, like the sheet action in
                        // every other branch.
                        sheetAction5 = new SheetStateLaunchAction(this.scope, bottomSheetState5, 0);
                        composer5.r(sheetAction5);
                    }
                    Function0 function05 = (Function0) sheetAction5;
                    // WalletHistoryTransactionType.Main.INSTANCE is passed for every tab, so only
                    // the title and the id change between tabs.
                    TransactionDetailSheetKt.TransactionDetailSheet(title, str, WalletHistoryTransactionType.Main.INSTANCE, function04, function05, composer5, 0);
                } else {
                    composer5.F();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
