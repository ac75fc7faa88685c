/*
 * Builds the next sticky screen state for the IBAN list from a captured UI model, with caseIndex
 * choosing one of two rules. Each call creates new state objects and only reads the captured
 * model.
 */
package bankiban;

import com.cytario.bankCard.presentation.bank_account.iban_list.BankIbanListScreenUiModel;
import com.cytario.core.ui.model.PagingState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.jvm.functions.Function0;

public final class BankIbanStateLambda implements Function0 {
    public final int caseIndex;
    public final BankIbanListScreenUiModel $this_copyByConfig;

    public BankIbanStateLambda(BankIbanListScreenUiModel bankIbanListScreenUiModel, int i) {
        this.caseIndex = i;
        this.$this_copyByConfig = bankIbanListScreenUiModel;
    }

    @Override
    public final Object invoke() {
        int i = this.caseIndex;
        BankIbanListScreenUiModel bankIbanListScreenUiModel = this.$this_copyByConfig;
        // Index 0 applies the paging check below, and any other index always gives Success.
        switch (i) {
            case 0:
                // On the first page the model is wrapped unchanged in Loading. Otherwise Success
                // carries a copy of the model whose pagingState is itself a modified copy, so the
                // original model and paging state are never mutated.
                return bankIbanListScreenUiModel.pagingState.isFirstPage() ? new StickyState.Loading(bankIbanListScreenUiModel) : new StickyState.Success(BankIbanListScreenUiModel.copy$default(bankIbanListScreenUiModel, PagingState.copy$default(bankIbanListScreenUiModel.pagingState, true, null, false, false, false, 0, 54), null, 2));
            default:
                // No paging check is made here, so this branch yields Success even on the first
                // page.
                return new StickyState.Success(BankIbanListScreenUiModel.copy$default(bankIbanListScreenUiModel, null, null, 1));
        }
    }
}
