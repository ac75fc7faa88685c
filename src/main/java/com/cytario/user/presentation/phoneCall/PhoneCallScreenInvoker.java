/*
 * Zero-argument callback that picks a behaviour by caseIndex: sending a phone-call action to the
 * view model, building a Loading or Success state from its current model, or passing
 * SubmitPhoneCallRequest to a plain function. Callers must read the result by case, since it is
 * either Unit or a StickyState.
 */
package com.cytario.user.presentation.phoneCall;

import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PhoneCallScreenInvoker implements Function0 {
    public final int caseIndex;
    /**
     * Typed Object because cases 0 to 4 cast it to PhoneCallScreenViewModel and the default case
     * casts it to Function1. A mismatch throws ClassCastException.
     */
    public final Object viewModel;

    public PhoneCallScreenInvoker(Object viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        StickyState state;
        switch (this.caseIndex) {
            case 0:
                ((PhoneCallScreenViewModel) this.viewModel).onAction(PhoneCallScreenUiActions.GetSupportCallTimes.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((PhoneCallScreenViewModel) this.viewModel).onAction(PhoneCallScreenUiActions.NavigateBack.INSTANCE);
                return Unit.INSTANCE;
            // Only this case leaves the switch by break, so the Loading state is returned through
            // the shared local.
            case 2:
                PhoneCallScreenViewModel phoneCallScreenViewModel = (PhoneCallScreenViewModel) this.viewModel;
                state = new StickyState.Loading<>(phoneCallScreenViewModel.currentModel());
                break;
            case 3:
                PhoneCallScreenViewModel phoneCallScreenViewModel2 = (PhoneCallScreenViewModel) this.viewModel;
                // Cases 3 and 4 differ only in the ViewState passed to copy$default: Loading here
                // and Content in case 4.
                return new StickyState.Success<>(PhoneCallScreenUiModel.copy$default(phoneCallScreenViewModel2.currentModel(), null, null, null, null,
                        ViewState.Loading.INSTANCE, 47));
            case 4:
                PhoneCallScreenViewModel phoneCallScreenViewModel3 = (PhoneCallScreenViewModel) this.viewModel;
                return new StickyState.Success<>(PhoneCallScreenUiModel.copy$default(phoneCallScreenViewModel3.currentModel(), null, null, null, null,
                        ViewState.Content.INSTANCE, 47));
            // Any index outside 0 to 4, negatives included, lands here.
            default:
                ((Function1) this.viewModel).invoke(PhoneCallScreenUiActions.SubmitPhoneCallRequest.INSTANCE);
                return Unit.INSTANCE;
        }
        return state;
    }
}
