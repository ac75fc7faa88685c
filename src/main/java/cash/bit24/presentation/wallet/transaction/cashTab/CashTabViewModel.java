/*
 * Drives the cash tab's deposit and withdraw amount entry, keeping separate state flows for the
 * amount form, messages, balance and dialog, plus two shared flows for one-off events.
 * validateAmount reduces entered text to its digits and checks them against the deposit or
 * withdraw limit held in the amount state, writing a limit message when the amount exceeds it.
 * submit clears the input and launches a deposit or withdraw action chosen by the current payment
 * method. setLoading switches the inherited trade state and refreshes the balance. Every state
 * write uses a compare-and-set retry loop so concurrent updates are not lost.
 */
package cash.bit24.presentation.wallet.transaction.cashTab;

import util.DepositWithdrawUtil;
import util.UserUtil;

import tradebase.TradeBaseViewModel;

import d1.m1_2;

import eu.r_2;

import trade.TradeRequest;

import gu.m_2;

import ir.myter.bit24.R;

import j2.c_2;

import java.math.BigDecimal;
import java.util.List;

import common.DefaultTradeKind;
import common.DefaultTradeType;
import common.LoadingTradeType;
import common.MessageKind;
import common.ReloadableTradeType;
import common.TradeKindUnset;
import common.UiText;

import payment.PaymentMethod;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import qu.r0_2;

import cashtabstate.AmountUiState;
import cashtabstate.BalanceState;
import cashtabstate.DialogUiState;
import cashtabstate.LoadPresetsAction;
import cashtabstate.MessageUiState;
import cashtabstate.ObserveAmountAction;
import cashtabstate.RefreshBalanceAction;
import cashtabstate.SubmitDepositAction;
import cashtabstate.SubmitWithdrawAction;

import cashdata.CashRepo;

import prowallet.ProWalletRepo;
import tradestatus.TradeStatusRepo;
import userinfo.UserInfoRepo;

import wallettransaction.CashTab;
import wallettransaction.DepositMethod;
import wallettransaction.WithdrawMethod;

public final class CashTabViewModel extends TradeBaseViewModel {
    public final CashRepo cashRepo;
    public final ProWalletRepo proWalletRepo;
    public final DepositWithdrawUtil depositWithdrawUtil;
    public final UserUtil userUtil;
    /**
     * Preset amounts carry grouping commas; validateAmount strips them, so "500,000" is stored as
     * "500000".
     */
    public final List amountPresets;
    public final MutableStateFlow amountState;
    public final MutableStateFlow messageState;
    public final MutableSharedFlow eventFlow;

    public final MutableStateFlow balanceState;    // Balance state
    public final MutableStateFlow dialogState;     // Dialog state
    /**
     * Plain mutable field, not a flow: its current text is read when the over-the-limit withdraw
     * message is built.
     */
    public String availableText;           // Shown as the maximum available withdrawal

    public final MutableSharedFlow effectChannel;  // Effect channel
    public final r0_2 effects;

    public CashTabViewModel(CashRepo cashRepo,
                            ProWalletRepo proWalletRepo,
                            DepositWithdrawUtil depositWithdrawUtil,
                            UserUtil userUtil,
                            TradeStatusRepo tradeStatusRepo,
                            UserInfoRepo userInfoRepo) {
        super(tradeStatusRepo, userInfoRepo, userUtil);

        this.cashRepo = cashRepo;
        this.proWalletRepo = proWalletRepo;
        this.depositWithdrawUtil = depositWithdrawUtil;
        this.userUtil = userUtil;

        this.amountPresets = zn.b_2.U0(new String[]{"2,000,000", "1,000,000", "500,000"});
        this.amountState = c_2.G(new AmountUiState(null, "", "", null, new DepositMethod(), false, null, false, null, "", "", "", "", 0.0, false));
        this.messageState = c_2.G(new MessageUiState(DefaultTradeKind.INSTANCE, DefaultTradeKind.INSTANCE, MessageKind.INSTANCE, null, null, null));

        this.eventFlow = r_2.p(0, 0, null, 7);

        this.balanceState = c_2.G(BalanceState.INSTANCE);
        this.dialogState = c_2.G(new DialogUiState(true, null, null, null, null, null));
        this.availableText = "0";
        this.effectChannel = r_2.p(0, 0, null, 7);
        this.effects = new r0_2(this.effectChannel);

        // Started only after every field is assigned, since each action receives this and would
        // otherwise see unset flows.
        m1_2.W0(r_2.O0(this), null, 0, new RefreshBalanceAction(this, null), 3);

        // Attaches ObserveAmountAction to the inherited tradeStatusFlow.
        r_2.X0(r_2.G0(r_2.e1(this.tradeStatusFlow, new ObserveAmountAction(this, null)), nu.k0_2.c), r_2.O0(this));

        m1_2.W0(r_2.O0(this), null, 0, new LoadPresetsAction(this, null), 3);
    }

    public final void resetDialog() {
        MutableStateFlow fstate = this.dialogState;
        while (true) {
        	Object value = fstate.getValue();
            Object obj = value;
			if( fstate.compareAndSet(value, DialogUiState.copy((DialogUiState)obj, null, null, null, null, null, 62)) )
				break;
        }
    }

    /**
     * Performs the same amount-state copy that submit runs before sending.
     */
    public final void resetAmountInput() {
        MutableStateFlow fstate = this.amountState;
        while (true) {
        	Object value = fstate.getValue();
            Object obj = value;
            if (fstate.compareAndSet(
			value,
                AmountUiState.copy(
                        (AmountUiState)obj, null, null, null, null, null,
                        false, null, false, null,
                        null, null, null,
                        null, 0.0, false,
                        32639
                )
            )) break;
        }
    }

    public final void validateAmount(String price, Integer type) {
        try {
			StringBuilder numeric = new StringBuilder();
			// Keeps only digits, so "1,500,000" becomes "1500000"; the limit checks below still
			// test the raw price first.
			for (char c : price.toCharArray()) {
				if (Character.isDigit(c)) {
					numeric.append(c);
				}
			}
			String digits = numeric.toString();

            MutableStateFlow fstate = this.amountState;
            while (true) {
            	Object value = fstate.getValue();
                Object obj = value;
				// Stores the type and the digits-only amount; mask 32764 keeps the rest of the
				// amount state.
				if( fstate.compareAndSet(value, AmountUiState.copy((AmountUiState)obj, type, digits, null, null, null, false, null, false, null,
					null, null, null,
					null, 0.0, false, 32764)) )
					break;
			}

	 		// The message state is rewritten before the limit checks, so a limit message set below
	 		// is the last write for this call.
	 		fstate = this.messageState;
			while (true) {
				Object value = fstate.getValue();
				Object obj = value;
				if( fstate.compareAndSet(value, MessageUiState.copy((MessageUiState)obj, null, null, null, null, null, 39)) )
					break;
			}

	 		// Checked only for non-blank input, so an empty field never reaches the BigDecimal
	 		// constructor; a non-blank value with no digits at all makes an empty string, which
	 		// is skipped as well.
	 		if (!m_2.p2(price) && !digits.isEmpty() && new BigDecimal(digits).compareTo(new BigDecimal(((AmountUiState) this.amountState.getValue()).maxDeposit)) > 0) {
				// Only the deposit method gets this message; for example digits "1500000" against
				// a maxDeposit of "1000000" compare greater and set the maxDeposit text.
				// maxDeposit must hold a plain number string, or the BigDecimal constructor throws
				// NumberFormatException.
				if (((AmountUiState) this.amountState.getValue()).paymentMethod instanceof DepositMethod) {
					fstate = this.messageState;
					while (true) {
						Object value = fstate.getValue();
						Object obj = value;
						if( fstate.compareAndSet(value, MessageUiState.copy((MessageUiState)obj, null, null, null,
							new UiText(R.string.maxDeposit, r_2.Q(((AmountUiState) this.amountState.getValue()).maxDeposit)), null, 47)) )
							break;
					}
				}
			}

			// The withdraw limit is turned into text before parsing: if maxWithdraw is 250000.0 it
			// becomes "250000.0", so digits "300000" exceed it and the withdraw branch below can
			// run.
			if (!m_2.p2(price) && !digits.isEmpty() && new BigDecimal(digits).compareTo(new BigDecimal(String.valueOf(((AmountUiState) this.amountState.getValue()).maxWithdraw))) > 0) {
				if (((AmountUiState) this.amountState.getValue()).paymentMethod instanceof WithdrawMethod) {
					fstate = this.messageState;
					while (true) {
						Object value = fstate.getValue();
						Object obj = value;
						// The message quotes availableText rather than maxWithdraw, so the figure
						// shown is whatever that field last held.
						if( fstate.compareAndSet(value, MessageUiState.copy((MessageUiState)obj, null, null, null,
							new UiText(R.string.maxAvailableWithdrawIs, this.availableText), null, 47)) )
							break;
					}
				}
			}
		} catch (Throwable throwable) {
			// Any throwable, checked or not, leaves unchanged: the generic cast in rethrow is
			// erased, so the original exception propagates.
			throw rethrow(throwable);
		}
    }

    /**
     * Never returns normally; the RuntimeException return type only lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    public final void submit() {
        // Writes TradeKindUnset into the message state before anything is sent.
        MutableStateFlow fstate = this.messageState;
        while (true) {
        	Object value = fstate.getValue();
            Object obj = value;
			if( fstate.compareAndSet(value, MessageUiState.copy((MessageUiState)obj, TradeKindUnset.INSTANCE, null, null, null, null, 62)) )
				break;
		}

		fstate = this.amountState;
		while (true) {
			Object value = fstate.getValue();
			Object obj = value;
			if( fstate.compareAndSet(value, AmountUiState.copy((AmountUiState)obj, null, null, null, null, null, false, null, false, null,
				null, null, null,
				null, 0.0, false, 32639)) )
				break;
		}

		// Read after the amount state was rewritten, so the branch uses the method in that updated
		// copy; a method that is neither deposit nor withdraw launches nothing.
		PaymentMethod method = ((AmountUiState) this.amountState.getValue()).paymentMethod;
		if (method instanceof DepositMethod) {
			// The deposit request is stored on the shared DepositWithdrawUtil before the deposit
			// action is launched, so it is already in place when that action starts.
			TradeRequest request = new TradeRequest(new CashTab(true), ((AmountUiState) this.amountState.getValue()).amount, null, 124);
			this.depositWithdrawUtil.tradeRequest = request;
			m1_2.W0(r_2.O0(this), nu.k0_2.c, 0, new SubmitDepositAction(this, null), 2);
		} else if (method instanceof WithdrawMethod) {
			m1_2.W0(r_2.O0(this), nu.k0_2.c, 0, new SubmitWithdrawAction(this, null), 2);
		}
    }

    public final void setLoading(boolean isLoading) {
        MutableStateFlow fstate = this.stateFlow;
        // Loading may only start from a reloadable state
        if (isLoading && !(fstate.getValue() instanceof ReloadableTradeType)) {
            // Returning here also skips the balance refresh below; stopping loading is never
            // blocked.
            return;
        }
        Object value;
        while (true) {
            value = fstate.getValue();
			if (fstate.compareAndSet(
			value, 
			isLoading ? LoadingTradeType.INSTANCE : DefaultTradeType.INSTANCE
                )) break;
        }

        // Runs on every accepted change, both when loading starts and when it ends.
        m1_2.W0(r_2.O0(this), null, 0, new RefreshBalanceAction(this, null), 3);
    }
}
