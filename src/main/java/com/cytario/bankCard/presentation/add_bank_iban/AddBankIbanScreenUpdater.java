/*
 * Supplies the add-IBAN screen's callbacks. Case 0 forwards OnBackClick to the view model's
 * onAction and returns Unit. Cases 1 to 4 read the current model when invoked, rebuild it through
 * copy from its component accessors, and wrap the result in StickyState.Success. Cases 1 and 2
 * change the view state to Loading or Content, and cases 3 and the default set the fifth field to
 * true or false.
 */
package com.cytario.bankCard.presentation.add_bank_iban;

import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// несколько лямбд экрана в одном классе, caseIndex выбирает нужное тело
public final class AddBankIbanScreenUpdater implements Function0 {

    /**
     * Fixed at construction. Any value outside 0 to 3 falls to the default branch, which sets the
     * fifth field to false.
     */
    public final int caseIndex;
    public final AddBankIbanScreenViewModel viewModel;

    public AddBankIbanScreenUpdater(AddBankIbanScreenViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                {
                    viewModel.onAction(AddBankIbanScreenUiActions.OnBackClick.INSTANCE);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Every field except the fourth is kept, so only the view state changes.
                    AddBankIbanScreenUiModel model = this.viewModel.getCurrentModel();
                    return new StickyState.Success<>(model.copy(model.component1(), model.component2(), model.component3(), ViewState.Loading.INSTANCE, model.component5()));
                }
            case 2:
                {
                    // Same as case 1 but with Content. Because getCurrentModel runs on each
                    // invoke, the copy starts from the latest model, not one captured when this
                    // object was built.
                    AddBankIbanScreenUiModel model = this.viewModel.getCurrentModel();
                    return new StickyState.Success<>(model.copy(model.component1(), model.component2(), model.component3(), ViewState.Content.INSTANCE, model.component5()));
                }
            case 3:
                {
                    // The first four fields are kept and only the fifth is set, here to true.
                    AddBankIbanScreenUiModel model = this.viewModel.getCurrentModel();
                    return new StickyState.Success<>(model.copy(model.component1(), model.component2(), model.component3(), model.component4(), true));
                }
            default:
                {
                    // Mirror of case 3 with false; it keeps view state and the first three fields
                    // exactly as the current model has them.
                    AddBankIbanScreenUiModel model = this.viewModel.getCurrentModel();
                    return new StickyState.Success<>(model.copy(model.component1(), model.component2(), model.component3(), model.component4(), false));
                }
        }
    }
}
