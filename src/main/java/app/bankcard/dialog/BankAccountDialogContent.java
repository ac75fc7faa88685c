/*
 * Lets a caller render one of two bank-account dialogs through a single Function2 object that
 * receives a Composer and an Integer. The stored kind picks the dialog on every invoke, and the
 * stored account type is the only data passed on. The Integer argument is cast, but its value is
 * not used.
 */
package app.bankcard.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cytario.bankCard.presentation.bank_account.component.dialog.active_bank_account_needed.ActiveBankAccountNeededDialogKt;
import com.cytario.bankCard.presentation.bank_account.component.dialog.successful_creation.SuccessfulCreationDialogKt;
import com.cytario.services.sso.bankcard.domain.entity.BankAccountType;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BankAccountDialogContent implements Function2 {
    /**
     * 0 selects ActiveBankAccountNeededDialogHost; any other value, negative ones included, falls
     * to the successful-creation dialog with navigation.
     */
    public final int kind;
    public final BankAccountType type;

    public BankAccountDialogContent(BankAccountType bankAccountType, int changed, int kind) {
        this.kind = kind;
        this.type = bankAccountType;
    }

    @Override
    public Object invoke(Object obj, Object changedArg) {
        int i = this.kind;
        BankAccountType bankAccountType = this.type;

        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) changedArg).getClass();
                // The flags passed on come from the constant 1 rather than from any stored value,
                // so every invoke sends the same flags.
                int changedFlags = RecomposeScopeImplKt.a(1);
                ActiveBankAccountNeededDialogKt.ActiveBankAccountNeededDialogHost(bankAccountType, composer, changedFlags);
                break;
            default:
                Composer successComposer = (Composer) obj;
                ((Integer) changedArg).getClass();
                int successChangedFlags = RecomposeScopeImplKt.a(1);
                SuccessfulCreationDialogKt.SuccessfulCreationDialogWithNavigation(bankAccountType, successComposer, successChangedFlags);
                break;
        }

        return Unit.INSTANCE;
    }
}
