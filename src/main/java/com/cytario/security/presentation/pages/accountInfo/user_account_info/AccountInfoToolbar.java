/*
 * Composable toolbar slot for the account info screen, taking the screen's UI model plus a
 * Composer. It reads the theme's title text style and keeps one back callback per view model in
 * the composition. It passes both, with the accountInfo string resource, to the shared toolbar
 * composable. The callback is a UserActionDispatcher with action id 1, which dispatches
 * OnBackClicked to the view model.
 */
package com.cytario.security.presentation.pages.accountInfo.user_account_info;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import com.cytario.core.ui.component.Bit24ProToolbarKt;
import com.cytario.core.ui.theme.Bit24ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class AccountInfoToolbar implements Function3<UserAccountInfoScreenUiModel, Composer, Integer, Unit> {
    public final UserAccountInfoScreenViewModel $viewModel;

    @Override
    public Unit invoke(UserAccountInfoScreenUiModel uiState, Composer composer, Integer num) {
        invoke(uiState, composer, num.intValue());
        return Unit.INSTANCE;
    }

    public AccountInfoToolbar(UserAccountInfoScreenViewModel viewModel) {
        this.$viewModel = viewModel;
    }

    public final void invoke(UserAccountInfoScreenUiModel uiState, Composer composer, int changed) {
        TextStyle textStyle = Bit24ThemeKt.currentProTypography(composer).titleStyle;
        UserAccountInfoScreenViewModel viewModel = this.$viewModel;
        boolean viewModelChanged = composer.A(viewModel);
        // composer.y() is typed Object here, so onBack is cast to Function0 when it is passed to
        // the toolbar.
        Object onBack = composer.y();
        // Reuse the remembered back callback unless the view model changed.
        remember: {
            if (!viewModelChanged) {
                if (onBack != Composer.Companion.b) {
                    break remember;
                }
            }
            onBack = new UserActionDispatcher(viewModel, 1);
            composer.r(onBack);
        }
        Bit24ProToolbarKt.Bit24ProToolbar(null, Integer.valueOf(ir.myter.bit24.R.string.accountInfo), null, textStyle, 0L, null, null, null, null, false, 0, false, 0L, 0L, 0L, 0.0f, 0L, 0L, null, null, null, null, null, null, null, (Function0) onBack, composer, 0, 0, 0, 33554421);
    }
}
