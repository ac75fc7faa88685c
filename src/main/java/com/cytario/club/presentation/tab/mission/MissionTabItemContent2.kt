/*
 * Composes one of four mission-tab pieces chosen by caseIndex. The constructor's two untyped slots
 * and the call argument are cast to the types that piece needs. Case 0 runs the tab's side effect,
 * case 1 shows the ready-to-receive-score content, case 2 shows the birthday banner, and any other
 * index shows the magic box section. A value of the wrong class fails its cast when the piece
 * composes, so each caller must pair the index with matching values.
 */
package com.cytario.club.presentation.tab.mission

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.cytario.auth.presentation.forget_password.screen.confirm_otp.spacerHeightEnd
import com.cytario.club.presentation.component.BirthdayBannerContainer
import com.cytario.club.presentation.tab.mission.component.ReadyToReceiveScoreContent
import com.cytario.club.presentation.tab.mission.magicBox.MagicBoxSection
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.services.club.domain.club.entities.BirthdayMission

// Mission tab content pieces; [caseIndex] picks the piece, [primary] and [secondary] hold its inputs.
class MissionTabItemContent2(val caseIndex: Int, val primary: Any?, val secondary: Any?) {
    /**
     * The suppression covers the casts to function types, whose parameter types cannot be checked
     * at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(argument: Any?) {
        when (caseIndex) {
            0 -> {
                val uiModel = argument as MissionTabUiModel?
                val event = primary as () -> Unit
                val viewModel = secondary as MissionTabViewModel
                // Keyed on shouldUpdateClubInfo, the effect restarts only when that flag's value
                // changes, including from null once the model arrives, and any previous run is
                // cancelled. Other model changes do not relaunch it, and each run uses the uiModel
                // captured at launch.
                LaunchedEffect(key1 = uiModel?.shouldUpdateClubInfo) {
                    missionTabEffect(uiModel, event, viewModel)
                }
            }
            1 -> {
                val uiModel = primary as MissionTabUiModel
                val onAction = secondary as (Any?) -> Unit
                // The take-score click goes through a MissionTabCallback that is remembered per
                // onAction, so recompositions reuse the same instance.
                ReadyToReceiveScoreContent(
                    readyToReceiveScore = uiModel.readyToReceiveScore,
                    onClickTakeScore = remember(onAction) { MissionTabCallback(onAction, 0) },
                )
            }
            // This case reads only primary and secondary, and secondary is passed straight through
            // as the banner's click handler.
            2 -> BirthdayBannerContainer(
                modifier = Modifier.padding(
                    vertical = currentProDimensions().itemSpacing,
                ),
                birthdayMissionInfo = primary as BirthdayMission,
                onActionClick = secondary as (Any?) -> Unit,
            )
            else -> {
                val uiModel = primary as MissionTabUiModel
                val viewModel = secondary as MissionTabViewModel
                // Only this case needs the argument, as the LazyItemScope that provides
                // fillParentMaxWidth.
                val scope = argument as LazyItemScope
                // The section is hidden while its state is disabled.
                if (uiModel.magicBoxSectionState.viewState !is ViewState.Disabled) {
                    // Each callback sends its action to the view model, and generic section
                    // actions pass through unchanged.
                    MagicBoxSection(
                        magicBoxSectionState = uiModel.magicBoxSectionState,
                        onAction = { action ->
                            viewModel.sendAction(action)
                        },
                        onLoginClick = {
                            viewModel.sendAction(MissionTabUiActions.OnLoginClicked)
                        },
                        onGetMagicBoxContent = {
                            viewModel.sendAction(MissionTabUiActions.OnObtainMagicBoxScore)
                        },
                        isLoggedIn = uiModel.isLoggedIn,
                        onRetryGetMagicBoxesState = {
                            viewModel.sendAction(MissionTabUiActions.OnRetryMagicBoxesState)
                        },
                        modifier = with(scope) { Modifier.fillParentMaxWidth() }
                            .padding(top = currentProDimensions().sectionSpacing),
                    )
                    // The bottom spacer sits inside the check, so a disabled section leaves no gap
                    // in the list.
                    spacerHeightEnd(
                        modifier = Modifier,
                        height = currentProDimensions().sectionSpacing,
                    )
                }
            }
        }
    }
}
