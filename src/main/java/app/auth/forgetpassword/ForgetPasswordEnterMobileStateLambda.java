/*
 * Builds, each time it is invoked with no arguments, a new StickyState.Success that wraps a copy
 * of the held screen model. The kind field chooses which ViewState pair goes into that copy.
 */
package app.auth.forgetpassword;

import com.cytario.auth.presentation.forget_password.screen.enter_mobile.ForgetPasswordEnterMobileScreenUiModel;
import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.jvm.functions.Function0;

public final class ForgetPasswordEnterMobileStateLambda implements Function0 {
    // 0 builds the loading state, anything else the content state
    public final int kind;
    public final ForgetPasswordEnterMobileScreenUiModel model;

    /**
     * The model comes first and the kind second, which is the reverse of the field order. Both are
     * fixed once constructed.
     */
    public ForgetPasswordEnterMobileStateLambda(ForgetPasswordEnterMobileScreenUiModel forgetPasswordEnterMobileScreenUiModel,
                                                int kind) {
        this.kind = kind;
        this.model = forgetPasswordEnterMobileScreenUiModel;
    }

    @Override
    public final Object invoke() {
        // Case 0 fills the two state slots with Disabled and then Loading, while the default fills
        // both with Content. Each invocation allocates a fresh Success, so two calls never return
        // the same object.
        switch (kind){
            case 0:
                return new StickyState.Success(ForgetPasswordEnterMobileScreenUiModel.copy(
                        model, null, ViewState.Disabled.INSTANCE, ViewState.Loading.INSTANCE, null, null,
                        17));
            default:
                return new StickyState.Success<>(ForgetPasswordEnterMobileScreenUiModel.copy(
                        model, null, ViewState.Content.INSTANCE,ViewState.Content.INSTANCE , null, null,
                        25));
        }
     }
}
