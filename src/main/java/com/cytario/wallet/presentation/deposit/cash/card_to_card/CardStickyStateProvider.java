/*
 * Builds a sticky screen state from the view model's current ui model each time it is invoked,
 * with kind choosing a Loading or Success wrapper.
 */
package com.cytario.wallet.presentation.deposit.cash.card_to_card;

import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.jvm.functions.Function0;

public final class CardStickyStateProvider implements Function0 {
    public final int kind;
    public final DepositCardToCardScreenViewModel viewModel;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The ui model is passed through as is, so a null model gives Loading with null.
                return new StickyState.Loading(this.viewModel.currentState().getUiModel());
            case 1:
                DepositCardToCardScreenUiModel model;
                // A null model gives Success(null); otherwise a copy made through copy$default
                // with mask 47 is wrapped.
                return new StickyState.Success((model = (DepositCardToCardScreenUiModel) this.viewModel.currentState().getUiModel()) == null ? null : DepositCardToCardScreenUiModel.copy$default(model, null, null, null, null, null, 47));
            default:
                DepositCardToCardScreenUiModel model2 = (DepositCardToCardScreenUiModel) this.viewModel.currentState().getUiModel();
                // Any kind other than 0 or 1 falls back to a fresh default model, so this Loading
                // never carries null.
                if (model2 == null) {
                    model2 = new DepositCardToCardScreenUiModel();
                }
                return new StickyState.Loading(model2);
        }
    }

    public CardStickyStateProvider(DepositCardToCardScreenViewModel depositCardToCardScreenViewModel, int i) {
        this.kind = i;
        this.viewModel = depositCardToCardScreenViewModel;
    }
}
