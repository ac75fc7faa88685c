/*
 * Replays one of four composables that share the arguments modifier, label, onClick and selected,
 * through Function2.invoke as a Compose restart lambda. caseId picks the composable: the first
 * constructor takes it from its last int argument, and the second fixes it at 3, which reaches
 * TabItem. Each call passes updateChangedFlags(1) and the composer first, then the stored values.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.bankCard.presentation.bank_account.component.TabItemKt;
import com.cytario.bot.presentation.list.view.BotsListFilterRowKt;
import com.cytario.wallet.presentation.deposit.cash.direct_debit.component.DepositDefaultPriceBoxKt;
import com.cytario.wallet.presentation.deposit.cash.online_gateway.component.WalletCashTransactionDefaultPriceBoxKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PanelComposeLambda implements Function2 {
    // Selects which composable invoke() restarts.
    public final int caseId;
    public final Modifier modifier;
    public final String label;
    public final boolean selected;

    public final Function0 onClick;

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Any caseId other than 0, 1 or 2, including the 3 set by the second constructor, reaches
        // TabItem.
        switch (caseId) {
            case 0: {
                Composer composer2 = (Composer) composer;
                ((Integer) flags).intValue();
                DepositDefaultPriceBoxKt.DepositDefaultPriceBox(
                        RecomposeScopeImplKt.updateChangedFlags(1), composer2, modifier, label, onClick, selected);
                break;
            }
            case 1: {
                Composer composer2 = (Composer) composer;
                ((Integer) flags).intValue();
                WalletCashTransactionDefaultPriceBoxKt.WalletCashTransactionDefaultPriceBox(
                        RecomposeScopeImplKt.updateChangedFlags(1), composer2, modifier, label, onClick, selected);
                break;
            }
            case 2: {
                Composer composer2 = (Composer) composer;
                ((Integer) flags).intValue();
                BotsListFilterRowKt.BotsListFilterRow(
                        RecomposeScopeImplKt.updateChangedFlags(1), composer2, modifier, label, onClick, selected);
                break;
            }
            default: {
                Composer composer2 = (Composer) composer;
                ((Integer) flags).intValue();
                TabItemKt.TabItem(RecomposeScopeImplKt.updateChangedFlags(1), composer2, modifier, label, onClick, selected);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * caseId is copied from flags, so the caller chooses the composable: 0 gives
     * DepositDefaultPriceBox, 1 WalletCashTransactionDefaultPriceBox, 2 BotsListFilterRow and
     * anything else TabItem.
     */
    public PanelComposeLambda(Modifier modifier, boolean isSelected, String value, Function0 onClick, int label,
            int flags) {
        this.caseId = flags;
        this.modifier = modifier;
        this.selected = isSelected;
        this.label = value;
        this.onClick = onClick;
    }

    /**
     * Always builds the TabItem case; the Function0 parameter named value becomes onClick.
     */
    public PanelComposeLambda(Modifier modifier, String optionType, boolean isSelected,
            Function0 value, int label) {
        this.caseId = 3;
        this.modifier = modifier;
        this.label = optionType;
        this.selected = isSelected;
        this.onClick = value;
    }

}
