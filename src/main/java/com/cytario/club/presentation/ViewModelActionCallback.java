/*
 * Wraps one ClubMainScreenViewModel action as a no-argument Kotlin function, so a click handler
 * can dispatch it and get Unit back.
 */
package com.cytario.club.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelActionCallback implements Function0 {
    public final int kind;
    public final ClubMainScreenViewModel viewModel;

    public ViewModelActionCallback(ClubMainScreenViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 selects OnHomePressed; any other value, for example 1 or -3, falls to
        // default and sends OnBackClicked.
        switch (this.kind) {
            case 0:
                this.viewModel.onAction(ClubMainScreenUiActions.OnHomePressed.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.viewModel.onAction(ClubMainScreenUiActions.OnBackClicked.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
