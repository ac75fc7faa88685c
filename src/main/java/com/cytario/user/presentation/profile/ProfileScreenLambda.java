/*
 * Zero-argument callback for the profile screen whose caseIndex picks one step: sending a
 * ProfileScreenUiActions value, building a StickyState from currentUiModel, pushing a state
 * through updateState, recording the logout analytics action, or showing a network-error message.
 * Cases 3, 5, 6, 9 and 10 return the new state without applying it, so the caller must use that
 * result. The remaining cases return Unit.
 */
package com.cytario.user.presentation.profile;

import com.cytario.analytics.domain.model.WebEngageAction;
import com.cytario.core.domain.UiText;
import com.cytario.core.domain.UiTextKt;
import com.cytario.core.navigation.NavRoutes;
import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.LooseState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProfileScreenLambda implements Function0 {
    /**
     * Selects the branch in invoke. Any value other than 0 to 10 takes the default branch, which
     * pushes StickyState.Loading.
     */
    public final int caseIndex;
    public final ProfileScreenViewModel viewModel;

    public ProfileScreenLambda(ProfileScreenViewModel profileScreenViewModel, int i) {
        this.caseIndex = i;
        this.viewModel = profileScreenViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                this.viewModel.onAction(ProfileScreenUiActions.Refresh.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                // The dialog is hidden before NavigateTo is sent. Case 2 sends only the hide
                // action.
                this.viewModel.onAction(ProfileScreenUiActions.HideAuthRejectedDialog.INSTANCE);
                this.viewModel.onAction(new ProfileScreenUiActions.NavigateTo(NavRoutes.Authorization.EditAuthorizationInfoRoute.INSTANCE));
                return Unit.INSTANCE;
            case 2:
                this.viewModel.onAction(ProfileScreenUiActions.HideAuthRejectedDialog.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                ProfileScreenViewModel profileScreenViewModel = this.viewModel;
                // Puts ViewState.Loading in the second copy$default argument and returns the
                // Success state. Unlike case 4, it does not call updateState.
                return new StickyState.Success<>(ProfileScreenUiModel.copy$default(profileScreenViewModel.currentUiModel(), null, ViewState.Loading.INSTANCE, false, null, null, null, false, false, null, null, null, null, null, null, 524285));
            case 4:
                ProfileScreenViewModel profileScreenViewModel2 = this.viewModel;
                profileScreenViewModel2.updateState(new StickyState.Success<>(profileScreenViewModel2.currentUiModel()));
                return Unit.INSTANCE;
            case 5:
                // Cases 5 and 6 build the same copy except for the seventh argument, which is true
                // here and false in case 6.
                return new StickyState.Success<>(ProfileScreenUiModel.copy$default(this.viewModel.currentUiModel(), null, null, false, null, null, null, true, false, null, null, null, null, null, null, 524223));
            case 6:
                return new StickyState.Success<>(ProfileScreenUiModel.copy$default(this.viewModel.currentUiModel(), null, null, false, null, null, null, false, false, null, null, null, null, null, null, 524223));
            case 7:
                // Reaches analyticsRepository directly on the view model rather than going through
                // onAction.
                this.viewModel.analyticsRepository.trackWebEngageAction(WebEngageAction.LogoutUser.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                // The string resource is resolved with the view model's context. The resulting
                // text goes into a ShowMessage state that is pushed with updateState.
                UiText.StringResource resource = new UiText.StringResource(ir.myter.bit24.R.string.networkError, null, 6);
                ProfileScreenViewModel profileScreenViewModel3 = this.viewModel;
                String message = UiTextKt.asString(resource, profileScreenViewModel3.context);
                profileScreenViewModel3.updateState(new LooseState.ShowMessage<>(true, null, message, null, null, null, null, 250));
                return Unit.INSTANCE;
            case 9:
                // Cases 9 and 10 differ only in the ninth argument: ViewState.Loading here and
                // ViewState.Content in case 10.
                return new StickyState.Success<>(ProfileScreenUiModel.copy$default(this.viewModel.currentUiModel(), null, null, false, null, null, null, false, false, ViewState.Loading.INSTANCE, null, null, null, null, null, 524031));
            case 10:
                return new StickyState.Success<>(ProfileScreenUiModel.copy$default(this.viewModel.currentUiModel(), null, null, false, null, null, null, false, false, ViewState.Content.INSTANCE, null, null, null, null, null, 524031));
            default:
                ProfileScreenViewModel profileScreenViewModel4 = this.viewModel;
                profileScreenViewModel4.updateState(new StickyState.Loading<>(profileScreenViewModel4.currentUiModel()));
                return Unit.INSTANCE;
        }
    }
}
