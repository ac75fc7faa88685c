/*
 * Forwards a modifier, a bank account type and a click callback to one of two dialogs, choosing by
 * kind between ActiveBankAccountNeededDialog and SuccessfulCreationDialog. All state is fixed at
 * construction. Each invoke casts its first argument to Composer, checks that the second is an
 * Integer, and calls the chosen dialog with the stored values.
 */
package app.bankcard.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.bankCard.presentation.bank_account.component.dialog.active_bank_account_needed.ActiveBankAccountNeededDialogKt;
import com.cytario.bankCard.presentation.bank_account.component.dialog.successful_creation.SuccessfulCreationDialogKt;
import com.cytario.services.sso.bankcard.domain.entity.BankAccountType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BankAccountDialogModifierContent implements Function2 {
    /**
     * 0 means the active-account-needed dialog; every other value means the successful-creation
     * dialog.
     */
    public final int kind;
    public final Modifier modifier;
    public final BankAccountType type;
    public final Function0 onClick;
    /**
     * These are the flags given at construction. invoke ORs in bit 1 before passing them through
     * RecomposeScopeImplKt.a, so a stored 4 becomes 5 and a stored 5 stays 5.
     */
    public final int changed;

    public BankAccountDialogModifierContent(Modifier modifier, BankAccountType bankAccountType, Function0 onClick, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.type = bankAccountType;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object obj, Object changedArg) {
        int i = this.kind;
        int changedFlags = this.changed;

        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) changedArg).getClass();
                int updatedFlags = RecomposeScopeImplKt.a(changedFlags | 1);
                ActiveBankAccountNeededDialogKt.ActiveBankAccountNeededDialog(this.modifier, this.type, this.onClick, composer, updatedFlags);
                break;
            default:
                Composer successComposer = (Composer) obj;
                ((Integer) changedArg).getClass();
                int successUpdatedFlags = RecomposeScopeImplKt.a(changedFlags | 1);
                SuccessfulCreationDialogKt.SuccessfulCreationDialog(this.modifier, this.type, this.onClick, successComposer, successUpdatedFlags);
                break;
        }

        // Both branches end here and return Unit, because the Function2 contract needs an Object
        // result.
        return Unit.INSTANCE;
    }
}
