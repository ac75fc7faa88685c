/*
 * Each invoke produces a new sticky success state from the captured mobile-screen model. The model
 * is copied with two view-state positions set either to loading and disabled or both to content,
 * chosen by a fixed kind.
 */
package app.mobile.state;

import com.cytario.auth.presentation.mobile.MobileScreenUiModel;
import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.jvm.functions.Function0;

public final class MobileScreenStateProvider implements Function0 {
    public final int kind;
    public final MobileScreenUiModel uiModel;

    public MobileScreenStateProvider(MobileScreenUiModel mobileScreenUiModel, int i) {
        this.kind = i;
        this.uiModel = mobileScreenUiModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        MobileScreenUiModel mobileScreenUiModel = this.uiModel;
        switch (i) {
            case 0:
                // Only the third and fifth values differ between the branches; the other
                // arguments, including the 491 passed last, are identical.
                return new StickyState.Success(MobileScreenUiModel.copy$default(mobileScreenUiModel, null, null, ViewState.Loading.INSTANCE, null, ViewState.Disabled.INSTANCE, null, false, null, null, 491));
            // Any kind but 0, such as 1, sets both positions to the same Content instance.
            default:
                ViewState.Content content = ViewState.Content.INSTANCE;
                return new StickyState.Success(MobileScreenUiModel.copy$default(mobileScreenUiModel, null, null, content, null, content, null, false, null, null, 491));
        }
    }
}
