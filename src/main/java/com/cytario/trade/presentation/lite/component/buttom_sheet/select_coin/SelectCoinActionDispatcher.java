/*
 * Wraps one fixed UI action behind a no-argument callback. The constructor stores an index and a
 * consumer, and each invoke() passes the action picked by that index to the consumer, then returns
 * Unit. The indices cover actions of many screens (coin list, order confirmation and details,
 * network chooser, deposits, withdrawals, asset conversion), so this one class can back many click
 * handlers. Instances share no state, and the index never changes after construction, so every
 * call on an instance sends the same kind of action.
 */
package com.cytario.trade.presentation.lite.component.buttom_sheet.select_coin;

import com.cytario.trade.presentation.lite.confirm_order.ConfirmOrderScreenUiActions;
import com.cytario.trade.presentation.lite.order_details.OrderDetailsScreenUiActions;
import com.cytario.wallet.core.networkChooser.NetworkChooserSheetUiAction;
import com.cytario.wallet.presentation.deposit.cash.direct_debit.payment_detail.DirectDebitPaymentResultScreenUiActions;
import com.cytario.wallet.presentation.deposit.crypto.DepositCryptoUiAction;
import com.cytario.wallet.presentation.deposit.crypto.result.DepositCryptoResultScreenUiActions;
import com.cytario.wallet.presentation.smallBalance.component.dialog.convert_asset_warning.ConvertAssetWarningDialogUiActions;
import com.cytario.wallet.presentation.withdraw.cash.result.WithdrawCashResultScreenUiActions;
import com.cytario.wallet.presentation.withdraw.crypto.result.WithdrawCryptoResultScreenUiActions;
import com.cytario.wallet.presentation.withdraw.crypto.withdraw.WithdrawCryptoUiAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectCoinActionDispatcher implements Function0 {
    /**
     * Selects which branch invoke() takes. Values 0 to 28 have their own cases, and every other
     * value, including negatives, goes to the default branch.
     */
    public final int actionIndex;
    /**
     * Receives the chosen action object. Whatever it returns is discarded, and any exception it
     * throws passes straight out of invoke().
     */
    public final Function1 onAction;

    public SelectCoinActionDispatcher(int actionIndex, Function1 onAction) {
        this.actionIndex = actionIndex;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        switch (this.actionIndex) {
            case 0: {
                // Unlike the other branches, which pass shared singleton instances, this one
                // builds a new GetCoinList(false) on each call, so every invocation hands over a
                // distinct object.
                SelectCoinBottomSheetUiActions.GetCoinList getCoinList = new SelectCoinBottomSheetUiActions.GetCoinList(false);
                this.onAction.invoke(getCoinList);
                unit = Unit.INSTANCE;

                return unit;
            }
            // Indices 1 to 3 send order-screen actions: the confirm click, then the two navigation
            // targets from the order details screen.
            case 1: {
                this.onAction.invoke(ConfirmOrderScreenUiActions.OnConfirmClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2: {
                this.onAction.invoke(OrderDetailsScreenUiActions.GoToHome.INSTANCE);
                return Unit.INSTANCE;
            }
            case 3: {
                this.onAction.invoke(OrderDetailsScreenUiActions.GoToOrderHistory.INSTANCE);
                return Unit.INSTANCE;
            }
            // Indices 4 to 7 send network chooser actions. Indices 5 and 6 send the same
            // NavigateBack instance, so either index gives identical behavior.
            case 4: {
                this.onAction.invoke(NetworkChooserSheetUiAction.GetNetworks.instance);
                return Unit.INSTANCE;
            }
            case 5: {
                this.onAction.invoke(NetworkChooserSheetUiAction.NavigateBack.instance);
                return Unit.INSTANCE;
            }
            case 6: {
                this.onAction.invoke(NetworkChooserSheetUiAction.NavigateBack.instance);
                return Unit.INSTANCE;
            }
            case 7: {
                this.onAction.invoke(NetworkChooserSheetUiAction.OnInternalTransferClicked.instance);
                return Unit.INSTANCE;
            }
            // Indices 8 and 9 send navigation actions from the direct debit payment result screen.
            case 8: {
                this.onAction.invoke(DirectDebitPaymentResultScreenUiActions.NavigateHome.INSTANCE);
                return Unit.INSTANCE;
            }
            case 9: {
                this.onAction.invoke(DirectDebitPaymentResultScreenUiActions.NavigateToWalletHistory.INSTANCE);
                return Unit.INSTANCE;
            }
            // Indices 10 to 16 send crypto deposit actions. Index 13 sends the same
            // ToggleMemoQrCodeDialog as index 10.
            case 10: {
                this.onAction.invoke(DepositCryptoUiAction.ToggleMemoQrCodeDialog.instance);
                return Unit.INSTANCE;
            }
            case 11: {
                this.onAction.invoke(DepositCryptoUiAction.OnDepositSubmit.instance);
                return Unit.INSTANCE;
            }
            case 12: {
                this.onAction.invoke(DepositCryptoUiAction.DismissMemoImportanceNoticeDialog.instance);
                return Unit.INSTANCE;
            }
            case 13: {
                this.onAction.invoke(DepositCryptoUiAction.ToggleMemoQrCodeDialog.instance);
                return Unit.INSTANCE;
            }
            case 14: {
                this.onAction.invoke(DepositCryptoUiAction.DismissPrivateWalletWarning.instance);
                return Unit.INSTANCE;
            }
            case 15: {
                this.onAction.invoke(DepositCryptoUiAction.NavigateBack.instance);
                return Unit.INSTANCE;
            }
            case 16: {
                this.onAction.invoke(DepositCryptoUiAction.DismissNetworkDescription.instance);
                return Unit.INSTANCE;
            }
            // Indices 17 and 18 send navigation actions from the crypto deposit result screen.
            case 17: {
                this.onAction.invoke(DepositCryptoResultScreenUiActions.NavigateToHome.INSTANCE);
                return Unit.INSTANCE;
            }
            case 18: {
                this.onAction.invoke(DepositCryptoResultScreenUiActions.NavigateToWalletHistory.INSTANCE);
                return Unit.INSTANCE;
            }
            // Indices 19 to 21 send convert-asset dialog actions. Indices 19 and 21 both send
            // Close, and only 20 sends Convert.
            case 19: {
                this.onAction.invoke(ConvertAssetWarningDialogUiActions.Close.INSTANCE);
                return Unit.INSTANCE;
            }
            case 20: {
                this.onAction.invoke(ConvertAssetWarningDialogUiActions.Convert.INSTANCE);
                return Unit.INSTANCE;
            }
            case 21: {
                this.onAction.invoke(ConvertAssetWarningDialogUiActions.Close.INSTANCE);
                return Unit.INSTANCE;
            }
            // Indices 22 to 24 send cash withdrawal result actions.
            case 22: {
                this.onAction.invoke(WithdrawCashResultScreenUiActions.GoBack.instance);
                return Unit.INSTANCE;
            }
            case 23: {
                this.onAction.invoke(WithdrawCashResultScreenUiActions.GoToWalletHistory.instance);
                return Unit.INSTANCE;
            }
            case 24: {
                this.onAction.invoke(WithdrawCashResultScreenUiActions.ShowSettleInfo.instance);
                return Unit.INSTANCE;
            }
            // Indices 25 and 26 send navigation actions from the crypto withdrawal result screen.
            case 25: {
                this.onAction.invoke(WithdrawCryptoResultScreenUiActions.NavigateToHome.INSTANCE);
                return Unit.INSTANCE;
            }
            case 26: {
                this.onAction.invoke(WithdrawCryptoResultScreenUiActions.NavigateToWalletHistory.INSTANCE);
                return Unit.INSTANCE;
            }
            case 27: {
                this.onAction.invoke(WithdrawCryptoUiAction.GetAssetDetails.instance);
                return Unit.INSTANCE;
            }
            case 28: {
                this.onAction.invoke(WithdrawCryptoUiAction.OnManageAddressesClicked.instance);
                return Unit.INSTANCE;
            }
            // Catches index 29 and every unlisted value. For example, both 29 and -1 send
            // ShowAddressBookSheet. Giving a new case index 29 would change what any caller that
            // now uses 29 receives.
            default: {
                this.onAction.invoke(WithdrawCryptoUiAction.ShowAddressBookSheet.instance);
                return Unit.INSTANCE;
            }
        }
    }
}
