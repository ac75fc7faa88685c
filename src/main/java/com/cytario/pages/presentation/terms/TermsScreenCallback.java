/*
 * Adapts a TermsScreenViewModel into a no-argument Kotlin function, with kind picking the outcome:
 * kind 0 posts OnBackClicked and returns Unit, and other kinds return a new StickyState.Loading
 * wrapping the current ui model.
 */
package com.cytario.pages.presentation.terms;

import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TermsScreenCallback implements Function0 {
    public final TermsScreenViewModel viewModel;
    public final int kind;

    public TermsScreenCallback(TermsScreenViewModel viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        TermsScreenViewModel termsScreenViewModel = this.viewModel;
        switch (i) {
            case 0:
                termsScreenViewModel.handleAction(TermsScreenUiActions.OnBackClicked.INSTANCE);
                return Unit.INSTANCE;
            // Any kind other than 0, such as 1 or -1, lands here, and the state is read when
            // invoke runs, not when the callback is built.
            default:
                StickyState state = termsScreenViewModel.getState();
                return new StickyState.Loading(state.getUiModel());
        }
    }
}
