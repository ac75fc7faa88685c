/*
 * Produces a StickyState for the bank card list screen from the view model's current UI model each
 * time it is invoked, with classId picking the branch. Branch 0 depends on whether the paging
 * state is on its first page, and every other classId returns a Success wrapping a copy of the UI
 * model.
 */
package app.bankcard;

import com.cytario.bankCard.presentation.bank_account.card_list.BankCardListScreenUiModel;
import com.cytario.bankCard.presentation.bank_account.card_list.BankCardListScreenViewModel;
import com.cytario.core.ui.model.PagingState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.jvm.functions.Function0;

public final class BankCardListStateProvider implements Function0 {
    public final int classId;
    public final BankCardListScreenViewModel viewModel;

    public BankCardListStateProvider(BankCardListScreenViewModel viewModel, int classId) {
        this.classId = classId;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Any classId other than 0, negative ones included, takes the default branch.
        switch (this.classId) {
            case 0:
                final BankCardListScreenViewModel bankCardListScreenViewModel = this.viewModel;
                StickyState<BankCardListScreenUiModel> loading;
                // On the first page the result is Loading over the current model. On any later
                // page it is Success over a copy whose paging state has its first argument set to
                // true.
                if (bankCardListScreenViewModel.getUiModel().pagingState.isFirstPage()) {
                    loading = new StickyState.Loading<BankCardListScreenUiModel>(bankCardListScreenViewModel.getUiModel());
                } else {
                    loading = new StickyState.Success<>(BankCardListScreenUiModel.copy$default(bankCardListScreenViewModel.getUiModel(), PagingState.copy$default(bankCardListScreenViewModel.getUiModel().pagingState, true, null, false, false, false, 0, 54), null, 2));
                }
                return loading;
            default:
                return new StickyState.Success<>(BankCardListScreenUiModel.copy$default(this.viewModel.getUiModel(), null, null, 1));
        }
    }
}
