/*
 * Holds the add-card screen's callbacks in one object. Case 0 sends OnBackClick to the view model
 * and returns Unit. Every other case reads the view model's current model at call time, copies it
 * with one field changed, and wraps the copy in StickyState.Success. Cases 1 and 2 set the fifth
 * field to true or false, and cases 3 and above set the view state to Loading or Content.
 */
package com.cytario.bankCard.presentation.add_bank_card;

import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// несколько лямбд экрана в одном классе, caseIndex выбирает нужное тело
public final class AddBankCardScreenUpdater implements Function0 {

    /**
     * Any value other than 0 to 3, negatives included, runs the default branch and sets Content.
     */
    public final int caseIndex;
    public final AddBankCardScreenViewModel viewModel;

    public AddBankCardScreenUpdater(AddBankCardScreenViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                {
                    viewModel.onAction(AddBankCardScreenUiActions.OnBackClick.INSTANCE);
                    return Unit.INSTANCE;
                }
            case 1:
                // Mask 15 is binary 01111, so the first four arguments fall back to the model's
                // current values under Kotlin's default-mask rule. Only the fifth, true here, is
                // applied.
                return new StickyState.Success<>(AddBankCardScreenUiModel.copy$default(this.viewModel.getCurrentModel(), null, null, null, null, true, 15));
            case 2:
                return new StickyState.Success<>(AddBankCardScreenUiModel.copy$default(this.viewModel.getCurrentModel(), null, null, null, null, false, 15));
            case 3:
                // Mask 29 is binary 11101, so only the second bit is clear and only the second
                // argument, the view state, is applied. The false passed for the fifth field is
                // replaced by the current value.
                return new StickyState.Success<>(AddBankCardScreenUiModel.copy$default(this.viewModel.getCurrentModel(), null, ViewState.Loading.INSTANCE, null, null, false, 29));
            default:
                return new StickyState.Success<>(AddBankCardScreenUiModel.copy$default(this.viewModel.getCurrentModel(), null, ViewState.Content.INSTANCE, null, null, false, 29));
        }
    }
}
