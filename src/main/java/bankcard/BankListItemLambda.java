/*
 * Re-runs a bank list row composable with the arguments captured when the object was built. When
 * called with a Composer and a number, it draws the stored model either as a card row or as an
 * IBAN row, chosen by caseIndex. The constructor stores the modifier, model, selected and enabled
 * flags, both click callbacks and the change flags. invoke passes all of these on unchanged,
 * except that bit 0 of the change flags is set.
 */
package bankcard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.bankCard.presentation.bank_account.component.list_item.BankCardListItemKt;
import com.cytario.bankCard.presentation.bank_account.component.list_item.BankIbanListItemKt;
import com.cytario.core.domain.new_base.entity.BaseDomainModel;
import com.cytario.services.sso.bankcard.domain.entity.BankCard;
import com.cytario.services.sso.bankcard.domain.entity.BankIban;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BankListItemLambda implements Function2 {
    /**
     * Change flags supplied by the caller; invoke ORs in 1 before updateChangedFlags, so 6 becomes
     * 7, while 7 is left as it is.
     */
    public final int $changed;
    public final Function0 $onClick;
    public final Function0 $onLongClick;
    public final Modifier $this_BankListItem;
    /**
     * Picks the row type: 0 treats the model as a BankCard and every other value treats it as a
     * BankIban. The model's runtime class must match this choice, or the cast in invoke throws
     * ClassCastException.
     */
    public final int caseIndex;
    public final BaseDomainModel model;
    public final boolean $isSelected;
    public final boolean $isEnabled;

    /**
     * The last two ints are easy to swap: i becomes the change flags and i2 becomes caseIndex.
     * Swapping them at a call site silently picks the wrong branch or passes the wrong flags.
     */
    public BankListItemLambda(Modifier modifier, BaseDomainModel baseDomainModel, boolean z, boolean z2, Function0 function0, Function0 function02, int i, int i2) {
        this.caseIndex = i2;
        this.$this_BankListItem = modifier;
        this.model = baseDomainModel;
        this.$isSelected = z;
        this.$isEnabled = z2;
        this.$onClick = function0;
        this.$onLongClick = function02;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int caseIndex = this.caseIndex;
        int changed = this.$changed;
        Function0 onLongClick = this.$onLongClick;
        Function0 onClick = this.$onClick;
        Modifier this_BankListItem = this.$this_BankListItem;
        // Both branches pass the same modifier, flags and callbacks, so they differ only in the
        // cast model type and the target composable.
        switch (caseIndex) {
            case 0:
                BankCard bankCard = (BankCard) this.model;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                BankCardListItemKt.BankCardListItem(this_BankListItem, bankCard, this.$isSelected, this.$isEnabled, onClick, onLongClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                BankIban model = (BankIban) this.model;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                BankIbanListItemKt.BankIbanListItem(this_BankListItem, model, this.$isSelected, this.$isEnabled, onClick, onLongClick, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
