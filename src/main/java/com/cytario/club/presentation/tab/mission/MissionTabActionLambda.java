/*
 * Bundles three no-argument mission-tab actions, picked by kind when invoked. Kind 0 dismisses the
 * dialog and then hands the awards-and-gifts history tab, opened on ready-to-receive, to a
 * navigation callback. Kind 1 passes a mission to a result handler. Any other kind builds a new
 * Success state from the view model's current data with only the loading-button value replaced.
 * viewModel and argument are typed Object and cast for each kind, so the kind must match the
 * objects the caller passes.
 */
package com.cytario.club.presentation.tab.mission;

import com.cytario.club.presentation.core.ClubTab;
import com.cytario.club.presentation.tab.history.core.ScoreHistoryTab;
import com.cytario.core.ui.viewmodel.StickyState;
import com.cytario.services.club.domain.club.entities.ClubMission;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MissionTabActionLambda implements Function0 {
    public final int kind;
    public final Object viewModel;
    public final Object argument;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MissionTabViewModel missionTabViewModel = (MissionTabViewModel) this.viewModel;
                Function1 function1 = (Function1) this.argument;
                // The dismiss action goes to the view model first; only after that does the
                // callback receive the target tab.
                missionTabViewModel.onAction(MissionTabUiActions.OnDismissDialog.INSTANCE);
                function1.invoke(new ClubTab.AwardsAndGiftsHistory(ScoreHistoryTab.ReadyToReceive.instance));
                break;
            case 1:
                ((MissionTabResultHandler) this.viewModel).invoke((ClubMission) this.argument);
                break;
            default:
                MissionTabViewModel missionViewModel = (MissionTabViewModel) this.viewModel;
                String value = (String) this.argument;
                // getData can be null. In that case the Success wraps null instead of a copied
                // model.
                MissionTabUiModel model = (MissionTabUiModel) missionViewModel.getCurrentState().getData();
                // Only currentlyLoadingMissionButton (argument 18) is replaced with value; the mask
                // 66846719 leaves every other field at its current value.
                return new StickyState.Success<>(model != null
                        ? MissionTabUiModel.copy$default(model, null, null, false, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, value, null, null, null, null, null, null, null, 66846719, null)
                        : null);
        }
        // Kinds 0 and 1 return Unit; only the default branch returns the new state.
        return Unit.INSTANCE;
    }

    public MissionTabActionLambda(int kind, Object viewModel, Object argument) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.argument = argument;
    }
}
