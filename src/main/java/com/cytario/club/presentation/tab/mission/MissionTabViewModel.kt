package com.cytario.club.presentation.tab.mission

import com.cytario.core.domain.util.UserUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.ToastType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.club.domain.club.entities.CategoryMissions
import com.cytario.services.club.domain.club.entities.MissionCategories
import com.cytario.services.club.domain.club.entities.MissionScoreResponse
import com.cytario.services.club.domain.club.entities.WelcomePack
import com.cytario.services.club.domain.club.usecase.GetCategoryMissionsUseCase
import com.cytario.services.club.domain.club.usecase.GetMissionCategoriesUseCase
import com.cytario.services.club.domain.club.usecase.GetMissionScoreUseCase
import com.cytario.services.club.domain.club.usecase.GetWelcomePackUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MissionTabViewModel @Inject constructor(
    private val getMissionCategoriesUseCase: GetMissionCategoriesUseCase,
    private val getCategoryMissionsUseCase: GetCategoryMissionsUseCase,
    private val getMissionScoreUseCase: GetMissionScoreUseCase,
    private val getWelcomePackUseCase: GetWelcomePackUseCase,
    private val userUtil: UserUtil,
) : BaseViewModel<MissionTabUiModel, UiState<MissionTabUiModel>, MissionTabUiActions>(
    initialState = StickyState.Success(MissionTabUiModel(isLoggedIn = userUtil.isLoggedIn()))
) {

    init {
        dispatch(MissionTabUiActions.OnLoadCategories)
        dispatch(MissionTabUiActions.OnLoadWelcomePack)
    }

    override fun handleAction(action: MissionTabUiActions) {
        when (action) {
            MissionTabUiActions.OnLoadCategories, MissionTabUiActions.OnLoadMissions -> {
                launchRequest(
                    request = getMissionCategoriesUseCase(),
                    showLoading = false,
                    onLoading = { updateUiModel(currentState().uiModel?.copy(categoriesViewState = ViewState.Loading)) },
                    onError = { updateUiModel(currentState().uiModel?.copy(categoriesViewState = ViewState.Failed)) },
                    onSuccess = { result ->
                        // The first category is selected and its missions loaded; with none the
                        // section shows Empty (MissionTabResultHandler's case 22).
                        val categories = (result.data as MissionCategories?)?.categories.orEmpty()
                        val category = categories.firstOrNull()
                        if (category == null) {
                            updateUiModel(currentState().uiModel?.copy(categoriesViewState = ViewState.Empty))
                        } else {
                            updateUiModel(
                                currentState().uiModel?.copy(
                                    missionCategories = categories,
                                    selectedMissionCategory = category,
                                    categoriesViewState = ViewState.Content,
                                )
                            )
                            dispatch(MissionTabUiActions.OnLoadCategoryMissions(category.id))
                        }
                    }
                )
            }

            MissionTabUiActions.OnRefresh -> {
                dispatch(MissionTabUiActions.OnLoadCategories)
                dispatch(MissionTabUiActions.OnLoadWelcomePack)
            }

            // The welcome pack's missions (MissionTabResultHandler's cases 8 and 9: a failure marks
            // the section failed; a missing pack leaves no missions).
            MissionTabUiActions.OnLoadWelcomePack -> {
                launchRequest(
                    request = getWelcomePackUseCase(),
                    showLoading = false,
                    onLoading = { updateUiModel(currentState().uiModel?.copy(welcomePackViewState = ViewState.Loading)) },
                    onError = { updateUiModel(currentState().uiModel?.copy(welcomePackViewState = ViewState.Failed)) },
                    onSuccess = { result ->
                        updateUiModel(
                            currentState().uiModel?.copy(
                                welcomePackMissions = (result.data as WelcomePack?)?.missions.orEmpty(),
                                welcomePackViewState = ViewState.Content,
                            )
                        )
                    }
                )
            }

            is MissionTabUiActions.OnCategorySelected -> {
                updateUiModel(
                    currentState().uiModel?.copy(selectedMissionCategory = action.category, categoryMissions = emptyList())
                )
                dispatch(MissionTabUiActions.OnLoadCategoryMissions(action.category.id))
            }

            is MissionTabUiActions.OnLoadCategoryMissions -> {
                launchRequest(
                    request = getCategoryMissionsUseCase(action.categoryId),
                    showLoading = false,
                    onLoading = { updateUiModel(currentState().uiModel?.copy(missionCategoryViewState = ViewState.Loading)) },
                    onError = { updateUiModel(currentState().uiModel?.copy(missionCategoryViewState = ViewState.Failed)) },
                    onSuccess = { result ->
                        // A category's missions replace the list (case 14); an answer for a
                        // category no longer selected is dropped.
                        val model = currentState().uiModel
                        val data = result.data as CategoryMissions?
                        if (model?.selectedMissionCategory?.id == action.categoryId) {
                            updateUiModel(
                                model.copy(
                                    categoryMissions = data?.missions.orEmpty(),
                                    inviteCode = data?.inviteCode,
                                    missionCategoryViewState = ViewState.Content,
                                )
                            )
                        }
                    }
                )
            }

            MissionTabUiActions.OnRetryGetCategoryMissions -> {
                currentState().uiModel?.selectedMissionCategory?.id?.let {
                    dispatch(MissionTabUiActions.OnLoadCategoryMissions(it))
                }
            }

            is MissionTabUiActions.OnMissionClicked -> {
                // A guest is sent to log in; a member's done mission gives its score.
                if (currentState().uiModel?.isLoggedIn != true) {
                    dispatch(MissionTabUiActions.OnLoginClicked)
                } else if (action.mission.done) {
                    dispatch(MissionTabUiActions.OnGetMissionScore(action.mission.id))
                }
            }

            is MissionTabUiActions.OnGetMissionScore, is MissionTabUiActions.OnGetInitialMissionScore -> {
                val missionId = (action as? MissionTabUiActions.OnGetMissionScore)?.missionId
                    ?: (action as MissionTabUiActions.OnGetInitialMissionScore).missionId
                // One mission's button shows progress at a time.
                if (currentState().uiModel?.currentlyLoadingMissionButton != null) return
                launchRequest(
                    request = getMissionScoreUseCase(missionId),
                    showLoading = false,
                    onLoading = { updateUiModel(currentState().uiModel?.copy(currentlyLoadingMissionButton = missionId)) },
                    onError = { error ->
                        updateUiModel(currentState().uiModel?.copy(currentlyLoadingMissionButton = null))
                        emitLooseState(LooseState.ShowMessage(isError = true, message = error.message.orEmpty()))
                    },
                    onSuccess = { result ->
                        // The message told, the club's scores refreshed and the category's
                        // missions reloaded (as cases 19 and MissionSuccessResultMapper do).
                        // The service's envelope carries no message: the answer's own is told.
                        val message = (result.data as MissionScoreResponse?)?.message ?: result.message
                        emitLooseState(LooseState.ShowMessage(message = message.orEmpty(), toastType = ToastType.Success()))
                        updateUiModel(
                            currentState().uiModel?.copy(currentlyLoadingMissionButton = null, shouldUpdateClubInfo = true)
                        )
                        dispatch(MissionTabUiActions.OnRetryGetCategoryMissions)
                        dispatch(MissionTabUiActions.OnLoadWelcomePack)
                    }
                )
            }

            MissionTabUiActions.OnUpdateClubInfoRequested ->
                updateUiModel(currentState().uiModel?.copy(shouldUpdateClubInfo = true))

            MissionTabUiActions.OnUpdateClubInfoHandled ->
                updateUiModel(currentState().uiModel?.copy(shouldUpdateClubInfo = false))

            MissionTabUiActions.OnLoginClicked ->
                emitLooseState(LooseState.Navigation(NavRoutes.AuthenticationNav.Mobile))

            MissionTabUiActions.OnDismissDialog ->
                updateUiModel(currentState().uiModel?.copy(userAlert = null))

            // The daily and timed missions, the done missions, the social media
            // missions and the magic box are not in the build yet (README, the club missions group).
            else -> Unit
        }
    }
}
