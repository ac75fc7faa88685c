/*
 * Produces, on each call to invoke, a StickyState built from the view model's current UI model,
 * with classId choosing the variant. Case 0 wraps the model unchanged in StickyState.Loading.
 * Every other case copies the model with some ViewState arguments replaced and wraps the copy in
 * StickyState.Success. The model is read through currentModel() when invoke runs, not when this
 * object is built, so each call starts from whatever the view model holds at that moment.
 */
package app.authorization.update;

import com.cytario.authorization.presentation.update_authorization_info.UpdateAuthorizationInfoScreenUiModel;
import com.cytario.authorization.presentation.update_authorization_info.UpdateAuthorizationInfoScreenViewModel;
import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.jvm.functions.Function0;

public final class UpdateAuthorizationStateFactory implements Function0 {

    /**
     * Source of the model for every branch; currentModel() is called anew on each invoke.
     */
    public final UpdateAuthorizationInfoScreenViewModel viewModel;

    /**
     * Branch selector for invoke: 0 to 4 have their own cases, and any other value, negative ones
     * included, runs the default branch.
     */
    public final int classId;

    public UpdateAuthorizationStateFactory(UpdateAuthorizationInfoScreenViewModel updateAuthorizationInfoScreenViewModel, int i6) {
        this.classId = i6;
        this.viewModel = updateAuthorizationInfoScreenViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        UpdateAuthorizationInfoScreenUiModel copy$default;
        UpdateAuthorizationInfoScreenUiModel copy$default2;
        UpdateAuthorizationInfoScreenUiModel copy$default3;
        UpdateAuthorizationInfoScreenUiModel copy$default4;
        UpdateAuthorizationInfoScreenUiModel copy$default5;
        UpdateAuthorizationInfoScreenViewModel updateAuthorizationInfoScreenViewModel = this.viewModel;
        switch (this.classId) {
            case 0:
                // Loading carries the current model unchanged, so the Loading state still holds
                // the last data instead of none.
                return new StickyState.Loading(updateAuthorizationInfoScreenViewModel.currentModel());
            case 1:
                // Cases 1 and 2 pass the same trailing int and differ only in the single ViewState
                // at this position, Content here and Loading in case 2, so together they switch
                // one view between content and loading.
                copy$default = UpdateAuthorizationInfoScreenUiModel.copy$default(updateAuthorizationInfoScreenViewModel.currentModel(), null, null, null, null, null, null, null, null, null, false, null, null, null, ViewState.Content.INSTANCE, null, null, null, null, null, null, null, null, false, 134209535);
                return new StickyState.Success(copy$default);
            case 2:
                copy$default2 = UpdateAuthorizationInfoScreenUiModel.copy$default(updateAuthorizationInfoScreenViewModel.currentModel(), null, null, null, null, null, null, null, null, null, false, null, null, null, ViewState.Loading.INSTANCE, null, null, null, null, null, null, null, null, false, 134209535);
                return new StickyState.Success(copy$default2);
            case 3:
                // Case 3 puts Content in four ViewState positions at once; case 4 below uses the
                // same positions with Disabled and Loading, so the two cases act as a matched
                // pair.
                copy$default3 = UpdateAuthorizationInfoScreenUiModel.copy$default(updateAuthorizationInfoScreenViewModel.currentModel(), null, ViewState.Content.INSTANCE, null, null, ViewState.Content.INSTANCE, null, null, null, null, false, ViewState.Content.INSTANCE, null, null, ViewState.Content.INSTANCE, null, null, null, null, null, null, null, null, false, 134208493);
                return new StickyState.Success(copy$default3);
            case 4:
                // Case 4 disables three of those views and sets the fourth to Loading; it uses
                // case 3's mask 134208493, so it replaces the same field set and keeps every
                // other field.
                copy$default4 = UpdateAuthorizationInfoScreenUiModel.copy$default(updateAuthorizationInfoScreenViewModel.currentModel(), null, ViewState.Disabled.INSTANCE, null, null, ViewState.Disabled.INSTANCE, null, null, null, null, false, ViewState.Disabled.INSTANCE, null, null, ViewState.Loading.INSTANCE, null, null, null, null, null, null, null, null, false, 134208493);
                return new StickyState.Success(copy$default4);
            default:
                // The arguments match case 3 exactly, so any classId outside 0 to 4 yields the
                // same all-Content model as case 3.
                copy$default5 = UpdateAuthorizationInfoScreenUiModel.copy$default(updateAuthorizationInfoScreenViewModel.currentModel(), null, ViewState.Content.INSTANCE, null, null, ViewState.Content.INSTANCE, null, null, null, null, false, ViewState.Content.INSTANCE, null, null, ViewState.Content.INSTANCE, null, null, null, null, null, null, null, null, false, 134208493);
                return new StickyState.Success(copy$default5);
        }
    }
}
