/*
 * Runs one of two no-argument actions picked by kind. Kind 0 treats target as a Function1 and
 * sends it the awards-and-gifts history tab opened on ready-to-receive. Any other kind treats
 * target as the view model and dispatches OnLoadMagicBoxesState. target is cast for each kind, so
 * it must match the kind given.
 */
package com.cytario.club.presentation.tab.mission;

import com.cytario.club.presentation.core.ClubTab;
import com.cytario.club.presentation.tab.history.core.ScoreHistoryTab;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MissionTabClickLambda implements Function0 {
    public final int kind;
    public final Object target;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function1) this.target).invoke(new ClubTab.AwardsAndGiftsHistory(ScoreHistoryTab.ReadyToReceive.instance));
                break;
            default:
                ((MissionTabViewModel) this.target).onAction(MissionTabUiActions.OnLoadMagicBoxesState.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * The parameters come in the order target, then kind, which is the reverse of the field order.
     */
    public MissionTabClickLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
