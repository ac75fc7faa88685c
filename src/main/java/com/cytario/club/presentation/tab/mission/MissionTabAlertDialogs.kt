/*
 * Chooses and draws one dialog for the current model's user alert, and draws nothing when the
 * model or its alert is null. Each alert kind maps to its own dialog. Every dismiss callback sends
 * OnDismissDialog to the view model. The follow and collect buttons send actions that carry the
 * alert's mission, and the two social media dialogs read their progress states from the same
 * model. The success variant routes its action through a remembered MissionTabDialogActionHandler,
 * built from the view model and this class's onAction callback.
 */
package com.cytario.club.presentation.tab.mission

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.cytario.club.presentation.tab.mission.component.SocialMediaMissionDialog
import com.cytario.club.presentation.tab.mission.component.SocialMediaMissionSuccessDialog
import com.cytario.club.presentation.tab.mission.component.SuccessfullyScoreAddedDialog
import ir.myter.bit24.R

// Shows the dialog that matches the current user alert, if any.
class MissionTabAlertDialogs(val viewModel: MissionTabViewModel, val onAction:
    Function1<Any?, Unit>) {
    /**
     * Recomposes with each new model, and the dialog shown follows entirely from
     * uiState.userAlert.
     */
    @Composable
    operator fun invoke(uiState: MissionTabUiModel?, snackbarHostState: SnackbarHostState) {
        // A null model or a null alert stops the chain here. No dialog is composed, so a dialog
        // shown on an earlier composition leaves the screen once the alert clears.
        uiState
            ?.userAlert
            ?.let { userAlert ->
                when (userAlert) {
                    is UserAlert.FinalMagicBoxOpened ->
                        SuccessfullyScoreAddedDialog(
                            titleMessage = userAlert.score.let { score ->
                                stringResource(
                                    id = R.string.club_magic_box_section_dialog_subtitle_message,
                                    score,
                                )
                            },
                            subtitleMessage = stringResource(
                                id = R.string.club_magic_box_section_dialog_body_message,
                            ),
                            onDismiss = {
                                viewModel.sendAction(MissionTabUiActions.OnDismissDialog)
                            },
                        )
                    // MissionCompleted is matched by equality rather than by type. It passes only
                    // onDismiss, so the dialog uses its own default title and subtitle.
                    UserAlert.MissionCompleted ->
                        SuccessfullyScoreAddedDialog(
                            onDismiss = {
                                viewModel.sendAction(MissionTabUiActions.OnDismissDialog)
                            },
                        )
                    is UserAlert.SocialMediaMission ->
                        SocialMediaMissionDialog(
                            mission = userAlert.mission,
                            followSocialMediaState = uiState.followSocialMediaState,
                            claimSocialMediaScoreState = uiState.claimSocialMediaScoreState,
                            onFollowClick = {
                                viewModel.sendAction(
                                    MissionTabUiActions.OnFollowClicked(userAlert.mission.network),
                                )
                            },
                            onDismiss = {
                                viewModel.sendAction(MissionTabUiActions.OnDismissDialog)
                            },
                        )
                    is UserAlert.SocialMediaMissionCollectScore ->
                        SocialMediaMissionDialog(
                            mission = userAlert.mission,
                            followSocialMediaState = uiState.followSocialMediaState,
                            claimSocialMediaScoreState = uiState.claimSocialMediaScoreState,
                            onCollectScore = {
                                viewModel.sendAction(MissionTabUiActions.OnClaimSocialMediaScore(userAlert.mission))
                            },
                            onDismiss = {
                                viewModel.sendAction(MissionTabUiActions.OnDismissDialog)
                            },
                        )
                    is UserAlert.SocialMediaMissionSuccess ->
                        SocialMediaMissionSuccessDialog(
                            message = userAlert.message,
                            onAction = remember(viewModel, this.onAction) {
                                // remember keyed on the view model and onAction keeps one handler
                                // instance across recompositions. A new handler is built only when
                                // one of those two changes, so the dialog is not handed a fresh
                                // callback on every pass.
                                MissionTabDialogActionHandler(0, viewModel, this.onAction)
                            },
                            onDismiss = {
                                viewModel.sendAction(MissionTabUiActions.OnDismissDialog)
                            },
                        )
                }
            }
    }
}
