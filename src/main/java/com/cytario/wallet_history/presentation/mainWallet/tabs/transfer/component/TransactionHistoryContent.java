/*
 * Renders one transaction history row. invoke takes the Composer from its first argument and
 * passes the stored modifier, details and onClick to one of six history item composables, chosen
 * by variant. Every path returns Unit.INSTANCE, so the object acts as a two-argument function
 * whose result carries no data.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.transfer.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionOverallDetails;
import com.cytario.wallet_history.presentation.mainWallet.tabs.all.components.AllHistoryItemKt;
import com.cytario.wallet_history.presentation.mainWallet.tabs.deposit.component.DepositHistoryItemKt;
import com.cytario.wallet_history.presentation.mainWallet.tabs.otc.component.OTCHistoryItemKt;
import com.cytario.wallet_history.presentation.mainWallet.tabs.spot.component.SpotHistoryItemKt;
import com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw.component.WithdrawHistoryItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TransactionHistoryContent implements Function2 {
    /**
     * Selects the composable: 0 is transfer, 1 all, 2 deposit, 3 OTC and 4 spot. Any other value,
     * negatives included, falls to the withdraw item.
     */
    public final int variant;
    /**
     * Changed flags given at construction. invoke only ORs a copy with 1 before forwarding it, so
     * the stored value never changes.
     */
    public final int changed;
    public final Modifier modifier;
    public final TransactionOverallDetails details;
    public final Function0 onClick;

    public TransactionHistoryContent(Modifier modifier, TransactionOverallDetails transactionOverallDetails, Function0 function0, int i, int i2) {
        this.variant = i2;
        this.modifier = modifier;
        this.details = transactionOverallDetails;
        this.onClick = function0;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Example: variant 3 routes to OTCHistoryItem with the same three stored arguments that
        // every other case passes.
        switch (i) {
            case 0:
                // ORing with 1 sets bit 0 of the flags, so changed 4 becomes 5. The result goes
                // through RecomposeScopeImplKt.updateChangedFlags before the call, and each case
                // repeats this step unchanged.
                TransferHistoryItemKt.TransferHistoryItem(this.modifier, this.details, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                AllHistoryItemKt.AllHistoryItem(this.modifier, this.details, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                DepositHistoryItemKt.DepositHistoryItem(this.modifier, this.details, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                OTCHistoryItemKt.OTCHistoryItem(this.modifier, this.details, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                SpotHistoryItemKt.SpotHistoryItem(this.modifier, this.details, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                WithdrawHistoryItemKt.WithdrawHistoryItem(this.modifier, this.details, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
