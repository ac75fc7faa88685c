/*
 * Renders the authorization top bar for the update-user-info screen, as a three-argument Kotlin
 * function taking the ui model, a Composer and an int. It reads topBarState from the model and
 * wires two cached callbacks. The first is a UserInfoStateUpdater of variant 6, which sends
 * OnBackClicked. The second is a UserInfoSupportSheetAction, which sends OnShowSupportSheet with
 * the captured Context.
 */
package com.cytario.auth.presentation.register.screen.update_user_info;

import android.content.Context;

import androidx.compose.runtime.Composer;

import com.cytario.core.ui.component.Bit24ProAuthorizationTopBarKt;
import com.cytario.core.ui.component.ViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class UserInfoTopBarContent implements Function3 {
    public final RegisterUpdateUserInfoScreenViewModel viewModel;
    public final Context context;

    public UserInfoTopBarContent(RegisterUpdateUserInfoScreenViewModel registerUpdateUserInfoScreenViewModel, Context context) {
        this.viewModel = registerUpdateUserInfoScreenViewModel;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RegisterUpdateUserInfoScreenUiModel screenUiModel = (RegisterUpdateUserInfoScreenUiModel) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // Record whether the ui model changed since the last composition.
        if ((intValue & 6) == 0) {
            // Runs only while bits 2 and 4 are both clear. A true result adds 4 and a false result
            // adds 2, and bit 8 chooses whether composer.M or composer.A is asked. For example, 0
            // becomes 4 or 2, and 16 becomes 20 or 18.
            intValue |= ((intValue & 8) == 0 ? composer.M(screenUiModel) : composer.A(screenUiModel)) ? 4 : 2;
        }
        // Masking with 0x13 keeps bits 1, 2 and 16. An intValue of 18 makes the second argument
        // false, while 4 or 2 alone keep it true. When composer.q returns false, composer.F runs
        // instead of the bar.
        if (composer.q(intValue & 1, (intValue & 0x13) != 18)) {
            // A null model and a null topBarState both fall back to ViewState.Content, so the bar
            // is never handed a null state.
            ViewState viewState = screenUiModel != null ? screenUiModel.topBarState : null;
            if (viewState == null) {
                viewState = ViewState.Content.INSTANCE;
            }
            ViewState viewState2 = viewState;
            RegisterUpdateUserInfoScreenViewModel registerUpdateUserInfoScreenViewModel = this.viewModel;
            boolean changed = composer.A(registerUpdateUserInfoScreenViewModel);
            Object rememberedValue = composer.y();
            if (changed || rememberedValue == Composer.Companion.b) {
                rememberedValue = new UserInfoStateUpdater(registerUpdateUserInfoScreenViewModel, 6);
                composer.r(rememberedValue);
            }
            Function0 function0 = (Function0) rememberedValue;
            // The support callback captures both the view model and the Context. It is rebuilt
            // when composer.A flags either one.
            boolean changed2 = composer.A(registerUpdateUserInfoScreenViewModel) | composer.A(this.context);
            Object rememberedValue2 = composer.y();
            if (changed2 || rememberedValue2 == Composer.Companion.b) {
                rememberedValue2 = new UserInfoSupportSheetAction(registerUpdateUserInfoScreenViewModel, this.context);
                composer.r(rememberedValue2);
            }
            // Only the resolved state and the two callbacks are supplied. The other parameters get
            // null or 0L.
            Bit24ProAuthorizationTopBarKt.Bit24ProAuthorizationTopBar(null, null, null, null, 0L, null, viewState2, function0, (Function0) rememberedValue2, null, composer, 0, 575);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
