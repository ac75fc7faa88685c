/*
 * Runs one add-email bottom sheet step against AddEmailBottomSheetViewModel, chosen by kind. Kinds
 * 0 and 1 forward GoBack or Dismiss to handleAction. Kinds 2 and 3 only build and return a
 * StickyState.Success holding a copy of the current UI model, with its view state set to Loading
 * or Content. Kind 4 and any other kind build a new model and write it back through updateUiModel.
 * Each branch that copies reads the current model from getUiState first, so the copy starts from
 * the latest state.
 */
package com.cytario.reminder.presentation.component.bottom_sheet.add_email;

import com.cytario.core.domain.UiText;
import com.cytario.core.ui.component.InfoType;
import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.model.TimerViewState;
import com.cytario.core.ui.viewmodel.BaseViewModel;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AddEmailBottomSheetActionHandler implements Function0 {
    public final int kind;
    public final AddEmailBottomSheetViewModel viewModel;

    public AddEmailBottomSheetActionHandler(AddEmailBottomSheetViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    this.viewModel.handleAction(AddEmailBottomSheetUiActions.GoBack.INSTANCE);
                    break;
                }
            case 1:
                {
                    this.viewModel.handleAction(AddEmailBottomSheetUiActions.Dismiss.INSTANCE);
                    break;
                }
            case 2:
                {
                    AddEmailBottomSheetUiModel model;
                    // Nothing is stored here; the caller gets the new state. With no UI model,
                    // Success wraps null, e.g. before any model exists kind 2 yields
                    // Success(null).
                    return new StickyState.Success<>((model = (AddEmailBottomSheetUiModel) this.viewModel.getUiState().getUiModel()) != null
                            ? AddEmailBottomSheetUiModel.copy$default(model, null, null, null, ViewState.Loading.INSTANCE, null, null,
                            null, 0L, null, 879) : null);
                }
            case 3:
                {
                    AddEmailBottomSheetUiModel model;
                    return new StickyState.Success<>((model = (AddEmailBottomSheetUiModel) this.viewModel.getUiState().getUiModel()) != null
                            ? AddEmailBottomSheetUiModel.copy$default(model, null, null, null, ViewState.Content.INSTANCE, null, null,
                            null, 0L, null, 1007) : null);
                }
            case 4:
                {
                    BaseViewModel baseViewModel = this.viewModel;
                    AddEmailBottomSheetUiModel model = (AddEmailBottomSheetUiModel) baseViewModel.getUiState().getUiModel();
                    AddEmailBottomSheetUiModel updated = null;
                    // With no UI model, updated stays null and updateUiModel still receives null.
                    if (model != null) {
                        AddEmailBottomSheetUiModel current = (AddEmailBottomSheetUiModel) baseViewModel.getUiState().getUiModel();
                        TimerViewState timerState;
                        TimerViewState state;
                        // reuse the current timer state when there is one
                        if (current != null && (timerState = current.timerState) != null) {
                            // An existing timer is kept, copied with its third argument set to
                            // true.
                            state = TimerViewState.copy$default(timerState, null, null, true, 9);
                        } else {
                            // Without a timer, a new TimerViewState is built from the constant 15
                            // and put into the copy.
                            state = new TimerViewState(15);
                        }
                        updated = AddEmailBottomSheetUiModel.copy$default(model, null, null, null, null, state, null, null, 0L,
                                null, 991);
                    }
                    baseViewModel.updateUiModel(updated);
                    break;
                }
            // Kinds 5 and up, and any negative kind, land here: the model copy gets an
            // InfoType.Error built from the enteredEmailFormatIsIncorrect string resource as its
            // third argument.
            default:
                {
                    BaseViewModel baseViewModel = this.viewModel;
                    AddEmailBottomSheetUiModel model = (AddEmailBottomSheetUiModel) baseViewModel.getUiState().getUiModel();
                    baseViewModel.updateUiModel(model != null
                            ? AddEmailBottomSheetUiModel.copy$default(model, null, null,
                            new InfoType.Error(new UiText.StringResource(ir.myter.bit24.R.string.enteredEmailFormatIsIncorrect,
                            null, 6)), null, null, null, null, 0L, null, 1015) : null);
                    break;
                }
        }
        // Only kinds 2 and 3 return early; every other kind ends here with Unit.
        return Unit.INSTANCE;
    }
}
