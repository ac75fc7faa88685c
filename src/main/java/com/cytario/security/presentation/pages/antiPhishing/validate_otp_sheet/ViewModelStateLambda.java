/*
 * Packs several view model callbacks into one Function0 picked by the variant. Variants 0 to 7
 * treat captured as a ValidateOtpSheetViewModel and any other value treats it as a Function1. Some
 * branches dispatch an action or write the model back and return Unit; the rest return a
 * StickyState.Success wrapping a copy of the current ValidateOtpSheetUiModel with one view state
 * replaced. The current model is read at invoke time, not at construction.
 */
package com.cytario.security.presentation.pages.antiPhishing.validate_otp_sheet;

import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.model.TimerViewState;
import com.cytario.core.ui.viewmodel.StickyState;
import com.cytario.security.presentation.pages.antiPhishing.types.AntiPhishingValidationResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ViewModelStateLambda implements Function0<Object> {
    // Selects which of the merged view model callbacks runs
    public final int variant;
    public final Object captured;

    /**
     * Callers must pair each variant with the matching captured type, since invoke casts without
     * checking.
     */
    public ViewModelStateLambda(Object captured, int variant) {
        this.variant = variant;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                ((ValidateOtpSheetViewModel) this.captured).dispatchAction(ValidateOtpSheetUiAction.SendOtpCode.INSTANCE);
                break;
            }
            case 1: {
                ValidateOtpSheetViewModel viewModel = (ValidateOtpSheetViewModel) this.captured;
                // Mask 27, binary 11011, leaves only bit 2 clear, so only the third argument,
                // Loading, replaces its field; the rest come from the current model.
                return new StickyState.Success<>(ValidateOtpSheetUiModel.copy$default(viewModel.getCurrentModel(), null, null, ViewState.Loading.INSTANCE,
                        null, null, 27));
            }
            case 2: {
                ValidateOtpSheetViewModel viewModel = (ValidateOtpSheetViewModel) this.captured;
                return new StickyState.Success<>(ValidateOtpSheetUiModel.copy$default(viewModel.getCurrentModel(), null, null, ViewState.Content.INSTANCE,
                        null, null, 27));
            }
            case 3: {
                ValidateOtpSheetViewModel viewModel = (ValidateOtpSheetViewModel) this.captured;
                // Unlike the returning branches, this one stores its result with setCurrentModel;
                // timer mask 9, binary 1001, applies the second (null) and third (true) timer
                // arguments, and model mask 23 applies only the fourth argument, the new timer.
                viewModel.setCurrentModel(ValidateOtpSheetUiModel.copy$default(viewModel.getCurrentModel(), null, null, null,
                        TimerViewState.copy$default(viewModel.getCurrentModel().timerState, null, null, true, 9), null, 23));
                break;
            }
            case 4: {
                ValidateOtpSheetViewModel viewModel = (ValidateOtpSheetViewModel) this.captured;
                // Timer mask 14, binary 1110, applies only the first timer argument, so the
                // timer's view state becomes Loading here and Content in variant 5.
                return new StickyState.Success<>(ValidateOtpSheetUiModel.copy$default(viewModel.getCurrentModel(), null, null, null,
                        TimerViewState.copy$default(viewModel.getCurrentModel().timerState, ViewState.Loading.INSTANCE, null, false, 14), null, 23));
            }
            case 5: {
                ValidateOtpSheetViewModel viewModel = (ValidateOtpSheetViewModel) this.captured;
                return new StickyState.Success<>(ValidateOtpSheetUiModel.copy$default(viewModel.getCurrentModel(), null, null, null,
                        TimerViewState.copy$default(viewModel.getCurrentModel().timerState, ViewState.Content.INSTANCE, null, false, 14), null, 23));
            }
            case 6: {
                ValidateOtpSheetViewModel viewModel = (ValidateOtpSheetViewModel) this.captured;
                // Variants 6 and 7 build the same Loading and Content copies as variants 1 and 2.
                return new StickyState.Success<>(ValidateOtpSheetUiModel.copy$default(viewModel.getCurrentModel(), null, null, ViewState.Loading.INSTANCE,
                        null, null, 27));
            }
            case 7: {
                ValidateOtpSheetViewModel viewModel = (ValidateOtpSheetViewModel) this.captured;
                return new StickyState.Success<>(ValidateOtpSheetUiModel.copy$default(viewModel.getCurrentModel(), null, null, ViewState.Content.INSTANCE,
                        null, null, 27));
            }
            default: {
                ((Function1) this.captured).invoke(AntiPhishingValidationResult.DismissBottomSheet.INSTANCE);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
