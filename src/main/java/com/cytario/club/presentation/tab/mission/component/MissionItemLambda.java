/*
 * Defers one of two mission-row composables. Kind 0 renders DailyMissionItem, and any other kind
 * renders WelcomePackMission, both with the same modifier, mission and click callback. The
 * composer cast and the unboxing of the changed value happen once before the switch because both
 * branches need them. Each call receives updateChangedFlags(1) rather than captured flags.
 */
package com.cytario.club.presentation.tab.mission.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.services.club.domain.club.entities.ClubMission;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MissionItemLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final ClubMission mission;
    public final Function0 onClick;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        switch (kind) {
            case 0:
                DailyMissionItemKt.DailyMissionItem(this.modifier, this.mission, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                WelcomePackMissionKt.WelcomePackMission(this.modifier, this.mission, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * The kind chooses the row: 0 gives the daily mission, and any other value gives the welcome
     * pack.
     */
    public MissionItemLambda(Modifier modifier, ClubMission mission, Function0 onClick, int flags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.mission = mission;
        this.onClick = onClick;
    }
}
