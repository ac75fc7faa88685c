/*
 * Turns a PortfolioViewModel into a no-argument Kotlin function whose kind picks the action sent
 * to handleAction on each invoke: kind 0 sends RefreshPage, and any other value sends
 * ToggleShowAssets. The result is always Unit, and the view model is read from the field at call
 * time.
 */
package com.cytario.portfolio.prsentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PortfolioActionCallback implements Function0 {
    public final PortfolioViewModel viewModel;
    public final int kind;

    public PortfolioActionCallback(PortfolioViewModel portfolioViewModel, int i) {
        this.kind = i;
        this.viewModel = portfolioViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        PortfolioViewModel portfolioViewModel = this.viewModel;
        switch (i) {
            case 0:
                portfolioViewModel.handleAction(PortfolioUiAction.RefreshPage.INSTANCE);
                break;
            default:
                portfolioViewModel.handleAction(PortfolioUiAction.ToggleShowAssets.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
