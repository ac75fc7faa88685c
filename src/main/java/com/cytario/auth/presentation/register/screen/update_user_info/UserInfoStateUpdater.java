/*
 * Binds RegisterUpdateUserInfoScreenViewModel to a no-argument Kotlin function, with the branch
 * picked by the variant fixed at construction. Variants 0 to 6 forward a singleton UI action to
 * onAction and return Unit. Variant 7 builds a loading state and returns it without applying it.
 * Variant 8 and every other value read getCurrentModel, build a copy and push it through
 * updateState.
 */
package com.cytario.auth.presentation.register.screen.update_user_info;

import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UserInfoStateUpdater implements Function0 {
    // Selects which action or state update this callback performs.
    public final int variant;
    public final RegisterUpdateUserInfoScreenViewModel viewModel;

    public UserInfoStateUpdater(RegisterUpdateUserInfoScreenViewModel registerUpdateUserInfoScreenViewModel, int variant) {
        this.variant = variant;
        this.viewModel = registerUpdateUserInfoScreenViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        RegisterUpdateUserInfoScreenViewModel registerUpdateUserInfoScreenViewModel = this.viewModel;
        switch (i) {
            // Variants 0 and 5 send the same CollapseDatePickerSheet action, and variants 1 and 4
            // send the same CollapseWhyNeedThisSheet. Either number of each pair behaves the same.
            case 0:
                registerUpdateUserInfoScreenViewModel.onAction(RegisterUpdateUserInfoScreenUiActions.CollapseDatePickerSheet.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                registerUpdateUserInfoScreenViewModel.onAction(RegisterUpdateUserInfoScreenUiActions.CollapseWhyNeedThisSheet.INSTANCE);
                return Unit.INSTANCE;
            // Variants 2 and 3 are the two callbacks that the successful-registration sheet in
            // UserInfoBottomSheets receives.
            case 2:
                registerUpdateUserInfoScreenViewModel.onAction(RegisterUpdateUserInfoScreenUiActions.GoToApp.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                registerUpdateUserInfoScreenViewModel.onAction(RegisterUpdateUserInfoScreenUiActions.GoToAuthorization.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                registerUpdateUserInfoScreenViewModel.onAction(RegisterUpdateUserInfoScreenUiActions.CollapseWhyNeedThisSheet.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                registerUpdateUserInfoScreenViewModel.onAction(RegisterUpdateUserInfoScreenUiActions.CollapseDatePickerSheet.INSTANCE);
                return Unit.INSTANCE;
            // Variant 6 sends OnBackClicked and is the back callback that UserInfoTopBarContent
            // builds for the top bar.
            case 6:
                registerUpdateUserInfoScreenViewModel.onAction(RegisterUpdateUserInfoScreenUiActions.OnBackClicked.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                // Variant 7 copies getCurrentModel with false and ViewState.Loading passed in and
                // returns it wrapped in StickyState.Success. Unlike variant 8 and the default
                // branch, it never calls updateState.
                return new StickyState.Success(RegisterUpdateUserInfoScreenUiModel.copy$default(registerUpdateUserInfoScreenViewModel.getCurrentModel(), null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null, null, ViewState.Loading.INSTANCE, 67108863));
            case 8:
                RegisterUpdateUserInfoScreenUiModel currentModel = registerUpdateUserInfoScreenViewModel.getCurrentModel();
                ViewState.Disabled disabled = ViewState.Disabled.INSTANCE;
                // Variant 8 passes ViewState.Disabled into three slots and ViewState.Loading into
                // a fourth, with false and mask 134213101. It then applies the copy through
                // updateState and returns Unit.
                registerUpdateUserInfoScreenViewModel.updateState(new StickyState.Success(RegisterUpdateUserInfoScreenUiModel.copy$default(currentModel, null, disabled, null, null, disabled, null, null, null, false, disabled, null, null, ViewState.Loading.INSTANCE, null, null, null, null, null, null, null, null, null, null, 134213101)));
                return Unit.INSTANCE;
            default:
                RegisterUpdateUserInfoScreenUiModel currentModel2 = registerUpdateUserInfoScreenViewModel.getCurrentModel();
                ViewState.Content content = ViewState.Content.INSTANCE;
                // Mirrors variant 8 with the same mask and the same slots, but puts
                // ViewState.Content into all four. The two branches form a matching pair.
                registerUpdateUserInfoScreenViewModel.updateState(new StickyState.Success(RegisterUpdateUserInfoScreenUiModel.copy$default(currentModel2, null, content, null, null, content, null, null, null, false, content, null, null, content, null, null, null, null, null, null, null, null, null, null, 134213101)));
                return Unit.INSTANCE;
        }
    }
}
