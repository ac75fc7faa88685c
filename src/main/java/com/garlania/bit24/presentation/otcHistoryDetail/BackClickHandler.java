/*
 * Close callback for the OTC history detail toolbar: invoke() sends the single OnBackClicked
 * action to the stored view model and returns Unit.
 */
package com.garlania.bit24.presentation.otcHistoryDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackClickHandler implements Function0 {
    public final OTCHistoryDetailViewModel viewModel;

    public BackClickHandler(OTCHistoryDetailViewModel oTCHistoryDetailViewModel) {
        this.viewModel = oTCHistoryDetailViewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.handleAction(OTCHistoryDetailUiAction.OnBackClicked.INSTANCE);
        return Unit.INSTANCE;
    }
}
