/*
 * Defers one of two list composables that take a Modifier and a List. Kind 0 calls
 * CategoryMissionSteps, and any other kind calls SeasonWinnersListComponent from the lottery
 * package. Both calls receive updateChangedFlags(1).
 */
package com.cytario.club.presentation.tab.mission.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.club.presentation.tab.lottery.component.SeasonWinnersListComponentKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MissionStepsLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    /**
     * A raw List that goes unchanged to whichever composable the kind selects, so its elements
     * must fit that composable.
     */
    public final List steps;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        switch (kind) {
            case 0:
                CategoryMissionStepsKt.CategoryMissionSteps(this.modifier, this.steps, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                SeasonWinnersListComponentKt.SeasonWinnersListComponent(this.modifier, this.steps, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * The kind decides the composable: 0 gives the category mission steps, and any other value
     * gives the season winners list.
     */
    public MissionStepsLambda(Modifier modifier, List steps, int flags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.steps = steps;
    }
}
