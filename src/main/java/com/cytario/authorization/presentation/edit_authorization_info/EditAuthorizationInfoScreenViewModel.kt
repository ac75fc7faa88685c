/*
 * Holds the edit screen's state. It starts in a success state with an empty model, so content
 * renders at once. The init block dispatches GetProfileInfo, whose result is merged into the model
 * through withProfile. Back and edit produce one-off LooseState values for leaving the screen or
 * navigating, not model changes.
 */
package com.cytario.authorization.presentation.edit_authorization_info

import com.cytario.authorization.presentation.edit_authorization_info.actionHandlers.withProfile
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.sso.users.domain.entity.Profile
import com.cytario.services.sso.users.domain.usecase.profile.GetProfileInfoUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EditAuthorizationInfoScreenViewModel @Inject constructor(
    private val getProfileInfoUseCase: GetProfileInfoUseCase,
    ) : BaseViewModel<EditAuthorizationInfoScreenUiModel, UiState<EditAuthorizationInfoScreenUiModel>, EditAuthorizationInfoScreenUiActions>(
    initialState = StickyState.Success(
        EditAuthorizationInfoScreenUiModel(
            rejectedMessage = null,
            statusDetail = null,
            name = "",
            lastName = "",
            nationalCode = "",
            birthDate = "",
            authVideo = null,
            authImage = null,
            verificationType = null,
        )
    )
 ) {

    /**
     * The profile fetch starts as soon as the view model is created, so each new instance loads it
     * once without waiting for the UI.
     */
    init {
        sendAction(EditAuthorizationInfoScreenUiActions.GetProfileInfo)
    }

    override fun handleAction(action: EditAuthorizationInfoScreenUiActions) {
        when(action) {
            // The emitted data is cast to a nullable Profile, so a null result is passed to
            // withProfile as null.
            EditAuthorizationInfoScreenUiActions.GetProfileInfo -> {
                // The profile's submitted info fills the model (HandleGetProfileInfo); an error
                // shows with this action as its retry.
                collectFlow(
                    getProfileInfoUseCase(),
                    action = action,
                ) { updateModel(currentModel().withProfile(it.data as Profile?)) }
            }
            // Sent as a loose state so the pop-up happens once and is not replayed with the sticky
            // UI state.
            EditAuthorizationInfoScreenUiActions.OnBackClicked ->
                sendLooseState(LooseState.PopUp(true))

            // Navigates to UpdateAuthorizationInfoRoute without adding any of this model's fields
            // to the route.
            EditAuthorizationInfoScreenUiActions.OnEditClicked -> {
                sendLooseState(
                    LooseState.Navigation(
                        route = NavRoutes.Authorization.UpdateAuthorizationInfoRoute
                    )
                )
            }
        }
    }
}
