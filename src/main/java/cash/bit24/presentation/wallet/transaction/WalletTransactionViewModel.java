/*
 * Builds the wallet deposit/withdraw screen state from two required navigation flags and exposes
 * it as one state flow. The constructor first seeds the state with a cash tab and a deposit
 * method. It then replaces both with the tab and method picked from the saved-state flags, and the
 * amount visibility toggle writes the state after that.
 */
package cash.bit24.presentation.wallet.transaction;

import util.UserUtil;

import androidx.lifecycle.SavedStateHandle;

import j2.c_2;

import user.UserData;

import kotlin.jvm.internal.Intrinsics;

import common.BaseViewModel;

import payment.PaymentMethod;

import kotlinx.coroutines.flow.MutableStateFlow;

import wallettransaction.CashTab;
import wallettransaction.CashTabType;
import wallettransaction.DepositMethod;
import wallettransaction.ProWalletTab;
import wallettransaction.WalletTransactionState;
import wallettransaction.WithdrawMethod;

/**
 * Wallet Deposit/Withdraw screen
 */
public final class WalletTransactionViewModel extends BaseViewModel {
    public final MutableStateFlow uiState;
    public final CashTabType cashTabType;
    public final PaymentMethod depositTabType;

    public WalletTransactionViewModel(SavedStateHandle savedStateHandle,
                                      UserUtil userUtil) {
        UserData userData = userUtil.getUserData();
        CashTab cashTab = new CashTab(false);
        DepositMethod depositMethod = new DepositMethod();

        this.uiState = c_2.G(new WalletTransactionState(cashTab, depositMethod, userData, false));

        // The flag must be present because checkNotNull throws when the key is absent, and a
        // non-Boolean value fails the cast. True picks the cash tab, false the pro wallet tab.
        Object arg = savedStateHandle.b("isCashArg");
        Intrinsics.checkNotNull(arg);
        this.cashTabType = ((Boolean)arg).booleanValue() ? new CashTab(false) : new ProWalletTab(false);

        arg = savedStateHandle.b("isDepositArg");
        Intrinsics.checkNotNull(arg);
        this.depositTabType = ((Boolean)arg).booleanValue() ? new DepositMethod() : new WithdrawMethod();

        MutableStateFlow flow = this.uiState;
        // Compare-and-set retry: if another writer changed the state between the read and the
        // write, the copy is rebuilt from the fresh value.
        while (true) {
            Object value = flow.getValue();
            if (flow.compareAndSet(value, WalletTransactionState.copy((WalletTransactionState)value, this.cashTabType, this.depositTabType, false, 12))) {
                break;
            }
        }
    }

    public final void toggleAmountVisibility() {
        MutableStateFlow fstate = this.uiState;
        while (true) {
        	Object value = fstate.getValue();
            Object obj = value;
			// Flips amountVisible from the value just read, so two concurrent toggles both take
			// effect.
			if( fstate.compareAndSet(value, WalletTransactionState.copy((WalletTransactionState)obj, null, null, !((WalletTransactionState)obj).amountVisible, 7)) )
				break;
        }
    }
}
