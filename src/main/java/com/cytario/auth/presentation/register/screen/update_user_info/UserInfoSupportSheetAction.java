/*
 * Sends an OnShowSupportSheet action carrying the captured Android Context to the view model's
 * onAction on each call, then returns Unit. UserInfoTopBarContent caches one of these as the top
 * bar's support callback.
 */
package com.cytario.auth.presentation.register.screen.update_user_info;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UserInfoSupportSheetAction implements Function0 {
    public final RegisterUpdateUserInfoScreenViewModel viewModel;
    public final Context context;

    public UserInfoSupportSheetAction(RegisterUpdateUserInfoScreenViewModel registerUpdateUserInfoScreenViewModel, Context context) {
        this.viewModel = registerUpdateUserInfoScreenViewModel;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // A new action object is created on every call, each wrapping the same Context reference.
        this.viewModel.onAction(new RegisterUpdateUserInfoScreenUiActions.OnShowSupportSheet(this.context));
        return Unit.INSTANCE;
    }
}
