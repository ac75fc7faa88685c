/*
 * Turns a social-media alert into a view-model action when invoked. Kind 0 reads the mission and
 * fields from a SocialMediaMission alert and sends OnFollowSocialMediaLink. Any other kind reads
 * them from a SocialMediaMissionCollectScore alert and sends OnClaimSocialMediaScore. The alert is
 * cast by kind, so pairing a kind with the other alert subtype fails with a ClassCastException.
 */
package com.cytario.club.presentation.tab.mission;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SocialMediaMissionLambda implements Function0 {
    public final int kind;
    public final MissionTabViewModel viewModel;
    public final UserAlert alert;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                UserAlert.SocialMediaMission socialMediaMission = (UserAlert.SocialMediaMission) this.alert;
                this.viewModel.onAction(new MissionTabUiActions.OnFollowSocialMediaLink(socialMediaMission.mission, socialMediaMission.fields));
                break;
            default:
                UserAlert.SocialMediaMissionCollectScore socialMediaMissionCollectScore = (UserAlert.SocialMediaMissionCollectScore) this.alert;
                this.viewModel.onAction(new MissionTabUiActions.OnClaimSocialMediaScore(socialMediaMissionCollectScore.mission, socialMediaMissionCollectScore.fields));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * The parameters come in the order view model, alert, then kind; the kind decides which alert
     * subtype invoke expects.
     */
    public SocialMediaMissionLambda(MissionTabViewModel viewModel, UserAlert alert, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.alert = alert;
    }
}
