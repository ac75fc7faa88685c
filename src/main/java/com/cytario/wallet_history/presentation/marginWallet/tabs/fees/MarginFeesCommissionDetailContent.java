/*
 * Composable content for the commission detail sheet. It reads the selected commission's margin
 * order id from the ui model and shows it in PositionCommissionsDetailSheet. Its dismiss callback
 * launches a sheet coroutine through MarginFeesSheetCoroutineAction kind 1. That callback object
 * is cached in the composer and rebuilt only when its captured scope or sheet state is reported
 * changed.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.fees;

import androidx.compose.runtime.Composer;

import com.cytario.services.pro.assets.domain.entity.margin.CommissionTransaction;
import com.cytario.util.common.ext.CustomExtKt;
import com.cytario.wallet_history.presentation.marginWallet.tabs.fees.commission_detail_sheet.PositionCommissionsDetailSheetKt;
import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class MarginFeesCommissionDetailContent implements Function2 {
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;
    public final MarginFeesHistoryUiModel uiModel;

    public MarginFeesCommissionDetailContent(MarginFeesHistoryUiModel marginFeesHistoryUiModel, CoroutineScope coroutineScope, BottomSheetState bottomSheetState) {
        this.uiModel = marginFeesHistoryUiModel;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Work happens only when q returns true. Its inputs are the low bit of changed and whether
        // the two low bits differ from 2, so for changed = 2 they are 0 and false. Otherwise F is
        // called and nothing is emitted.
        if (composer.q(changed & 1, (changed & 3) != 2)) {
            CommissionTransaction commissionTransaction = this.uiModel.selectedCommission;
            // selectedCommission may be null; then null is passed to orPlaceholder together with
            // the "-" placeholder.
            String orderId = CustomExtKt.orPlaceholder(commissionTransaction != null ? commissionTransaction.marginOrderId : null, "-");
            boolean dismissChanged = composer.A(this.scope) | composer.M(this.sheetState);
            Object rememberedDismiss = composer.y();
            // A fresh dismiss action is built when A or M reports a change for scope or
            // sheetState, or when y returns the Composer.Companion.b marker; r then stores it so
            // later passes reuse it.
            if (dismissChanged || rememberedDismiss == Composer.Companion.b) {
                rememberedDismiss = new MarginFeesSheetCoroutineAction(this.scope, this.sheetState, 1);
                composer.r(rememberedDismiss);
            }
            // The second argument is passed as null and the flags as 0.
            PositionCommissionsDetailSheetKt.PositionCommissionsDetailSheet(orderId, null, (Function0) rememberedDismiss, composer, 0);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
