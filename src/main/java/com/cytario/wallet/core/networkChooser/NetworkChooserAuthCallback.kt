package com.cytario.wallet.core.networkChooser

import com.cytario.core.domain.model.TwoFaStatus
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.presentation.AuthDialogType
import com.cytario.core.presentation.AuthWarningAction

/**
 * Callback whose handling of the incoming value is chosen by switchId; a value of the wrong type
 * throws ClassCastException.
 */
class NetworkChooserAuthCallback(
    private val viewModel: NetworkChooserSheetViewModel,
    private val switchId: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (switchId) {
            0 -> {
                // With switchId 0 the value must be a non-null NavRoutes, because this cast is not
                // nullable.
                val navRoute = value as NavRoutes
                val action = NetworkChooserSheetUiAction.OnAuthWarningAction(navRoute)
                viewModel.sendAction(action)
            }
            else -> {
                // A null status falls through to the warning branch, since the safe calls make the
                // check false.
                val status = value as TwoFaStatus?
                viewModel.twoFaStatus.k(status)
                // Only an explicit true proceeds; false and null are treated alike.
                if (status?.settings?.googleAuthEnabled == true) {
                    viewModel.proceed()
                } else {
                    // Without Google authentication the withdraw is blocked and a warning dialog is shown
                    val model = viewModel.currentState().uiModel as NetworkChooserSheetModel?
                    if (model != null) {
                        viewModel.updateUiModel(
                            model.copy(
                                authWarningAction = AuthWarningAction.ShowDialog(AuthDialogType.WithdrawDisabledGoogle)
                            )
                        )
                    }
                }
            }
        }
    }
}
