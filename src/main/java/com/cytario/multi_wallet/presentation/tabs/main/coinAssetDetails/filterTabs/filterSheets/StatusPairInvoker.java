/*
 * Collects the values of two MutableState holders at the moment it is invoked, calls the
 * two-argument apply callback with the first and then the second, and returns Unit. Variants 0 to
 * 4 and the default share that flow and differ only in the casts applied. The pairs are this
 * module's withdraw type and status, margin order side with order status or with position status,
 * OTC order type and status, dual investment contract type and investment status, and the wallet
 * history withdraw type and status.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.filterSheets;

import androidx.compose.runtime.MutableState;

import com.cytario.dual_investment.core.InvestmentStatus;
import com.cytario.dual_investment.presentation.termsAndAprs.ContractType;
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.withdraw.WithdrawStatus;
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.withdraw.WithdrawTransactionType;
import com.cytario.services.lite.otc.domain.entity.OTCOrderStatus;
import com.cytario.services.lite.otc.domain.entity.OTCOrderType;
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide;
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderStatus;
import com.cytario.services.pro.margin.domain.entity.positions.MarginPositionStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Hands the current values of both filter states to the callback; the variant tells their types.
public final class StatusPairInvoker implements Function0 {
    public final int variant;
    /**
     * Invoked once per call, with the first state's value first; its return value is dropped.
     */
    public final Function2 onApply;
    public final MutableState firstState;
    public final MutableState secondState;

    public StatusPairInvoker(Function2 function2, MutableState mutableState, MutableState mutableState2, int i) {
        this.variant = i;
        this.onApply = function2;
        this.firstState = mutableState;
        this.secondState = mutableState2;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Function2 function2 = this.onApply;
        MutableState mutableState = this.firstState;
        MutableState mutableState2 = this.secondState;
        // Each cast is checked at run time: a state holding a value of another type throws
        // ClassCastException before onApply runs, while a null value passes the cast and reaches
        // onApply as null.
        switch (i) {
            case 0:
                WithdrawTransactionType withdrawTransactionType = (WithdrawTransactionType) mutableState.getValue();
                WithdrawStatus withdrawStatus = (WithdrawStatus) mutableState2.getValue();
                function2.invoke(withdrawTransactionType, withdrawStatus);
                break;
            case 1:
                MarginOrderSide marginOrderSide = (MarginOrderSide) mutableState.getValue();
                MarginOrderStatus marginOrderStatus = (MarginOrderStatus) mutableState2.getValue();
                function2.invoke(marginOrderSide, marginOrderStatus);
                break;
            case 2:
                // Case 2 reads the same side type as case 1, but a position status in the second
                // state.
                MarginOrderSide marginOrderSide2 = (MarginOrderSide) mutableState.getValue();
                MarginPositionStatus marginPositionStatus = (MarginPositionStatus) mutableState2.getValue();
                function2.invoke(marginOrderSide2, marginPositionStatus);
                break;
            case 3:
                OTCOrderType oTCOrderType = (OTCOrderType) mutableState.getValue();
                OTCOrderStatus oTCOrderStatus = (OTCOrderStatus) mutableState2.getValue();
                function2.invoke(oTCOrderType, oTCOrderStatus);
                break;
            case 4:
                ContractType contractType = (ContractType) mutableState.getValue();
                InvestmentStatus investmentStatus = (InvestmentStatus) mutableState2.getValue();
                function2.invoke(contractType, investmentStatus);
                break;
            default:
                // Any variant outside 0 to 4 lands here and expects the wallet history package's
                // WithdrawTransactionType and WithdrawStatus, which are different classes from the
                // same-named ones in case 0.
                com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw.WithdrawTransactionType withdrawTransactionType2 = (com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw.WithdrawTransactionType) mutableState.getValue();
                com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw.WithdrawStatus withdrawStatus2 = (com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw.WithdrawStatus) mutableState2.getValue();
                function2.invoke(withdrawTransactionType2, withdrawStatus2);
                break;
        }
        return Unit.INSTANCE;
    }
}
