/*
 * Keeps the type-selector screen's state and turns each action into a model copy, a navigation or
 * pop state, or a flow collection. It starts in a success state with Smart selected,
 * isForeignNational false and the support sheet collapsed, then loads the profile from init.
 * AuthorizationSelectorResultHandler maps profile and smart-status results to states and is given
 * this view model and the analytics repository. Every model update is built from uiModel, the
 * current state's model.
 */
package com.cytario.authorization.presentation.authorization_type_selector

import com.cytario.analytics.data.repository.AnalyticsRepositoryImpl
import com.cytario.analytics.domain.model.FirebaseEventKYCType
import com.cytario.analytics.domain.model.FirebaseEvents
import com.cytario.authorization.presentation.AuthorizationType
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.sso.users.domain.usecase.general.GetSmartAuthorizationStatusUseCase
import com.cytario.services.sso.users.domain.usecase.profile.GetProfileInfoUseCase
import com.dokar.sheets.BottomSheetValue

import authorization.selector.AuthorizationSelectorResultHandler

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class AuthorizationTypeSelectorScreenViewModel @Inject constructor(
    private val analyticsRepository: AnalyticsRepositoryImpl,
    private val getSmartAuthorizationStatusUseCase: GetSmartAuthorizationStatusUseCase,
    private val getProfileInfoUseCase: GetProfileInfoUseCase,
) : BaseViewModel<AuthorizationTypeSelectorScreenUiModel, UiState<AuthorizationTypeSelectorScreenUiModel>, AuthorizationTypeSelectorScreenUiActions>(
    StickyState.Success(
        AuthorizationTypeSelectorScreenUiModel(
            authorizationType = AuthorizationType.Smart,
            isForeignNational = false,
            supportSheetValue = BottomSheetValue.Collapsed
        )
    )
) {


    /**
     * uiModel is a getter with no backing field, and constructor properties are set before init
     * runs, so handling this early dispatch reads no uninitialised member.
     */
    init {
        dispatch(AuthorizationTypeSelectorScreenUiActions.GetUserDetails)
    }

    /**
     * Because the when runs over a sealed type, an action added without a branch here fails to
     * compile.
     */
    override fun handleAction(action: AuthorizationTypeSelectorScreenUiActions) {
        when (action) {
            is AuthorizationTypeSelectorScreenUiActions.ChangeAuthorizationType -> {
                // Only the type changes here, and copy carries over the foreign-national flag and
                // the sheet value.
                updateModel(
                    uiModel.copy(
                        authorizationType = action.type
                    )
                )
            }

            AuthorizationTypeSelectorScreenUiActions.OnCloseClicked -> {
                setState(LooseState.PopUp(needRefresh = false))
            }

            // Both the analytics event and the route come from the stored type, not from what the
            // button showed. Any type other than Manual logs Intelligent and opens the ID-scan
            // route. The event is logged before the navigation state is set.
            AuthorizationTypeSelectorScreenUiActions.OnStartClicked -> {
                if (uiModel.authorizationType == AuthorizationType.Manual) {
                    analyticsRepository.logEvent(FirebaseEvents.KYCType(FirebaseEventKYCType.Manual))
                } else {
                    analyticsRepository.logEvent(FirebaseEvents.KYCType(FirebaseEventKYCType.Intelligent))
                }
                setState(
                    LooseState.Navigation(
                        if (uiModel.authorizationType == AuthorizationType.Manual) {
                            NavRoutes.Authorization.ManualAuthorizationRoute(
                                canSubmit = false
                            )
                        } else {
                            NavRoutes.Authorization.SmartAuthorizationScanIdRoute
                        }
                    )
                )
            }

            AuthorizationTypeSelectorScreenUiActions.GetSmartAuthorizationState -> {
                // The action is passed along with the flow, and each emitted result becomes a new
                // state through the result handler.
                collectFlow(
                    getSmartAuthorizationStatusUseCase(),
                    action = action,
                ) { result -> setState(AuthorizationSelectorResultHandler.onSmartEnabledSuccess(this, analyticsRepository, result)) }
            }

            AuthorizationTypeSelectorScreenUiActions.GetUserDetails -> {
                collectFlow(
                    getProfileInfoUseCase(),
                    action = action,
                ) { result ->
                    @Suppress("UNCHECKED_CAST")
                    setState(AuthorizationSelectorResultHandler.onProfile(this, analyticsRepository, result) as UiState<AuthorizationTypeSelectorScreenUiModel>)
                }
            }

            AuthorizationTypeSelectorScreenUiActions.GoToSendTicket -> {
                setState(LooseState.Navigation(NavRoutes.Profile.AddTicketNavigationRoute(false)))

            }

            AuthorizationTypeSelectorScreenUiActions.CollapseSupportSheet -> {
                // The sheet's expanded or collapsed value lives in the model, and only this action
                // and ExpandSupportSheet change it.
                updateModel(uiModel.copy(supportSheetValue = BottomSheetValue.Collapsed))
            }

            AuthorizationTypeSelectorScreenUiActions.ExpandSupportSheet -> {
                updateModel(uiModel.copy(supportSheetValue = BottomSheetValue.Expanded))
            }

            AuthorizationTypeSelectorScreenUiActions.GoToOnlineChat -> {
                setState(LooseState.Navigation(NavRoutes.SupportChat))
            }
        }
    }

    /**
     * Throws NullPointerException when the current state holds no model, and every copy-based
     * branch above reads it.
     */
    val uiModel: AuthorizationTypeSelectorScreenUiModel
        get() = currentUiState().uiModel!!
}
