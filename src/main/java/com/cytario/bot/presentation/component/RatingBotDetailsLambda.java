/*
 * Defers one of four rating-detail renderers in RatingBotDetailsInfoSectionKt until Compose calls
 * it with a Composer. Unlike the sibling lambda classes, variant comes straight from the
 * constructor and details is an untyped Object. The caller must therefore pair each variant with
 * the matching type: 0 with infinity grid, 1 with spot grid, 2 with martingale, and any other
 * value with smart rebalance. Every branch passes the same modifier, size, enabled, shared
 * profitableDetails and context, and returns Unit.
 */
package com.cytario.bot.presentation.component;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.services.bot.domain.entity.bots.rating.InfinityGridProfitableDetails;
import com.cytario.services.bot.domain.entity.bots.rating.MartingaleProfitableDetails;
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBotDetails;
import com.cytario.services.bot.domain.entity.bots.rating.SmartRebalanceProfitableDetails;
import com.cytario.services.bot.domain.entity.bots.rating.SpotGridProfitableDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RatingBotDetailsLambda implements Function2 {
    public final Modifier modifier;
    public final float size;
    public final boolean enabled;
    /**
     * Strategy-specific detail object; its runtime type must match variant, or the cast in invoke
     * throws ClassCastException.
     */
    public final Object details;
    /**
     * Common profitable-details object, passed to every renderer alongside the strategy-specific
     * one.
     */
    public final ProfitableBotDetails profitableDetails;
    public final Context context;
    /**
     * Changed bits for the renderer; invoke ORs in 1 before RecomposeScopeImplKt.a, so 6 becomes
     * 7.
     */
    public final int changedBitsOnModifier;
    public final int variant;

    public RatingBotDetailsLambda(
            Modifier modifier,
            float size,
            boolean enabled,
            Object details,
            ProfitableBotDetails profitableDetails,
            Context context,
            int changedBitsOnModifier,
            int variant
    ) {
        this.variant = variant;
        this.modifier = modifier;
        this.size = size;
        this.enabled = enabled;
        this.details = details;
        this.profitableDetails = profitableDetails;
        this.context = context;
        this.changedBitsOnModifier = changedBitsOnModifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any variant above 2, and any negative value, falls to the smart rebalance branch. The
        // second invoke argument is never read.
        switch (this.variant) {
            case 0:
                InfinityGridProfitableDetails details = (InfinityGridProfitableDetails) this.details;
                RatingBotDetailsInfoSectionKt.renderInfinityGridDetails(
                        this.modifier,
                        this.size,
                        this.enabled,
                        details,
                        this.profitableDetails,
                        this.context,
                        (Composer) obj,
                        RecomposeScopeImplKt.a(this.changedBitsOnModifier | 1)
                );
                return Unit.INSTANCE;
            case 1:
                SpotGridProfitableDetails details2 = (SpotGridProfitableDetails) this.details;
                RatingBotDetailsInfoSectionKt.renderSpotGridDetails(
                        this.modifier,
                        this.size,
                        this.enabled,
                        details2,
                        this.profitableDetails,
                        this.context,
                        (Composer) obj,
                        RecomposeScopeImplKt.a(this.changedBitsOnModifier | 1)
                );
                return Unit.INSTANCE;
            case 2:
                MartingaleProfitableDetails details3 = (MartingaleProfitableDetails) this.details;
                RatingBotDetailsInfoSectionKt.renderMartingaleDetails(
                        this.modifier,
                        this.size,
                        this.enabled,
                        details3,
                        this.profitableDetails,
                        this.context,
                        (Composer) obj,
                        RecomposeScopeImplKt.a(this.changedBitsOnModifier | 1)
                );
                return Unit.INSTANCE;
            default:
                SmartRebalanceProfitableDetails details4 = (SmartRebalanceProfitableDetails) this.details;
                RatingBotDetailsInfoSectionKt.renderSmartRebalanceDetails(
                        this.modifier,
                        this.size,
                        this.enabled,
                        details4,
                        this.profitableDetails,
                        this.context,
                        (Composer) obj,
                        RecomposeScopeImplKt.a(this.changedBitsOnModifier | 1)
                );
                return Unit.INSTANCE;
        }
    }
}
