/*
 * Turns the results of the profile and smart-authorization lookups into states for the
 * authorization type selector screen. onProfile sends a foreign-national profile straight to
 * manual authorization; for any other profile it dispatches GetSmartAuthorizationState and returns
 * Loading. onSmartEnabledSuccess takes a SmartAuthorizationStatus result and moves to manual
 * authorization only when the status is disabled. Each path that picks manual authorization logs a
 * Manual KYC-type analytics event before it navigates, and its navigation pops the back stack up
 * to the home graph.
 */
package authorization.selector

import com.cytario.analytics.domain.model.FirebaseEventKYCType
import com.cytario.analytics.domain.model.FirebaseEvents
import com.cytario.analytics.domain.repository.AnalyticsRepository
import com.cytario.authorization.presentation.authorization_type_selector.AuthorizationTypeSelectorScreenUiActions
import com.cytario.authorization.presentation.authorization_type_selector.AuthorizationTypeSelectorScreenUiModel
import com.cytario.authorization.presentation.authorization_type_selector.AuthorizationTypeSelectorScreenViewModel
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.sso.users.domain.entity.Profile
import com.cytario.services.sso.users.domain.entity.SmartAuthorizationStatus

/**
 * Helper for handling async results in AuthorizationTypeSelectorScreenViewModel.
 */
object AuthorizationSelectorResultHandler {

    /**
     * Navigates only when isEnabled equals 0. A null status or any other value leaves the screen
     * in place. In every case it returns Success with the view model's current model.
     */
    fun onSmartEnabledSuccess(
        viewModel: AuthorizationTypeSelectorScreenViewModel,
        analyticsRepository: AnalyticsRepository,
        result: DataResult.Success<SmartAuthorizationStatus>
    ): StickyState<AuthorizationTypeSelectorScreenUiModel> {
        if ((result.data as SmartAuthorizationStatus?)?.isEnabled == 0) {
            // Smart authorization is not available, continue with manual authorization
            val authType = FirebaseEvents.KYCType(FirebaseEventKYCType.Manual)
            analyticsRepository.logEvent(authType)
            // Navigation goes through setState as a LooseState, apart from the StickyState this
            // function returns.
            viewModel.setState(
                LooseState.Navigation(
                    route = NavRoutes.Authorization.ManualAuthorizationRoute(false),
                    popUpTo = NavRoutes.HomeNav
                )
            )
        }
        return StickyState.Success(viewModel.uiModel)
    }

    /**
     * Returns Any because the two branches produce different types. Foreign nationals get a
     * LooseState.Navigation and everyone else gets a StickyState.Loading, so the caller must
     * handle both.
     */
    fun onProfile(
        viewModel: AuthorizationTypeSelectorScreenViewModel,
        analyticsRepository: AnalyticsRepository,
        result: DataResult.Success<Profile>
    ): Any {
        // A null profile, null users, or a false or null flag all take the else branch.
        return if ((result.data as Profile?)?.users?.isForeignNational == true) {
            // The sticky Success state is set on the view model before the navigation is returned
            // to the caller.
            viewModel.setState(StickyState.Success(viewModel.uiModel))
            val authType = FirebaseEvents.KYCType(FirebaseEventKYCType.Manual)
            analyticsRepository.logEvent(authType)
            // The route argument is true here, while onSmartEnabledSuccess passes false.
            LooseState.Navigation(
                route = NavRoutes.Authorization.ManualAuthorizationRoute(true),
                popUpTo = NavRoutes.HomeNav
            )
        } else {
            // Dispatching starts the smart-authorization check, and Loading is returned while that
            // check runs.
            viewModel.dispatch(AuthorizationTypeSelectorScreenUiActions.GetSmartAuthorizationState)
            StickyState.Loading(viewModel.uiModel)
        }
    }
}
