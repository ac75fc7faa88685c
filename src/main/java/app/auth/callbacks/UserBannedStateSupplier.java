/*
 * Builds the sticky state the banned-user screen moves to next, with the branch fixed by a kind
 * set at construction. Each invoke call makes a new state object from the one captured model, so
 * repeated calls give equal results and never see a model created later.
 */
package app.auth.callbacks;

import com.cytario.auth.presentation.user_banned.UserBannedScreenUiModel;
import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.jvm.functions.Function0;

// Builds the next sticky state for the banned-user screen; kinds 0 and 3 mark the model as loading,
// 1 and 2 wrap it as a sticky loading state, any other kind marks it as content.
public final class UserBannedStateSupplier implements Function0 {
    /**
     * Selects the branch in invoke; any value outside 0 to 3 falls to the content branch, e.g. 7
     * gives a Success holding a content-state copy.
     */
    public final int kind;
    public final UserBannedScreenUiModel model;

    public UserBannedStateSupplier(UserBannedScreenUiModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ViewState.Loading loadingState = ViewState.Loading.instance;
                UserBannedScreenUiModel userBannedScreenUiModel = this.model;
                // Mask 31 is binary 11111, so copy$default keeps the model's first five properties
                // and ignores the placeholder arguments null, false, 0, 0, 0; only the sixth
                // argument, the view state, replaces the model's own.
                return new StickyState.Success(UserBannedScreenUiModel.copy$default(userBannedScreenUiModel, null, false, 0, 0, 0, loadingState, 31));
            case 1:
                // The model is wrapped unchanged, so it keeps whatever view state it already holds
                // rather than being set to loading.
                return new StickyState.Loading(this.model);
            case 2:
                return new StickyState.Loading(this.model);
            case 3:
                ViewState.Loading loadingState2 = ViewState.Loading.instance;
                UserBannedScreenUiModel userBannedScreenUiModel2 = this.model;
                return new StickyState.Success(UserBannedScreenUiModel.copy$default(userBannedScreenUiModel2, null, false, 0, 0, 0, loadingState2, 31));
            default:
                ViewState.Content contentState = ViewState.Content.instance;
                UserBannedScreenUiModel userBannedScreenUiModel3 = this.model;
                // Same copy as the loading branches, with only the sixth argument switched to the
                // content state.
                return new StickyState.Success(UserBannedScreenUiModel.copy$default(userBannedScreenUiModel3, null, false, 0, 0, 0, contentState, 31));
        }
    }
}
