/*
 * Packs four zero-argument callbacks into one class: the kind field picks the branch, and owner
 * and payload hold the captured values, which are cast back per kind. Kind 0 passes two things to
 * BuildersKt.c: the owner, as a CoroutineScope, and a new SelectedAssetsChartSectionKt object
 * built around the payload LazyListState. Kind 1 reads the ui model and sends one of two creation
 * actions. Kind 2 and every other kind pass the payload to the owner callback, as a
 * RebalancePeriodTimeType or as a String.
 */
package com.cytario.bot.presentation.create.smart_rebalance.components;

import androidx.compose.foundation.lazy.LazyListState;

import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiAction;
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiModel;
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.RebalancePeriodTimeType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class ActionDispatchLambda implements Function0 {
    /**
     * Fixed at construction, and any value other than 0, 1 or 2 takes the String branch; if owner
     * and payload do not match the kind, the casts in invoke throw ClassCastException.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;

    public ActionDispatchLambda(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BuildersKt.c((CoroutineScope) this.owner, null, null, new SelectedAssetsChartSectionKt$SelectedAssetsChartSection$1$3$4$1$1((LazyListState) this.payload, null), 3);
                return Unit.INSTANCE;
            case 1:
                CreateSmartReBalanceUiModel uiModel = (CreateSmartReBalanceUiModel) this.owner;
                // Both creation actions go through this one callback, so each invoke sends exactly
                // one action.
                Function1 onAction = (Function1) this.payload;
                // A copy source turns bot creation into creating a copy bot.
                if (uiModel.generalStates.copySource != null) {
                    onAction.invoke(CreateSmartReBalanceUiAction.CreateCopyBot.INSTANCE);
                } else {
                    onAction.invoke(CreateSmartReBalanceUiAction.CreateBot.INSTANCE);
                }
                return Unit.INSTANCE;
            case 2:
                ((Function1) this.owner).invoke((RebalancePeriodTimeType) this.payload);
                return Unit.INSTANCE;
            default:
                ((Function1) this.owner).invoke((String) this.payload);
                return Unit.INSTANCE;
        }
    }
}
