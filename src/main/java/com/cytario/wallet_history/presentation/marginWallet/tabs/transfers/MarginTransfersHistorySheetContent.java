/*
 * Composable body for the transfer detail sheet of the margin transfers history screen. It reads
 * the selected transfer from the UI model. When one is set, it renders TransferDetailsSheetContent
 * with a localized title, the transfer's id and a dismiss callback. The callback is a
 * TransfersHistoryActionHandler with index 3, so tapping dismiss sends
 * DismissTransferTransactionDetailSheet to the shared view model. When no transfer is selected,
 * nothing is rendered.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.transfers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import com.cytario.wallet_history.presentation.marginWallet.tabs.transfers.components.transferDetailSheet.TransferDetailsSheetContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MarginTransfersHistorySheetContent implements Function2 {
    public final MarginTransfersHistoryUiModel uiModel;
    public final MarginTransfersHistoryViewModel viewModel;

    public MarginTransfersHistorySheetContent(MarginTransfersHistoryUiModel marginTransfersHistoryUiModel, MarginTransfersHistoryViewModel marginTransfersHistoryViewModel) {
        this.uiModel = marginTransfersHistoryUiModel;
        this.viewModel = marginTransfersHistoryViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        // The second argument is true unless the low two bits of the flags equal 2; for example, 2
        // gives false and 3 gives true. When q returns false, only F runs and the body is skipped.
        if (!composer.q(num.intValue() & 1, (num.intValue() & 3) != 2)) {
            composer.F();
            return Unit.INSTANCE;
        }
        MarginTransfersHistoryUiModel marginTransfersHistoryUiModel = this.uiModel;
        // Each branch uses its own constant with N and closes with its own H call.
        if (marginTransfersHistoryUiModel.selectedTransferToShowDetail == null) {
            composer.N(-1653841042);
            composer.H();
        } else {
            composer.N(-1653841041);
            String title = StringResources_androidKt.b(composer, ir.myter.bit24.R.string.transfer_detail);
            String transactionId = marginTransfersHistoryUiModel.selectedTransferToShowDetail.transactionId;
            // A transfer without an id still opens the sheet, shown with the id "0".
            if (transactionId == null) {
                transactionId = "0";
            }
            MarginTransfersHistoryViewModel marginTransfersHistoryViewModel = this.viewModel;
            boolean changed = composer.A(marginTransfersHistoryViewModel);
            Object cached = composer.y();
            // A new handler is built and stored with r only when A returns true for the view model
            // or y returns the Companion.b marker; otherwise the previously stored handler is
            // reused across calls.
            if (changed || cached == Composer.Companion.b) {
                cached = new TransfersHistoryActionHandler(marginTransfersHistoryViewModel, 3);
                composer.r(cached);
            }
            TransferDetailsSheetContentKt.TransferDetailsSheetContent(title, transactionId, (Function0) cached, composer, 0);
            composer.H();
        }
        return Unit.INSTANCE;
    }
}
