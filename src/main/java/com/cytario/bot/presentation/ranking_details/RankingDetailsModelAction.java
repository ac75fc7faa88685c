/*
 * Function0 wrapper around a RankingDetailsSheetViewModel: invoking it returns whatever
 * createSuccessState yields. Every case of the switch, default included, makes that same call, so
 * the stored variant does not change the result.
 */
package com.cytario.bot.presentation.ranking_details;

import kotlin.jvm.functions.Function0;

public final class RankingDetailsModelAction implements Function0 {
    public final int variant;
    public final RankingDetailsSheetViewModel $model;

    public RankingDetailsModelAction(RankingDetailsSheetViewModel rankingDetailsSheetViewModel, int variant) {
        this.variant = variant;
        this.$model = rankingDetailsSheetViewModel;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return this.$model.createSuccessState();
            case 1:
                return this.$model.createSuccessState();
            case 2:
                return this.$model.createSuccessState();
            default:
                return this.$model.createSuccessState();
        }
    }
}
