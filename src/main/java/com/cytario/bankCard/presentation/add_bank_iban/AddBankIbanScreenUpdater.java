package com.cytario.bankCard.presentation.add_bank_iban;

import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// несколько лямбд экрана в одном классе, caseIndex выбирает нужное тело
public final class AddBankIbanScreenUpdater implements Function0 {

    public final int caseIndex;
    public final AddBankIbanScreenViewModel viewModel;

    public AddBankIbanScreenUpdater(AddBankIbanScreenViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    /**
     * Case 0 forwards the back click; the other cases return a new Success copy of the current
     * model.
     */
    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                {
                    viewModel.onAction(AddBankIbanScreenUiActions.OnBackClick.INSTANCE);
                    return Unit.INSTANCE;
                }
            case 1:
                // Mask 23 (bits 0, 1, 2, 4) keeps every field except the fourth, so only the view
                // state changes and false is ignored.
                return new StickyState.Success<>(AddBankIbanScreenUiModel.copy$default(this.viewModel.getCurrentModel(), null, null, null, ViewState.Loading.INSTANCE, false, 23));
            case 2:
                return new StickyState.Success<>(AddBankIbanScreenUiModel.copy$default(this.viewModel.getCurrentModel(), null, null, null, ViewState.Content.INSTANCE, false, 23));
            case 3:
                // Mask 15 keeps the first four fields and sets only the fifth, here to true.
                return new StickyState.Success<>(AddBankIbanScreenUiModel.copy$default(this.viewModel.getCurrentModel(), null, null, null, null, true, 15));
            default:
                return new StickyState.Success<>(AddBankIbanScreenUiModel.copy$default(this.viewModel.getCurrentModel(), null, null, null, null, false, 15));
        }
    }
}
