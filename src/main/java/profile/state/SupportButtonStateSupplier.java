/*
 * Produces the next profile screen state with a new support button state. It reads the view
 * model's current UI data, copies it with the chosen support button value and wraps the result in
 * a success state, so the caller gets a whole replacement state instead of changing the model in
 * place.
 */
package profile.state;

import com.cytario.core.ui.viewmodel.StickyState;
import com.cytario.user.presentation.profile.ProfileScreenUiModel;
import com.cytario.user.presentation.profile.ProfileScreenViewModel;
import com.cytario.user.presentation.profile.component.SupportButtonState;

import kotlin.jvm.functions.Function0;

public final class SupportButtonStateSupplier
        implements Function0 {

    public final int kind;
    public final ProfileScreenViewModel $viewModel;

    public SupportButtonStateSupplier(ProfileScreenViewModel profileScreenViewModel, int kind) {
        this.kind = kind;
        this.$viewModel = profileScreenViewModel;
    }

    @Override
    public final Object invoke() {
        // The current data can be null, for example before any model has been loaded, and the
        // check below handles that case.
        ProfileScreenUiModel currentModel = (ProfileScreenUiModel) this.$viewModel.getUiState().getData();
        ProfileScreenUiModel copy = null;
        if (currentModel != null) {
            // kind 0 marks the support button as loading, any other kind as visible
            SupportButtonState supportCodeState = this.kind == 0
                    ? SupportButtonState.Loading
                    : SupportButtonState.Visible;
            // The copy keeps the rest of the current model and sets only supportCodeState in its
            // slot. The argument positions must match the model's copy signature.
            copy = ProfileScreenUiModel.copy$default(
                    currentModel, null, null, false, null, null,
                    null, false, false, null, supportCodeState, null,
                    null, null, null, 523775
            );
        }
        // With no current data the result is Success(null) rather than an error state.
        return new StickyState.Success(copy);
    }

}
