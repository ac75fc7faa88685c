/*
 * Stores every argument of BotsRankingFilterSection in final fields so a Function2 can draw that
 * section again later when given a Composer. invoke passes the stored values back in the same
 * order, so each call reuses the captured state and callbacks.
 */
package com.cytario.bot.presentation.ranking.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.services.bot.domain.entity.bots.rating.RatingBotsSortType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RankingFilterSectionComposable implements Function2 {
    public final boolean $isCollapsed;

    public final boolean $isEnabled;

    public final boolean $isSelected;

    public final boolean $isVisible;

    public final Modifier $modifier;

    /**
     * Constructor parameters map in order: the first Function0 goes to $onReset, the second to
     * $onApply and the third to $onDismiss.
     */
    public final Function0 $onApply;

    public final Function0 $onDismiss;

    public final Function0 $onReset;

    public final String $query;

    public final RatingBotsSortType $sortType;


    public RankingFilterSectionComposable(Modifier $modifier, boolean $isEnabled, boolean $isSelected, boolean $isCollapsed, boolean $isVisible, String $query, RatingBotsSortType $sortType, Function0 function0, Function0 function02, Function0 function03, int changed) {
        this.$modifier = $modifier;
        this.$isEnabled = $isEnabled;
        this.$isSelected = $isSelected;
        this.$isCollapsed = $isCollapsed;
        this.$isVisible = $isVisible;
        this.$query = $query;
        this.$sortType = $sortType;
        this.$onReset = function0;
        this.$onApply = function02;
        this.$onDismiss = function03;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer, or the cast throws ClassCastException.
        Composer $composer = (Composer) obj;
        // The changed value comes from RecomposeScopeImplKt.a(1), and obj2, the second argument,
        // is not read.
        int $changed = RecomposeScopeImplKt.a(1);
        BotsRankingFilterSectionKt.BotsRankingFilterSection(this.$modifier, this.$isEnabled, this.$isSelected, this.$isCollapsed, this.$isVisible, this.$query, this.$sortType, this.$onReset, this.$onApply, this.$onDismiss, $composer, $changed);
        return Unit.INSTANCE;
    }
}
