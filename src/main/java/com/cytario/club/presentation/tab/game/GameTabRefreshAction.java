/*
 * Holds the game tab view model so that invoke can send it the OnRefresh singleton and return
 * Unit.
 */
package com.cytario.club.presentation.tab.game;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/* Sends a refresh action to the game tab. */
public final class GameTabRefreshAction implements Function0 {
    public final GameTabViewModel viewModel;

    @Override
    public final Object invoke() {
        // Sends the same OnRefresh instance on each call; this class keeps no other state.
        viewModel.onAction(GameTabUiActions.OnRefresh.INSTANCE);
        return Unit.INSTANCE;
    }

    public GameTabRefreshAction(GameTabViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
