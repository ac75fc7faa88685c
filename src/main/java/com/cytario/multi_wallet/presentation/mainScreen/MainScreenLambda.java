/*
 * Function0 with two behaviours on one MultiWalletMainScreenViewModel. Case 0 reports how many
 * tabs the current UI model holds, and any other caseIndex sends OnLoginClicked to onAction.
 */
package com.cytario.multi_wallet.presentation.mainScreen;

import com.cytario.core.ui.viewmodel.StickyState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MainScreenLambda implements Function0 {
    public final int caseIndex;
    public final MultiWalletMainScreenViewModel viewModel;

    public MainScreenLambda(MultiWalletMainScreenViewModel multiWalletMainScreenViewModel, int i) {
        this.caseIndex = i;
        this.viewModel = multiWalletMainScreenViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                MultiWalletMainScreenViewModel multiWalletMainScreenViewModel = this.viewModel;
                // Reads the current value of uiState, so the count reflects the state at call
                // time; a StickyState whose getUiModel() returns null is handled below.
                MultiWalletMainScreenUiModel uiModel = (MultiWalletMainScreenUiModel) ((StickyState) multiWalletMainScreenViewModel.uiState.getValue()).getUiModel();
                List tabs;
                int size;
                // A null model or a null tabs list yields 0. A model with three tabs returns 3,
                // and one with no model returns 0.
                if (uiModel != null && (tabs = uiModel.tabs) != null) {
                    size = tabs.size();
                } else {
                    size = 0;
                }
                return Integer.valueOf(size);

            default:
                MultiWalletMainScreenViewModel multiWalletMainScreenViewModel2 = this.viewModel;
                multiWalletMainScreenViewModel2.onAction(MultiWalletMainScreenUiAction.OnLoginClicked.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
