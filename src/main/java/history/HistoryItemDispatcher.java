/*
 * Acts as the restart function for five transaction-history row composables. invoke takes the
 * Composer and re-calls the row chosen by kind (0 deposit, 1 OTC, 2 spot, 3 transfer, anything
 * else withdraw) with the modifier, enabled flag, transaction details and click callback captured
 * at construction. Unlike ComposableDispatcher, the arguments are stored typed, so every branch
 * shares one call shape and no casts can fail.
 */
package history;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.deposit.component.DepositHistoryItemKt;
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.otc.component.OTCHistoryItemKt;
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.spot.component.SpotHistoryItemKt;
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.transfer.component.TransferHistoryItemKt;
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.withdraw.component.WithdrawHistoryItemKt;
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionOverallDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HistoryItemDispatcher implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final boolean enabled;
    public final TransactionOverallDetails details;
    public final Function0 onClick;
    /**
     * Holds the changed flags of the original call. Each branch ORs in the low bit before calling
     * updateChangedFlags, so a stored 6 becomes 7 and a stored 7 stays 7.
     */
    public final int changed;

    /**
     * In this constructor kind comes last, after the changed flags, whereas ComposableDispatcher
     * takes kind as its second parameter.
     */
    public HistoryItemDispatcher(Modifier modifier, boolean enabled, TransactionOverallDetails details, Function0 onClick, int $changed, int kind) {
        this.kind = kind; this.modifier = modifier; this.enabled = enabled; this.details = details; this.onClick = onClick; this.changed = $changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        switch (kind) {
            case 0:
                DepositHistoryItemKt.DepositHistoryItem(modifier, enabled, details, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 1:
                OTCHistoryItemKt.OTCHistoryItem(modifier, enabled, details, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 2:
                SpotHistoryItemKt.SpotHistoryItem(modifier, enabled, details, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 3:
                TransferHistoryItemKt.TransferHistoryItem(modifier, enabled, details, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            default:
                WithdrawHistoryItemKt.WithdrawHistoryItem(modifier, enabled, details, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
