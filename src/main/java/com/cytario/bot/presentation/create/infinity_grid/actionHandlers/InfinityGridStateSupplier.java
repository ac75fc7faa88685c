/*
 * Builds the next screen state for the infinity grid creation flow as a no-argument callback. Each
 * invoke reads the view model's current data, copies it with one nested part changed, and wraps
 * the copy in StickyState.Success. The variant chosen at construction decides the change: 0 and 2
 * set the general view state to Loading, and 1 and 3 set it to Content. Variant 4 sets one flag in
 * the investment and amount limits to true, and any other value sets the user assets view state to
 * Loading. When the view model holds no data, invoke returns null instead of a state.
 */
package com.cytario.bot.presentation.create.infinity_grid.actionHandlers;

import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridBotUiModel;
import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridViewModel;
import com.cytario.bot.presentation.create.infinity_grid.GeneralStates;
import com.cytario.bot.presentation.create.infinity_grid.InvestmentAndAmountLimits;
import com.cytario.bot.presentation.create.infinity_grid.UserAssets;
import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.jvm.functions.Function0;

public final class InfinityGridStateSupplier implements Function0 {

    // Selects which state update this callback produces.
    public final int variant;
    public final CreateInfinityGridViewModel viewModel;

    public InfinityGridStateSupplier(CreateInfinityGridViewModel createInfinityGridViewModel, int i) {
        this.variant = i;
        this.viewModel = createInfinityGridViewModel;
    }

    @Override
    public final Object invoke() {
        // Any variant outside 0 to 4, negatives included, falls to the default branch.
        switch (variant) {
            case 0: {
                CreateInfinityGridBotUiModel createInfinityGridBotUiModel = (CreateInfinityGridBotUiModel) viewModel.currentState().dataOrNull();
                // In copy$default each set mask bit keeps the existing field. 59 is binary 111011,
                // so only the third GeneralStates argument, the view state, is replaced. The outer
                // mask 62, binary 111110, replaces only the first model argument, generalStates.
                return createInfinityGridBotUiModel != null
                        ? new StickyState.Success<>(CreateInfinityGridBotUiModel.copy$default(createInfinityGridBotUiModel,
                        GeneralStates.copy$default(createInfinityGridBotUiModel.generalStates, false, null, ViewState.Loading.INSTANCE, null, false, 59), null, null,
                        null, null, null, 62)) : null;
            }
            case 1: {
                CreateInfinityGridBotUiModel createInfinityGridBotUiModel2 = (CreateInfinityGridBotUiModel) viewModel.currentState().dataOrNull();
                return createInfinityGridBotUiModel2 != null
                        ? new StickyState.Success<>(CreateInfinityGridBotUiModel.copy$default(createInfinityGridBotUiModel2,
                        GeneralStates.copy$default(createInfinityGridBotUiModel2.generalStates, false, null, ViewState.Content.INSTANCE, null, false, 59), null, null,
                        null, null, null, 62)) : null;
            }
            case 2: {
                CreateInfinityGridBotUiModel createInfinityGridBotUiModel3 = (CreateInfinityGridBotUiModel) viewModel.currentState().dataOrNull();
                return createInfinityGridBotUiModel3 != null
                        ? new StickyState.Success<>(CreateInfinityGridBotUiModel.copy$default(createInfinityGridBotUiModel3,
                        GeneralStates.copy$default(createInfinityGridBotUiModel3.generalStates, false, null, ViewState.Loading.INSTANCE, null, false, 59), null, null,
                        null, null, null, 62)) : null;
            }
            case 3: {
                CreateInfinityGridBotUiModel createInfinityGridBotUiModel4 = (CreateInfinityGridBotUiModel) viewModel.currentState().dataOrNull();
                return createInfinityGridBotUiModel4 != null
                        ? new StickyState.Success<>(CreateInfinityGridBotUiModel.copy$default(createInfinityGridBotUiModel4,
                        GeneralStates.copy$default(createInfinityGridBotUiModel4.generalStates, false, null, ViewState.Content.INSTANCE, null, false, 59), null, null,
                        null, null, null, 62)) : null;
            }
            case 4: {
                CreateInfinityGridBotUiModel createInfinityGridBotUiModel5 = (CreateInfinityGridBotUiModel) viewModel.currentState().dataOrNull();
                // The inner mask 2015 is binary 11111011111, so of the eleven limit arguments only
                // the sixth, true, is applied. The outer mask 59 replaces only the third model
                // argument, the limits.
                return createInfinityGridBotUiModel5 != null
                        ? new StickyState.Success<>(CreateInfinityGridBotUiModel.copy$default(createInfinityGridBotUiModel5, null, null,
                        InvestmentAndAmountLimits.copy$default(createInfinityGridBotUiModel5.investmentAndAmountLimits, null, null, null, 0.0f, null, true, null, null, false,
                        false, null, 2015), null, null, null, 59)) : null;
            }
            default: {
                CreateInfinityGridBotUiModel createInfinityGridBotUiModel6 = (CreateInfinityGridBotUiModel) viewModel.currentState().dataOrNull();
                // Mask 1 keeps the first UserAssets field and applies the second, Loading. The
                // outer mask 61, binary 111101, replaces only the second model argument,
                // userAssets.
                return createInfinityGridBotUiModel6 != null
                        ? new StickyState.Success<>(CreateInfinityGridBotUiModel.copy$default(createInfinityGridBotUiModel6, null,
                        UserAssets.copy$default(createInfinityGridBotUiModel6.userAssets, null, ViewState.Loading.INSTANCE, 1), null, null, null, null, 61)) : null;
            }
        }
    }
}
