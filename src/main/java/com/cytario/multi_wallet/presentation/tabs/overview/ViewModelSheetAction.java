/*
 * Zero-argument action that builds one of nine WalletOverviewTabKt$OverallWalletTab$… objects from
 * the view model and sheet state. It passes that object with the stored scope to BuildersKt.c,
 * then returns Unit.a. SheetChooserContent in this package uses variants 4 to 8. Variant 8, and
 * any larger or negative value, reaches the default branch.
 */
package com.cytario.multi_wallet.presentation.tabs.overview;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Each instance fixes its variant at construction, so one object always produces the same kind of
 * object on every invoke.
 */
public final class ViewModelSheetAction implements Function0 {
    // Selects which coroutine is launched on invoke
    public final int variant;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;
    public final WalletOverviewTabViewModel viewModel;

    /**
     * Unlike SheetCoroutineAction, this class also keeps the view model, and every case passes it
     * to the object it builds, ahead of the sheet state.
     */
    public ViewModelSheetAction(CoroutineScope coroutineScope, BottomSheetState bottomSheetState, WalletOverviewTabViewModel walletOverviewTabViewModel, int i) {
        this.variant = i;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
        this.viewModel = walletOverviewTabViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Cases differ only in the class instantiated. The scope, the two null arguments
                // and the final 3 are the same in every call.
                BuildersKt.c(this.scope, null, null, new WalletOverviewTabKt$OverallWalletTab$8$1$4$1$1$1(this.viewModel, this.sheetState, null), 3);
                break;
            case 1:
                BuildersKt.c(this.scope, null, null, new WalletOverviewTabKt$OverallWalletTab$8$1$4$2$1$1(this.viewModel, this.sheetState, null), 3);
                break;
            case 2:
                BuildersKt.c(this.scope, null, null, new WalletOverviewTabKt$OverallWalletTab$8$1$4$3$1$1(this.viewModel, this.sheetState, null), 3);
                break;
            case 3:
                BuildersKt.c(this.scope, null, null, new WalletOverviewTabKt$OverallWalletTab$8$1$4$4$1$1(this.viewModel, this.sheetState, null), 3);
                break;
            case 4:
                BuildersKt.c(this.scope, null, null, new WalletOverviewTabKt$OverallWalletTab$8$1$1$1$1$1(this.viewModel, this.sheetState, null), 3);
                break;
            case 5:
                BuildersKt.c(this.scope, null, null, new WalletOverviewTabKt$OverallWalletTab$8$1$1$2$1$1(this.viewModel, this.sheetState, null), 3);
                break;
            case 6:
                BuildersKt.c(this.scope, null, null, new WalletOverviewTabKt$OverallWalletTab$8$1$2$1$1$1(this.viewModel, this.sheetState, null), 3);
                break;
            case 7:
                BuildersKt.c(this.scope, null, null, new WalletOverviewTabKt$OverallWalletTab$8$1$2$2$1$1(this.viewModel, this.sheetState, null), 3);
                break;
            // A variant of 8 from SheetChooserContent's third deposit option lands here, as would
            // 9 or any other unlisted value.
            default:
                BuildersKt.c(this.scope, null, null, new WalletOverviewTabKt$OverallWalletTab$8$1$2$3$1$1(this.viewModel, this.sheetState, null), 3);
                break;
        }
        return Unit.a;
    }
}
