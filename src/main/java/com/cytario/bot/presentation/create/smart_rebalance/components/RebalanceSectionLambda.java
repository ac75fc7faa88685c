/*
 * Adapts two section composables of the smart-rebalance creation screen to the composable-lambda
 * shape that takes a composer and a changed value. The first constructor sets kind 0 and feeds
 * ChooseCurrencyFromUserAssetsSection. The second sets kind 1 and feeds
 * ReBalancingConditionSection, storing its values in slots named for kind 0. invoke casts each
 * slot back for the chosen kind and, for both kinds, passes RecomposeScopeImplKt.a(1) as the
 * changed value.
 */
package com.cytario.bot.presentation.create.smart_rebalance.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiModel;
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.RebalancePercentChangeType;
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.RebalancePeriodTimeType;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RebalanceSectionLambda implements Function2 {
    // Selects which section composable invoke() forwards the captured values to.
    public final int kind;
    public final Modifier modifier;
    /**
     * Ui model for kind 0; the text for kind 1.
     */
    public final Object uiModel;
    /**
     * Back callback for kind 0; the Integer value for kind 1.
     */
    public final Object onBack;
    /**
     * Next callback for kind 0; the ReBalancingConditionType for kind 1.
     */
    public final Object onNext;
    /**
     * Cancel callback for kind 0; the first list for kind 1.
     */
    public final Object onCancel;
    /**
     * The three typed Function1 slots keep the same role in both kinds and are passed to the
     * section without a cast.
     */
    public final Function1 onRemove;
    public final Function1 onSelectTime;
    public final Function1 onSelectCondition;
    /**
     * Data-update Function2 for kind 0; the RebalancePeriodTimeType for kind 1.
     */
    public final Object onDataUpdate;
    /**
     * Close callback for kind 0; the second list for kind 1.
     */
    public final Object onClose;
    /**
     * Submit callback for kind 0; the RebalancePercentChangeType for kind 1.
     */
    public final Object onSubmit;

    /**
     * Kind-0 constructor; each argument goes to the slot of the same name.
     */
    public RebalanceSectionLambda(Modifier modifier, CreateSmartReBalanceUiModel uiModel, Function0 onBack, Function0 onNext, Function0 onCancel, Function1 onRemove, Function1 onSelectTime, Function1 onSelectCondition, Function2 onDataUpdate, Function0 onClose, Function0 onSubmit, int changedFlags) {
        this.kind = 0;
        this.modifier = modifier;
        this.uiModel = uiModel;
        this.onBack = onBack;
        this.onNext = onNext;
        this.onCancel = onCancel;
        this.onRemove = onRemove;
        this.onSelectTime = onSelectTime;
        this.onSelectCondition = onSelectCondition;
        this.onDataUpdate = onDataUpdate;
        this.onClose = onClose;
        this.onSubmit = onSubmit;
    }

    /**
     * Kind-1 constructor; the lists go to onCancel and onClose, and the percent and period types
     * go to onSubmit and onDataUpdate, which is where invoke reads them back.
     */
    public RebalanceSectionLambda(Modifier modifier, String text, Integer value, ReBalancingConditionType conditionType, Function1 onRemove, List firstList, List secondList, RebalancePercentChangeType percentChangeType, RebalancePeriodTimeType periodTimeType, Function1 onSelectTime, Function1 onSelectCondition, int changedFlags) {
        this.kind = 1;
        this.modifier = modifier;
        this.uiModel = text;
        this.onBack = value;
        this.onNext = conditionType;
        this.onRemove = onRemove;
        this.onCancel = firstList;
        this.onClose = secondList;
        this.onSubmit = percentChangeType;
        this.onDataUpdate = periodTimeType;
        this.onSelectTime = onSelectTime;
        this.onSelectCondition = onSelectCondition;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Modifier modifier = this.modifier;
                CreateSmartReBalanceUiModel uiModel = (CreateSmartReBalanceUiModel) this.uiModel;
                Function0 onBack = (Function0) this.onBack;
                Function0 onNext = (Function0) this.onNext;
                Function0 onCancel = (Function0) this.onCancel;
                Function2 onDataUpdate = (Function2) this.onDataUpdate;
                Function0 onClose = (Function0) this.onClose;
                Function0 onSubmit = (Function0) this.onSubmit;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int changed = RecomposeScopeImplKt.a(1);
                ChooseCurrencyFromUserAssetsSectionKt.ChooseCurrencyFromUserAssetsSection(modifier, uiModel, onBack, onNext, onCancel, this.onRemove, this.onSelectTime, this.onSelectCondition, onDataUpdate, onClose, onSubmit, composer, changed);
                return Unit.INSTANCE;
            default:
                String uiModel2 = (String) this.uiModel;
                Integer onBack2 = (Integer) this.onBack;
                ReBalancingConditionType onNext2 = (ReBalancingConditionType) this.onNext;
                List onCancel2 = (List) this.onCancel;
                List onClose2 = (List) this.onClose;
                RebalancePercentChangeType onSubmit2 = (RebalancePercentChangeType) this.onSubmit;
                RebalancePeriodTimeType onDataUpdate2 = (RebalancePeriodTimeType) this.onDataUpdate;
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int changed2 = RecomposeScopeImplKt.a(1);
                // Argument order follows the section signature: the typed onRemove sits between
                // the condition type and the two lists, and the percent type comes before the
                // period type.
                ReBalancingConditionSectionKt.ReBalancingConditionSection(this.modifier, uiModel2, onBack2, onNext2, this.onRemove, onCancel2, onClose2, onSubmit2, onDataUpdate2, this.onSelectTime, this.onSelectCondition, composer2, changed2);
                return Unit.INSTANCE;
        }
    }
}
