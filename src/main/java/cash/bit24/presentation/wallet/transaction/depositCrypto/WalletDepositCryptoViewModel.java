/*
 * Prepares the form for a crypto deposit from the coin and network selection held by the shared
 * DepositWithdrawUtil. The constructor reads the selection's wallet address, deposit info and
 * network once. It then writes them into the form state in successive compare-and-set updates. A
 * second flow holds TxId error state, which validateTxId fills when its check passes. clearForm
 * and validateTxId each rewrite the form with the same retry loop.
 */
package cash.bit24.presentation.wallet.transaction.depositCrypto;

import util.DepositWithdrawUtil;
import util.UserUtil;

import deposit.DepositRepo;

import d1.m1_2;

import message.UiMessage;

import gu.m_2;

import ir.myter.bit24.R;

import j2.c_2;

import common.BaseViewModel;
import common.DefaultTradeKind;
import common.TradeKindUnset;
import common.UiText;

import kotlinx.coroutines.flow.MutableStateFlow;

import coin.DepositInfo;
import coin.Network;

import depositcryptostate.DepositCryptoFormState;
import depositcryptostate.TxIdErrorState;

import v0.u0_2;

public final class WalletDepositCryptoViewModel extends BaseViewModel {
    public final DepositRepo depositRepo;
    public final DepositWithdrawUtil depositWithdrawUtil;
    public final UserUtil userUtil;

    // Wallet address provided by DepositWithdrawUtil, may be null
    public final String walletAddress;

    // Form state
    public final MutableStateFlow formState;

    // TxId error state
    public final MutableStateFlow txIdErrorState;

    // Deposit info for the selected coin and network
    public final DepositInfo depositInfo;

    // Selected network, may be null
    public final Network network;

    /**
     * getSelection() is called three times and each read is expected to return the same selection;
     * its depositInfo must be non-null because its fields are read directly below.
     */
    public WalletDepositCryptoViewModel(DepositRepo repo,
                                        DepositWithdrawUtil depositWithdrawUtil,
                                        UserUtil userUtil) {
        this.depositRepo = repo;
        this.depositWithdrawUtil = depositWithdrawUtil;
        this.userUtil = userUtil;

        // Retrieve wallet address from DepositWithdrawUtil
        this.walletAddress = this.depositWithdrawUtil.getSelection().walletAddress;

        // Initialize form state
        this.formState = c_2.G(new DepositCryptoFormState(
            lt.r_2.d, null, false, null, null,
            false, null, "", null,
            false, ""
        ));

        // Initialize TxId error state
        this.txIdErrorState = c_2.G(new TxIdErrorState(DefaultTradeKind.INSTANCE, TradeKindUnset.INSTANCE, null));

        // Retrieve DepositInfo from DepositWithdrawUtil
        this.depositInfo = this.depositWithdrawUtil.getSelection().depositInfo;

        // Retrieve network object from DepositWithdrawUtil
        this.network = this.depositWithdrawUtil.getSelection().coinNetwork.network;

        // Initialize network info display
        if (this.depositInfo.name != null) {
            // Runs only when the coin has a name; the text is built from that name and the network
            // name, with null passed on when no network is selected.
            while (true) {
            	Object value = this.formState.getValue();
                Object obj = value;
				if( this.formState.compareAndSet(value, DepositCryptoFormState.copy((DepositCryptoFormState)obj, null, false,
				u0_2.u(this.depositInfo.name, " ", m1_2.c1(this.network != null ? this.network.name : null)),
					null, false, null, null, null, false, null, 2039)) )
					break;
			}
        }

        // Pre-populate wallet address if available
        if (this.walletAddress != null) {
            while (true) {
            	Object value = this.formState.getValue();
                Object obj = value;
				// Skipped when the selection has no wallet address, leaving the form's initial
				// value in place.
				if( this.formState.compareAndSet(value, DepositCryptoFormState.copy((DepositCryptoFormState)obj, null, false, null, this.walletAddress, false, null, null, null, false, null, 2031)) )
					break;
			}
        }

        // Pre-populate deposit info
        while (true) {
        	Object value = this.formState.getValue();
            Object obj = value;
			// Always runs, and runs last, so it works from the copy left by the two optional
			// updates above; it fills the form from depositInfo's address and memo.
			if( this.formState.compareAndSet(value, DepositCryptoFormState.copy((DepositCryptoFormState)obj, this.depositInfo, false, null,
				null, false,
                zn.b_2.x0(m1_2.c1(this.depositInfo.address)),
                m1_2.c1(this.depositInfo.address),
                this.depositInfo.memo, false, "", 573)) )
				break;
        }
    }

    /**
     * Resets a field of the form state.
     */
    public final void clearForm() {
        MutableStateFlow fstate = this.formState;
        while (true) {
        	Object value = fstate.getValue();
            Object obj = value;
			// Each retry rebuilds the copy from the latest value, so a concurrent form update is
			// not overwritten with stale fields.
			if( fstate.compareAndSet(value, DepositCryptoFormState.copy((DepositCryptoFormState)obj, null, false,
                null, null, false, null, null, null,
                false, null, 2015
            )) )
				break;
        }
    }

    /**
     * Toggles the TxId check flag and reports an error when the TxId is blank.
     */
    public final void validateTxId() {
        MutableStateFlow fstate = this.formState;
        while (true) {
        	Object value = fstate.getValue();
            Object obj = value;
            // The flag is flipped from the freshly read value inside the loop, so calling this
            // twice restores the original flag.
            if (fstate.compareAndSet(
			value,
                DepositCryptoFormState.copy(
                        (DepositCryptoFormState)obj, null, false,
                        null, null, false, null,
                        null, null,
                        !((DepositCryptoFormState)obj).txIdChecked, null,
                        1535
                )
            )) break;
        }

        // If TxId is blank, show error
        if (m_2.p2(((DepositCryptoFormState) this.formState.getValue()).txId)) {
			// The TxId is read after the flag update; when the check passes, a pleaseEnterTxId
			// message goes into the TxId error state, and otherwise that state is left untouched,
			// so an earlier error is not cleared here.
			fstate = this.txIdErrorState;
			while (true) {
				Object value = fstate.getValue();
				Object obj = value;
				if( fstate.compareAndSet(value, TxIdErrorState.copy((TxIdErrorState)obj, null, new UiMessage(new UiText(R.string.pleaseEnterTxId, null)), 5)) )
					break;
			}
        }
    }
}
