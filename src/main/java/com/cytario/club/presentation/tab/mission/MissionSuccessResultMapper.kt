/*
 * Turns a successful mission result into a sticky success state for the mission tab. Before that,
 * it asks the view model to reload either the timed missions or the selected category's missions,
 * chosen by whether the mission has an end time.
 */
package com.cytario.club.presentation.tab.mission

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.club.domain.club.entities.ClubMission

class MissionSuccessResultMapper(
    private val mission: ClubMission,
    private val viewModel: MissionTabViewModel,
) : (Any?) -> Any? {
    /**
     * The input must be a DataResult.Success, because the unchecked cast throws ClassCastException
     * for any other value.
     */
    override fun invoke(it: Any?): Any {
        return (it as DataResult.Success<*>).let { msg: DataResult.Success<out Any?> ->
            when {
                // A non-null endAt reloads the timed missions. Otherwise only the selected
                // category reloads, and when no category id is selected no action is sent at all.
                mission.endAt != null -> {
                    viewModel.sendAction(MissionTabUiActions.OnLoadTimedMissions)
                }

                else -> {
                    viewModel.uiState().uiModel?.selectedMissionCategory?.id?.let { selectedCategoryId ->
                        viewModel.sendAction(
                            MissionTabUiActions.OnLoadCategoryMissions(selectedCategoryId)
                        )
                    }
                }
            }
            // The state copies the current ui model and adds a social-media success alert that
            // carries the result's message. If uiModel is null, the data is null.
            StickyState.Success(
                data = viewModel.uiState().uiModel?.copy(
                    userAlert = UserAlert.SocialMediaMissionSuccess(
                        successMessage = msg.message
                    )
                )
            )
        }
    }
}
