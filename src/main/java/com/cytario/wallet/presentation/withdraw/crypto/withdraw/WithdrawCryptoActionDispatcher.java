/*
 * Maps an integer index to one or two fixed UI actions and hands them to a shared action handler,
 * so one callback class serves many buttons and dismiss events. Indices 0 to 21 send
 * WithdrawCryptoUiAction values, 22 to 28 send InvestmentWalletHistoryUiAction values, and every
 * other index, negative ones included, falls through to DismissCoinPickerSheet. The index is fixed
 * at construction, so each instance always sends the same action sequence and returns Unit.
 */
package com.cytario.wallet.presentation.withdraw.crypto.withdraw;

import com.cytario.wallet_history.presentation.investment.InvestmentWalletHistoryUiAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WithdrawCryptoActionDispatcher implements Function0 {
    /**
     * Chooses the action sequence; several values share a result, for example 3 and 16 both send
     * DismissPasswordSheet, and 9 and 12 both send DismissQrCodeScanner.
     */
    public final int actionIndex;
    /**
     * Receives every action this class sends; it is an untyped Function1, so the caller must
     * accept whichever action family its chosen index selects.
     */
    public final Function1 onAction;

    public WithdrawCryptoActionDispatcher(int i, Function1 function1) {
        this.actionIndex = i;
        this.onAction = function1;
    }

    @Override
    public final Object invoke() {
        // Each case returns right after dispatching, so exactly one branch runs; only values 0 to
        // 28 have a case.
        switch (this.actionIndex) {
            case 0: {
                this.onAction.invoke((Object)WithdrawCryptoUiAction.OnAddNewAddress.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                this.onAction.invoke((Object)WithdrawCryptoUiAction.OnRefresh.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2: {
                this.onAction.invoke((Object)WithdrawCryptoUiAction.ShowAddressBookSheet.INSTANCE);
                return Unit.INSTANCE;
            }
            case 3: {
                this.onAction.invoke((Object)WithdrawCryptoUiAction.DismissPasswordSheet.INSTANCE);
                return Unit.INSTANCE;
            }
            case 4: {
                // Index 4 and index 6 send the same OnDismissMemoWarningDialog action, as do 7 and
                // 15 with DismissAddressBookSheet.
                this.onAction.invoke((Object)WithdrawCryptoUiAction.OnDismissMemoWarningDialog.INSTANCE);
                return Unit.INSTANCE;
            }
            case 5: {
                this.onAction.invoke((Object)WithdrawCryptoUiAction.OnSkipMemoField.INSTANCE);
                return Unit.INSTANCE;
            }
            case 6: {
                this.onAction.invoke((Object)WithdrawCryptoUiAction.OnDismissMemoWarningDialog.INSTANCE);
                return Unit.INSTANCE;
            }
            case 7: {
                this.onAction.invoke((Object)WithdrawCryptoUiAction.DismissAddressBookSheet.INSTANCE);
                return Unit.INSTANCE;
            }
            case 8: {
                // Indices 8 and 18 both send DismissWithdrawDialog; 19 sends it too but follows it
                // with OnConfirmWithdraw.
                this.onAction.invoke((Object)WithdrawCryptoUiAction.DismissWithdrawDialog.INSTANCE);
                return Unit.INSTANCE;
            }
            case 9: {
                this.onAction.invoke((Object)WithdrawCryptoUiAction.DismissQrCodeScanner.INSTANCE);
                return Unit.INSTANCE;
            }
            case 10: {
                this.onAction.invoke((Object)WithdrawCryptoUiAction.OnGoogleWarningActionButtonClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 11: {
                this.onAction.invoke((Object)WithdrawCryptoUiAction.DismissGoogleWarning.INSTANCE);
                return Unit.INSTANCE;
            }
            case 12: {
                this.onAction.invoke((Object)WithdrawCryptoUiAction.DismissQrCodeScanner.INSTANCE);
                return Unit.INSTANCE;
            }
            case 13: {
                // Index 13 sends two actions in order: the scanner is dismissed first, then
                // OnCameraPermissionNotGranted is reported, so the handler sees the dismissal
                // before the permission result.
                WithdrawCryptoUiAction.DismissQrCodeScanner dismissQrCodeScanner = WithdrawCryptoUiAction.DismissQrCodeScanner.INSTANCE;
                Function1 function1 = this.onAction;
                function1.invoke(dismissQrCodeScanner);
                function1.invoke((Object)WithdrawCryptoUiAction.OnCameraPermissionNotGranted.INSTANCE);
                return Unit.INSTANCE;
            }
            case 14: {
                // Index 14 closes the address book sheet before requesting a new address, so the
                // handler processes the dismissal first.
                WithdrawCryptoUiAction.DismissAddressBookSheet dismissAddressBookSheet = WithdrawCryptoUiAction.DismissAddressBookSheet.INSTANCE;
                Function1 function2 = this.onAction;
                function2.invoke(dismissAddressBookSheet);
                function2.invoke((Object)WithdrawCryptoUiAction.OnAddNewAddress.INSTANCE);
                return Unit.INSTANCE;
            }
            case 15: {
                this.onAction.invoke((Object)WithdrawCryptoUiAction.DismissAddressBookSheet.INSTANCE);
                return Unit.INSTANCE;
            }
            case 16: {
                this.onAction.invoke((Object)WithdrawCryptoUiAction.DismissPasswordSheet.INSTANCE);
                return Unit.INSTANCE;
            }
            case 17: {
                this.onAction.invoke((Object)WithdrawCryptoUiAction.OnConfirmPassword.INSTANCE);
                return Unit.INSTANCE;
            }
            case 18: {
                this.onAction.invoke((Object)WithdrawCryptoUiAction.DismissWithdrawDialog.INSTANCE);
                return Unit.INSTANCE;
            }
            case 19: {
                // Index 19 dismisses the withdraw dialog and only then sends OnConfirmWithdraw;
                // swapping the two calls would change the order the handler sees them.
                WithdrawCryptoUiAction.DismissWithdrawDialog dismissWithdrawDialog = WithdrawCryptoUiAction.DismissWithdrawDialog.INSTANCE;
                Function1 function3 = this.onAction;
                function3.invoke(dismissWithdrawDialog);
                function3.invoke((Object)WithdrawCryptoUiAction.OnConfirmWithdraw.INSTANCE);
                return Unit.INSTANCE;
            }
            case 20: {
                // WithdrawCryptoToolbarContent builds its back-navigation callback with this
                // index.
                this.onAction.invoke((Object)WithdrawCryptoUiAction.Back.INSTANCE);
                return Unit.INSTANCE;
            }
            case 21: {
                this.onAction.invoke((Object)WithdrawCryptoUiAction.ShowQrCodeScanner.INSTANCE);
                return Unit.INSTANCE;
            }
            case 22: {
                // From index 22 onward the actions come from InvestmentWalletHistoryUiAction
                // rather than WithdrawCryptoUiAction.
                this.onAction.invoke((Object)InvestmentWalletHistoryUiAction.DismissDatePickerSheet.INSTANCE);
                return Unit.INSTANCE;
            }
            case 23: {
                // Indices 23 and 25 both send DismissTransactionDetailSheet.
                this.onAction.invoke((Object)InvestmentWalletHistoryUiAction.DismissTransactionDetailSheet.INSTANCE);
                return Unit.INSTANCE;
            }
            case 24: {
                this.onAction.invoke((Object)InvestmentWalletHistoryUiAction.OnBackClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 25: {
                this.onAction.invoke((Object)InvestmentWalletHistoryUiAction.DismissTransactionDetailSheet.INSTANCE);
                return Unit.INSTANCE;
            }
            case 26: {
                // Index 26 closes the filter sheet, then sends OnDeclineTransferTypeFilter, in
                // that order.
                InvestmentWalletHistoryUiAction.DismissFilterSheet dismissFilterSheet = InvestmentWalletHistoryUiAction.DismissFilterSheet.INSTANCE;
                Function1 function4 = this.onAction;
                function4.invoke(dismissFilterSheet);
                function4.invoke((Object)InvestmentWalletHistoryUiAction.OnDeclineTransferTypeFilter.INSTANCE);
                return Unit.INSTANCE;
            }
            case 27: {
                this.onAction.invoke((Object)InvestmentWalletHistoryUiAction.DismissFilterSheet.INSTANCE);
                return Unit.INSTANCE;
            }
            case 28: {
                this.onAction.invoke((Object)InvestmentWalletHistoryUiAction.OnRefresh.INSTANCE);
                return Unit.INSTANCE;
            }
        }
        // Reached for any index outside 0 to 28, for example 29 or -1, both of which send
        // DismissCoinPickerSheet.
        this.onAction.invoke((Object)InvestmentWalletHistoryUiAction.DismissCoinPickerSheet.INSTANCE);
        return Unit.INSTANCE;
    }
}
