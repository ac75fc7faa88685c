/*
 * Redraws one of seven screen composables when invoked with a Composer as its first argument,
 * using the navigation controller, state, flow and callback captured at construction. Every branch
 * passes the same four captured values in the same order, followed by the Composer and the same
 * flag expression. Each target must therefore accept (NavHostController, State, Flow, Function1,
 * Composer, int). The second invoke argument is ignored; the flags come from the stored
 * changedFlags instead.
 */
package com.cytario.dual_investment.presentation.historyDetails;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;

import com.cytario.internalTransfer.presentation.internal_transfer_result.InternalTransferResultScreenKt;
import com.cytario.multi_wallet.presentation.tabs.investment.InvestmentWalletTabKt;
import com.cytario.wallet.presentation.deposit.crypto.result.DepositCryptoResultScreenKt;
import com.cytario.wallet.presentation.withdraw.crypto.result.WithdrawCryptoResultScreenKt;
import com.cytario.wallet.presentation.withdraw.crypto.withdraw.WithdrawCryptoScreenKt;
import com.cytario.wallet_history.presentation.investment.InvestmentWalletHistoryScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

/**
 * Recompose callback that redraws one of several screens, chosen by {@code variant}, with the captured arguments.
 */
public final class HistoryDetailsScreenRenderer implements Function2 {

    public final Function1 onAction;
    public final int variant;
    public final NavHostController navHostController;
    /**
     * Kept exactly as received and forwarded to the chosen screen; this class never reads its
     * value.
     */
    public final State state;
    public final Flow flow;
    /**
     * Bit flags supplied at construction. They are forwarded to the screen on every call after
     * their lowest bit is set.
     */
    public final int changedFlags;

    /**
     * The variant is the last parameter and changedFlags the one before it, which differs from the
     * field order. Swapping the two int arguments at a call site still compiles but picks the
     * wrong screen.
     */
    public HistoryDetailsScreenRenderer(NavHostController navHostController, State state, Flow flow, Function1 function1, int changedFlagsRaw, int i) {
        this.variant = i;
        this.navHostController = navHostController;
        this.state = state;
        this.flow = flow;
        this.onAction = function1;
        this.changedFlags = changedFlagsRaw;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Function1 function1 = this.onAction;
        int i2 = this.changedFlags;
        State state = this.state;
        NavHostController navHostController = this.navHostController;
        Flow flow = this.flow;
        Composer composer = (Composer) obj;
        // Variants 0 to 5 each pick their own screen; 6 and every other value fall through to
        // InvestmentWalletHistoryContent.
        switch (i) {
            case 0:
                // Here i2 | 1 sets bit 0 before updateChangedFlags adjusts the flags, so stored
                // flags of 4 reach it as 5, while 5 stays 5.
                InvestmentHistoryDetailsScreenKt.InvestmentHistoryDetailsScreen(navHostController, state, flow, function1, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 1:
                InternalTransferResultScreenKt.InternalTransferResultContent(navHostController, state, flow, function1, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 2:
                InvestmentWalletTabKt.InvestmentWalletScreen(navHostController, state, flow, function1, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 3:
                DepositCryptoResultScreenKt.DepositCryptoResultContent(navHostController, state, flow, function1, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 4:
                WithdrawCryptoResultScreenKt.WithdrawCryptoResultScreenContent(navHostController, state, flow, function1, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 5:
                WithdrawCryptoScreenKt.WithdrawCryptoScreenContent(navHostController, state, flow, function1, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            default:
                InvestmentWalletHistoryScreenKt.InvestmentWalletHistoryContent(navHostController, state, flow, function1, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
        }
    }
}
