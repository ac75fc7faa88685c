/*
 * Packs a selected filter value and its change callback into a two-argument Function2 that Compose
 * can call with a Composer to draw one filter section. The variant picks either the profit section
 * or the active time section, and the second argument of invoke is never read.
 */
package com.cytario.bot.presentation.ranking.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cytario.services.bot.domain.entity.bots.rating.RatingBotActiveTimeFilterType;
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotsProfitFilterType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FilterSheetContentComposable implements Function2 {
    // 0: profit filter section, otherwise active time filter section
    public final int $variant;

    /**
     * Cast to RatingBotsProfitFilterType in variant 0 and to RatingBotActiveTimeFilterType
     * otherwise; a value of the other type throws ClassCastException at invoke.
     */
    public final Enum $selectedTemp;

    /**
     * Passed unchanged as the second argument to whichever section function the variant selects.
     */
    public final Function1 $sortType;


    public FilterSheetContentComposable(Enum $selectedTemp, Function1 function1, int changed, int variant) {
        this.$variant = variant;
        this.$selectedTemp = $selectedTemp;
        this.$sortType = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$variant) {
            case 0: {
                RatingBotsProfitFilterType selected = (RatingBotsProfitFilterType) this.$selectedTemp;
                Composer $composer = (Composer) obj;
                int changed = RecomposeScopeImplKt.a(49);
                RatingBotsFilterSheetContentKt.ProfitFilterSection(selected, this.$sortType, $composer, changed);
                break;
            }
            // Every variant other than 0 lands here.
            default: {
                RatingBotActiveTimeFilterType selected = (RatingBotActiveTimeFilterType) this.$selectedTemp;
                Composer $composer = (Composer) obj;
                int changed = RecomposeScopeImplKt.a(49);
                RatingBotsFilterSheetContentKt.ActiveTimeFilterSection(selected, this.$sortType, $composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
