/*
 * Drives a crypto withdrawal form. Wallet, network and balance data are read once from the shared
 * withdraw info, user edits go into formState, and validation messages live in dialogState. Memo
 * and wallet values are mapped out of formState, combined with ErrorHandler and collected in
 * viewModelScope by WithdrawCryptoCollector. Every setter writes state with a compare-and-set
 * retry loop, so a write that races another update is rebuilt from the latest value instead of
 * overwriting it. setAmount also derives the amount received after the fee and, on request, the
 * percentage of the network maximum.
 */
package cash.bit24.presentation.wallet.transaction.withdrawCrypto;

import utils.DepositWithdrawUtil;
import utils.UserUtil;

import tradebase.BaseTradeViewModel;

import tradestatus.TradeStatusRepo;

import withdrawstate.DialogState;
import withdrawstate.WithdrawCryptoCollector;
import withdrawstate.WithdrawCryptoState;

import flowhelpers.FlowHelpers;

import text.TextHelpers;

import handlers.ErrorHandler;

import stateflows.StateFlows;

import java.math.BigDecimal;

import checks.NullChecks;

import numbers.NumberUtil;

import base.DefaultTradeKind;

import flow.CombinedFlow;
import flow.EventFlow;
import flow.MutableValueFlow;

import walletmodel.BalanceInfo;
import walletmodel.NetworkInfo;
import walletmodel.WalletInfo;

import flowmapping.FlowMapper;

import userinfo.UserInfoRepo;

public final class WithdrawCryptoViewModel extends BaseTradeViewModel {
    public final DepositWithdrawUtil depositWithdrawUtil;

    public final UserUtil userUtil;

    public final WalletInfo walletInfo;

    public final NetworkInfo networkInfo;

    public final BalanceInfo balanceInfo;

    public final EventFlow events;

    public final MutableValueFlow formState;

    public final MutableValueFlow dialogState;

    public WithdrawCryptoViewModel(DepositWithdrawUtil depositWithdrawUtil, UserUtil userUtil, TradeStatusRepo tradeStatusRepo, UserInfoRepo userInfoRepo) {
        super(tradeStatusRepo, userInfoRepo, userUtil);
        NullChecks.checkNotNullParameter(depositWithdrawUtil, "depositWithdrawUtil");
        NullChecks.checkNotNullParameter(userUtil, "userUtil");
        NullChecks.checkNotNullParameter(tradeStatusRepo, "tradeStatusRepo");
        NullChecks.checkNotNullParameter(userInfoRepo, "userInfoRepo");
        this.depositWithdrawUtil = depositWithdrawUtil;
        this.userUtil = userUtil;
        this.walletInfo = depositWithdrawUtil.getWithdrawInfo().walletNetwork.wallet;
        this.networkInfo = depositWithdrawUtil.getWithdrawInfo().walletNetwork.network;
        this.balanceInfo = depositWithdrawUtil.getWithdrawInfo().balance;
        // The memo from the withdraw info seeds the form, so a preset memo or tag appears already
        // filled in.
        String memoOrTag = depositWithdrawUtil.getWithdrawInfo().memo;
        this.events = FlowHelpers.mutableSharedFlow(0, 0, null, 7);
        // The form is seeded from the balance and the preset memo, and its other fields start
        // empty or zero.
        this.formState = StateFlows.mutableStateFlow(new WithdrawCryptoState(this.balanceInfo, "", null, false, "", memoOrTag, "", "0.0", 0.0F));
        FlowMapper memoValidation = new FlowMapper(this.formState, 21);
        FlowMapper walletValidation = new FlowMapper(this.formState, 22);
        // This collection lasts as long as viewModelScope, and each combined emission of the two
        // mappings is handed to WithdrawCryptoCollector.
        FlowHelpers.launchIn(FlowHelpers.onEach(new CombinedFlow(memoValidation, walletValidation, new ErrorHandler(this, null, 2)), new WithdrawCryptoCollector(this, null)), FlowHelpers.viewModelScope(this));
        // Validation messages start unset, and the setters below read memoError and walletError
        // from this state.
        this.dialogState = StateFlows.mutableStateFlow(new DialogState(DefaultTradeKind.DEFAULT, DefaultTradeKind.DEFAULT, null, null, null));
    }

    public final void setMemoOrTag(String memoOrTag) {
        MutableValueFlow state;
        Object value;

        NullChecks.checkNotNullParameter(memoOrTag, "memoOrTag");
        // Reads the current form, builds a copy with the new memo, and retries if another update
        // replaced the form in between.
        do {
            state = this.formState;
            value = state.getValue();
        } while(!state.compareAndSet(value, WithdrawCryptoState.copy((WithdrawCryptoState)value, null, null, false, null, memoOrTag, null, 0.0F, 447)));

        state = this.dialogState;
        // dialogState is rewritten only while a memo error is set, so edits with no error showing
        // leave it untouched.
        if (((DialogState)state.getValue()).memoError != null) {
            do {
                state = this.dialogState;
                value = state.getValue();
            } while(!state.compareAndSet(value, DialogState.copy((DialogState)value, null, null, null, 23)));
        }

    }

    /**
     * Follows the same pattern as setMemoOrTag, but stores the wallet address and checks
     * walletError instead.
     */
    public final void setWallet(String wallet) {
        MutableValueFlow state;
        Object value;

        NullChecks.checkNotNullParameter(wallet, "wallet");
        do {
            state = this.formState;
            value = state.getValue();
        } while(!state.compareAndSet(value, WithdrawCryptoState.copy((WithdrawCryptoState)value, null, null, false, wallet, null, null, 0.0F, 495)));

        state = this.dialogState;
        if (((DialogState)state.getValue()).walletError != null) {
            do {
                state = this.dialogState;
                value = state.getValue();
            } while(!state.compareAndSet(value, DialogState.copy((DialogState)value, null, null, null, 15)));
        }

    }

    public final void setAmount(String amount, boolean updatePercent) {
        MutableValueFlow dialogState;
        Object dialogValue;

        NullChecks.checkNotNullParameter(amount, "amount");
        // dialogState is rewritten before the decimal check, so this happens even when the amount
        // is rejected below.
        do {
            dialogState = this.dialogState;
            dialogValue = dialogState.getValue();
        } while(!dialogState.compareAndSet(dialogValue, DialogState.copy((DialogState)dialogValue, null, null, null, 27)));

        int amountDecimals = FlowHelpers.decimalCount(amount);
        WalletInfo wallet = this.walletInfo;
        Integer precision;
        int allowedDecimals;
        // If the wallet or its precision is missing, no decimals are allowed, so "1.5" is rejected
        // and only whole amounts pass.
        if (wallet != null && (precision = wallet.precision) != null) {
            allowedDecimals = precision;
        } else {
            allowedDecimals = 0;
        }

        // Amounts with more decimals than the wallet allows are ignored
        if (amountDecimals > allowedDecimals) {
            // For example, with precision 2, "1.234" has 3 decimals and returns here, so formState
            // keeps its previous amount.
            return;
        }

        MutableValueFlow formState = this.formState;
        BalanceInfo b = ((WithdrawCryptoState)formState.getValue()).balance;
        BigDecimal feeValue = NumberUtil.parseBigDecimal(b != null ? b.fee : null);
        BigDecimal amountValue = NumberUtil.parseBigDecimal(amount);
        Object formValue;
        String receiveValue;
        do {
            formValue = formState.getValue();
            // The received value is the amount minus the fee only when the amount is non-blank,
            // positive and above the fee. For example, amount "1.5" with fee "0.1" gives "1.4",
            // while "0.05" with the same fee gives "0.0". toPlainString keeps the result out of
            // exponent notation.
            if (!TextHelpers.isBlank(amount) && amountValue.compareTo(BigDecimal.ZERO) > 0 && amountValue.compareTo(feeValue) > 0) {
                receiveValue = amountValue.subtract(feeValue).toPlainString();
            } else {
                receiveValue = "0.0";
            }
        } while(!formState.compareAndSet(formValue, WithdrawCryptoState.copy((WithdrawCryptoState)formValue, amount, null, false, null, null, receiveValue, 0.0F, 381)));

        // As an example, network maxAmount "10" with amount "2.5" gives 0.25, then 25.0, and
        // amount "12" gives 100. A missing maximum counts as 0, so any positive amount gives 100
        // and zero gives 0.
        if (updatePercent) {
            NetworkInfo network = this.networkInfo;
            String networkMax;
            double netMax;
            if (network != null && (networkMax = network.maxAmount) != null) {
                netMax = NumberUtil.parseDouble(networkMax);
            } else {
                netMax = 0.0;
            }

            double amountVal = NumberUtil.parseDouble(amount);
            // Share of the network amount, capped at 1 before scaling to percent
            double maxValue = amountVal > netMax ? 1.0D : (netMax == 0.0 ? 0.0D : amountVal / netMax);

            do {
                formValue = formState.getValue();
            } while(!formState.compareAndSet(formValue, WithdrawCryptoState.copy((WithdrawCryptoState)formValue, null, null, false, null, null, null, (float)maxValue * 100.0F, 255)));
        }

    }
}
