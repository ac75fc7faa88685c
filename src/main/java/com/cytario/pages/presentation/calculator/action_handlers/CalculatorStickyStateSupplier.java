/*
 * Produces the calculator's next sticky UI state, picking a rewrite by an integer fixed at
 * construction. Each invoke reads the view model's current UI model, so the result reflects the
 * state at call time, not at construction. Most branches wrap a modified copy of that model in
 * Success, and one wraps the unchanged model in Loading.
 */
package com.cytario.pages.presentation.calculator.action_handlers;

import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.StickyState;
import com.cytario.pages.presentation.calculator.CalculatorUiModel;
import com.cytario.pages.presentation.calculator.CalculatorViewModel;

import kotlin.jvm.functions.Function0;

public final class CalculatorStickyStateSupplier implements Function0 {
    /**
     * Values 0 to 4 have their own branches, and any other value, negative included, falls to the
     * default, which builds the same state as 3.
     */
    public final int caseIndex;
    public final CalculatorViewModel viewModel;

    public CalculatorStickyStateSupplier(CalculatorViewModel calculatorViewModel, int i) {
        this.caseIndex = i;
        this.viewModel = calculatorViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                // When the UI model is null nothing is copied, and the Success holds null.
                CalculatorUiModel model = (CalculatorUiModel) viewModel.getUiState().getUiModel();
                // Mask 61439 leaves only the thirteenth field (isCallingApi) unset as default, so only
                // that flag becomes true; the flag sits in that slot of the sixteen arguments.
                return new StickyState.Success<>(model != null ? CalculatorUiModel.copy$default(model, null, null, null, null, null, null, null, null, null, null, null, null, true, null, null, null, 61439) : null);
            }
            // Same masked copy as case 0 but with the flag set to false, leaving every other field
            // as it was.
            case 1: {
                CalculatorUiModel model = (CalculatorUiModel) viewModel.getUiState().getUiModel();
                return new StickyState.Success<>(model != null ? CalculatorUiModel.copy$default(model, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, 61439) : null);
            }
            case 2:
                // Keeps the current model, possibly null, untouched and reports Loading instead of
                // Success.
                return new StickyState.Loading<>(viewModel.getUiState().getUiModel());
            case 3: {
                CalculatorUiModel model = (CalculatorUiModel) viewModel.getUiState().getUiModel();
                // Mask 53247 also clears the fourteenth field's (marketsViewState) default bit, so both
                // the flag and the view state are replaced.
                return new StickyState.Success<>(model != null ? CalculatorUiModel.copy$default(model, null, null, null, null, null, null, null, null, null, null, null, null, false, ViewState.Loading.INSTANCE, null, null, 53247) : null);
            }
            // Same mask as case 3, but the view state becomes Content rather than Loading.
            case 4: {
                CalculatorUiModel model = (CalculatorUiModel) viewModel.getUiState().getUiModel();
                return new StickyState.Success<>(model != null ? CalculatorUiModel.copy$default(model, null, null, null, null, null, null, null, null, null, null, null, null, false, ViewState.Content.INSTANCE, null, null, 53247) : null);
            }
            default: {
                CalculatorUiModel model = (CalculatorUiModel) viewModel.getUiState().getUiModel();
                return new StickyState.Success<>(model != null ? CalculatorUiModel.copy$default(model, null, null, null, null, null, null, null, null, null, null, null, null, false, ViewState.Loading.INSTANCE, null, null, 53247) : null);
            }
        }
    }
}
