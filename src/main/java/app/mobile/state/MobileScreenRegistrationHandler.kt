/*
 * Turns a registration-check result into either a navigation or a screen state, acting as a
 * one-argument function whose behaviour is fixed by which public constructor built it. Mode 0
 * sends a LooseState.Navigation through the view model and returns Unit, while mode 1 returns a
 * StickyState. Both modes cast the input to DataResult.Success, so any other result throws
 * ClassCastException.
 */
package app.mobile.state

import com.cytario.auth.presentation.mobile.MobileScreenUiModel
import com.cytario.auth.presentation.mobile.MobileScreenViewModel
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.sso.users.domain.entity.CheckUserRegistered

class MobileScreenRegistrationHandler private constructor(
    val mode: Int,
    val uiModel: MobileScreenUiModel,
    val viewModel: MobileScreenViewModel,
) : (Any?) -> Any? {
    /**
     * Argument order with uiModel first selects mode 1, the state-returning branch.
     */
    constructor(uiModel: MobileScreenUiModel, viewModel: MobileScreenViewModel) : this(
        mode = 1,
        uiModel = uiModel,
        viewModel = viewModel,
    )

    /**
     * Argument order with viewModel first selects mode 0, the navigating branch.
     */
    constructor(viewModel: MobileScreenViewModel, uiModel: MobileScreenUiModel) : this(
        mode = 0,
        uiModel = uiModel,
        viewModel = viewModel,
    )

    override fun invoke(result: Any?): Any? {
        return when (this.mode) {
            0 -> {
                val mobileNumber = this.uiModel.mobileNumber
                // Null data counts as not registered, so it routes to the OTP step.
                val dataResult = (result as DataResult.Success<*>).data as CheckUserRegistered?
                viewModel.setLooseState(
                    LooseState.Navigation(
                        if (dataResult?.isRegistered == true) {
                            NavRoutes.AuthenticationNav.LoginConfirmPasswordRoute(mobileNumber)
                        } else {
                            NavRoutes.AuthenticationNav.RegisterEnterOtpRoute(mobileNumber)
                        },
                    ),
                )
                Unit
            }
            else -> {
                val success = result as DataResult.Success<*>
                // Only a user known to be unregistered gets the content state; anything else falls back to the view model.
                (success.data as CheckUserRegistered?)?.takeIf { it.isRegistered == false }?.let {
                    // For example, isRegistered false gives Content for both view states, while
                    // isRegistered true or null data returns viewModel.currentState().
                    StickyState.Success(
                        this.uiModel.copy(
                            viewState = ViewState.Content,
                            buttonViewState = ViewState.Content,
                        ),
                    )
                } ?: this.viewModel.currentState()
            }
        }
    }
}
