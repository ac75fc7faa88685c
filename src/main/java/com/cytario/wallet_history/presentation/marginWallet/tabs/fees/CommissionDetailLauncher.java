/*
 * Zero-argument callback for one commission entry: when invoked it builds a block object from the
 * fees history view model, the commission transaction and a bottom sheet state. It hands that
 * block, together with the stored coroutine scope, to BuildersKt.c and then returns Unit.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.fees;

import com.cytario.services.pro.assets.domain.entity.margin.CommissionTransaction;
import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class CommissionDetailLauncher implements Function0<Unit> {
    public final MarginFeesHistoryViewModel viewModel;
    public final CommissionTransaction commissionTransaction;
    public final BottomSheetState sheetState;
    public final CoroutineScope scope;

    public CommissionDetailLauncher(CoroutineScope coroutineScope, MarginFeesHistoryViewModel marginFeesHistoryViewModel, CommissionTransaction commissionTransaction, BottomSheetState bottomSheetState) {
        this.scope = coroutineScope;
        this.viewModel = marginFeesHistoryViewModel;
        this.commissionTransaction = commissionTransaction;
        this.sheetState = bottomSheetState;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        // A new block instance is built on every call, so separate invocations share nothing
        // beyond the captured fields.
        BuildersKt.c(this.scope, null, null, new MarginFeesHistoryTabContentKt$MarginFeesHistoryTabContent$5$1$1$2$1$1$1(this.viewModel, this.commissionTransaction, this.sheetState, null), 3);
        return Unit.INSTANCE;
    }
}
